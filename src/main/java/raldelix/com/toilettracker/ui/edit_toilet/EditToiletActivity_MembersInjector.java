/*
 * Writes a built EditToiletActivity's four injected fields from the providers it got at
 * construction; create and the constructor only store them. Each injectMembers call asks all four
 * providers for a value again and writes them in a fixed order: the two fragment injectors through
 * the base activity's own static injectors, then the presenter and the toilet id through this
 * class's static setters, which other code can also call to set one field alone.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base activity's fragment injectors first, then the presenter and the toilet id, each
 * from its own provider.
 */
@SuppressWarnings("unchecked")
public final class EditToiletActivity_MembersInjector implements MembersInjector<EditToiletActivity> {
  /**
   * Feeds the support-library fragment injector, which is separate from the platform one below, so
   * each fragment family finds its own.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<EditToiletPresenter> mPresenterProvider;

  private final Provider<String> toiletIDProvider;

  public EditToiletActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditToiletPresenter> mPresenterProvider,
      Provider<String> toiletIDProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.toiletIDProvider = toiletIDProvider;
  }

  public static MembersInjector<EditToiletActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditToiletPresenter> mPresenterProvider,
      Provider<String> toiletIDProvider) {
    return new EditToiletActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mPresenterProvider,
        toiletIDProvider);
  }

  /**
   * The toilet id provider reads the activity's intent, so this has to run once the activity has
   * its intent.
   */
  @Override
  public void injectMembers(EditToiletActivity instance) {
    // The base activity's fields go in before this activity's own, so they are set before the
    // presenter or the id.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectToiletID(instance, toiletIDProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter, like toiletID, has to stay visible to other classes
   * in this package and cannot be private.
   */
  public static void injectMPresenter(EditToiletActivity instance, EditToiletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectToiletID(EditToiletActivity instance, String toiletID) {
    instance.toiletID = toiletID;
  }
}
