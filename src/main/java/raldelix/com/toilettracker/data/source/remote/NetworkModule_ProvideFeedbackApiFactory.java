/*
 * Adapts NetworkModule.provideFeedbackApi to a Factory: get() pulls the Retrofit from its
 * Provider, has it create the FeedbackApi implementation, and throws NullPointerException if the
 * result is null. Nothing is cached here; each get() asks Retrofit to create the interface again.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.source.remote.api.FeedbackApi;

public final class NetworkModule_ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  /**
   * Resolved on each get(), so the Retrofit is built no earlier than the first API request.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFeedbackApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    return Preconditions.checkNotNull(NetworkModule.provideFeedbackApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFeedbackApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFeedbackApiFactory(retrofitProvider);
  }

  /**
   * Variant for a caller that already holds the Retrofit; same null check.
   */
  public static FeedbackApi proxyProvideFeedbackApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideFeedbackApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
