// Stand-in for the directions library's AbstractRouting: the travel modes, and running a route
// request off the main thread with the listener told on the main thread.
package com.directions.route;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class AbstractRouting {

    /** Each mode with its average speed in km/h. */
    public enum TravelMode {
        BIKING(15), DRIVING(40), WALKING(5), TRANSIT(30);

        final double speedKmh;

        TravelMode(double speedKmh) {
            this.speedKmh = speedKmh;
        }
    }

    private final RoutingListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected AbstractRouting(RoutingListener listener) {
        this.listener = listener;
    }

    protected abstract ArrayList<Route> findRoutes() throws RouteException;

    /**
     * Finds the routes on a background thread. The listener hears of the start, then of the
     * routes (the first is the one to show) or of the failure.
     */
    public void execute() {
        if (listener != null) {
            mainHandler.post(listener::onRoutingStart);
        }
        new Thread(() -> {
            try {
                ArrayList<Route> routes = findRoutes();
                if (listener != null) {
                    mainHandler.post(() -> listener.onRoutingSuccess(routes, 0));
                }
            } catch (RouteException e) {
                if (listener != null) {
                    mainHandler.post(() -> listener.onRoutingFailure(e));
                }
            }
        }).start();
    }
}
