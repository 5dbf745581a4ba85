// Stand-in for Google Play services' FusedLocationProviderClient: hands location requests on to
// the device's LocationManager. Updates come from every enabled provider the request may use,
// starting with the newest last known fix, on the given looper (the main looper when none).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final LocationManager locationManager;
    private final Map<LocationCallback, Updates> updates = Collections.synchronizedMap(new HashMap<>());

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        Updates listener = new Updates(request, callback);
        updates.put(callback, listener);

        Location newest = null;
        for (String provider : request.providers()) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        if (newest != null) {
            Location first = newest;
            new Handler(target).post(() -> listener.onLocationChanged(first));
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        Updates listener = updates.remove(callback);
        if (listener != null) {
            stop(listener);
        }
    }

    private void stop(Updates listener) {
        listener.removed = true;
        locationManager.removeUpdates(listener);
    }

    /**
     * Passes fixes to one callback, no faster than the fastest interval, until the request's number
     * of updates is reached.
     */
    private final class Updates implements LocationListener {
        private final LocationRequest request;
        private final LocationCallback callback;
        private volatile boolean removed;
        private int delivered;
        private long lastDelivery = -1;

        Updates(LocationRequest request, LocationCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            long now = SystemClock.elapsedRealtime();
            if (removed || (lastDelivery >= 0 && now - lastDelivery < request.getFastestInterval())) {
                return;
            }
            lastDelivery = now;
            delivered++;
            if (delivered >= request.getNumUpdates()) {
                updates.remove(callback, this);
                stop(this);
            }
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }
    }
}
