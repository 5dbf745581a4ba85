package raldelix.com.toilettracker;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import raldelix.com.toilettracker.di.DaggerApplicationComponent;

import timber.log.Timber;

/**
 * Builds the app's Dagger graph, which injects every activity, fragment and service, and plants
 * Timber's debug tree.
 */
public class ToiletApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.builder().application(this).build();
    }
}
