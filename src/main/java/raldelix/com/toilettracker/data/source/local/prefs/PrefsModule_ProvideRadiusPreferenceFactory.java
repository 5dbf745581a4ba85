/*
 * Supplies the radius IntegerPreference to the injector by handing PrefsModule the store from an
 * injected Provider. get() fetches the store every time it runs. The static proxy takes the module
 * and store straight from the caller.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideRadiusPreferenceFactory
    implements Factory<IntegerPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideRadiusPreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntegerPreference get() {
    // The store lookup comes first, then the module builds a new wrapper. If that wrapper is null,
    // a NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.provideRadiusPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideRadiusPreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideRadiusPreferenceFactory(module, preferencesProvider);
  }

  /**
   * This applies the same null check as get(), using a module and store the caller has already
   * resolved.
   */
  public static IntegerPreference proxyProvideRadiusPreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideRadiusPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
