/*
 * Injects the dependencies of a ReviewsActivity. It first sets the two fragment-injector fields of
 * DaggerAppCompatActivity and then the toilet id, the presenter and the FragmentManager. Each
 * value is taken from its Provider at the moment injectMembers runs.
 */
package raldelix.com.toilettracker.ui.reviews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field and asks each of them for a value on every injectMembers
 * call, so scoping is decided by the providers rather than here.
 */
public final class ReviewsActivity_MembersInjector implements MembersInjector<ReviewsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<String> toiletIDProvider;

  private final Provider<ReviewsPresenter> mPresenterProvider;

  private final Provider<FragmentManager> managerProvider;

  public ReviewsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<String> toiletIDProvider,
      Provider<ReviewsPresenter> mPresenterProvider,
      Provider<FragmentManager> managerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.toiletIDProvider = toiletIDProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Static factory that does the same as the constructor; it keeps the providers in the same
   * order.
   */
  public static MembersInjector<ReviewsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<String> toiletIDProvider,
      Provider<ReviewsPresenter> mPresenterProvider,
      Provider<FragmentManager> managerProvider) {
    return new ReviewsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        toiletIDProvider,
        mPresenterProvider,
        managerProvider);
  }

  /**
   * The superclass fields are set before this class's own fields. The toilet id provider reads the
   * activity's intent, so this has to run once the activity has its intent.
   */
  @Override
  public void injectMembers(ReviewsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector
        .injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectToiletID(instance, toiletIDProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectManager(instance, managerProvider.get());
  }

  /**
   * These static setters write the package-private fields directly, which is why the fields in
   * ReviewsActivity are not private.
   */
  public static void injectToiletID(ReviewsActivity instance, String toiletID) {
    instance.toiletID = toiletID;
  }

  public static void injectMPresenter(ReviewsActivity instance, ReviewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectManager(ReviewsActivity instance, FragmentManager manager) {
    instance.manager = manager;
  }
}
