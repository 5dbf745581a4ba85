package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.ui.home.HomeModule;

/**
 * Registers the Home subcomponent so HomeActivity can be injected through the activity
 * injector map.
 */
@dagger.Module(subcomponents = ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityBindingModule_HomeActivity {
  private ActivityBindingModule_HomeActivity() {}

  /**
   * Map entry keyed by HomeActivity.class; a duplicate key elsewhere fails the build.
   */
  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  /**
   * Bindings from HomeModule are created once per HomeActivity instance and released with it.
   */
  @Subcomponent(modules = HomeModule.class)
  @ActivityScoped
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
