/*
 * Adapts NetworkModule.providerFirebaseUserApi to a Factory: each get() takes the Retrofit from
 * its Provider, creates the FirebaseUserApi implementation from it, and throws
 * NullPointerException with the quoted message on a null result. Nothing is cached, so repeated
 * get() calls create repeated implementations.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.source.remote.api.FirebaseUserApi;

public final class NetworkModule_ProviderFirebaseUserApiFactory implements Factory<FirebaseUserApi> {
  /**
   * Resolved lazily in get(), once per call, so the Retrofit need only be built when this API is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProviderFirebaseUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseUserApi get() {
    return Preconditions.checkNotNull(NetworkModule.providerFirebaseUserApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProviderFirebaseUserApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProviderFirebaseUserApiFactory(retrofitProvider);
  }

  /**
   * Calls the module method with a Retrofit already in hand, keeping the same null check as get().
   */
  public static FirebaseUserApi proxyProviderFirebaseUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.providerFirebaseUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
