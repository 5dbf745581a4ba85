/*
 * Hands NetworkInteractor instances to Dagger: get() builds a new NetworkInteractor from whatever
 * ConnectivityManager the provider returns, and create() wraps a provider into a factory. Nothing
 * is cached here, so every get() call yields a fresh object.
 */
package raldelix.com.toilettracker.data.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInteractor_Factory implements Factory<NetworkInteractor> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkInteractor_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkInteractor get() {
        return new NetworkInteractor(connectivityManagerProvider.get());
    }

    public static NetworkInteractor_Factory create(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkInteractor_Factory(connectivityManagerProvider);
    }
}
