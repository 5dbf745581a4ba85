/*
 * Registers a user in two dependent steps and reports the result to the attached view. It first
 * checks connectivity, then inserts the user through ToiletRepository. Only then does it register
 * the user's contact number with the stored Firebase token. The work runs on the IO scheduler, and
 * the outcome is delivered on the main thread. performSignIn just asks the view to move on.
 */
package raldelix.com.toilettracker.ui.register;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.network.NetworkUnavailableException;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.FirebaseToken;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public class RegisterPresenter implements RegisterContract.Presenter {

    private ToiletRepository mToiletRepository;
    /**
     * Null outside takeView and dropView; the request callbacks check it, as the registration
     * finishes even after the screen has gone.
     */
    private RegisterContract.View mRegisterView;
    private StringPreference mFirebaseToken;
    private NetworkInteractor mNetworkInteractor;

    @Inject
    public RegisterPresenter(ToiletRepository toiletRepository, @FirebaseToken StringPreference firebaseToken, NetworkInteractor networkInteractor) {
        this.mToiletRepository = toiletRepository;
        this.mFirebaseToken = firebaseToken;
        this.mNetworkInteractor = networkInteractor;
    }

    @Override
    public void takeView(RegisterContract.View view) {
        this.mRegisterView = view;
    }

    @Override
    public void dropView() {
        this.mRegisterView = null;
    }

    @Override
    public void performRegister(User user) {
        // With no connection it fails at once with NetworkUnavailableException, which the activity
        // turns into a toast, and the repository is never called.
        if(!mNetworkInteractor.hasInternetConnection()){
            mRegisterView.showFailure(new NetworkUnavailableException("Network unavailable!"));
            return;
        }

        // toSingleDefault turns the completion of insertUser into emitting the same user. flatMap
        // then runs addFirebaseUser only after the insert succeeds. The map throws away that
        // response and re-emits the saved user. An error in either step skips the rest and reaches
        // onError.
        mToiletRepository.insertUser(user)
                .toSingleDefault(user)
                .flatMap((savedUser) -> mToiletRepository.addFirebaseUser(savedUser.getContact_no(), mFirebaseToken.get()).map(response -> savedUser))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(User user) {
                        // Fires only after both the insert and the Firebase registration have
                        // succeeded.
                        if (mRegisterView != null) mRegisterView.showSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRegisterView != null) mRegisterView.showFailure(e);
                    }
                });
    }

    @Override
    public void performSignIn() {
        // Forwards directly to the view, which finishes the screen.
        mRegisterView.showSignIn();
    }
}
