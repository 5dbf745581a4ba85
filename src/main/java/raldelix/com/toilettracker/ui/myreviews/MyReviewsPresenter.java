/*
 * Loads pending reviews from ToiletRepository off the main thread and hands them to whichever view
 * is attached. takeView and dropView bracket the attached view, and dropView cancels a load still
 * running, so the callbacks find a view.
 * isLanguageEnglish exposes the stored language flag so the activity can configure its adapter.
 */
package raldelix.com.toilettracker.ui.myreviews;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public class MyReviewsPresenter implements MyReviewsContract.Presenter {

    private ToiletRepository mRepository;
    /**
     * Null before takeView and after dropView.
     */
    private MyReviewsContract.View mView;
    private StringPreference userID;
    private BooleanPreference isEnglish;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public MyReviewsPresenter(ToiletRepository repository, StringPreference userID, @Language BooleanPreference isEnglish) {
        this.mRepository = repository;
        this.userID = userID;
        this.isEnglish = isEnglish;
    }

    @Override
    public void takeView(MyReviewsContract.View view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        this.mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void getMyReviews() {
        // The repository work runs on Schedulers.io(), and the result is delivered on the Android
        // main thread so onSuccess may touch views.
        mRepository.getPendingReviews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MyPendingReview>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<MyPendingReview> myPendingReviews) {
                        // Needs a view attached via takeView at the moment the result arrives.
                        mView.showMyReviews(myPendingReviews);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void openWriteReview(String toiletId) {
        // Forwards straight to the view without touching the repository.
        mView.showWriteReview(toiletId);
    }

    public boolean isLanguageEnglish() {
        // Reads the preference on every call instead of caching it.
        return isEnglish.get();
    }
}
