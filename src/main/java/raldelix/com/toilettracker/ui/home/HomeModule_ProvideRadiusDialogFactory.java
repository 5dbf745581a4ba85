/*
 * Feeds HomeModule's radius dialog into the object graph: get() asks the provider for a Context on
 * every call, so each injection builds a separate titled dialog. A null from provideRadiusDialog
 * fails at once with a NullPointerException carrying the message below instead of reaching the
 * injected field.
 */
package raldelix.com.toilettracker.ui.home;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRadiusDialogFactory implements Factory<AlertDialog> {
  private final Provider<Context> contextProvider;

  public HomeModule_ProvideRadiusDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertDialog get() {
    return Preconditions.checkNotNull(
      HomeModule.provideRadiusDialog(contextProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideRadiusDialogFactory create(Provider<Context> contextProvider) {
    return new HomeModule_ProvideRadiusDialogFactory(contextProvider);
  }

  public static AlertDialog proxyProvideRadiusDialog(Context context) {
    return Preconditions.checkNotNull(
      HomeModule.provideRadiusDialog(context),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
