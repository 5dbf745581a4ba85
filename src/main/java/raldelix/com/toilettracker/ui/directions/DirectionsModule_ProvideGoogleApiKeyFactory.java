/*
 * Provides the @ApiKey string. get() takes a Context from its provider, calls
 * DirectionsModule.provideGoogleApiKey, and rejects a null result with a NullPointerException that
 * carries the message shown. proxyProvideGoogleApiKey does the same for a Context the caller
 * already holds, and create() only wraps the Context provider.
 */
package raldelix.com.toilettracker.ui.directions;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectionsModule_ProvideGoogleApiKeyFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public DirectionsModule_ProvideGoogleApiKeyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: every call runs the module method again.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        DirectionsModule.provideGoogleApiKey(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DirectionsModule_ProvideGoogleApiKeyFactory create(
      Provider<Context> contextProvider) {
    return new DirectionsModule_ProvideGoogleApiKeyFactory(contextProvider);
  }

  public static String proxyProvideGoogleApiKey(Context context) {
    return Preconditions.checkNotNull(
        DirectionsModule.provideGoogleApiKey(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
