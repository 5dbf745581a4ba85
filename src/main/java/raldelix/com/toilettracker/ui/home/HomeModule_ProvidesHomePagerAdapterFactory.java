/*
 * Builds the home pager adapter for injection: get() fetches a FragmentManager from its provider,
 * which in the module is the HomeActivity's support manager, and passes it to
 * providesHomePagerAdapter. The result is null-checked, so a missing adapter fails at the point of
 * injection. Because no scope is applied, every get() creates a new adapter over that manager.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomePagerAdapterFactory
    implements Factory<HomeActivity.HomePagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public HomeModule_ProvidesHomePagerAdapterFactory(Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public HomeActivity.HomePagerAdapter get() {
    return Preconditions.checkNotNull(
      HomeModule.providesHomePagerAdapter(fragmentManagerProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvidesHomePagerAdapterFactory create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new HomeModule_ProvidesHomePagerAdapterFactory(fragmentManagerProvider);
  }

  public static HomeActivity.HomePagerAdapter proxyProvidesHomePagerAdapter(FragmentManager fragmentManager) {
    return Preconditions.checkNotNull(
      HomeModule.providesHomePagerAdapter(fragmentManager), 
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
