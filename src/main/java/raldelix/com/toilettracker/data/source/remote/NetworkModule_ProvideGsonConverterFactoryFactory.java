/*
 * Adapts NetworkModule.provideGsonConverterFactory to a Factory: each get() fetches a Gson from
 * its Provider and wraps it in a GsonConverterFactory, throwing NullPointerException on a null
 * result. Because the factory stores nothing, two get() calls yield two converter factories unless
 * the caller caches.
 */
package raldelix.com.toilettracker.data.source.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  /**
   * Read only inside get(), once per call, so the Gson is obtained when a converter is requested.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNull(NetworkModule.provideGsonConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  /**
   * Wraps a Gson already in hand; same null check as get().
   */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(Gson gson) {
    return Preconditions.checkNotNull(NetworkModule.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
