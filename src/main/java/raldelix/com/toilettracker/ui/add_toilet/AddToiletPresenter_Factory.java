/*
 * Builds AddToiletPresenter instances for Dagger from five providers, one for each constructor
 * argument. create() and the constructor only store the providers, and nothing is resolved until
 * get() runs. get() then pulls a value from every provider and passes them in the constructor's
 * order: repository, user id preference, location interactor, network interactor, language
 * preference.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class AddToiletPresenter_Factory implements Factory<AddToiletPresenter> {
  /**
   * Providers are held instead of values, so each get() uses whatever the providers return at that
   * moment.
   */
  private final Provider<ToiletRepository> mToiletRepositoryProvider;

  private final Provider<StringPreference> userIDProvider;

  private final Provider<LocationInteractor> mLocationInteractorProvider;

  private final Provider<NetworkInteractor> mNetworkInteractorProvider;

  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  public AddToiletPresenter_Factory(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> userIDProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<NetworkInteractor> mNetworkInteractorProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    this.mToiletRepositoryProvider = mToiletRepositoryProvider;
    this.userIDProvider = userIDProvider;
    this.mLocationInteractorProvider = mLocationInteractorProvider;
    this.mNetworkInteractorProvider = mNetworkInteractorProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
  }

  @Override
  public AddToiletPresenter get() {
    // Nothing is cached: each call builds a new presenter, so sharing one instance needs caching
    // outside this class.
    return new AddToiletPresenter(
        mToiletRepositoryProvider.get(),
        userIDProvider.get(),
        mLocationInteractorProvider.get(),
        mNetworkInteractorProvider.get(),
        isLanguageEnglishProvider.get());
  }

  /**
   * Static entry point equal to the constructor; the five Provider types differ, so a wrong
   * argument order fails at compile time.
   */
  public static AddToiletPresenter_Factory create(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> userIDProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<NetworkInteractor> mNetworkInteractorProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    return new AddToiletPresenter_Factory(
        mToiletRepositoryProvider,
        userIDProvider,
        mLocationInteractorProvider,
        mNetworkInteractorProvider,
        isLanguageEnglishProvider);
  }
}
