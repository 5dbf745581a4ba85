/*
 * Wires AddToiletActivity into Android injection by declaring a subcomponent over AddToiletModule
 * and binding its builder as the factory used when that activity is injected.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.add_toilet.AddToiletActivity;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletModule;

@dagger.Module(subcomponents = ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddToiletActivity {
  private ActivityBindingModule_AddToiletActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AddToiletActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AddToiletActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AddToiletModule.class)
  @ActivityScoped
  public interface AddToiletActivitySubcomponent extends AndroidInjector<AddToiletActivity> {
    /**
     * The builder receives the activity instance being injected, so AddToiletModule bindings can
     * depend on it; each injection builds a new subcomponent, so activity-scoped objects are never
     * shared between two activity instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddToiletActivity> {}
  }
}
