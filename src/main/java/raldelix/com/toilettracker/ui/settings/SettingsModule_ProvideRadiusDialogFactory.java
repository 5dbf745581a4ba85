/*
 * Supplies the @RadiusDialog AlertDialog by calling SettingsModule.provideRadiusDialog with the
 * context from its provider, so every get() yields a new dialog. Both get and the static proxy
 * reject a null result with an exception carrying a fixed message, so a provider not marked
 * @Nullable never passes null on. create and the proxy let callers build the factory, or the
 * dialog, without holding an instance.
 */
package raldelix.com.toilettracker.ui.settings;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideRadiusDialogFactory implements Factory<AlertDialog> {
  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideRadiusDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertDialog get() {
    return Preconditions.checkNotNull(
        SettingsModule.provideRadiusDialog(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvideRadiusDialogFactory create(Provider<Context> contextProvider) {
    return new SettingsModule_ProvideRadiusDialogFactory(contextProvider);
  }

  /** Proxies {@link SettingsModule#provideRadiusDialog(Context)}. */
  public static AlertDialog proxyProvideRadiusDialog(Context context) {
    return Preconditions.checkNotNull(
        SettingsModule.provideRadiusDialog(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
