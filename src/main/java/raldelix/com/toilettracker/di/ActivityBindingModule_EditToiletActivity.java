/*
 * Wires EditToiletActivity into Android injection: an EditToiletModule subcomponent is declared
 * and its builder serves as the injector factory for that activity class.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.edit_toilet.EditToiletActivity;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletModule;

/**
 * Listing the subcomponent here is what gives its Builder a binding; without it the parameter of
 * the method below could not be supplied and the graph would not build.
 */
@dagger.Module(subcomponents = ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent.class)
public abstract class ActivityBindingModule_EditToiletActivity {
  private ActivityBindingModule_EditToiletActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditToiletActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditToiletActivitySubcomponent.Builder builder);

  @Subcomponent(modules = EditToiletModule.class)
  @ActivityScoped
  public interface EditToiletActivitySubcomponent extends AndroidInjector<EditToiletActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditToiletActivity> {}
  }
}
