/*
 * Produces the SharedPreferences that the preference wrappers read and write. It does this by
 * passing a Context from its provider to the module.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the one default SharedPreferences that every preference wrapper shares.
 */
public final class PrefsModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideSharedPreferencesFactory(
      PrefsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get resolves the Context and calls the module again; this factory caches nothing itself.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, because each one holds its own module and provider.
   */
  public static PrefsModule_ProvideSharedPreferencesFactory create(
      PrefsModule module, Provider<Context> contextProvider) {
    return new PrefsModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static path for a caller that already has the module and a Context, with the same null check
   * on the result.
   */
  public static SharedPreferences proxyProvideSharedPreferences(
      PrefsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
