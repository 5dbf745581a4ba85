/*
 * Adapts NetworkModule.provideToiletApi to a Factory: each get() pulls the Retrofit from its
 * Provider, has it create the ToiletApi implementation, and throws NullPointerException if that is
 * null. The factory holds no result, so every call creates anew.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.source.remote.api.ToiletApi;

public final class NetworkModule_ProvideToiletApiFactory implements Factory<ToiletApi> {
  /**
   * Queried once per get(), so the Retrofit is fetched only when a ToiletApi is needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideToiletApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ToiletApi get() {
    return Preconditions.checkNotNull(NetworkModule.provideToiletApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideToiletApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideToiletApiFactory(retrofitProvider);
  }

  /**
   * For callers already holding the Retrofit; same null check as get().
   */
  public static ToiletApi proxyProvideToiletApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideToiletApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
