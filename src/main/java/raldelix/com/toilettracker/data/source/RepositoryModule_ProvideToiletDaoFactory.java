/*
 * Produces the ToiletDao by passing the provider's database, or the one given to the static
 * proxyProvideToiletDao, to RepositoryModule.provideToiletDao. Both paths throw a
 * NullPointerException with the shown message when that call returns null. Because this class
 * stores no result, the single instance meant by @Singleton has to come from the provider wrapped
 * around it.
 */
package raldelix.com.toilettracker.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.db.ToiletDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;

public final class RepositoryModule_ProvideToiletDaoFactory implements Factory<ToiletDao> {
  private final Provider<ToiletDatabase> dbProvider;

  public RepositoryModule_ProvideToiletDaoFactory(Provider<ToiletDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ToiletDao get() {
    return Preconditions.checkNotNull(
        RepositoryModule.provideToiletDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideToiletDaoFactory create(Provider<ToiletDatabase> dbProvider) {
    return new RepositoryModule_ProvideToiletDaoFactory(dbProvider);
  }

  public static ToiletDao proxyProvideToiletDao(ToiletDatabase db) {
    return Preconditions.checkNotNull(
        RepositoryModule.provideToiletDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
