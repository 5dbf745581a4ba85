/*
 * Wires SplashActivity into Android injection: a SplashModule subcomponent is declared and its
 * builder is stored as the factory keyed by that activity class.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.splash.SplashActivity;
import raldelix.com.toilettracker.ui.splash.SplashModule;

@dagger.Module(subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity {
  private ActivityBindingModule_SplashActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Builder builder);

  /**
   * The subcomponent resolves SplashModule bindings for one SplashActivity instance, and the
   * ActivityScoped annotation ties same-scoped objects to that instance's lifetime.
   */
  @Subcomponent(modules = SplashModule.class)
  @ActivityScoped
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
