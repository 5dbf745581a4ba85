// Stand-in for the directions library's Segment: one step of a route, where it starts, what to
// do and how far it goes.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

public class Segment {

    private final LatLng start;
    private final String instruction;
    private final double distance;

    Segment(LatLng start, String instruction, double distanceKm) {
        this.start = start;
        this.instruction = instruction;
        this.distance = distanceKm;
    }

    public LatLng startPoint() {
        return start;
    }

    public String getInstruction() {
        return instruction;
    }

    /** The step's length in kilometres. */
    public double getDistance() {
        return distance;
    }
}
