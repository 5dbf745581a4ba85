/*
 * Provides the @ToiletID string. get() takes the activity from its provider, reads the
 * "extra.toilet.id" extra through DirectionsModule.provideToiletId, and throws a
 * NullPointerException when the extra is missing. proxyProvideToiletId applies the same check to
 * an activity the caller passes in, and create() only wraps the activity provider.
 */
package raldelix.com.toilettracker.ui.directions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectionsModule_ProvideToiletIdFactory implements Factory<String> {
  private final Provider<DirectionsActivity> activityProvider;

  public DirectionsModule_ProvideToiletIdFactory(Provider<DirectionsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // No value is kept: each call reads the intent again, so it reflects the intent the activity
    // holds at that moment.
    return Preconditions.checkNotNull(
        DirectionsModule.provideToiletId(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DirectionsModule_ProvideToiletIdFactory create(
      Provider<DirectionsActivity> activityProvider) {
    return new DirectionsModule_ProvideToiletIdFactory(activityProvider);
  }

  public static String proxyProvideToiletId(DirectionsActivity instance) {
    return Preconditions.checkNotNull(
        DirectionsModule.provideToiletId(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
