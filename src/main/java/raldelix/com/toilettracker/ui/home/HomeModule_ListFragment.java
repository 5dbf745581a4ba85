/*
 * Binds ListFragment's injector into the map of fragment injector factories keyed by its class, so
 * injecting a ListFragment goes through a fragment-scoped subcomponent whose builder is registered
 * here. The private constructor keeps the holder from being instantiated.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.di.FragmentScoped;

@Module(subcomponents = HomeModule_ListFragment.ListFragmentSubcomponent.class)
public abstract class HomeModule_ListFragment {
    private HomeModule_ListFragment() { }

    @Binds
    @IntoMap
    @FragmentKey(ListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ListFragmentSubcomponent.Builder builder);

    @FragmentScoped
    @Subcomponent
    public interface ListFragmentSubcomponent extends AndroidInjector<ListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ListFragment> { }
    }
}
