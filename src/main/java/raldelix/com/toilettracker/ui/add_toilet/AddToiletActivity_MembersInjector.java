/*
 * Fills an AddToiletActivity's injected fields from three providers. injectMembers pulls one value
 * from each provider: the support and framework fragment injectors go into the base activity's
 * fields first, then the presenter goes into mPresenter. create is a static factory that does the
 * same as the constructor. injectMPresenter is static and writes the field directly, so mPresenter
 * must stay visible to this package.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AddToiletActivity_MembersInjector implements MembersInjector<AddToiletActivity> {
  /**
   * Each provider's get() is called once per injectMembers call; whether that returns a shared or
   * fresh object depends on how the binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AddToiletPresenter> mPresenterProvider;

  public AddToiletActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddToiletPresenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddToiletActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddToiletPresenter> mPresenterProvider) {
    return new AddToiletActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mPresenterProvider);
  }

  /**
   * The base activity's fragment injectors are set before the presenter.
   */
  @Override
  public void injectMembers(AddToiletActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the activity's mPresenter cannot be private.
   */
  public static void injectMPresenter(AddToiletActivity instance, AddToiletPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
