/*
 * Dagger members injection for MyReviewsActivity. It holds one provider each for the
 * support-fragment injector, the framework-fragment injector and the presenter. On injectMembers
 * it takes one value from each provider and writes it into the activity. The two fragment
 * injectors go through DaggerAppCompatActivity's own helpers, and the presenter goes straight into
 * the activity's field.
 */
package raldelix.com.toilettracker.ui.myreviews;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MyReviewsActivity_MembersInjector implements MembersInjector<MyReviewsActivity> {
  /**
   * Supplies the injector for support-library fragments hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector for platform android.app fragments.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Supplies the presenter; whether each get returns a fresh or a shared instance is decided by
   * the binding that feeds this provider.
   */
  private final Provider<MyReviewsPresenter> mPresenterProvider;

  public MyReviewsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyReviewsPresenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyReviewsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyReviewsPresenter> mPresenterProvider) {
    return new MyReviewsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * Order matters only in that all three fields are filled before the activity's own onCreate
   * logic uses mPresenter.
   */
  @Override
  public void injectMembers(MyReviewsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter in MyReviewsActivity has to stay non-private and in
   * this package.
   */
  public static void injectMPresenter(
      MyReviewsActivity instance, MyReviewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
