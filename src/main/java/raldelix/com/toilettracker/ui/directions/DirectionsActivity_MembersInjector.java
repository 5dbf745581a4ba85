/*
 * Fills a DirectionsActivity's injectable fields from four providers: the two fragment injectors
 * that the DaggerAppCompatActivity base class expects, the toilet ID string and the presenter.
 * create() and the constructor only store the providers. Nothing is resolved until injectMembers
 * runs, and then each provider is asked exactly once. The static inject methods write a single
 * field directly, which works because the activity's fields are package-private and this class is
 * in the same package.
 */
package raldelix.com.toilettracker.ui.directions;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DirectionsActivity_MembersInjector
    implements MembersInjector<DirectionsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<String> toiletIDProvider;

  private final Provider<DirectionsPresenter> mPresenterProvider;

  public DirectionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<String> toiletIDProvider,
      Provider<DirectionsPresenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.toiletIDProvider = toiletIDProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DirectionsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
              frameworkFragmentInjectorProvider,
      Provider<String> toiletIDProvider,
      Provider<DirectionsPresenter> mPresenterProvider) {
    return new DirectionsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        toiletIDProvider,
        mPresenterProvider);
  }

  /**
   * The base-class fields are set first, then toiletID, then mPresenter. Since the toilet ID
   * binding reads the activity's intent, injection has to run after the activity has received its
   * intent.
   */
  @Override
  public void injectMembers(DirectionsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectToiletID(instance, toiletIDProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is a plain field write with no null check; the null check happens in the factory that
   * supplies the value.
   */
  public static void injectToiletID(DirectionsActivity instance, String toiletID) {
    instance.toiletID = toiletID;
  }

  public static void injectMPresenter(
      DirectionsActivity instance, DirectionsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
