/*
 * Supplies MyToiletsPresenter objects from a repository provider and a user-ID preference
 * provider, building a new presenter on each get() call. create() wraps the providers, and
 * newMyToiletsPresenter() constructs one directly from values already in hand.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class MyToiletsPresenter_Factory implements Factory<MyToiletsPresenter> {
  private final Provider<ToiletRepository> mRepositoryProvider;

  private final Provider<StringPreference> userIDProvider;

  public MyToiletsPresenter_Factory(
      Provider<ToiletRepository> mRepositoryProvider, Provider<StringPreference> userIDProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.userIDProvider = userIDProvider;
  }

  @Override
  public MyToiletsPresenter get() {
    // Argument order must match the constructor, with the repository first and then the user-ID
    // preference; each get() calls both providers again.
    return new MyToiletsPresenter(mRepositoryProvider.get(), userIDProvider.get());
  }

  public static MyToiletsPresenter_Factory create(
      Provider<ToiletRepository> mRepositoryProvider, Provider<StringPreference> userIDProvider) {
    return new MyToiletsPresenter_Factory(mRepositoryProvider, userIDProvider);
  }

  public static MyToiletsPresenter newMyToiletsPresenter(
      ToiletRepository mRepository, StringPreference userID) {
    return new MyToiletsPresenter(mRepository, userID);
  }
}
