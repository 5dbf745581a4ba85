/*
 * Produces the @ToiletID string by asking the activity provider for the current activity on each
 * get and passing it to the module method.
 */
package raldelix.com.toilettracker.ui.write_review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WriteReviewModule_ProvideToiletIdFactory implements Factory<String> {
  private final Provider<WriteReviewActivity> activityProvider;

  public WriteReviewModule_ProvideToiletIdFactory(Provider<WriteReviewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return proxyProvideToiletId(activityProvider.get());
  }

  public static WriteReviewModule_ProvideToiletIdFactory create(
      Provider<WriteReviewActivity> activityProvider) {
    return new WriteReviewModule_ProvideToiletIdFactory(activityProvider);
  }

  public static String proxyProvideToiletId(WriteReviewActivity activity) {
    // The module method is not marked nullable, so a launch without the toilet-id extra ends in a
    // NullPointerException with this message instead of a null id.
    return Preconditions.checkNotNull(WriteReviewModule.provideToiletId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
