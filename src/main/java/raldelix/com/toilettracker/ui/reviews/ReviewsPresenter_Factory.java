/*
 * Creates a ReviewsPresenter from a ToiletRepository provider and a language BooleanPreference
 * provider. Each get() builds a new instance with fresh values from both providers. Whether
 * instances are reused depends on whatever holds this factory.
 */
package raldelix.com.toilettracker.ui.reviews;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class ReviewsPresenter_Factory implements Factory<ReviewsPresenter> {
  private final Provider<ToiletRepository> mRepositoryProvider;

  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  public ReviewsPresenter_Factory(
      Provider<ToiletRepository> mRepositoryProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
  }

  @Override
  public ReviewsPresenter get() {
    // The argument order matches the ReviewsPresenter constructor: the repository first, then the
    // language preference.
    return new ReviewsPresenter(mRepositoryProvider.get(), isLanguageEnglishProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, with the providers kept in the same order.
   */
  public static ReviewsPresenter_Factory create(
      Provider<ToiletRepository> mRepositoryProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    return new ReviewsPresenter_Factory(mRepositoryProvider, isLanguageEnglishProvider);
  }
}
