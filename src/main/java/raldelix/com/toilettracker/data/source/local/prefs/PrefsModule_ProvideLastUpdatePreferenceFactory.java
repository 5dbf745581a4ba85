/*
 * Gives the injector the last-update StringPreference by passing PrefsModule the store from an
 * injected Provider. get() looks up the store on every call. The static proxy takes a store and
 * module that are already in hand.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLastUpdatePreferenceFactory
    implements Factory<StringPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLastUpdatePreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // The provider is queried before the module method runs, and a new wrapper comes back each
    // time. A null wrapper triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLastUpdatePreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLastUpdatePreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLastUpdatePreferenceFactory(module, preferencesProvider);
  }

  /**
   * The caller provides both inputs directly. A null from the module is rejected exactly as in
   * get().
   */
  public static StringPreference proxyProvideLastUpdatePreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLastUpdatePreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
