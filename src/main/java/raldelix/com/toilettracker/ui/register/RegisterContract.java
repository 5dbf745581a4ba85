/*
 * Declares the view and presenter pair for registration. The presenter registers a user or jumps
 * to sign-in, and the view shows the outcome.
 */
package raldelix.com.toilettracker.ui.register;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.User;

public interface RegisterContract {

    interface View extends BaseView<Presenter> {
        void showSuccess();

        void showFailure(Throwable e);

        void showSignIn();
    }

    interface Presenter extends BasePresenter<View> {
        void performRegister(User user);
        void performSignIn();
    }
}
