/*
 * Builds LocationAvailableEmitter instances for injection by pulling a SettingsClient and a
 * LocationSettingsRequest.Builder from two providers. Each get call constructs a new emitter and
 * asks both providers again, so whether dependencies are shared depends on what the providers
 * return. create is a static shortcut to the constructor.
 */
package raldelix.com.toilettracker.data.location;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAvailableEmitter_Factory implements Factory<LocationAvailableEmitter> {
  private final Provider<SettingsClient> settingsClientProvider;

  private final Provider<LocationSettingsRequest.Builder> settingsRequestBuilderProvider;

  public LocationAvailableEmitter_Factory(
      Provider<SettingsClient> settingsClientProvider,
      Provider<LocationSettingsRequest.Builder> settingsRequestBuilderProvider) {
    this.settingsClientProvider = settingsClientProvider;
    this.settingsRequestBuilderProvider = settingsRequestBuilderProvider;
  }

  @Override
  public LocationAvailableEmitter get() {
    return new LocationAvailableEmitter(settingsClientProvider.get(), settingsRequestBuilderProvider.get());
  }

  public static LocationAvailableEmitter_Factory create(
      Provider<SettingsClient> settingsClientProvider,
      Provider<LocationSettingsRequest.Builder> settingsRequestBuilderProvider) {
    return new LocationAvailableEmitter_Factory(settingsClientProvider, settingsRequestBuilderProvider);
  }
}
