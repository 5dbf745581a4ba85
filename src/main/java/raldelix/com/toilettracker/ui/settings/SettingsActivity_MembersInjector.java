/*
 * Fills a SettingsActivity's injected fields from providers: the two fragment injectors that
 * DaggerAppCompatActivity needs, the SettingsPresenter, and the @RadiusDialog AlertDialog.
 * injectMembers calls each provider's get() once per injection, so the activity receives whatever
 * instance each binding's scope yields. The static inject methods set a single field for callers
 * that already hold the value. The fields are written directly, which works because they are
 * package-private and this class shares the activity's package.
 */
package raldelix.com.toilettracker.ui.settings;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SettingsPresenter> mSettingsPresenterProvider;

  private final Provider<AlertDialog> radiusDialogProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsPresenter> mSettingsPresenterProvider,
      Provider<AlertDialog> radiusDialogProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
    this.radiusDialogProvider = radiusDialogProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsPresenter> mSettingsPresenterProvider,
      Provider<AlertDialog> radiusDialogProvider) {
    return new SettingsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mSettingsPresenterProvider,
        radiusDialogProvider);
  }

  /**
   * The superclass fields are filled first, then this activity's own; an unscoped provider builds
   * a new object on each of these get() calls.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    instance.mSettingsPresenter = mSettingsPresenterProvider.get();
    instance.radiusDialog = radiusDialogProvider.get();
  }

  public static void injectMSettingsPresenter(
      SettingsActivity instance, SettingsPresenter mSettingsPresenter) {
    instance.mSettingsPresenter = mSettingsPresenter;
  }

  public static void injectRadiusDialog(SettingsActivity instance, AlertDialog radiusDialog) {
    instance.radiusDialog = radiusDialog;
  }
}
