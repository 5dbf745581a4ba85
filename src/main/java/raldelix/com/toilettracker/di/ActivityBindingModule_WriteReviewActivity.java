/*
 * Registers the injector for WriteReviewActivity with dagger.android. The builder of an
 * activity-scoped subcomponent, configured by WriteReviewModule, goes into the map of activity
 * injector factories under the WriteReviewActivity class key. When injection is requested for that
 * activity, the dispatcher finds this entry, builds the subcomponent and fills its fields.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;
import raldelix.com.toilettracker.ui.write_review.WriteReviewModule;

@Module(
    subcomponents = {
      ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_WriteReviewActivity {
  private ActivityBindingModule_WriteReviewActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WriteReviewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WriteReviewActivitySubcomponent.Builder builder);

  // @ActivityScoped bindings are shared only within one subcomponent, so one per injected
  // activity.
  @Subcomponent(modules = WriteReviewModule.class)
  @ActivityScoped
  public interface WriteReviewActivitySubcomponent
      extends AndroidInjector<WriteReviewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WriteReviewActivity> {}
  }
}
