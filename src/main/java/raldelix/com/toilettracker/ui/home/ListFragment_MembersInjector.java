/*
 * Fills the injected fields of an already constructed ListFragment. The constructor, or create,
 * captures four providers, and injectMembers pulls one value from each and hands it to the static
 * inject helpers, which do a plain field assignment. The fragment factory calls the same static
 * helpers, so both paths set the same fields in the same order.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ListPresenter> mListPresenterProvider;

  private final Provider<AlertDialog> radiusDialogProvider;

  private final Provider<BooleanPreference> languagePrefProvider;

  public ListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ListPresenter> mListPresenterProvider,
      Provider<AlertDialog> radiusDialogProvider,
      Provider<BooleanPreference> languagePrefProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mListPresenterProvider = mListPresenterProvider;
    this.radiusDialogProvider = radiusDialogProvider;
    this.languagePrefProvider = languagePrefProvider;
  }

  public static MembersInjector<ListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ListPresenter> mListPresenterProvider,
      Provider<AlertDialog> radiusDialogProvider,
      Provider<BooleanPreference> languagePrefProvider) {
    return new ListFragment_MembersInjector(childFragmentInjectorProvider, mListPresenterProvider, radiusDialogProvider, languagePrefProvider);
  }

  @Override
  public void injectMembers(ListFragment instance) {
    // The base-class field goes first, through the DaggerFragment injector, and then the three
    // fields declared on ListFragment follow.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMListPresenter(instance, mListPresenterProvider.get());
    injectRadiusDialog(instance, radiusDialogProvider.get());
    injectLanguagePref(instance, languagePrefProvider.get());
  }

  /**
   * Assigns straight to the field, so mListPresenter must stay visible to this package; there is
   * no null check, and a second call simply overwrites the earlier presenter.
   */
  public static void injectMListPresenter(ListFragment instance, ListPresenter mListPresenter) {
    instance.mListPresenter = mListPresenter;
  }

  public static void injectRadiusDialog(ListFragment instance, AlertDialog radiusDialog) {
    instance.radiusDialog = radiusDialog;
  }

  /**
   * Same plain assignment for the language preference; whatever the provider returns, null
   * included, is stored as is.
   */
  public static void injectLanguagePref(ListFragment instance, BooleanPreference languagePref) {
    instance.languagePref = languagePref;
  }
}
