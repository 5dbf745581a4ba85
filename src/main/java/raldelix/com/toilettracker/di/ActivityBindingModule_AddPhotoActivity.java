/*
 * Wires AddPhotoActivity into Android injection: a subcomponent built on AddPhotoModule is
 * declared, and its builder is bound as the injector factory for that activity class.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.add_photo.AddPhotoActivity;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoModule;

@dagger.Module(subcomponents = ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddPhotoActivity {
  private ActivityBindingModule_AddPhotoActivity() {}

  /**
   * Puts the builder into the factory map under the AddPhotoActivity key; the lookup at injection
   * time uses the activity's own class, so the key must match that class exactly.
   */
  @Binds
  @IntoMap
  @ActivityKey(AddPhotoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AddPhotoActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AddPhotoModule.class)
  @ActivityScoped
  public interface AddPhotoActivitySubcomponent extends AndroidInjector<AddPhotoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddPhotoActivity> {}
  }
}
