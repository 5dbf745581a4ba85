/*
 * Registers ToiletDetailsPresenter as the details Presenter, one instance per activity scope, and
 * supplies the toilet id as a qualified String read from the activity's launching intent.
 */
package raldelix.com.toilettracker.ui.details;

import dagger.Binds;
import dagger.Provides;

import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;

@dagger.Module
public abstract class ToiletDetailsModule {

  @ActivityScoped
  @Binds
  abstract ToiletDetailsContract.Presenter provideToiletDetailsPresenter(ToiletDetailsPresenter presenter);

  @Provides
  @ToiletID
  static String provideToiletId(ToiletDetailsActivity activity) {
    return activity.getIntent().getStringExtra("extra.toilet.id");
  }
}
