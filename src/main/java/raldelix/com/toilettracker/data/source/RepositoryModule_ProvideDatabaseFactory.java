/*
 * Supplies the ToiletDatabase to Dagger by calling RepositoryModule.provideDatabase with the
 * Application from the provider. get() and the static proxyProvideDatabase both route through that
 * method and throw a NullPointerException with the given message if it returns null. Nothing is
 * cached here, so every direct get() call asks Room to build a new database object; the single
 * shared instance has to come from the provider that wraps this factory.
 */
package raldelix.com.toilettracker.data.source;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;

public final class RepositoryModule_ProvideDatabaseFactory implements Factory<ToiletDatabase> {
  private final Provider<Application> contextProvider;

  public RepositoryModule_ProvideDatabaseFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToiletDatabase get() {
    return Preconditions.checkNotNull(
        RepositoryModule.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideDatabaseFactory create(Provider<Application> contextProvider) {
    return new RepositoryModule_ProvideDatabaseFactory(contextProvider);
  }

  public static ToiletDatabase proxyProvideDatabase(Application context) {
    return Preconditions.checkNotNull(
        RepositoryModule.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
