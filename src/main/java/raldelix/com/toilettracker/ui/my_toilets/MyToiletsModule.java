/*
 * Binds the contract's Presenter interface to MyToiletsPresenter, giving one instance per activity
 * scope.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import dagger.Binds;
import dagger.Module;

import raldelix.com.toilettracker.di.ActivityScoped;

@Module
public abstract class MyToiletsModule {

    @ActivityScoped
    @Binds
    abstract MyToiletsContract.Presenter provideMyToiletsPresenter(MyToiletsPresenter presenter);
}
