/*
 * Registers the injector for ToiletDetailsActivity with dagger.android. The builder of an
 * activity-scoped subcomponent, configured by ToiletDetailsModule, is put into the map of activity
 * injector factories under the ToiletDetailsActivity class key. When injection is requested for
 * that activity, the dispatcher looks up the key, builds the subcomponent and fills the activity's
 * injected fields.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;
import raldelix.com.toilettracker.ui.details.ToiletDetailsModule;

@Module(
    subcomponents = {
      ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_ToiletDetailsActivity {
  private ActivityBindingModule_ToiletDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ToiletDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ToiletDetailsActivitySubcomponent.Builder builder);

  // Bindings marked @ActivityScoped give one instance per subcomponent, so one per injected
  // activity.
  @Subcomponent(modules = ToiletDetailsModule.class)
  @ActivityScoped
  public interface ToiletDetailsActivitySubcomponent
      extends AndroidInjector<ToiletDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ToiletDetailsActivity> {}
  }
}
