/*
 * Supplies the @ToiletID string by passing the activity from its provider to
 * EditToiletModule.provideToiletIDExtra. Nothing is cached, so each get reads the intent again.
 * Both get and the static proxy throw NullPointerException when the intent lacks the extra,
 * because the providing method is not marked @Nullable.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditToiletModule_ProvideToiletIDExtraFactory implements Factory<String> {
  private final Provider<EditToiletActivity> activityProvider;

  public EditToiletModule_ProvideToiletIDExtraFactory(Provider<EditToiletActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        EditToiletModule.provideToiletIDExtra(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditToiletModule_ProvideToiletIDExtraFactory create(
      Provider<EditToiletActivity> activityProvider) {
    return new EditToiletModule_ProvideToiletIDExtraFactory(activityProvider);
  }

  public static String proxyProvideToiletIDExtra(EditToiletActivity activity) {
    return Preconditions.checkNotNull(
        EditToiletModule.provideToiletIDExtra(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
