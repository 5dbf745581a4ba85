/*
 * Supplies the FragmentManager by getting a ReviewsActivity from its provider and asking
 * ReviewsModule for its support FragmentManager. Both get() and the static proxy fail with a
 * NullPointerException if that lookup returns null.
 */
package raldelix.com.toilettracker.ui.reviews;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewsModule_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<ReviewsActivity> toiletReviewsActivityProvider;

  public ReviewsModule_ProvidesFragmentManagerFactory(
      Provider<ReviewsActivity> toiletReviewsActivityProvider) {
    this.toiletReviewsActivityProvider = toiletReviewsActivityProvider;
  }

  /**
   * Nothing is cached here: each call gets the activity again and asks it for its manager.
   */
  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
        ReviewsModule.providesFragmentManager(toiletReviewsActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that simply wraps the activity provider.
   */
  public static ReviewsModule_ProvidesFragmentManagerFactory create(
      Provider<ReviewsActivity> toiletReviewsActivityProvider) {
    return new ReviewsModule_ProvidesFragmentManagerFactory(toiletReviewsActivityProvider);
  }

  /**
   * Lets callers that already hold the activity skip the Provider while keeping the same non-null
   * rule.
   */
  public static FragmentManager proxyProvidesFragmentManager(ReviewsActivity instance) {
    return Preconditions.checkNotNull(
        ReviewsModule.providesFragmentManager(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
