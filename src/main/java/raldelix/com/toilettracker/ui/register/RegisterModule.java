/*
 * Dagger module binding RegisterPresenter as the RegisterContract.Presenter.
 */
package raldelix.com.toilettracker.ui.register;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {

    @Binds
    abstract RegisterContract.Presenter provideRegisterPresenter(RegisterPresenter registerPresenter);
}
