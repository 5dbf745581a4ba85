/*
 * Registers the injector for ReviewsActivity with dagger.android. The builder of an
 * activity-scoped subcomponent, configured by ReviewsModule, goes into the map of activity
 * injector factories under the ReviewsActivity class key. When injection is requested for that
 * activity, the dispatcher finds this entry, builds the subcomponent and fills the activity's
 * fields.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.ui.reviews.ReviewsActivity;
import raldelix.com.toilettracker.ui.reviews.ReviewsModule;

@Module(
    subcomponents = {
      ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent.class
    }
)
public abstract class ActivityBindingModule_ToiletReviewsActivity {
    private ActivityBindingModule_ToiletReviewsActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ReviewsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            ReviewsActivitySubcomponent.Builder builder);

    // @ActivityScoped bindings are shared only within one subcomponent, so one per injected
    // activity.
    @Subcomponent(modules = ReviewsModule.class)
    @ActivityScoped
    public interface ReviewsActivitySubcomponent
            extends AndroidInjector<ReviewsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReviewsActivity> {}
    }
}
