/*
 * Handles login for the login screen. It checks the credentials through ToiletRepository on the io
 * scheduler and, on success, stores the user id and a logged-in flag in preferences before telling
 * the view. takeView sets the view reference; dropView clears it and cancels any pending check.
 * Registration is only forwarded to the view as navigation.
 */
package raldelix.com.toilettracker.ui.login;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.FirebaseToken;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.LoggedIn;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mLoginView;
    private ToiletRepository mToiletRepository;
    /**
     * isLogged and userID are written together, only in onSuccess.
     */
    private BooleanPreference isLogged;
    private StringPreference userID;
    private StringPreference mFirebaseToken;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Package-private constructor: instances come from Dagger, which tells the plain and the
     * qualified preferences apart by their annotations.
     */
    @Inject
    LoginPresenter(ToiletRepository repository,
                   @LoggedIn BooleanPreference loggedPreference,
                   @FirebaseToken StringPreference firebaseTokenPreference,
                   StringPreference userPreference) {
        mToiletRepository = repository;
        isLogged = loggedPreference;
        // The unqualified StringPreference becomes userID; the @FirebaseToken one is kept
        // separately.
        userID = userPreference;
        mFirebaseToken = firebaseTokenPreference;
    }

    @Override
    public void takeView(LoginContract.View view) {
        mLoginView = view;
    }

    @Override
    public void dropView() {
        mLoginView = null;
        compositeDisposable.clear();
    }

    @Override
    public void performLogin(String userContact, String userPassword) {
        // The subscription is kept, so dropView cancels it and no result reaches a null view.
        mToiletRepository.checkCredentials(userContact, userPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(User user) {
                        // Both preferences are written before showSuccess finishes the activity.
                        userID.set(user.getUserId());
                        isLogged.set(true);
                        mLoginView.showSuccess(user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error goes to the view unchanged, with no sorting by cause here.
                        mLoginView.showFailure(e);
                    }
                });
    }

    @Override
    public void retrievePassword() {

    }

    @Override
    public void performRegister() {
        // Navigation only; no state changes.
        mLoginView.showRegister();
    }

    @Override
    public void performLoginFacebook() {

    }

    @Override
    public void performLoginGoogle() {

    }
}
