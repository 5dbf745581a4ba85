/*
 * Holds the splash view and two boolean preferences, one for the language and one for first
 * launch. continueToHome waits two seconds and then, on the main thread, tells the attached view
 * to open the home screen; takeView must have been called first, and dropView cancels a wait that
 * has not ended. toggleLanguage flips the stored language flag and marks first launch as true.
 * isEnglish exposes the flag for the activity's locale choice.
 */
package raldelix.com.toilettracker.ui.splash;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.FirstLaunch;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.di.ActivityScoped;

import timber.log.Timber;

@ActivityScoped
public class SplashPresenter implements
        SplashContract.Presenter {

    /**
     * Set by takeView and cleared by dropView; null outside that window.
     */
    private SplashContract.View mSplashView;
    private BooleanPreference isLanguageEnglish;
    private BooleanPreference isFirstTimeLaunch;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public SplashPresenter(@Language BooleanPreference isLanguageEnglish,
                           @FirstLaunch BooleanPreference isFirstTimeLaunch) {
        this.isLanguageEnglish = isLanguageEnglish;
        this.isFirstTimeLaunch = isFirstTimeLaunch;
    }

    @Override
    public void takeView(SplashContract.View view) {
        this.mSplashView = view;
    }

    @Override
    public void dropView() {
        mSplashView = null;
        compositeDisposable.clear();
    }

    @Override
    public void isFirstTimeLaunch() {

    }

    /**
     * The timer emits once after 2000 ms; on an error the failure is logged and this method is
     * called again, restarting the full two-second wait.
     */
    @Override
    public void continueToHome() {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mSplashView.showHomeActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w("Error");
                        continueToHome();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void toggleLanguage() {
        // Works on the stored value, so true becomes false and false becomes true; every toggle
        // also sets first launch to true.
        isLanguageEnglish.set(!isLanguageEnglish.get());
        isFirstTimeLaunch.set(true);
    }

    public boolean isEnglish() {
        return isLanguageEnglish.get();
    }
}
