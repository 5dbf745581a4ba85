/*
 * Supplies the write-review screen's dependencies: the presenter interface is bound to
 * WriteReviewPresenter once per activity scope, and the toilet id is read from the launching
 * intent.
 */
package raldelix.com.toilettracker.ui.write_review;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;

@Module
public abstract class WriteReviewModule {

  @ActivityScoped
  @Binds
  abstract WriteReviewContract.Presenter providePresenter(WriteReviewPresenter presenter);

  @ToiletID
  @Provides
  static String provideToiletId(WriteReviewActivity activity) {
    // Returns null when the intent lacks the extra; the factory's null check then throws instead
    // of injecting null.
    return activity.getIntent().getStringExtra("extra.toilet.id");
  }
}
