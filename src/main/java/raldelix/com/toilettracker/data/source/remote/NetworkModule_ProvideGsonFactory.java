/*
 * Adapts NetworkModule.provideGson to a Factory; since the module method runs new Gson(), each
 * get() returns a fresh instance.
 */
package raldelix.com.toilettracker.data.source.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * Stateless with no inputs, so one shared instance is returned by every create().
   */
  private static final NetworkModule_ProvideGsonFactory INSTANCE = new NetworkModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  /**
   * Same call and null check as get(), without a Factory.
   */
  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
