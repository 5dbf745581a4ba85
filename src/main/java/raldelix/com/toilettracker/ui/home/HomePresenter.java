/*
 * Drives the home screen's header and feedback: it remembers the attached view, loads the
 * logged-in user for the stored ID, clears the login preferences on logout, and triggers a
 * metadata download and feedback sending through the repository. Each repository call runs on the
 * io scheduler and reports on the main thread, so callbacks may touch the view. Only the user
 * lookup is kept in the CompositeDisposable; the metadata and feedback subscriptions are not
 * tracked.
 */
package raldelix.com.toilettracker.ui.home;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.LoggedIn;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.data.source.remote.responses.FeedbackResponse;

import timber.log.Timber;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mHomeView;
    private NetworkInteractor mNetwork;
    private StringPreference mUserID;
    private BooleanPreference isLogged;
    private BooleanPreference isEnglish;
    private ToiletRepository mToiletRepository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public HomePresenter(ToiletRepository toiletRepository,
                         StringPreference mUserID,
                         @LoggedIn BooleanPreference isLogged,
                         @Language BooleanPreference isEnglish,
                         NetworkInteractor mNetwork) {
        this.mToiletRepository = toiletRepository;
        this.isEnglish = isEnglish;
        this.mNetwork = mNetwork;
        this.mUserID = mUserID;
        this.isLogged = isLogged;
    }

    @Override
    public void takeView(HomeContract.View mainView) {
        this.mHomeView = mainView;
    }

    /**
     * Reads the language preference on each call, so a changed setting is seen without rebuilding
     * the presenter.
     */
    public boolean isEnglish(){
        return isEnglish.get();
    }

    @Override
    public void dropView() {
        // The user lookup is cancelled here; the feedback callbacks check the view instead.
        this.mHomeView = null;
        // clear() disposes the pending lookup but leaves the container open, so getLoggedUser can
        // add new ones after the next takeView; after dispose() any later addition would be
        // disposed immediately.
        compositeDisposable.clear();
    }

    @Override
    public void getLoggedUser() {
        // When the flag is false nothing is fetched and the view gets no call at all.
        if(isLogged.get()){
            // A failed user lookup leaves the header as it is.
            compositeDisposable.add(mToiletRepository.getUser(mUserID.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> HomePresenter.this.mHomeView.showLogin(user), Timber::e));
        }
    }

    /**
     * The flag is cleared before the ID so isLogged() reports false at once; the view is called
     * without a null check, so this must run while a view is attached.
     */
    @Override
    public void doLogout() {
        isLogged.set(false);
        mUserID.set(null);
        mHomeView.showLogout();
    }

    @Override
    public boolean isLogged(){
        return isLogged.get();
    }

    /**
     * The connectivity check is taken once, when getMetadata is called, and passed to the
     * repository as a plain boolean; the outcome is only logged and never reaches the view.
     */
    void getMetadata(){
        mToiletRepository.fetchMetadata(mNetwork.hasInternetConnection())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Do Nothing
                    }

                    @Override
                    public void onComplete() {
                        Timber.w("Metadata Downloaded");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w("Error: " + e);
                    }
                });
    }

    /**
     * The response's status flag decides the argument to showFeedbackSuccess, and an error is
     * reported as false too, so the view sees the same value for a rejected request and for a
     * failed one.
     */
    void sendFeedback(String name, String message){
        mToiletRepository.sendFeedback(name, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FeedbackResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Do Nothing
                    }

                    @Override
                    public void onSuccess(FeedbackResponse feedbackResponse) {
                        if (mHomeView == null) return;
                        if(feedbackResponse.isStatus()){
                            mHomeView.showFeedbackSuccess(true);
                        }else {
                            mHomeView.showFeedbackSuccess(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mHomeView != null)
                            mHomeView.showFeedbackSuccess(false);
                        Timber.e(e);
                    }
                });
    }
}
