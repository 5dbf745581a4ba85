/*
 * Adapts fused location updates into an RxJava Flowable source. On subscribe it registers a
 * callback that pushes one fix per LocationResult to the emitter. It also sets a cancellable that
 * unregisters that same callback when the subscriber cancels. The request must be supplied through
 * setLocationRequest before subscription.
 */
package raldelix.com.toilettracker.data.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationEmitter implements FlowableOnSubscribe<Location>{
    private FusedLocationProviderClient mFusedLocation;
    private LocationRequest locationRequest;

    @Inject
    LocationEmitter(FusedLocationProviderClient mFusedLocation) {
        this.mFusedLocation = mFusedLocation;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void subscribe(FlowableEmitter<Location> emitter) throws Exception {
        Timber.w("Getting location fixes..");
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Timber.w("Sending location..");
                // Only the last location of each result is emitted; earlier fixes in the same
                // batch are dropped.
                emitter.onNext(locationResult.getLastLocation());
            }
        };

        // Callbacks are delivered on the looper of the thread that subscribes.
        mFusedLocation.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
        // Cancellation removes exactly the callback created above, so each subscription stops only
        // its own updates.
        emitter.setCancellable(() -> {
            Timber.i("Cancel called.");
            mFusedLocation.removeLocationUpdates(callback);
        });
    }

    void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }
}
