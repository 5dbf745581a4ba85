/*
 * Supplies LocationEmitter instances for injection. get builds a new emitter around the
 * FusedLocationProviderClient taken from the provider on each call, and newLocationEmitter does
 * the same with a client passed in directly. Sharing the package lets it reach the package-private
 * constructor.
 */
package raldelix.com.toilettracker.data.location;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationEmitter_Factory implements Factory<LocationEmitter> {
  private final Provider<FusedLocationProviderClient> mFusedLocationProvider;

  public LocationEmitter_Factory(Provider<FusedLocationProviderClient> mFusedLocationProvider) {
    this.mFusedLocationProvider = mFusedLocationProvider;
  }

  @Override
  public LocationEmitter get() {
    return new LocationEmitter(mFusedLocationProvider.get());
  }

  public static LocationEmitter_Factory create(
      Provider<FusedLocationProviderClient> mFusedLocationProvider) {
    return new LocationEmitter_Factory(mFusedLocationProvider);
  }

  public static LocationEmitter newLocationEmitter(FusedLocationProviderClient mFusedLocation) {
    return new LocationEmitter(mFusedLocation);
  }
}
