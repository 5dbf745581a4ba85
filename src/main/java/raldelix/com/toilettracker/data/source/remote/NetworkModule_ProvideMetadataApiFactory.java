/*
 * Adapts NetworkModule.provideMetadataApi to a Factory: each get() fetches the Retrofit from its
 * Provider, creates the MetadataApi implementation from it, and throws NullPointerException on a
 * null result. The factory keeps no instance between calls.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.source.remote.api.MetadataApi;

public final class NetworkModule_ProvideMetadataApiFactory implements Factory<MetadataApi> {
  /**
   * Consulted only inside get(), so the Retrofit is resolved once per request for the API.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMetadataApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MetadataApi get() {
    return Preconditions.checkNotNull(NetworkModule.provideMetadataApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMetadataApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMetadataApiFactory(retrofitProvider);
  }

  /**
   * For a caller already holding the Retrofit; same null check as get().
   */
  public static MetadataApi proxyProvideMetadataApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideMetadataApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
