/*
 * Dagger factory that builds fully injected MapFragment instances on request. get() calls the
 * no-argument constructor, then fills the child fragment injector, presenter, location dialog and
 * radius dialog in that order. It takes a fresh value from each provider on every call, using the
 * same setters as MapFragment_MembersInjector.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapFragment_Factory implements Factory<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<MapPresenter> mFragmentHomePresenterProvider;
  private final Provider<AlertDialog> locationDialogProvider;
  /**
   * The two AlertDialog providers share a type, so constructor argument order alone decides which
   * fills locationDialog and which fills radiusDialog.
   */
  private final Provider<AlertDialog> radiusDialogProvider;
  public MapFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MapPresenter> mFragmentHomePresenterProvider,
      Provider<AlertDialog> locationDialogProvider,
      Provider<AlertDialog> radiusDialogProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mFragmentHomePresenterProvider = mFragmentHomePresenterProvider;
    this.locationDialogProvider = locationDialogProvider;
    this.radiusDialogProvider = radiusDialogProvider;
  }
  @Override
  public MapFragment get() {
    MapFragment instance = newMapFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    MapFragment_MembersInjector.injectMFragmentHomePresenter(instance, mFragmentHomePresenterProvider.get());
    MapFragment_MembersInjector.injectLocationDialog(instance, locationDialogProvider.get());
    MapFragment_MembersInjector.injectRadiusDialog(instance, radiusDialogProvider.get());
    return instance;
  }
  public static MapFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MapPresenter> mFragmentHomePresenterProvider,
      Provider<AlertDialog> locationDialogProvider,
      Provider<AlertDialog> radiusDialogProvider) {
    return new MapFragment_Factory(childFragmentInjectorProvider, mFragmentHomePresenterProvider, locationDialogProvider, radiusDialogProvider);
  }
  /**
   * Creates the fragment with no injected members; callers must inject it before use.
   */
  public static MapFragment newMapFragment() {
    return new MapFragment();
  }
}
