/*
 * Dagger module that binds MyReviewsPresenter as the MyReviewsContract.Presenter, with one
 * instance per activity scope.
 */
package raldelix.com.toilettracker.ui.myreviews;

import dagger.Binds;
import dagger.Module;

import raldelix.com.toilettracker.di.ActivityScoped;

@Module
public abstract class MyReviewsModule {

    @ActivityScoped
    @Binds
    abstract MyReviewsContract.Presenter provideMyReviewsPresenter(MyReviewsPresenter presenter);
}
