package raldelix.com.toilettracker.di;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.data.location.LocationModule;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule;

/**
 * This is a Dagger module. We use this to bind our Application class as a {@link Context} in the
 * {@link ApplicationComponent}
 */
@Module(includes = {PrefsModule.class, LocationModule.class})
public abstract class ApplicationModule {

    // Any unqualified Context injected anywhere resolves to the Application, never to an activity.
    @Binds
    abstract Context bindContext(Application application);

    // Unscoped, so every injection point gets a new, unconnected client with only the location API
    // added.
    @Provides
    static GoogleApiClient providesGoogleApi(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
    }

}
