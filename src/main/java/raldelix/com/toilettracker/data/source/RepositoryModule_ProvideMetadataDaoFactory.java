/*
 * Hands out the MetadataDao by asking RepositoryModule.provideMetadataDao for it, using the
 * database from the provider in get() or the one passed straight to the static
 * proxyProvideMetadataDao. Both paths reject a null DAO with a NullPointerException carrying the
 * shown message. No result is kept between calls, so the single instance implied by @Singleton
 * must come from whatever provider wraps this factory.
 */
package raldelix.com.toilettracker.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.db.MetadataDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;

public final class RepositoryModule_ProvideMetadataDaoFactory implements Factory<MetadataDao> {
  private final Provider<ToiletDatabase> dbProvider;

  public RepositoryModule_ProvideMetadataDaoFactory(Provider<ToiletDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MetadataDao get() {
    return Preconditions.checkNotNull(
        RepositoryModule.provideMetadataDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideMetadataDaoFactory create(Provider<ToiletDatabase> dbProvider) {
    return new RepositoryModule_ProvideMetadataDaoFactory(dbProvider);
  }

  public static MetadataDao proxyProvideMetadataDao(ToiletDatabase db) {
    return Preconditions.checkNotNull(
        RepositoryModule.provideMetadataDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
