/*
 * Declares how the location classes obtain their Play services dependencies. The fused location
 * client and settings client come from LocationServices for the supplied Context, and each request
 * for a settings builder yields a new, empty LocationSettingsRequest.Builder. All methods are
 * static, so the abstract module is never instantiated.
 */
package raldelix.com.toilettracker.data.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LocationModule {

    @Provides
    static FusedLocationProviderClient providesFusedLocationProvider(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    @Provides
    static SettingsClient provideSettingsClient(Context context) {
        return LocationServices.getSettingsClient(context);
    }

    @Provides
    static LocationSettingsRequest.Builder provideSettingsRequestBuilder() {
        return new LocationSettingsRequest.Builder();
    }

}
