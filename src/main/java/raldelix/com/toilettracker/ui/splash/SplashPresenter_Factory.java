/*
 * Creates a new SplashPresenter on every get() call, taking the language and first-launch
 * preferences from their providers at that moment. The factory itself keeps no instance, so any
 * reuse within an activity comes from the scoped binding that wraps it. The static create method
 * is an alternative to calling the constructor.
 */
package raldelix.com.toilettracker.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  private final Provider<BooleanPreference> isFirstTimeLaunchProvider;

  public SplashPresenter_Factory(
      Provider<BooleanPreference> isLanguageEnglishProvider,
      Provider<BooleanPreference> isFirstTimeLaunchProvider) {
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
    this.isFirstTimeLaunchProvider = isFirstTimeLaunchProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(
        isLanguageEnglishProvider.get(), isFirstTimeLaunchProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<BooleanPreference> isLanguageEnglishProvider,
      Provider<BooleanPreference> isFirstTimeLaunchProvider) {
    return new SplashPresenter_Factory(isLanguageEnglishProvider, isFirstTimeLaunchProvider);
  }
}
