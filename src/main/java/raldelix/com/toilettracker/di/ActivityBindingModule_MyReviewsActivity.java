/*
 * Wires MyReviewsActivity into Android injection: a MyReviewsModule subcomponent is declared, and
 * its builder is filed as the injector factory for that activity class.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.myreviews.MyReviewsActivity;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsModule;

@dagger.Module(subcomponents = ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyReviewsActivity {
  private ActivityBindingModule_MyReviewsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MyReviewsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MyReviewsActivitySubcomponent.Builder builder);

  @Subcomponent(modules = MyReviewsModule.class)
  @ActivityScoped
  public interface MyReviewsActivitySubcomponent extends AndroidInjector<MyReviewsActivity> {
    /**
     * Extending the library builder means the activity instance is seeded into the subcomponent,
     * so MyReviewsModule bindings can receive the activity being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyReviewsActivity> {}
  }
}
