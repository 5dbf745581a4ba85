/*
 * Returns the UserDao from RepositoryModule.provideUserDao, feeding it the database from the
 * provider in get() or the one passed to the static proxyProvideUserDao. A null return from that
 * method is turned into a NullPointerException with the message shown. No instance is held here,
 * so @Singleton sharing relies on the provider that wraps this factory.
 */
package raldelix.com.toilettracker.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.data.source.local.db.UserDao;

public final class RepositoryModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<ToiletDatabase> dbProvider;

  public RepositoryModule_ProvideUserDaoFactory(Provider<ToiletDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return Preconditions.checkNotNull(
        RepositoryModule.provideUserDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideUserDaoFactory create(Provider<ToiletDatabase> dbProvider) {
    return new RepositoryModule_ProvideUserDaoFactory(dbProvider);
  }

  public static UserDao proxyProvideUserDao(ToiletDatabase db) {
    return Preconditions.checkNotNull(
        RepositoryModule.provideUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
