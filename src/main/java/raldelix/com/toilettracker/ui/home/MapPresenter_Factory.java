/*
 * Builds MapPresenter instances from six providers, one per constructor argument. create and the
 * constructor only store the providers; no dependency is resolved until get is called. Each get
 * asks every provider again and returns a new presenter, so whether the dependencies are shared is
 * up to the providers.
 */
package raldelix.com.toilettracker.ui.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.IntegerPreference;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  /**
   * Providers are held rather than values, so each dependency is fetched only when a presenter is
   * built.
   */
  private final Provider<LocationInteractor> mLocationInteractorProvider;

  private final Provider<IntegerPreference> radiusPreferenceProvider;

  private final Provider<ToiletRepository> mRepositoryProvider;

  private final Provider<NetworkInteractor> mNetworkInteractorProvider;

  private final Provider<BooleanPreference> isInAddressModeProvider;

  private final Provider<Context> contextProvider;

  public MapPresenter_Factory(
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<IntegerPreference> radiusPreferenceProvider,
      Provider<ToiletRepository> mRepositoryProvider,
      Provider<NetworkInteractor> mNetworkInteractorProvider,
      Provider<BooleanPreference> isInAddressModeProvider,
      Provider<Context> contextProvider) {
    this.mLocationInteractorProvider = mLocationInteractorProvider;
    this.radiusPreferenceProvider = radiusPreferenceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mNetworkInteractorProvider = mNetworkInteractorProvider;
    this.isInAddressModeProvider = isInAddressModeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapPresenter get() {
    // Argument order must match the MapPresenter constructor: location interactor, radius,
    // repository, network interactor, address-mode flag, context. The constructor's @AddressMode
    // and @ActivityContext qualifiers are not checked here, so the matching qualified providers
    // must sit in those slots.
    return new MapPresenter(
        mLocationInteractorProvider.get(),
        radiusPreferenceProvider.get(),
        mRepositoryProvider.get(),
        mNetworkInteractorProvider.get(),
        isInAddressModeProvider.get(),
        contextProvider.get());
  }

  /**
   * Static entry point with the same result as calling the constructor.
   */
  public static MapPresenter_Factory create(
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<IntegerPreference> radiusPreferenceProvider,
      Provider<ToiletRepository> mRepositoryProvider,
      Provider<NetworkInteractor> mNetworkInteractorProvider,
      Provider<BooleanPreference> isInAddressModeProvider,
      Provider<Context> contextProvider) {
    return new MapPresenter_Factory(
        mLocationInteractorProvider,
        radiusPreferenceProvider,
        mRepositoryProvider,
        mNetworkInteractorProvider,
        isInAddressModeProvider,
        contextProvider);
  }
}
