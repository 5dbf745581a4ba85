/*
 * Builds a SettingsPresenter by pulling each of its six constructor arguments from a provider on
 * every get(), so each call returns a new presenter unless scoping is applied around this factory.
 * The provider order in the constructor and in create matches the SettingsPresenter constructor.
 * The two StringPreference providers, userID and lastUpdate, share one type, so swapping them
 * would store the timestamp under the user id preference, and the reverse, with no type error to
 * catch it.
 */
package raldelix.com.toilettracker.ui.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.IntegerPreference;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  private final Provider<IntegerPreference> radiusPreferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StringPreference> userIDProvider;

  private final Provider<ToiletRepository> repositoryProvider;

  private final Provider<StringPreference> lastUpdateProvider;

  public SettingsPresenter_Factory(
      Provider<BooleanPreference> isLanguageEnglishProvider,
      Provider<IntegerPreference> radiusPreferenceProvider,
      Provider<Context> contextProvider,
      Provider<StringPreference> userIDProvider,
      Provider<ToiletRepository> repositoryProvider,
      Provider<StringPreference> lastUpdateProvider) {
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
    this.radiusPreferenceProvider = radiusPreferenceProvider;
    this.contextProvider = contextProvider;
    this.userIDProvider = userIDProvider;
    this.repositoryProvider = repositoryProvider;
    this.lastUpdateProvider = lastUpdateProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Arguments follow the constructor's parameter order, and each provider's get() runs here at
    // construction time, not when the factory is created.
    return new SettingsPresenter(
        isLanguageEnglishProvider.get(),
        radiusPreferenceProvider.get(),
        contextProvider.get(),
        userIDProvider.get(),
        repositoryProvider.get(),
        lastUpdateProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<BooleanPreference> isLanguageEnglishProvider,
      Provider<IntegerPreference> radiusPreferenceProvider,
      Provider<Context> contextProvider,
      Provider<StringPreference> userIDProvider,
      Provider<ToiletRepository> repositoryProvider,
      Provider<StringPreference> lastUpdateProvider) {
    return new SettingsPresenter_Factory(
        isLanguageEnglishProvider,
        radiusPreferenceProvider,
        contextProvider,
        userIDProvider,
        repositoryProvider,
        lastUpdateProvider);
  }
}
