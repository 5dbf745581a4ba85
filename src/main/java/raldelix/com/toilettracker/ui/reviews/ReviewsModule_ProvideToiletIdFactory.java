/*
 * Builds the @ToiletID string on request by getting the ReviewsActivity from its provider, then
 * reading the intent extra through ReviewsModule.provideToiletId. A null result is turned into a
 * NullPointerException that carries the given message. The static proxy does the same for an
 * activity passed in directly.
 */
package raldelix.com.toilettracker.ui.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewsModule_ProvideToiletIdFactory implements Factory<String> {
  private final Provider<ReviewsActivity> activityProvider;

  public ReviewsModule_ProvideToiletIdFactory(Provider<ReviewsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is resolved again on every get(), so the id reflects the intent at that moment.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        ReviewsModule.provideToiletId(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReviewsModule_ProvideToiletIdFactory create(
      Provider<ReviewsActivity> activityProvider) {
    return new ReviewsModule_ProvideToiletIdFactory(activityProvider);
  }

  /**
   * Same null check as get(), but without the provider.
   */
  public static String proxyProvideToiletId(ReviewsActivity activity) {
    return Preconditions.checkNotNull(
        ReviewsModule.provideToiletId(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
