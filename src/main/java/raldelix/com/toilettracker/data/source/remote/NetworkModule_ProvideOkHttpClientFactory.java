/*
 * Adapts NetworkModule.provideOkHttpClient to a Factory: each get() takes a logging interceptor
 * from its Provider and builds a client with 10-second connect and 30-second read timeouts around
 * it, throwing NullPointerException if the module returned null. Each call builds a new client,
 * since nothing is stored here.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Read on every get(), so the interceptor is resolved only when a client is built.
   */
  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingProvider) {
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(loggingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggingProvider);
  }

  /**
   * Builds the client from an interceptor already in hand, with the same null check as get().
   */
  public static OkHttpClient proxyProvideOkHttpClient(HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(NetworkModule.provideOkHttpClient(logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
