/*
 * Lets the injector obtain the address-mode BooleanPreference on demand. It calls PrefsModule's
 * provider method with a SharedPreferences taken from an injected Provider. get() resolves the
 * store again on every call, while the static proxy method takes a store that is already resolved.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideAddressModePreferenceFactory
    implements Factory<BooleanPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideAddressModePreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Each call asks the provider for the store and then asks the module for the wrapper, so every
    // call yields a new wrapper. If the module returned null, this throws a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAddressModePreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideAddressModePreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideAddressModePreferenceFactory(module, preferencesProvider);
  }

  /**
   * Applies the same null check as get(), but the caller hands over both the module instance and
   * the store directly, with no Provider involved.
   */
  public static BooleanPreference proxyProvideAddressModePreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideAddressModePreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
