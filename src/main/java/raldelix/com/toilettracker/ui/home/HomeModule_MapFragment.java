package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.di.FragmentScoped;

/**
 * Registers a fragment-scoped injector for MapFragment, keyed by its class, so DaggerFragment can
 * inject it.
 */
@Module(subcomponents = HomeModule_MapFragment.MapFragmentSubcomponent.class)
public abstract class HomeModule_MapFragment {
    private HomeModule_MapFragment() { }

    /**
     * The map entry lets the framework find the MapFragment injector from the fragment's class at
     * runtime.
     */
    @Binds
    @IntoMap
    @FragmentKey(MapFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MapFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MapFragment> { }
    }
}
