/*
 * Builds AddPhotoPresenter instances. get() asks the repository and context providers for values
 * and passes them to the package-private constructor, so every call creates a new presenter. Any
 * reuse of one presenter has to come from outside this factory. newAddPhotoPresenter builds a
 * presenter from values passed in directly, without providers.
 */
package raldelix.com.toilettracker.ui.add_photo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.ToiletRepository;

public final class AddPhotoPresenter_Factory implements Factory<AddPhotoPresenter> {
  private final Provider<ToiletRepository> mRepositoryProvider;

  private final Provider<Context> contextProvider;

  public AddPhotoPresenter_Factory(
      Provider<ToiletRepository> mRepositoryProvider, Provider<Context> contextProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks both providers again on every call, so the repository and context are whatever those
   * providers return at that moment.
   */
  @Override
  public AddPhotoPresenter get() {
    return new AddPhotoPresenter(
        mRepositoryProvider.get(), contextProvider.get());
  }

  public static AddPhotoPresenter_Factory create(
      Provider<ToiletRepository> mRepositoryProvider, Provider<Context> contextProvider) {
    return new AddPhotoPresenter_Factory(mRepositoryProvider, contextProvider);
  }

  public static AddPhotoPresenter newAddPhotoPresenter(
      ToiletRepository mRepository, Context context) {
    return new AddPhotoPresenter(mRepository, context);
  }
}
