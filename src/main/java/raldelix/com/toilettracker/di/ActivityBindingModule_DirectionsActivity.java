/*
 * Wires DirectionsActivity into Android injection through a DirectionsModule subcomponent whose
 * builder is filed in the factory map under that activity's class.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.directions.DirectionsActivity;
import raldelix.com.toilettracker.ui.directions.DirectionsModule;

@dagger.Module(subcomponents = ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent.class)
public abstract class ActivityBindingModule_DirectionsActivity {
  /**
   * The class only carries abstract binding declarations, so the private constructor keeps it from
   * being instantiated.
   */
  private ActivityBindingModule_DirectionsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DirectionsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DirectionsActivitySubcomponent.Builder builder);

  /**
   * Scoped with ActivityScoped so that same-scoped objects from DirectionsModule are created once
   * per subcomponent, which means once per injected DirectionsActivity.
   */
  @Subcomponent(modules = DirectionsModule.class)
  @ActivityScoped
  public interface DirectionsActivitySubcomponent extends AndroidInjector<DirectionsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DirectionsActivity> {}
  }
}
