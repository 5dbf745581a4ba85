/*
 * Fills an injected HomeActivity from seven providers: first the two fragment injectors that
 * DaggerAppCompatActivity needs, then HomeActivity's own fields. The fragments are wrapped in Lazy
 * rather than built at once, while the adapter, presenter and language preference are fetched from
 * their providers at injection time. The static inject methods assign fields directly, so those
 * fields in HomeActivity must stay non-private.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * Fully qualified because the imported Fragment is the support-library class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<MapFragment> mapFragmentProvider;

  private final Provider<ListFragment> listFragmentProvider;

  private final Provider<HomeActivity.HomePagerAdapter> mPagerAdapterProvider;

  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<BooleanPreference> isLanguageEnglishProvider;

  /**
   * Stores the providers without calling them; nothing is created until injectMembers.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MapFragment> mapFragmentProvider,
      Provider<ListFragment> listFragmentProvider,
      Provider<HomeActivity.HomePagerAdapter> mPagerAdapterProvider,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mapFragmentProvider = mapFragmentProvider;
    this.listFragmentProvider = listFragmentProvider;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.isLanguageEnglishProvider = isLanguageEnglishProvider;
  }

  /**
   * Static factory that only forwards the providers to the constructor.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MapFragment> mapFragmentProvider,
      Provider<ListFragment> listFragmentProvider,
      Provider<HomeActivity.HomePagerAdapter> mPagerAdapterProvider,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<BooleanPreference> isLanguageEnglishProvider) {
    return new HomeActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mapFragmentProvider,
        listFragmentProvider,
        mPagerAdapterProvider,
        mHomePresenterProvider,
        isLanguageEnglishProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The parent activity's injectors are set before this class's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider so the first get creates the fragment and later gets
    // reuse it; each injectMembers call makes a new Lazy, so the caching holds per activity
    // instance.
    injectMapFragmentProvider(instance, DoubleCheck.lazy(mapFragmentProvider));
    injectListFragmentProvider(instance, DoubleCheck.lazy(listFragmentProvider));
    // get runs once per injection; whether it returns a shared or a new object depends on the
    // provider's binding.
    injectMPagerAdapter(instance, mPagerAdapterProvider.get());
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectIsLanguageEnglish(instance, isLanguageEnglishProvider.get());
  }

  public static void injectMapFragmentProvider(
      HomeActivity instance, Lazy<MapFragment> mapFragmentProvider) {
    // Direct field writes from the same package, which is why the target fields are
    // package-visible.
    instance.mapFragmentProvider = mapFragmentProvider;
  }

  public static void injectListFragmentProvider(
      HomeActivity instance, Lazy<ListFragment> listFragmentProvider) {
    instance.listFragmentProvider = listFragmentProvider;
  }

  public static void injectMPagerAdapter(HomeActivity instance, HomeActivity.HomePagerAdapter mPagerAdapter) {
    instance.mPagerAdapter = mPagerAdapter;
  }

  public static void injectMHomePresenter(HomeActivity instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectIsLanguageEnglish(
      HomeActivity instance, BooleanPreference isLanguageEnglish) {
    instance.isLanguageEnglish = isLanguageEnglish;
  }
}
