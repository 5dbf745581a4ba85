/*
 * Adapts NetworkModule.provideBaseURL to Dagger's Factory interface; get() returns the base URL
 * string and throws NullPointerException with the quoted message if the module method yields null.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseURLFactory implements Factory<String> {
  /**
   * The provider has no inputs, so one stateless instance is handed out by every create().
   */
  private static final NetworkModule_ProvideBaseURLFactory INSTANCE = new NetworkModule_ProvideBaseURLFactory();

  @Override
  public String get() {
    return Preconditions.checkNotNull(NetworkModule.provideBaseURL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideBaseURLFactory create() {
    return INSTANCE;
  }

  /**
   * Same null check as get(), for callers that need no Factory.
   */
  public static String proxyProvideBaseURL() {
    return Preconditions.checkNotNull(NetworkModule.provideBaseURL(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
