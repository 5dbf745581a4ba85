/*
 * Produces the logged-in BooleanPreference for the injector by calling PrefsModule with a store
 * taken from an injected Provider. get() resolves the store on each invocation. The static proxy
 * works from arguments that have already been resolved.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLoggedInPreferenceFactory
    implements Factory<BooleanPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideLoggedInPreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Each call builds a separate wrapper over the store returned by the provider. A null from the
    // module throws a NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideLoggedInPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideLoggedInPreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideLoggedInPreferenceFactory(module, preferencesProvider);
  }

  /**
   * This does the same as get() but skips the Provider: the caller passes the module and the store
   * directly.
   */
  public static BooleanPreference proxyProvideLoggedInPreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideLoggedInPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
