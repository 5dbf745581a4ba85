// Stand-in for Google Play services' SettingsClient: checks the device's location settings
// against location requests. A request is satisfied when one of the providers it may use is
// enabled; when one is not, the check fails with a ResolvableApiException that opens the system
// location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            if (!anyEnabled(locationRequest.providers())) {
                return Task.forException(new ResolvableApiException(
                        new Status(Status.RESOLUTION_REQUIRED, "Location settings are not satisfied"),
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
            }
        }
        return Task.forResult(new LocationSettingsResponse());
    }

    private boolean anyEnabled(String[] providers) {
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }
}
