/*
 * Creates ListPresenter objects for Dagger from five providers captured at construction. Each
 * get() call pulls one value from every provider and passes them to the ListPresenter constructor,
 * so every call yields a new presenter. create is a static alias for the constructor.
 */
package raldelix.com.toilettracker.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.IntegerPreference;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final Provider<LocationInteractor> mLocationInteractorProvider;

  /**
   * Its value becomes the presenter's radiusPreference, which the presenter reads on every fetch.
   */
  private final Provider<IntegerPreference> radiusPreferenceProvider;

  private final Provider<ToiletRepository> repositoryProvider;

  private final Provider<NetworkInteractor> mNetworkInteractorProvider;

  /**
   * Feeds the flag the presenter's constructor takes under the AddressMode qualifier; this factory
   * only passes the value through.
   */
  private final Provider<BooleanPreference> isInAddressModeProvider;

  public ListPresenter_Factory(Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<IntegerPreference> radiusPreferenceProvider,
      Provider<ToiletRepository> repositoryProvider,
      Provider<NetworkInteractor> mNetworkInteractorProvider,
      Provider<BooleanPreference> isInAddressModeProvider) {
    this.mLocationInteractorProvider = mLocationInteractorProvider;
    this.radiusPreferenceProvider = radiusPreferenceProvider;
    this.repositoryProvider = repositoryProvider;
    this.mNetworkInteractorProvider = mNetworkInteractorProvider;
    this.isInAddressModeProvider = isInAddressModeProvider;
  }

  @Override
  public ListPresenter get() {
    // Arguments follow the constructor's order: location interactor, radius, repository, network
    // interactor, address-mode flag. All five parameter types differ, so a misordered call fails
    // to compile rather than wiring the wrong dependency.
    return new ListPresenter(mLocationInteractorProvider.get(), radiusPreferenceProvider.get(), repositoryProvider.get(), mNetworkInteractorProvider.get(), isInAddressModeProvider.get());
  }

  public static ListPresenter_Factory create(
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<IntegerPreference> radiusPreferenceProvider,
      Provider<ToiletRepository> repositoryProvider,
      Provider<NetworkInteractor> mNetworkInteractorProvider,
      Provider<BooleanPreference> isInAddressModeProvider) {
    return new ListPresenter_Factory(mLocationInteractorProvider, radiusPreferenceProvider, repositoryProvider, mNetworkInteractorProvider, isInAddressModeProvider);
  }
}
