/*
 * Supplies HomeModule's FragmentManager: get() pulls the HomeActivity from its provider and
 * returns that activity's support FragmentManager, failing with a NullPointerException if the
 * module returns null. The static create() wraps a provider, and the proxy takes the activity
 * directly. The pager adapter factory consumes this result, which ties the adapter to the
 * activity's fragment manager.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<HomeActivity> homeActivityProvider;

  public HomeModule_ProvidesFragmentManagerFactory(Provider<HomeActivity> homeActivityProvider) {
    this.homeActivityProvider = homeActivityProvider;
  }

  @Override
  public FragmentManager get() {
    return Preconditions.checkNotNull(
      HomeModule.providesFragmentManager(homeActivityProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvidesFragmentManagerFactory create(
      Provider<HomeActivity> homeActivityProvider) {
    return new HomeModule_ProvidesFragmentManagerFactory(homeActivityProvider);
  }

  public static FragmentManager proxyProvidesFragmentManager(HomeActivity homeActivity) {
    return Preconditions.checkNotNull(
      HomeModule.providesFragmentManager(homeActivity),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
