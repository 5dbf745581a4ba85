/*
 * Builds a WriteReviewPresenter from a repository provider and a context provider, creating a new
 * instance on every get.
 */
package raldelix.com.toilettracker.ui.write_review;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;

public final class WriteReviewPresenter_Factory implements Factory<WriteReviewPresenter> {
  private final Provider<ToiletRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public WriteReviewPresenter_Factory(Provider<ToiletRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public WriteReviewPresenter get() {
    // No caching happens here; the once-per-activity reuse declared by the module's
    // @ActivityScoped binding must come from whatever wraps this factory.
    return new WriteReviewPresenter(repositoryProvider.get(), mContextProvider.get());
  }

  /**
   * Static creator equivalent to calling the constructor with the same two providers.
   */
  public static WriteReviewPresenter_Factory create(
      Provider<ToiletRepository> repositoryProvider, Provider<Context> mContextProvider) {
    return new WriteReviewPresenter_Factory(repositoryProvider, mContextProvider);
  }
}
