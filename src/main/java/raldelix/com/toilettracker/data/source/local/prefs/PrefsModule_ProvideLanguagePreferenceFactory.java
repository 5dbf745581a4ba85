/*
 * Exposes the language BooleanPreference to the injector by calling PrefsModule with a store
 * pulled from an injected Provider. get() repeats that lookup on every call. The static proxy
 * accepts an already resolved module and store instead.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLanguagePreferenceFactory
    implements Factory<BooleanPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLanguagePreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // A new wrapper is created per call, around whatever store the provider returns at that
    // moment. If the module yields null, the call fails with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        module.provideLanguagePreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLanguagePreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLanguagePreferenceFactory(module, preferencesProvider);
  }

  /**
   * This has the same behaviour as get(), except that no Provider is consulted and both inputs
   * come from the caller.
   */
  public static BooleanPreference proxyProvideLanguagePreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLanguagePreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
