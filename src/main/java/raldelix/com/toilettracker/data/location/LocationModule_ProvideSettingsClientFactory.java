/*
 * Provides a SettingsClient by calling the module's provideSettingsClient with the Context fetched
 * from its provider on each get. Both get and the static proxy method run the result through
 * Preconditions.checkNotNull. A null from the module therefore becomes a NullPointerException
 * carrying the given message instead of a null client.
 */
package raldelix.com.toilettracker.data.location;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideSettingsClientFactory implements Factory<SettingsClient> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideSettingsClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return Preconditions.checkNotNull(
        LocationModule.provideSettingsClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationModule_ProvideSettingsClientFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideSettingsClientFactory(contextProvider);
  }

  public static SettingsClient proxyProvideSettingsClient(Context context) {
    return Preconditions.checkNotNull(
        LocationModule.provideSettingsClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
