/*
 * Pairs the login view with its presenter: the presenter receives user actions, and the view shows
 * a logged-in User, a failure, or the register screen.
 */
package raldelix.com.toilettracker.ui.login;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.User;

public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void showSuccess(User user);

        void showFailure(Throwable error);

        void showForgotPassword();

        void showRegister();

    }

    interface Presenter extends BasePresenter<View> {

        void performLogin(String userContact, String userPassword);

        void retrievePassword();

        void performRegister();

        void performLoginFacebook();

        void performLoginGoogle();
    }
}
