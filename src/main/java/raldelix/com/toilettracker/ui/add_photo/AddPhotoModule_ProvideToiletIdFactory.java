/*
 * Supplies the toilet id by calling AddPhotoModule.provideToiletId with the activity from its
 * provider, and throws NullPointerException when the id extra gives null. proxyProvideToiletId
 * applies the same check to an activity passed in directly.
 */
package raldelix.com.toilettracker.ui.add_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPhotoModule_ProvideToiletIdFactory implements Factory<String> {
  private final Provider<AddPhotoActivity> activityProvider;

  public AddPhotoModule_ProvideToiletIdFactory(Provider<AddPhotoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * A new lookup happens on each get(); the result is not cached.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        AddPhotoModule.provideToiletId(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddPhotoModule_ProvideToiletIdFactory create(
      Provider<AddPhotoActivity> activityProvider) {
    return new AddPhotoModule_ProvideToiletIdFactory(activityProvider);
  }

  public static String proxyProvideToiletId(AddPhotoActivity activity) {
    return Preconditions.checkNotNull(AddPhotoModule.provideToiletId(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
