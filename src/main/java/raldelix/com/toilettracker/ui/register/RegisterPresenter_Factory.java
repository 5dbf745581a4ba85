/*
 * Dagger factory for RegisterPresenter. It holds providers for the repository, the Firebase-token
 * preference and the network interactor. get() takes one value from each and calls the presenter's
 * constructor. The @FirebaseToken qualifier is resolved by the component when it supplies
 * firebaseTokenProvider.
 */
package raldelix.com.toilettracker.ui.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<ToiletRepository> mToiletRepositoryProvider;

  private final Provider<StringPreference> firebaseTokenProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  public RegisterPresenter_Factory(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> firebaseTokenProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.mToiletRepositoryProvider = mToiletRepositoryProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  @Override
  public RegisterPresenter get() {
    // No caching here, so every call yields a separate presenter instance.
    return new RegisterPresenter(mToiletRepositoryProvider.get(), firebaseTokenProvider.get(), networkInteractorProvider.get());
  }

  /**
   * Static helper the component uses to build this factory.
   */
  public static RegisterPresenter_Factory create(
      Provider<ToiletRepository> mToiletRepositoryProvider,
      Provider<StringPreference> firebaseTokenProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new RegisterPresenter_Factory(mToiletRepositoryProvider, firebaseTokenProvider, networkInteractorProvider);
  }
}
