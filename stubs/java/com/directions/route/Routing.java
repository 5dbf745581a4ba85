// Stand-in for the directions library's Routing: there is no directions server to ask, so the
// route is worked out here. It runs in straight legs between the waypoints, one step per leg;
// lengths come from Location.distanceBetween and the time from the travel mode's average speed.
// Step and summary texts are in English, or in Bangla for the language "bn".
package com.directions.route;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each step's text is one of a fixed few, a compass heading for the first leg and then straight,
 * left or right by the change of bearing, not the directions service's own wording. Any language
 * other than "bn", or none, gives English, where the service accepts many language codes.
 */
public class Routing extends AbstractRouting {

    private static final String[] COMPASS = {"north", "northeast", "east", "southeast",
            "south", "southwest", "west", "northwest"};
    private static final String[] COMPASS_BN = {"উত্তর", "উত্তর-পূর্ব", "পূর্ব", "দক্ষিণ-পূর্ব",
            "দক্ষিণ", "দক্ষিণ-পশ্চিম", "পশ্চিম", "উত্তর-পশ্চিম"};

    private final TravelMode travelMode;
    private final List<LatLng> waypoints;
    private final boolean bangla;

    private Routing(Builder builder) {
        super(builder.listener);
        this.travelMode = builder.travelMode;
        this.waypoints = builder.waypoints;
        this.bangla = "bn".equals(builder.language);
    }

    @Override
    protected ArrayList<Route> findRoutes() throws RouteException {
        if (waypoints.size() < 2) {
            throw new RouteException("A route needs at least two waypoints");
        }
        List<Segment> segments = new ArrayList<>();
        double totalKm = 0;
        float previousBearing = 0;
        for (int i = 0; i + 1 < waypoints.size(); i++) {
            LatLng from = waypoints.get(i);
            LatLng to = waypoints.get(i + 1);
            float[] results = new float[3];
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
            double km = results[0] / 1000.0;
            String instruction = i == 0 ? head(results[1]) : turn(results[1] - previousBearing);
            segments.add(new Segment(from, instruction, km));
            totalKm += km;
            previousBearing = results[2];
        }
        long minutes = Math.round(totalKm / travelMode.speedKmh * 60);
        Route route = new Route(Collections.unmodifiableList(new ArrayList<>(waypoints)),
                Collections.unmodifiableList(segments), distanceText(totalKm), durationText(minutes));
        return new ArrayList<>(Collections.singletonList(route));
    }

    private String head(float bearing) {
        int sector = Math.round(((bearing % 360) + 360) % 360 / 45f) % 8;
        return bangla ? COMPASS_BN[sector] + " দিকে চলুন" : "Head " + COMPASS[sector];
    }

    /** A change of bearing to the right is positive. */
    private String turn(float change) {
        float delta = ((change % 360) + 540) % 360 - 180;
        if (Math.abs(delta) < 30) {
            return bangla ? "সোজা চলুন" : "Continue straight";
        }
        if (delta > 0) {
            return bangla ? "ডানে ঘুরুন" : "Turn right";
        }
        return bangla ? "বাঁয়ে ঘুরুন" : "Turn left";
    }

    private String distanceText(double km) {
        if (km >= 1) {
            return String.format("%.1f %s", km, bangla ? "কিমি" : "km");
        }
        return String.format("%d %s", Math.round(km * 1000), bangla ? "মিটার" : "m");
    }

    private String durationText(long minutes) {
        String min = bangla ? "মিনিট" : (minutes % 60 == 1 ? "min" : "mins");
        if (minutes < 60) {
            return String.format("%d %s", minutes, min);
        }
        String hour = bangla ? "ঘণ্টা" : (minutes / 60 == 1 ? "hour" : "hours");
        return String.format("%d %s %d %s", minutes / 60, hour, minutes % 60, min);
    }

    public static class Builder {
        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        private List<LatLng> waypoints = new ArrayList<>();
        private String language;

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        /** Straight legs have no alternatives, so one route is always given. */
        public Builder alternativeRoutes(boolean alternativeRoutes) {
            return this;
        }

        public Builder waypoints(LatLng... points) {
            this.waypoints = new ArrayList<>(Arrays.asList(points));
            return this;
        }

        /** No server is asked, so no key is needed. */
        public Builder key(String key) {
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
