/*
 * Hands the first-launch BooleanPreference to the injector by feeding PrefsModule the store
 * obtained from an injected Provider. get() resolves the store lazily on each call. The static
 * proxy does the same work with arguments supplied by the caller.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideFirstLaunchPreferenceFactory
    implements Factory<BooleanPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideFirstLaunchPreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // The store is fetched first and then passed to the module method, so each call produces a
    // fresh wrapper. A null return from the module raises a NullPointerException with the text
    // below.
    return Preconditions.checkNotNull(
        module.provideFirstLaunchPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideFirstLaunchPreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideFirstLaunchPreferenceFactory(module, preferencesProvider);
  }

  /**
   * The caller supplies the module and the store directly. The null check matches the one in
   * get().
   */
  public static BooleanPreference proxyProvideFirstLaunchPreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideFirstLaunchPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
