// Stand-in for the directions library's Route: the points, steps, bounds, length and time of a
// route, with texts for length and time.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class Route {

    private final List<LatLng> points;
    private final List<Segment> segments;
    private final String distanceText;
    private final String durationText;

    Route(List<LatLng> points, List<Segment> segments, String distanceText, String durationText) {
        this.points = points;
        this.segments = segments;
        this.distanceText = distanceText;
        this.durationText = durationText;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    /** The box around the route's points (spelled as its callers spell it). */
    public LatLngBounds getLatLgnBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getDurationText() {
        return durationText;
    }
}
