/*
 * Wires SettingsActivity into Android injection by declaring a SettingsModule subcomponent and
 * binding its builder as the injector factory for that activity class.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.settings.SettingsActivity;
import raldelix.com.toilettracker.ui.settings.SettingsModule;

@dagger.Module(subcomponents = ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingsActivity {
  private ActivityBindingModule_SettingsActivity() {}

  /**
   * The map key is the SettingsActivity class; at injection time the activity's class picks this
   * entry, and a class with no entry cannot be injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SettingsModule.class)
  @ActivityScoped
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
