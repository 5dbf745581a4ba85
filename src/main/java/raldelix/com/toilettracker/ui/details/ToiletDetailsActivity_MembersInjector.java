/*
 * Fills the injected fields of ToiletDetailsActivity from providers. It first sets the two
 * fragment injectors that the base activity needs, then the toilet id, presenter, Gson and
 * language preference. Each provider's get runs once per injectMembers call. The static inject
 * methods write the fields directly, which requires those fields to be non-private in the
 * activity.
 */
package raldelix.com.toilettracker.ui.details;

import android.support.v4.app.Fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class ToiletDetailsActivity_MembersInjector
        implements MembersInjector<ToiletDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;
  private final Provider<String> toiletIDProvider;
  private final Provider<ToiletDetailsPresenter> mPresenterProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  public ToiletDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider,
      Provider<String> toiletIDProvider,
      Provider<ToiletDetailsPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.toiletIDProvider = toiletIDProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
  }

  /**
   * Returns a new injector holding the same six providers; it has the same effect as calling the
   * constructor.
   */
  public static MembersInjector<ToiletDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider,
      Provider<String> toiletIDProvider,
      Provider<ToiletDetailsPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    return new ToiletDetailsActivity_MembersInjector(
      supportFragmentInjectorProvider,
      frameworkFragmentInjectorProvider,
      toiletIDProvider,
      mPresenterProvider,
    gsonProvider,
    isLanguageEnglishProvider);
  }

  /**
   * Base-class fields are set before the activity's own fields, each from a fresh get on its
   * provider.
   */
  @Override
  public void injectMembers(ToiletDetailsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectToiletID(instance, toiletIDProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectIsLanguageEnglish(instance, isLanguageEnglishProvider.get());
  }

  /**
   * Each static setter assigns a single field, so one field can be set without running the others.
   */
  public static void injectToiletID(ToiletDetailsActivity instance, String toiletID) {
    instance.toiletID = toiletID;
  }

  public static void injectMPresenter(ToiletDetailsActivity instance,
      ToiletDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(ToiletDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectIsLanguageEnglish(ToiletDetailsActivity instance,
      BooleanPreference isLanguageEnglish) {
    instance.isLanguageEnglish = isLanguageEnglish;
  }
}
