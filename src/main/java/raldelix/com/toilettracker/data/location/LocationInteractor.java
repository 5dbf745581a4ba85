/*
 * Entry point for location work. Each public method takes an emitter from its provider, gives it a
 * newly built request, and wraps it in an RxJava type. getUpdatedLocation ends after one fix,
 * getIntervalUpdatedLocation keeps streaming, and isLocationAvailable runs the settings check as a
 * Completable.
 */
package raldelix.com.toilettracker.data.location;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Provider;

public class LocationInteractor {

    private Provider<LocationEmitter> locationEmitterProvider;
    private Provider<LocationAvailableEmitter> locationAvailableEmitterProvider;

    @Inject
    public LocationInteractor(Provider<LocationEmitter> locationEmitterProvider, Provider<LocationAvailableEmitter> locationAvailableEmitterProvider) {
        this.locationEmitterProvider = locationEmitterProvider;
        this.locationAvailableEmitterProvider = locationAvailableEmitterProvider;
    }

    public Flowable<Location> getUpdatedLocation() {
        LocationEmitter locationEmitter = locationEmitterProvider.get();
        // The request is set before Flowable.create because the emitter reads it only when
        // subscribed.
        locationEmitter.setLocationRequest(createIntervalRequest());

        // LATEST keeps just the newest fix if the subscriber falls behind. take(1) cancels
        // upstream after the first fix, which runs the emitter's cancellable and removes its
        // update callback.
        return Flowable.create(locationEmitter, BackpressureStrategy.LATEST).take(1);
    }

    public Flowable<Location> getIntervalUpdatedLocation() {
        LocationEmitter locationEmitter = locationEmitterProvider.get();
        locationEmitter.setLocationRequest(createIntervalRequest());

        // Fixes keep arriving at the request's interval until the subscriber cancels.
        return Flowable.create(locationEmitter, BackpressureStrategy.LATEST);
    }

    public Completable isLocationAvailable() {
        LocationAvailableEmitter locationAvailableEmitter = locationAvailableEmitterProvider.get();
        locationAvailableEmitter.setLocationRequest(createIntervalRequest());

        // Completes when the settings satisfy this request; otherwise it errors with either a
        // ResolvableApiException or a LocationUnavailableException.
        return Completable.create(locationAvailableEmitter);
    }

    /**
     * High accuracy, limited to a single update by setNumUpdates(1).
     */
    private LocationRequest createSingleRequest() {
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setNumUpdates(1);
        return request;
    }

    /**
     * High accuracy, preferred interval 2000 ms, accepting fixes as often as every 1000 ms.
     */
    private LocationRequest createIntervalRequest() {
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(2000);
        request.setFastestInterval(1000);
        return request;
    }
}
