/*
 * Supplies the location dialog from HomeModule to the object graph: get() reads the current
 * Context from its provider, calls provideLocationDialog, and rejects a null result with a
 * NullPointerException carrying the message shown. create() builds the factory from a provider,
 * while the proxy method applies the same null check to a Context passed in directly. Each call
 * yields a new dialog.
 */
package raldelix.com.toilettracker.ui.home;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideLocationDialogFactory
    implements Factory<AlertDialog>  {
  private final Provider<Context> contextProvider;

  public HomeModule_ProvideLocationDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertDialog get() {
    return Preconditions.checkNotNull(
      HomeModule.provideLocationDialog(contextProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideLocationDialogFactory create(
      Provider<Context> contextProvider) {
    return new HomeModule_ProvideLocationDialogFactory(contextProvider);
  }

  public static AlertDialog proxyProvideLocationDialog(Context context) {
    return Preconditions.checkNotNull(
      HomeModule.provideLocationDialog(context), 
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
