/*
 * Builds ListFragment objects for Dagger: the constructor stores four providers, and each get()
 * call makes a new fragment through newListFragment and then fills its injected fields from those
 * providers. create is a static alias for the constructor, and newListFragment does the bare
 * construction with no injection.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class ListFragment_Factory implements Factory<ListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ListPresenter> mListPresenterProvider;

  private final Provider<AlertDialog> radiusDialogProvider;

  private final Provider<BooleanPreference> languagePrefProvider;

  public ListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ListPresenter> mListPresenterProvider,
      Provider<AlertDialog> radiusDialogProvider,
      Provider<BooleanPreference> languagePrefProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mListPresenterProvider = mListPresenterProvider;
    this.radiusDialogProvider = radiusDialogProvider;
    this.languagePrefProvider = languagePrefProvider;
  }

  @Override
  public ListFragment get() {
    // ListFragment is created with no arguments, and every dependency arrives afterwards by field
    // assignment, so none of them is available inside its constructor.
    ListFragment instance = newListFragment();
    // The child-fragment injector belongs to the DaggerFragment side of the fragment, so it is set
    // through that class's injector, before the three fields declared on ListFragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    ListFragment_MembersInjector.injectMListPresenter(instance, mListPresenterProvider.get());
    ListFragment_MembersInjector.injectRadiusDialog(instance, radiusDialogProvider.get());
    ListFragment_MembersInjector.injectLanguagePref(instance, languagePrefProvider.get());
    return instance;
  }

  public static ListFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ListPresenter> mListPresenterProvider,
      Provider<AlertDialog> radiusDialogProvider,
      Provider<BooleanPreference> languagePrefProvider) {
    return new ListFragment_Factory(childFragmentInjectorProvider, mListPresenterProvider, radiusDialogProvider, languagePrefProvider);
  }

  /**
   * Static so callers can get an uninjected ListFragment without a factory; its presenter, dialog
   * and preference stay null until members are injected.
   */
  public static ListFragment newListFragment() {
    return new ListFragment();
  }
}
