/*
 * Defines the splash screen's contract: the view can only be told to open the home screen, and the
 * presenter adds launch, navigation and language-toggle operations to BasePresenter.
 */
package raldelix.com.toilettracker.ui.splash;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;

public interface SplashContract {

    interface View extends BaseView<Presenter> {

        void showHomeActivity();
    }

    interface Presenter extends BasePresenter<View> {

        void isFirstTimeLaunch();

        void continueToHome();

        void toggleLanguage();
    }

}
