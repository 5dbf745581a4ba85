/*
 * Adapts NetworkModule.provideReviewApi to a Factory: each get() takes the Retrofit from its
 * Provider, asks it to create the ReviewApi implementation, and throws NullPointerException if the
 * result is null. No instance is kept between calls.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.source.remote.api.ReviewApi;

public final class NetworkModule_ProvideReviewApiFactory implements Factory<ReviewApi> {
  /**
   * Resolved inside each get(), so the Retrofit is obtained only when a ReviewApi is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReviewApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReviewApi get() {
    return Preconditions.checkNotNull(NetworkModule.provideReviewApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideReviewApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReviewApiFactory(retrofitProvider);
  }

  /**
   * Variant for a Retrofit already in hand; same null check as get().
   */
  public static ReviewApi proxyProvideReviewApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideReviewApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
