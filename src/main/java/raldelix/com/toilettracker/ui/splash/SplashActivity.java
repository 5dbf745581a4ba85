/*
 * Shows a splash screen that, one second after each resume, applies the stored language to the
 * app's resources and asks the presenter to continue. The presenter waits two more seconds and
 * then calls back showHomeActivity, which opens the home screen. A pause cancels the one-second
 * wait, which the next resume starts again. The presenter is attached in onResume and detached in
 * onDestroy, so its callbacks reach this activity only between those calls. Separately,
 * attachBaseContext wraps the base context with the language read from default shared
 * preferences, but only on API levels above N_MR1.
 */
package raldelix.com.toilettracker.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.util.LocaleUtils;
import raldelix.com.toilettracker.util.MyContextWrapper;

import timber.log.Timber;

public class SplashActivity
        extends DaggerAppCompatActivity
        implements SplashContract.View {

    /**
     * Set by the members injector before onCreate's body runs past super.onCreate; the same
     * activity-scoped instance answers takeView, isEnglish and continueToHome.
     */
    @Inject
    SplashPresenter mSplashPresenter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        bindViews();
    }

    private void bindViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        mSplashPresenter.takeView(this);

        // Emits once after 1000 ms on an io thread and is observed on the main thread, so the
        // resource update and the presenter call run on the UI thread; a new timer starts on every
        // onResume, and onPause cancels it.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The branches differ only in the language code: "en" when the stored flag
                        // is true, "bn" otherwise.
                        if (mSplashPresenter.isEnglish()) {
                            LocaleUtils.updateResources(SplashActivity.this, "en");
                            mSplashPresenter.continueToHome();
                        }
                        else {
                            LocaleUtils.updateResources(SplashActivity.this, "bn");
                            mSplashPresenter.continueToHome();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        compositeDisposable.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSplashPresenter.dropView();
    }

    @Override
    public void showHomeActivity() {
        // finish removes the splash from the back stack, so Back from the home screen does not
        // return here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Timber.w("AttachBase");
        // The wrap applies only from API 26 up; "is_english_language_key" defaults to true, so an
        // unset preference gives "en", and on older levels the base context is passed through
        // unchanged.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
            boolean isEnglish = PreferenceManager.getDefaultSharedPreferences(newBase).getBoolean("is_english_language_key", true);
            super.attachBaseContext(MyContextWrapper.wrap(newBase, isEnglish ? "en" : "bn"));
        }
        else {
            super.attachBaseContext(newBase);
        }
    }

}
