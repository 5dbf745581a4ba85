/*
 * Supplies the toilet name through AddPhotoModule.provideToiletName, with the activity taken from
 * its provider, and throws NullPointerException if the name is null. proxyProvideToiletName does
 * the same for an activity passed in directly.
 */
package raldelix.com.toilettracker.ui.add_photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPhotoModule_ProvideToiletNameFactory implements Factory<String> {
  private final Provider<AddPhotoActivity> activityProvider;

  public AddPhotoModule_ProvideToiletNameFactory(Provider<AddPhotoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Each get() reads the Intent again; no value is kept between calls.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(
        AddPhotoModule.provideToiletName(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddPhotoModule_ProvideToiletNameFactory create(
      Provider<AddPhotoActivity> activityProvider) {
    return new AddPhotoModule_ProvideToiletNameFactory(activityProvider);
  }

  public static String proxyProvideToiletName(AddPhotoActivity activity) {
    return Preconditions.checkNotNull(AddPhotoModule.provideToiletName(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
