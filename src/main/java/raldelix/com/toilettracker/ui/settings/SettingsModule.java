/*
 * Wires the settings screen's graph. It binds the presenter interface and the activity as the
 * @ActivityContext, and it builds the radius-selection dialog from the dialog_radius layout.
 */
package raldelix.com.toilettracker.ui.settings;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.home.qualifiers.RadiusDialog;

@Module
public abstract class SettingsModule {
    /**
     * Maps the Presenter interface to SettingsPresenter; the activity itself injects the concrete
     * SettingsPresenter type.
     */
    @ActivityScoped
    @Binds
    abstract SettingsContract.Presenter provideSettingsPresenter(SettingsPresenter settingsPresenter);

    @ActivityContext
    @Binds
    abstract Context bindContext(SettingsActivity activity);

    /**
     * Unscoped, so each request builds a new dialog. The layout is given as a resource id and
     * inflated only when the dialog is shown, so the activity looks up its views after show().
     * With touch-outside cancel turned off, the user leaves through the buttons or Back.
     */
    @Provides
    @RadiusDialog
    public static AlertDialog provideRadiusDialog(@ActivityContext Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Radius:");
        builder.setView(R.layout.dialog_radius);

        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        return alert;
    }

}
