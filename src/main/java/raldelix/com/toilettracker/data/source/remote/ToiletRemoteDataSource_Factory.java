/*
 * Builds ToiletRemoteDataSource for injection. Each get() asks both providers for a value at once
 * and hands them straight to the constructor, with no lazy wrapping, so whether instances are
 * shared depends only on those providers. create just stores the two providers in a new factory.
 */
package raldelix.com.toilettracker.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class ToiletRemoteDataSource_Factory implements Factory<ToiletRemoteDataSource> {
  private final Provider<RestApiManager> restApiManagerProvider;

  private final Provider<StringPreference> userIDProvider;

  public ToiletRemoteDataSource_Factory(
      Provider<RestApiManager> restApiManagerProvider, Provider<StringPreference> userIDProvider) {
    this.restApiManagerProvider = restApiManagerProvider;
    this.userIDProvider = userIDProvider;
  }

  @Override
  public ToiletRemoteDataSource get() {
    return new ToiletRemoteDataSource(restApiManagerProvider.get(), userIDProvider.get());
  }

  public static ToiletRemoteDataSource_Factory create(
      Provider<RestApiManager> restApiManagerProvider, Provider<StringPreference> userIDProvider) {
    return new ToiletRemoteDataSource_Factory(restApiManagerProvider, userIDProvider);
  }
}
