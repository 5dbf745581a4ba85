/*
 * Builds the Firebase-token StringPreference for the injector by passing the store from the
 * injected Provider to PrefsModule. get() fetches the store and calls the module on every
 * invocation. create() and the static proxy offer the same result through a factory instance or
 * through direct arguments.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideFirebaseTokenPreferenceFactory
    implements Factory<StringPreference> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideFirebaseTokenPreferenceFactory(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // The null check applies to the wrapper object only. The null fallback held inside the wrapper
    // is not examined, so it passes. A null wrapper fails with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        module.provideFirebaseTokenPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrefsModule_ProvideFirebaseTokenPreferenceFactory create(
      PrefsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PrefsModule_ProvideFirebaseTokenPreferenceFactory(module, preferencesProvider);
  }

  /**
   * This is a direct-call variant of get() that takes an already resolved store and module
   * instance, with the same check on the returned wrapper.
   */
  public static StringPreference proxyProvideFirebaseTokenPreference(
      PrefsModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseTokenPreference(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
