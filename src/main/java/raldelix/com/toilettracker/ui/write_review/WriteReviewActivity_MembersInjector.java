/*
 * Fills WriteReviewActivity's injected fields: the two fragment injectors used by
 * DaggerAppCompatActivity, the presenter and the toilet id string. The providers are stored at
 * construction, and each one is asked for a value exactly once per injectMembers call. The id is
 * therefore whatever the string provider yields at the moment the activity is injected. The static
 * inject methods assign the fields directly, so mPresenter and toiletID in the activity must stay
 * package-visible.
 */
package raldelix.com.toilettracker.ui.write_review;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WriteReviewActivity_MembersInjector
    implements MembersInjector<WriteReviewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<WriteReviewPresenter> mPresenterProvider;

  /**
   * A plain String provider; which string it yields depends only on the provider passed in, since
   * the qualifier is not visible at this level.
   */
  private final Provider<String> toiletIDProvider;

  public WriteReviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WriteReviewPresenter> mPresenterProvider,
      Provider<String> toiletIDProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.toiletIDProvider = toiletIDProvider;
  }

  public static MembersInjector<WriteReviewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WriteReviewPresenter> mPresenterProvider,
      Provider<String> toiletIDProvider) {
    return new WriteReviewActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mPresenterProvider,
        toiletIDProvider);
  }

  @Override
  public void injectMembers(WriteReviewActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectToiletID(instance, toiletIDProvider.get());
  }

  public static void injectMPresenter(WriteReviewActivity instance, WriteReviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Direct assignment, so a later call would overwrite the id the activity uses for submission and
   * for its "extra.toilet.id" extras.
   */
  public static void injectToiletID(WriteReviewActivity instance, String toiletID) {
    instance.toiletID = toiletID;
  }
}
