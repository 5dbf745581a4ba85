/*
 * Supplies the qualified toilet id on demand by taking the current activity from its provider and
 * reading the id extra from its intent; each get() reads it again. Both get and
 * proxyProvideToiletId throw a NullPointerException on a null result, so an activity started
 * without the extra fails during injection rather than later.
 */
package raldelix.com.toilettracker.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ToiletDetailsModule_ProvideToiletIdFactory implements Factory<String> {
  private final Provider<ToiletDetailsActivity> activityProvider;

  public ToiletDetailsModule_ProvideToiletIdFactory(Provider<ToiletDetailsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(ToiletDetailsModule.provideToiletId(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToiletDetailsModule_ProvideToiletIdFactory create(Provider<ToiletDetailsActivity> activityProvider) {
    return new ToiletDetailsModule_ProvideToiletIdFactory(activityProvider);
  }

  public static String proxyProvideToiletId(ToiletDetailsActivity activity) {
    return Preconditions.checkNotNull(ToiletDetailsModule.provideToiletId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
