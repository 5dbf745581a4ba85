/*
 * Adapts NetworkModule.provideRetrofit to a Factory by holding one Provider per dependency and
 * resolving them all only when get() runs. The four providers are called in parameter order (base
 * URL, converter factory, call adapter factory, client), and the built Retrofit is checked for
 * null, with NullPointerException carrying the quoted message. No Retrofit is stored, so repeated
 * get() calls build repeated instances unless the caller caches.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public NetworkModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Argument order matches provideRetrofit's parameters; swapping providers would not compile
    // where their types differ.
    return Preconditions.checkNotNull(NetworkModule.provideRetrofit(baseUrlProvider.get(), gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; exists so callers build the factory through a static method.
   */
  public static NetworkModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(baseUrlProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Builds from dependencies already resolved, for callers that need no Providers.
   */
  public static Retrofit proxyProvideRetrofit(String baseURL,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory, OkHttpClient client) {
    return Preconditions.checkNotNull(NetworkModule.provideRetrofit(baseURL, gsonConverterFactory, rxJava2CallAdapterFactory, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
