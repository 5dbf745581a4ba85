/*
 * Fills the injected fields of MyToiletsActivity. injectMembers first sets the two fragment
 * injectors that the DaggerAppCompatActivity base class needs, then the presenter and the language
 * preference, taking one value from each provider per call. The static inject methods let the same
 * assignments be made with values obtained elsewhere.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class MyToiletsActivity_MembersInjector implements MembersInjector<MyToiletsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Qualified with android.app so it holds the framework fragment injector, distinct from the
   * support-library Fragment imported above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MyToiletsPresenter> mPresenterProvider;

  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  public MyToiletsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyToiletsPresenter> mPresenterProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
  }

  public static MembersInjector<MyToiletsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MyToiletsPresenter> mPresenterProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    return new MyToiletsActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mPresenterProvider,
        isLanguageEnglishProvider);
  }

  @Override
  public void injectMembers(MyToiletsActivity instance) {
    // Base-class fields are assigned first, so the superclass's injectors are in place before the
    // subclass's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectIsLanguageEnglish(instance, isLanguageEnglishProvider.get());
  }

  /**
   * Accepts Object and casts, so passing anything other than a MyToiletsPresenter fails with a
   * ClassCastException here.
   */
  public static void injectMPresenter(MyToiletsActivity instance, Object mPresenter) {
    instance.mPresenter = (MyToiletsPresenter) mPresenter;
  }

  /**
   * Writes the package-visible field directly, which is why that field in the activity is not
   * private.
   */
  public static void injectIsLanguageEnglish(
      MyToiletsActivity instance, BooleanPreference isLanguageEnglish) {
    instance.isLanguageEnglish = isLanguageEnglish;
  }
}
