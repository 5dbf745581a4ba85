/*
 * Dagger bindings for the login screen: a Context qualified @ActivityContext, and LoginPresenter
 * exposed as LoginContract.Presenter.
 */
package raldelix.com.toilettracker.ui.login;

import android.content.Context;

import dagger.Binds;
import dagger.Module;

import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.settings.SettingsActivity;

@Module
public abstract class LoginModule {

    @Binds
    @ActivityContext
    abstract Context bindContext(SettingsActivity activity);

    @Binds
    @ActivityScoped
    abstract LoginContract.Presenter providePresenter(LoginPresenter presenter);
}
