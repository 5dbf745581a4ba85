/*
 * Fills the injected fields of SplashActivity from three providers: the two fragment injectors
 * that DaggerAppCompatActivity needs and the SplashPresenter. The constructor and create only
 * store the providers and ask nothing of them. Each injectMembers call then takes one value from
 * every provider, so whether the presenter is shared or fresh depends entirely on the provider
 * passed in. The static injectMSplashPresenter writes the field directly, which is why
 * mSplashPresenter in SplashActivity is package-visible rather than private.
 */
package raldelix.com.toilettracker.ui.splash;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SplashPresenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SplashPresenter> mSplashPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SplashPresenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mSplashPresenterProvider);
  }

  /**
   * Sets the two base-class fragment injectors first and the presenter last; each provider's get()
   * is called exactly once per injected activity.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  /**
   * Plain field assignment, so the field must stay non-private and in this package for this to
   * compile.
   */
  public static void injectMSplashPresenter(
      SplashActivity instance, SplashPresenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
