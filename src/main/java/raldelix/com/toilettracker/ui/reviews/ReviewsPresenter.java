/*
 * Loads toilet data for the reviews screen from ToiletRepository and passes the results to the
 * attached view. getReviews gets the whole toilet with its latest comments, and fetchReviews gets
 * one page of reviews by offset and limit. Both run on the io scheduler and deliver results on the
 * Android main thread. The view set by takeView receives every callback, and dropView clears it
 * and cancels the requests still running.
 */
package raldelix.com.toilettracker.ui.reviews;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public class ReviewsPresenter implements ReviewsContract.Presenter
{
    private ReviewsContract.View mView;
    private ToiletRepository mRepository;
    private BooleanPreference isLanguageEnglish;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public ReviewsPresenter(ToiletRepository repository, @Language BooleanPreference isLanguageEnglish)
    {
        this.mRepository = repository;
        this.isLanguageEnglish = isLanguageEnglish;
    }

    /**
     * The preference is read on every call, so a language change shows up on the next showReviews.
     */
    public boolean isEnglish()
    {
        return this.isLanguageEnglish.get();
    }

    @Override
    public void takeView(ReviewsContract.View view)
    {
        this.mView = view;
    }

    @Override
    public void dropView()
    {
        this.mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void getReviews(String toiletId)
    {
        mRepository.getNearbyToilet(toiletId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NearbyToilet>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NearbyToilet toilet)
                    {
                        mView.showReviews(toilet);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Every failure is shown as the same string resource, whatever the
                        // Throwable was.
                        mView.showError(R.string.cannot_retreive_reviews);
                    }
                });
    }

    /**
     * start and limit are passed to the repository as they are; the activity keeps and advances
     * the offset.
     */
    public void fetchReviews(String toiletId, int start, int limit)
    {
        mRepository.fetchToiletReviews(toiletId, start, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ToiletReview>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ToiletReview> toiletReviews)
                    {
                        mView.showFetchedReviews(toiletReviews);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mView.showError(R.string.cannot_retreive_reviews);
                    }
                });
    }

    @Override
    public void openWriteReview()
    {
        // Hands control back to the view, which in ReviewsActivity starts the next fetchReviews
        // call.
        mView.showWriteReview();
    }
}
