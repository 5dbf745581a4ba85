/*
 * Provides the user ID StringPreference to the injector by passing PrefsModule a store from an
 * injected Provider. get() resolves the store anew on each call. The static proxy uses
 * caller-supplied arguments instead.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideUserIDPreferenceFactory
    implements Factory<StringPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideUserIDPreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Every call yields a fresh wrapper around the current store from the provider. A null from
    // the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUserIDPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideUserIDPreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideUserIDPreferenceFactory(module, preferencesProvider);
  }

  /**
   * There is no Provider lookup here: the module and store come from the caller, and the null
   * check matches the one in get().
   */
  public static StringPreference proxyProvideUserIDPreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideUserIDPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
