/*
 * Builds a new EditToiletPresenter on every get, drawing each of its six constructor arguments
 * from its own Provider at that moment. Because it holds providers rather than values, each
 * argument is resolved per call. Whether two presenters share a dependency is therefore decided by
 * whoever supplies the providers. The static create does the same as the constructor.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class EditToiletPresenter_Factory implements Factory<EditToiletPresenter> {
  private final Provider<ToiletRepository> mToiletRepositoryProvider;

  private final Provider<StringPreference> userIDProvider;

  private final Provider<LocationInteractor> mLocationInteractorProvider;

  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<Context> contextProvider;

  public EditToiletPresenter_Factory(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> userIDProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<Context> contextProvider) {
    this.mToiletRepositoryProvider = mToiletRepositoryProvider;
    this.userIDProvider = userIDProvider;
    this.mLocationInteractorProvider = mLocationInteractorProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditToiletPresenter get() {
    // Arguments are passed in the presenter constructor's order: repository, user ID, location,
    // language flag, network, context.
    return new EditToiletPresenter(
        mToiletRepositoryProvider.get(),
        userIDProvider.get(),
        mLocationInteractorProvider.get(),
        isLanguageEnglishProvider.get(),
        networkInteractorProvider.get(),
        contextProvider.get());
  }

  public static EditToiletPresenter_Factory create(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> userIDProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<Context> contextProvider) {
    return new EditToiletPresenter_Factory(
        mToiletRepositoryProvider,
        userIDProvider,
        mLocationInteractorProvider,
        isLanguageEnglishProvider,
        networkInteractorProvider,
        contextProvider);
  }
}
