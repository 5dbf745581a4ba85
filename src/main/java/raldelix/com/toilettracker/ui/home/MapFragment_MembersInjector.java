/*
 * Fills the injectable fields of an already created MapFragment for Dagger. injectMembers first
 * sets the child fragment injector declared by DaggerFragment, then the presenter, the location
 * dialog and the radius dialog, each from its own provider. The static setters write the
 * package-private fields directly, and MapFragment_Factory calls them too.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<MapPresenter> mFragmentHomePresenterProvider;
  private final Provider<AlertDialog> locationDialogProvider;
  private final Provider<AlertDialog> radiusDialogProvider;
  /**
   * As in the factory, the two AlertDialog providers share a type, so argument order decides which
   * field each fills.
   */
  public MapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MapPresenter> mFragmentHomePresenterProvider,
      Provider<AlertDialog> locationDialogProvider,
      Provider<AlertDialog> radiusDialogProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mFragmentHomePresenterProvider = mFragmentHomePresenterProvider;
    this.locationDialogProvider = locationDialogProvider;
    this.radiusDialogProvider = radiusDialogProvider;
  }
  public static MembersInjector<MapFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MapPresenter> mFragmentHomePresenterProvider,
      Provider<AlertDialog> locationDialogProvider,
      Provider<AlertDialog> radiusDialogProvider) {
    return new MapFragment_MembersInjector(childFragmentInjectorProvider, mFragmentHomePresenterProvider, locationDialogProvider, radiusDialogProvider);
  }
  @Override
  public void injectMembers(MapFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMFragmentHomePresenter(instance, mFragmentHomePresenterProvider.get());
    injectLocationDialog(instance, locationDialogProvider.get());
    injectRadiusDialog(instance, radiusDialogProvider.get());
  }
  /**
   * Static, so they need no injector instance; each only assigns its field, replacing any earlier
   * value.
   */
  public static void injectMFragmentHomePresenter(MapFragment instance,
      MapPresenter mFragmentHomePresenter) {
    instance.mFragmentHomePresenter = mFragmentHomePresenter;
  }
  public static void injectLocationDialog(MapFragment instance, AlertDialog locationDialog) {
    instance.locationDialog = locationDialog;
  }
  public static void injectRadiusDialog(MapFragment instance, AlertDialog radiusDialog) {
    instance.radiusDialog = radiusDialog;
  }
}
