/*
 * Loads and deletes the user's toilets through the repository and reports the results to whichever
 * view is attached. Both operations do the repository work on the io scheduler and deliver results
 * on the Android main thread, so the view callbacks run on the UI thread. The view must be
 * attached with takeView before either call; dropView cancels a load, and a delete that ends
 * after it skips the view.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public class MyToiletsPresenter implements MyToiletsContract.Presenter {

    private MyToiletsContract.View mView;

    private ToiletRepository mRepository;

    /**
     * Read each time a load starts, so a change to the stored user ID affects the next load.
     */
    private StringPreference userID;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public MyToiletsPresenter(ToiletRepository repository, StringPreference userID) {
        this.mRepository = repository;
        this.userID = userID;
    }

    @Override
    public void takeView(MyToiletsContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void getMyToilets() {
        mRepository.getToilets(userID.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Toilet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<Toilet> value) {
                        // Hands the whole list to the view, which replaces the adapter contents
                        // instead of merging them.
                        mView.showMyToilets(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadFailure();
                    }
                });
    }

    @Override
    public void deleteToilet(String id) {
        // Completes without a value; only success or failure is passed on to the view.
        mRepository.deleteToilet(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The view reacts by reloading the list, so no list update is needed here.
                        if (mView != null) mView.showDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.showDeleteFailure();
                    }
                });
    }

    @Override
    public void initEditToilet() {

    }
}
