/*
 * Builds RestApiManager instances for injection from five endpoint providers. Each get() creates a
 * new manager and wraps every provider in DoubleCheck.lazy at that moment. Each manager therefore
 * holds its own handles, which call the provider only on first use and then reuse that instance.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.remote.api.FeedbackApi;
import raldelix.com.toilettracker.data.source.remote.api.FirebaseUserApi;
import raldelix.com.toilettracker.data.source.remote.api.MetadataApi;
import raldelix.com.toilettracker.data.source.remote.api.ReviewApi;
import raldelix.com.toilettracker.data.source.remote.api.ToiletApi;

public final class RestApiManager_Factory implements Factory<RestApiManager> {
  private final Provider<MetadataApi> metadataApiProvider;

  private final Provider<ToiletApi> toiletApiProvider;

  private final Provider<ReviewApi> reviewApiProvider;

  private final Provider<FeedbackApi> feedbackApiProvider;

  private final Provider<FirebaseUserApi> firebaseUserApiProvider;

  /**
   * Providers are stored as given; none is called here, only later through the lazy wrappers.
   */
  public RestApiManager_Factory(
      Provider<MetadataApi> metadataApiProvider,
      Provider<ToiletApi> toiletApiProvider,
      Provider<ReviewApi> reviewApiProvider,
      Provider<FeedbackApi> feedbackApiProvider,
      Provider<FirebaseUserApi> firebaseUserApiProvider) {
    this.metadataApiProvider = metadataApiProvider;
    this.toiletApiProvider = toiletApiProvider;
    this.reviewApiProvider = reviewApiProvider;
    this.feedbackApiProvider = feedbackApiProvider;
    this.firebaseUserApiProvider = firebaseUserApiProvider;
  }

  @Override
  public RestApiManager get() {
    return new RestApiManager(
        DoubleCheck.lazy(metadataApiProvider),
        DoubleCheck.lazy(toiletApiProvider),
        DoubleCheck.lazy(reviewApiProvider),
        DoubleCheck.lazy(feedbackApiProvider),
        DoubleCheck.lazy(firebaseUserApiProvider));
  }

  /**
   * Static entry point that only places the five providers in a new factory; no provider is called
   * until a manager's handle is first used.
   */
  public static RestApiManager_Factory create(
      Provider<MetadataApi> metadataApiProvider,
      Provider<ToiletApi> toiletApiProvider,
      Provider<ReviewApi> reviewApiProvider,
      Provider<FeedbackApi> feedbackApiProvider,
      Provider<FirebaseUserApi> firebaseUserApiProvider) {
    return new RestApiManager_Factory(
        metadataApiProvider,
        toiletApiProvider,
        reviewApiProvider,
        feedbackApiProvider,
        firebaseUserApiProvider);
  }
}
