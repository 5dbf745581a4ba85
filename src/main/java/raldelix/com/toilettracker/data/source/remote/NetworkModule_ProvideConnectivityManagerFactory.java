/*
 * Adapts NetworkModule.provideConnectivityManager to a Factory: each get() takes a Context from
 * the injected Provider, asks the module for the connectivity service, and throws
 * NullPointerException if that comes back null. The factory keeps no result, so caching, if any,
 * belongs to whoever wraps it.
 */
package raldelix.com.toilettracker.data.source.remote;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  /**
   * Queried on every get(), not at construction, so the Context is fetched only when a manager is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return Preconditions.checkNotNull(NetworkModule.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  /**
   * Takes an already resolved Context instead of a Provider, with the same null check as get().
   */
  public static ConnectivityManager proxyProvideConnectivityManager(Context context) {
    return Preconditions.checkNotNull(NetworkModule.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
