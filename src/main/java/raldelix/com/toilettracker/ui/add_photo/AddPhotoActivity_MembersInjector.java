/*
 * Fills the fields of an AddPhotoActivity once it exists: the constructor stores seven providers,
 * and injectMembers asks each one for a value and writes it into the activity. The two fragment
 * injectors are set through DaggerAppCompatActivity_MembersInjector's own helpers. The presenter
 * and the four toilet values go through the static setters below, which assign the activity's
 * non-private fields directly. Every injectMembers call asks each provider again, so whether two
 * activities share an instance depends only on the providers passed in.
 */
package raldelix.com.toilettracker.ui.add_photo;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AddPhotoActivity_MembersInjector implements MembersInjector<AddPhotoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AddPhotoPresenter> mPresenterProvider;

  private final Provider<String> toiletIDProvider;

  private final Provider<String> toiletNameProvider;

  private final Provider<String> toiletAddressProvider;

  private final Provider<Integer> toiletTypeIdProvider;

  public AddPhotoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddPhotoPresenter> mPresenterProvider, Provider<String> toiletIDProvider,
      Provider<String> toiletNameProvider, Provider<String> toiletAddressProvider,
      Provider<Integer> toiletTypeIdProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.toiletIDProvider = toiletIDProvider;
    this.toiletNameProvider = toiletNameProvider;
    this.toiletAddressProvider = toiletAddressProvider;
    this.toiletTypeIdProvider = toiletTypeIdProvider;
  }

  /**
   * Takes the providers in the same order as the constructor; the three String providers share one
   * type, so passing them in a different order would fill the wrong fields without any error.
   */
  public static MembersInjector<AddPhotoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddPhotoPresenter> mPresenterProvider,
      Provider<String> toiletIDProvider, Provider<String> toiletNameProvider,
      Provider<String> toiletAddressProvider, Provider<Integer> toiletTypeIdProvider) {
    return new AddPhotoActivity_MembersInjector(supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider, mPresenterProvider, toiletIDProvider, toiletNameProvider, toiletAddressProvider, toiletTypeIdProvider);
  }

  @Override
  public void injectMembers(AddPhotoActivity instance) {
    // The base-class fields are filled first, then the activity's own fields; if a provider
    // throws, injection stops there and the fields already assigned stay set.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectToiletID(instance, toiletIDProvider.get());
    injectToiletName(instance, toiletNameProvider.get());
    injectToiletAddress(instance, toiletAddressProvider.get());
    // The Integer from toiletTypeIdProvider is unboxed into the int parameter, so a null from that
    // provider would throw NullPointerException here.
    injectToiletTypeId(instance, toiletTypeIdProvider.get());
  }

  /**
   * These static setters let a caller fill a single field with a given value and no provider; they
   * rely on the activity's fields being visible in this package.
   */
  public static void injectMPresenter(AddPhotoActivity instance, AddPhotoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectToiletID(AddPhotoActivity instance, String toiletID) {
    instance.toiletID = toiletID;
  }

  public static void injectToiletName(AddPhotoActivity instance, String toiletName) {
    instance.toiletName = toiletName;
  }

  public static void injectToiletAddress(AddPhotoActivity instance, String toiletAddress) {
    instance.toiletAddress = toiletAddress;
  }

  public static void injectToiletTypeId(AddPhotoActivity instance, int toiletTypeId) {
    instance.toiletTypeId = toiletTypeId;
  }
}
