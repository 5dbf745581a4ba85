/*
 * Wires MyToiletsActivity into Android injection through a subcomponent over MyToiletsModule whose
 * builder is keyed by that activity class in the factory map.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.my_toilets.MyToiletsActivity;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsModule;

@dagger.Module(subcomponents = ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyToiletsActivity {
  private ActivityBindingModule_MyToiletsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MyToiletsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MyToiletsActivitySubcomponent.Builder builder);

  /**
   * The ActivityScoped annotation must match the scope used by MyToiletsModule's scoped bindings;
   * those objects then live as long as this one subcomponent and its activity.
   */
  @Subcomponent(modules = MyToiletsModule.class)
  @ActivityScoped
  public interface MyToiletsActivitySubcomponent extends AndroidInjector<MyToiletsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyToiletsActivity> {}
  }
}
