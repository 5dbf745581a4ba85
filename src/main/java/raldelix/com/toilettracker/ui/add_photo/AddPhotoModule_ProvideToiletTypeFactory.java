/*
 * Supplies the toilet type through AddPhotoModule.provideToiletType. Because that method returns
 * an int with a default of 1, the result needs no null check.
 */
package raldelix.com.toilettracker.ui.add_photo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPhotoModule_ProvideToiletTypeFactory implements Factory<Integer> {
  private final Provider<AddPhotoActivity> activityProvider;

  public AddPhotoModule_ProvideToiletTypeFactory(Provider<AddPhotoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * The int result is boxed into an Integer here and reads the Intent again on every call.
   */
  @Override
  public Integer get() {
    return AddPhotoModule.provideToiletType(activityProvider.get());
  }

  public static AddPhotoModule_ProvideToiletTypeFactory create(
      Provider<AddPhotoActivity> activityProvider) {
    return new AddPhotoModule_ProvideToiletTypeFactory(activityProvider);
  }

  public static int proxyProvideToiletType(AddPhotoActivity activity) {
    return AddPhotoModule.provideToiletType(activity);
  }
}
