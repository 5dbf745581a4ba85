/*
 * Adapts NetworkModule.provideHttpLoggingInterceptor to a Factory: get() builds a new interceptor
 * set to BODY level each call and throws NullPointerException if the module returned null.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Needs no dependencies, so a single instance suffices for every create().
   */
  private static final NetworkModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideHttpLoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(NetworkModule.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideHttpLoggingInterceptorFactory create() {
    return INSTANCE;
  }

  /**
   * Direct variant of get() for callers that use no Factory; each call builds another interceptor.
   */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
