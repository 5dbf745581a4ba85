/*
 * Builds a new ToiletDetailsPresenter on every get() call, taking the repository and the two
 * preference flags from their providers at that moment. Reuse of a single presenter comes from the
 * activity scope on the module's binding, not from this factory. create and the constructor are
 * equivalent ways to build it.
 */
package raldelix.com.toilettracker.ui.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class ToiletDetailsPresenter_Factory implements Factory<ToiletDetailsPresenter> {
  /**
   * The two BooleanPreference providers share a type and are told apart only by their constructor
   * position.
   */
  private final Provider<ToiletRepository> mRepositoryProvider;
  private final Provider<BooleanPreference> isInAddressModeProvider;
  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  public ToiletDetailsPresenter_Factory(Provider<ToiletRepository> mRepositoryProvider, Provider<BooleanPreference> isInAddressModeProvider, Provider<BooleanPreference> isLanguageEnglishProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.isInAddressModeProvider = isInAddressModeProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
  }

  @Override
  public ToiletDetailsPresenter get() {
    // Argument order must match the presenter constructor: repository first, then the address-mode
    // flag, then the language flag. Swapping the two flag providers would compile but would
    // silently exchange the two settings.
    return new ToiletDetailsPresenter(mRepositoryProvider.get(), isInAddressModeProvider.get(), isLanguageEnglishProvider.get());
  }

  public static ToiletDetailsPresenter_Factory create(Provider<ToiletRepository> mRepositoryProvider, Provider<BooleanPreference> isInAddressModeProvider, Provider<BooleanPreference> isLanguageEnglishProvider) {
    return new ToiletDetailsPresenter_Factory(mRepositoryProvider, isInAddressModeProvider, isLanguageEnglishProvider);
  }
}
