/*
 * Supplies Retrofit's RxJava2 call adapter factory by calling NetworkModule's static provider. It
 * needs no module instance and holds no state.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule_ProvideRxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  /**
   * Since the factory is stateless, one instance is shared by every caller.
   */
  private static final NetworkModule_ProvideRxJava2CallAdapterFactoryFactory INSTANCE = new NetworkModule_ProvideRxJava2CallAdapterFactoryFactory();

  @Override
  public RxJava2CallAdapterFactory get() {
    // Fails fast with this message if the provider method returns null, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(NetworkModule.provideRxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns that same shared instance on every call instead of building a new one.
   */
  public static NetworkModule_ProvideRxJava2CallAdapterFactoryFactory create() {
    return INSTANCE;
  }

  /**
   * Static path that calls the same provider and applies the same null check.
   */
  public static RxJava2CallAdapterFactory proxyProvideRxJava2CallAdapterFactory() {
    return Preconditions.checkNotNull(NetworkModule.provideRxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
