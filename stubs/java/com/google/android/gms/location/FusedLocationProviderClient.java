// Stand-in for Google Play services' FusedLocationProviderClient: hands location requests on to
// the device's LocationManager. Updates come from every enabled provider the request may use,
// starting with the newest last known fix, on the given looper (the main looper when none). Like
// the real client, it refuses an app that holds no location permission.
package com.google.android.gms.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Play services client, whose requestLocationUpdates and removeLocationUpdates each
 * return a Task to follow, both calls here return nothing and take effect before they return.
 */
public class FusedLocationProviderClient {

    private final Context context;
    private final LocationManager locationManager;
    private final Map<LocationCallback, Updates> updates = Collections.synchronizedMap(new HashMap<>());

    FusedLocationProviderClient(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
        }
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

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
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
            // Each result holds only this one fix. The Play services client also calls
            // onLocationAvailability on its callbacks; nothing here does.
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }
    }
}
