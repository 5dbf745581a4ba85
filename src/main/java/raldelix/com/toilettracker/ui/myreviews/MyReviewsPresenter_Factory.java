/*
 * Dagger factory for MyReviewsPresenter. It keeps providers for the repository, the user-id
 * preference and the language preference. get() asks each provider for a value and passes the
 * three to the presenter's constructor. The component chooses which qualified bindings feed these
 * providers; the factory itself only forwards them.
 */
package raldelix.com.toilettracker.ui.myreviews;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class MyReviewsPresenter_Factory implements Factory<MyReviewsPresenter> {
  private final Provider<ToiletRepository> mRepositoryProvider;

  private final Provider<StringPreference> userIDProvider;

  private final Provider<BooleanPreference> isEnglishProvider;

  public MyReviewsPresenter_Factory(
      Provider<ToiletRepository> mRepositoryProvider,
      Provider<StringPreference> userIDProvider,
      Provider<BooleanPreference> isEnglishProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.userIDProvider = userIDProvider;
    this.isEnglishProvider = isEnglishProvider;
  }

  @Override
  public MyReviewsPresenter get() {
    // Builds a new presenter on every call; any scoping is applied by whatever wraps this factory.
    return new MyReviewsPresenter(mRepositoryProvider.get(), userIDProvider.get(), isEnglishProvider.get());
  }

  /**
   * Static entry point the component uses in place of the constructor.
   */
  public static MyReviewsPresenter_Factory create(
      Provider<ToiletRepository> mRepositoryProvider,
      Provider<StringPreference> userIDProvider,
      Provider<BooleanPreference> isEnglishProvider) {
    return new MyReviewsPresenter_Factory(mRepositoryProvider, userIDProvider, isEnglishProvider);
  }
}
