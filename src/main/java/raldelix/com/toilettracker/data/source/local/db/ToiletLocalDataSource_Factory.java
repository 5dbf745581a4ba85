/*
 * Builds ToiletLocalDataSource from four DAO Providers. Each get() call pulls a value from every
 * provider and constructs a new instance. create() is a static way to build the factory from the
 * same four providers.
 */
package raldelix.com.toilettracker.data.source.local.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToiletLocalDataSource_Factory implements Factory<ToiletLocalDataSource> {
  private final Provider<UserDao> mUserDaoProvider;

  private final Provider<ToiletDao> mToiletDaoProvider;

  private final Provider<MetadataDao> mMetadataDaoProvider;

  private final Provider<ReviewsDao> mReviewsDaoProvider;

  public ToiletLocalDataSource_Factory(
      Provider<UserDao> mUserDaoProvider,
      Provider<ToiletDao> mToiletDaoProvider,
      Provider<MetadataDao> mMetadataDaoProvider,
      Provider<ReviewsDao> mReviewsDaoProvider) {
    this.mUserDaoProvider = mUserDaoProvider;
    this.mToiletDaoProvider = mToiletDaoProvider;
    this.mMetadataDaoProvider = mMetadataDaoProvider;
    this.mReviewsDaoProvider = mReviewsDaoProvider;
  }

  /**
   * No instance is cached here: two get() calls yield two separate data sources.
   */
  @Override
  public ToiletLocalDataSource get() {
    return new ToiletLocalDataSource(
        mUserDaoProvider.get(),
        mToiletDaoProvider.get(),
        mMetadataDaoProvider.get(),
        mReviewsDaoProvider.get());
  }

  public static ToiletLocalDataSource_Factory create(
      Provider<UserDao> mUserDaoProvider,
      Provider<ToiletDao> mToiletDaoProvider,
      Provider<MetadataDao> mMetadataDaoProvider,
      Provider<ReviewsDao> mReviewsDaoProvider) {
    return new ToiletLocalDataSource_Factory(
        mUserDaoProvider, mToiletDaoProvider, mMetadataDaoProvider, mReviewsDaoProvider);
  }
}
