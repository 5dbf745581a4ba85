/*
 * Creates LocationInteractor instances for injection. Unlike the emitter factories, get hands over
 * the two providers themselves rather than calling them. As a result, the interactor asks its
 * providers for an emitter each time one of its methods runs, not once at construction.
 */
package raldelix.com.toilettracker.data.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationInteractor_Factory implements Factory<LocationInteractor> {
  private final Provider<LocationEmitter> locationEmitterProvider;

  private final Provider<LocationAvailableEmitter> locationAvailableEmitterProvider;

  public LocationInteractor_Factory(
      Provider<LocationEmitter> locationEmitterProvider,
      Provider<LocationAvailableEmitter> locationAvailableEmitterProvider) {
    this.locationEmitterProvider = locationEmitterProvider;
    this.locationAvailableEmitterProvider = locationAvailableEmitterProvider;
  }

  @Override
  public LocationInteractor get() {
    return new LocationInteractor(locationEmitterProvider, locationAvailableEmitterProvider);
  }

  public static LocationInteractor_Factory create(
      Provider<LocationEmitter> locationEmitterProvider,
      Provider<LocationAvailableEmitter> locationAvailableEmitterProvider) {
    return new LocationInteractor_Factory(locationEmitterProvider, locationAvailableEmitterProvider);
  }
}
