/*
 * Turns a location-settings check into an RxJava Completable source. setLocationRequest must run
 * before subscription, because subscribe reads the stored request and adds it to the injected
 * builder. subscribe then asks the settings client to check the built settings, completing on
 * success and signalling an error on failure.
 */
package raldelix.com.toilettracker.data.location;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import javax.inject.Inject;

public class LocationAvailableEmitter implements CompletableOnSubscribe{

    private SettingsClient settingsClient;
    private LocationSettingsRequest.Builder settingsRequestBuilder;
    /**
     * Stays null until setLocationRequest is called; subscribe passes it to the builder as it is.
     */
    private LocationRequest locationRequest;

    @Inject
    public LocationAvailableEmitter(SettingsClient settingsClient, LocationSettingsRequest.Builder settingsRequestBuilder) {
        this.settingsClient = settingsClient;
        this.settingsRequestBuilder = settingsRequestBuilder;
    }

    public void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // The builder is the one held since construction, so each subscription adds this request
        // to it before build() is called.
        settingsRequestBuilder.addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequestBuilder.build());

        task.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // No value reaches the subscriber; a successful check shows only as completion.
                emitter.onComplete();
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A ResolvableApiException is passed on unchanged, keeping its own type for the
                // subscriber; every other failure is wrapped in LocationUnavailableException with
                // only the original message kept.
                if (e instanceof ResolvableApiException) {
                    emitter.onError(e);
                } else {
                    emitter.onError(new LocationUnavailableException(e.getMessage()));
                }
            }
        });
    }
}
