/*
 * Supplies the ReviewsDao through RepositoryModule.provideReviewsDao, fed with the database from
 * the provider in get() or with the one handed to the static proxyProvideReviewsDao. Either way a
 * null result is refused with a NullPointerException and the message shown. This class keeps no
 * instance, so sharing one DAO under @Singleton depends on the provider that wraps it.
 */
package raldelix.com.toilettracker.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.db.ReviewsDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;

public final class RepositoryModule_ProvideReviewsDaoFactory implements Factory<ReviewsDao> {
  private final Provider<ToiletDatabase> dbProvider;

  public RepositoryModule_ProvideReviewsDaoFactory(Provider<ToiletDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ReviewsDao get() {
    return Preconditions.checkNotNull(
        RepositoryModule.provideReviewsDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideReviewsDaoFactory create(Provider<ToiletDatabase> dbProvider) {
    return new RepositoryModule_ProvideReviewsDaoFactory(dbProvider);
  }

  public static ReviewsDao proxyProvideReviewsDao(ToiletDatabase db) {
    return Preconditions.checkNotNull(
        RepositoryModule.provideReviewsDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
