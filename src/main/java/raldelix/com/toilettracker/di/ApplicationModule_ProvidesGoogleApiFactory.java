/*
 * Supplies a GoogleApiClient by passing the Context from contextProvider to
 * ApplicationModule.providesGoogleApi. Nothing is cached, so each get() builds a new client with
 * the location services API. A null result is rejected with a NullPointerException carrying the
 * message below.
 */
package raldelix.com.toilettracker.di;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesGoogleApiFactory
    implements Factory<GoogleApiClient> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesGoogleApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    return Preconditions.checkNotNull(
        ApplicationModule.providesGoogleApi(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesGoogleApiFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesGoogleApiFactory(contextProvider);
  }

  /**
   * Static entry point for callers that already hold a Context; it applies the same null check as
   * get().
   */
  public static GoogleApiClient proxyProvidesGoogleApi(Context context) {
    return Preconditions.checkNotNull(
        ApplicationModule.providesGoogleApi(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
