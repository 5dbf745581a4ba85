/*
 * Hands out LocationSettingsRequest.Builder instances from the module, applying the same null
 * check as the other provider factories. The builder needs no inputs, so create always returns one
 * shared static factory. Only the factory is shared; each get still returns a newly constructed
 * builder.
 */
package raldelix.com.toilettracker.data.location;

import com.google.android.gms.location.LocationSettingsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideSettingsRequestBuilderFactory
  implements Factory<LocationSettingsRequest.Builder> {
  /**
   * Single instance returned by every create call.
   */
  private static final LocationModule_ProvideSettingsRequestBuilderFactory INSTANCE =
      new LocationModule_ProvideSettingsRequestBuilderFactory();

  @Override
  public LocationSettingsRequest.Builder get() {
    return Preconditions.checkNotNull(
        LocationModule.provideSettingsRequestBuilder(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  public static LocationModule_ProvideSettingsRequestBuilderFactory create() {
    return INSTANCE;
  }

  public static LocationSettingsRequest.Builder proxyProvideSettingsRequestBuilder() {
    return Preconditions.checkNotNull(
        LocationModule.provideSettingsRequestBuilder(),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
