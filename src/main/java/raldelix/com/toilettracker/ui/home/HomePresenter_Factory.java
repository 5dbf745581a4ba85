/*
 * Creates HomePresenter instances for injection: the five providers are stored in constructor
 * order, and each get() asks every provider for a value and passes them positionally to the
 * HomePresenter constructor. The two BooleanPreference providers carry no qualifier here and are
 * told apart only by position, third for the logged-in flag and fourth for the language flag, so
 * swapping them would swap the preferences. create() is the static entry for building the factory.
 */
package raldelix.com.toilettracker.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ToiletRepository> mToiletRepositoryProvider;
  private final Provider<StringPreference> mUserIDProvider;
  private final Provider<BooleanPreference> isLoggedProvider;
  private final Provider<BooleanPreference> isEnglishProvider;
  private final Provider<NetworkInteractor> mNetworkProvider;

  public HomePresenter_Factory(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> mUserIDProvider,
      Provider<BooleanPreference> isLoggedProvider,
      Provider<BooleanPreference> isEnglishProvider,
      Provider<NetworkInteractor> mNetworkProvider) {
    this.mToiletRepositoryProvider = mToiletRepositoryProvider;
    this.mUserIDProvider = mUserIDProvider;
    this.isLoggedProvider = isLoggedProvider;
    this.isEnglishProvider = isEnglishProvider;
    this.mNetworkProvider = mNetworkProvider;
  }

  /**
   * Nothing is cached here; every call constructs a new presenter, so any sharing depends on how
   * the graph uses this factory.
   */
  @Override
  public HomePresenter get() {
    return new HomePresenter(
        mToiletRepositoryProvider.get(),
        mUserIDProvider.get(),
        isLoggedProvider.get(),
        isEnglishProvider.get(),
        mNetworkProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> mUserIDProvider,
      Provider<BooleanPreference> isLoggedProvider,
      Provider<BooleanPreference> isEnglishProvider,
      Provider<NetworkInteractor> mNetworkProvider) {
    return new HomePresenter_Factory(
        mToiletRepositoryProvider,
        mUserIDProvider,
        isLoggedProvider,
        isEnglishProvider,
        mNetworkProvider);
  }
}
