/*
 * Binds SplashPresenter as the SplashContract.Presenter with one instance per activity scope, so
 * injecting the interface yields that concrete class.
 */
package raldelix.com.toilettracker.ui.splash;

import dagger.Binds;
import dagger.Module;

import raldelix.com.toilettracker.di.ActivityScoped;

@Module
public abstract class SplashModule {

    @ActivityScoped @Binds
    abstract SplashContract.Presenter splashPresenter(SplashPresenter presenter);
}
