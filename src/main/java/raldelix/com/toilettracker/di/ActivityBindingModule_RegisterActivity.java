/*
 * Wires RegisterActivity into Android injection: a RegisterModule subcomponent is declared and its
 * builder becomes the factory chosen when that activity is injected.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.register.RegisterActivity;
import raldelix.com.toilettracker.ui.register.RegisterModule;

@dagger.Module(subcomponents = ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityBindingModule_RegisterActivity {
  /**
   * Never instantiated, because the class holds only abstract binding declarations.
   */
  private ActivityBindingModule_RegisterActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Builder builder);

  /**
   * Each RegisterActivity instance gets its own subcomponent, so activity-scoped objects from
   * RegisterModule are rebuilt when the activity is recreated.
   */
  @Subcomponent(modules = RegisterModule.class)
  @ActivityScoped
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
