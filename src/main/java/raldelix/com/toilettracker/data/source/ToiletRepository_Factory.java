/*
 * Builds ToiletRepository for Dagger from two providers, one for the local and one for the remote
 * data source. get() pulls an instance from each provider and constructs a repository; nothing is
 * cached here, so every get() yields a new ToiletRepository. create() is the static way to obtain
 * a factory.
 */
package raldelix.com.toilettracker.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;

public final class ToiletRepository_Factory implements Factory<ToiletRepository> {
  private final Provider<ToiletLocalDataSource> mToiletLocalDataSourceProvider;

  private final Provider<ToiletRemoteDataSource> mToiletRemoteDataSourceProvider;

  public ToiletRepository_Factory(
      Provider<ToiletLocalDataSource> mToiletLocalDataSourceProvider,
      Provider<ToiletRemoteDataSource> mToiletRemoteDataSourceProvider) {
    this.mToiletLocalDataSourceProvider = mToiletLocalDataSourceProvider;
    this.mToiletRemoteDataSourceProvider = mToiletRemoteDataSourceProvider;
  }

  @Override
  public ToiletRepository get() {
    // Arguments follow the constructor's order, local source first, then remote.
    return new ToiletRepository(
        mToiletLocalDataSourceProvider.get(), mToiletRemoteDataSourceProvider.get());
  }

  public static ToiletRepository_Factory create(
      Provider<ToiletLocalDataSource> mToiletLocalDataSourceProvider,
      Provider<ToiletRemoteDataSource> mToiletRemoteDataSourceProvider) {
    return new ToiletRepository_Factory(mToiletLocalDataSourceProvider, mToiletRemoteDataSourceProvider);
  }
}
