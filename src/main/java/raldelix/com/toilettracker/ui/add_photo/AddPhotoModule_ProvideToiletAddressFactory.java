/*
 * Supplies the toilet address by taking the activity from its provider and calling
 * AddPhotoModule.provideToiletAddress. Preconditions.checkNotNull throws NullPointerException if
 * that result is null. proxyProvideToiletAddress does the same for an activity passed in directly.
 */
package raldelix.com.toilettracker.ui.add_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPhotoModule_ProvideToiletAddressFactory implements Factory<String> {
  private final Provider<AddPhotoActivity> activityProvider;

  public AddPhotoModule_ProvideToiletAddressFactory(Provider<AddPhotoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * The Intent is read again on every get(); nothing is cached here.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        AddPhotoModule.provideToiletAddress(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddPhotoModule_ProvideToiletAddressFactory create(
      Provider<AddPhotoActivity> activityProvider) {
    return new AddPhotoModule_ProvideToiletAddressFactory(activityProvider);
  }

  public static String proxyProvideToiletAddress(AddPhotoActivity activity) {
    return Preconditions.checkNotNull(AddPhotoModule.provideToiletAddress(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
