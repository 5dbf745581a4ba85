/*
 * Binds the presenter interface to AddPhotoPresenter in activity scope and reads the toilet's id,
 * name, address and type from the Intent that started AddPhotoActivity. Each value has its own
 * qualifier, so the three Strings stay apart.
 */
package raldelix.com.toilettracker.ui.add_photo;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletAddress;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletName;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletType;

@Module
public abstract class AddPhotoModule {
  @ActivityScoped
  @Binds
  abstract AddPhotoContract.Presenter provideAddPhotoPresenter(AddPhotoPresenter presenter);

  @Provides
  @ToiletID
  static String provideToiletId(AddPhotoActivity activity) {
    // getStringExtra returns null when the extra is absent, and the factories for these three
    // methods reject null, so the activity must be started with all three string extras.
    return activity.getIntent().getStringExtra("extra.toilet.id");
  }

  @Provides
  @ToiletName
  static String provideToiletName(AddPhotoActivity activity) {
    return activity.getIntent().getStringExtra("extra.toilet.name");
  }

  @Provides
  @ToiletAddress
  static String provideToiletAddress(AddPhotoActivity activity) {
    return activity.getIntent().getStringExtra("extra.toilet.address");
  }

  @Provides
  @ToiletType
  static int provideToiletType(AddPhotoActivity activity) {
    // A missing type extra falls back to 1 instead of failing.
    return activity.getIntent().getIntExtra("extra.toilet.type", 1);
  }
}
