/*
 * Wires the reviews screen's object graph to the ReviewsActivity instance. It binds the presenter
 * interface to ReviewsPresenter within the activity scope, supplies the activity's support
 * FragmentManager, and reads the toilet id from the launch intent.
 */
package raldelix.com.toilettracker.ui.reviews;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;

@Module
public abstract class ReviewsModule
{
    @ActivityScoped
    @Binds
    abstract ReviewsContract.Presenter provideReviewsPresenter(ReviewsPresenter presenter);

    @ActivityContext
    @Binds
    abstract Context provideContext(ReviewsActivity activity);

    @Provides
    public static FragmentManager providesFragmentManager(ReviewsActivity activity)
    {
        return activity.getSupportFragmentManager();
    }

    @Provides
    @ToiletID
    static String provideToiletId(ReviewsActivity activity)
    {
        // getStringExtra gives null if the extra is absent, and the null check that wraps this
        // provider then throws a NullPointerException during injection.
        return activity.getIntent().getStringExtra("extra.toilet.id");
    }

}
