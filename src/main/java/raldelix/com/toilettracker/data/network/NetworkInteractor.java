/*
 * Reports whether the device has an active network, either as a boolean or as an RxJava
 * Completable that fails with NetworkUnavailableException, so a connectivity check can head a
 * reactive chain.
 */
package raldelix.com.toilettracker.data.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import io.reactivex.Completable;

import javax.inject.Inject;

public class NetworkInteractor {

    private ConnectivityManager connectivityManager;

    @Inject
    public NetworkInteractor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean hasInternetConnection() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, and a network that is still connecting counts
        // as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @NonNull
    public Completable hasInternetConnectionCompletable() {
        // The check runs when this method is called, not when the Completable is subscribed, so a
        // Completable kept and subscribed later reports the earlier state.
        if (hasInternetConnection()) {
            return Completable.complete();
        } else {
            return Completable.error(new NetworkUnavailableException("Network unavailable!"));
        }
    }
}
