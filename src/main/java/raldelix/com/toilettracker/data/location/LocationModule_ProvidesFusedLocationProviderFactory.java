/*
 * Provides the FusedLocationProviderClient that the module builds for the Context taken from its
 * provider on each get call. get and proxyProvidesFusedLocationProvider both check the result with
 * Preconditions.checkNotNull. A null from the module thus surfaces as an exception when the client
 * is requested rather than later inside LocationEmitter.
 */
package raldelix.com.toilettracker.data.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesFusedLocationProviderFactory
  implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvidesFusedLocationProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return Preconditions.checkNotNull(
        LocationModule.providesFusedLocationProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static LocationModule_ProvidesFusedLocationProviderFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvidesFusedLocationProviderFactory(contextProvider);
  }

  public static FusedLocationProviderClient proxyProvidesFusedLocationProvider(Context context) {
    return Preconditions.checkNotNull(
        LocationModule.providesFusedLocationProvider(context),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
