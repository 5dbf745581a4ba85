/*
 * Builds LoginPresenter instances for Dagger: it holds one Provider per constructor argument and,
 * on each get(), pulls a value from every provider and passes them to the constructor in a fixed
 * order. create() wraps the providers, and newLoginPresenter() builds a presenter directly from
 * values already in hand.
 */
package raldelix.com.toilettracker.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ToiletRepository> toiletRepositoryProvider;

  private final Provider<BooleanPreference> isLoggedProvider;

  /**
   * Both this and userIDProvider carry StringPreference, so swapping the two anywhere in this
   * class would still compile while handing the presenter the wrong preference.
   */
  private final Provider<StringPreference> firebaseTokenProvider;

  private final Provider<StringPreference> userIDProvider;

  public LoginPresenter_Factory(
      Provider<ToiletRepository> toiletRepositoryProvider,
      Provider<BooleanPreference> isLoggedProvider,
      Provider<StringPreference> firebaseTokenProvider,
      Provider<StringPreference> userIDProvider) {
    this.toiletRepositoryProvider = toiletRepositoryProvider;
    this.isLoggedProvider = isLoggedProvider;
    this.firebaseTokenProvider = firebaseTokenProvider;
    this.userIDProvider = userIDProvider;
  }

  @Override
  public LoginPresenter get() {
    // Returns a new presenter on every call; whether the repository and preferences are shared
    // between presenters depends on how their providers are bound.
    return new LoginPresenter(
        toiletRepositoryProvider.get(),
        isLoggedProvider.get(),
        firebaseTokenProvider.get(),
        userIDProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<ToiletRepository> toiletRepositoryProvider,
      Provider<BooleanPreference> isLoggedProvider,
      Provider<StringPreference> firebaseTokenProvider,
      Provider<StringPreference> userIDProvider) {
    return new LoginPresenter_Factory(
        toiletRepositoryProvider, isLoggedProvider, firebaseTokenProvider, userIDProvider);
  }

  public static LoginPresenter newLoginPresenter(
      ToiletRepository toiletRepository,
      BooleanPreference isLogged,
      StringPreference firebaseToken,
      StringPreference userID) {
    return new LoginPresenter(toiletRepository, isLogged, firebaseToken, userID);
  }
}
