/*
 * Connects the edit-toilet view to the toilet repository, the location source and the preferences.
 * The view attaches through takeView and detaches through dropView. fetchToilet loads one toilet,
 * hands it to the view, and then loads metadata, whose completion calls prepareMetadata.
 * saveToilet stores the edit, asks the repository to sync that toilet, and reports success or
 * failure to the view. Repository work runs on the IO scheduler and its results arrive on the main
 * thread; the toilet load and the location updates share one CompositeDisposable.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import android.content.Context;
import android.location.Location;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import javax.inject.Inject;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.ui.add_toilet.ToiletContract;

import timber.log.Timber;

public class EditToiletPresenter implements ToiletContract.EditPresenter {

    private ToiletRepository mToiletRepository;
    private StringPreference userID;
    private LocationInteractor mLocationInteractor;
    private Context context;
    private NetworkInteractor networkInteractor;
    private Subscription locationSubscription;
    /**
     * Cleared rather than disposed by dropView, so it stays usable for new subscriptions if a view
     * attaches again.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BooleanPreference isLanguageEnglish;
    private ToiletContract.EditView mView;

    @Inject
    public EditToiletPresenter(ToiletRepository mToiletRepository,
                               StringPreference userID,
                               LocationInteractor mLocationInteractor,
                               @Language BooleanPreference isLanguageEnglish,
                               NetworkInteractor networkInteractor,
                               @ActivityContext Context context) {
        this.mToiletRepository = mToiletRepository;
        this.userID = userID;
        this.mLocationInteractor = mLocationInteractor;
        this.isLanguageEnglish = isLanguageEnglish;
        this.networkInteractor = networkInteractor;
        this.context = context;
    }

    /**
     * Reads the preference on every call, so a language change shows without recreating the
     * presenter.
     */
    public boolean isEnglish() {
        return this.isLanguageEnglish.get();
    }

    @Override
    public void takeView(ToiletContract.EditView mView) {
        this.mView = mView;
    }

    @Override
    public void dropView() {
        // After this, the save and metadata callbacks skip the view, and the toilet load and
        // location updates are cancelled.
        this.mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void saveToilet(Toilet toilet) {
        mToiletRepository.editToilet(toilet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // The sync is started only after editToilet completes, so the edit is
                        // already stored when the sync for that POI ID begins.
                        mToiletRepository.syncToilet(toilet.getPOIId());
                        if (mView != null) mView.showSuccess(toilet.getPOIId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i(e);
                        // A connection failure gets a saved-locally message; other errors a
                        // general one.
                        if (mView == null) return;
                        if (e instanceof ConnectException) {
                            mView.showFailure(context.getString(R.string.toilet_saved_locally));
                        } else {
                            mView.showFailure(context.getString(R.string.error_something_happened));
                        }
                    }
                });
    }

    @Override
    public void fetchMetadata(boolean force) {
        // The connection state at call time decides what the repository is told about network
        // access.
        mToiletRepository.fetchMetadata(networkInteractor.hasInternetConnection())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // The view is prepared only on success. Errors are just logged, so the
                        // view keeps whatever metadata it already had.
                        if (mView != null) mView.prepareMetadata();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i(e);
                    }
                });
    }

    @Override
    public String getUserId() {
        return userID.get();
    }

    @Override
    public void getUserLocation() {
        // First check whether the location is available or not
        mLocationInteractor.isLocationAvailable()
                //then get the location
                .andThen(mLocationInteractor.getUpdatedLocation())
                .subscribe(new Subscriber<Location>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Now show progress
                        mView.showLocationDialog();
                        // Kept so updates can be cancelled on error and by dropView.
                        locationSubscription = s;
                        compositeDisposable.add(Disposables.fromSubscription(s));
                        // Asks for up to Integer.MAX_VALUE locations at once, so updates keep
                        // arriving without further request calls.
                        locationSubscription.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Location location) {
                        // Got the location
                        // Display the location
                        mView.showUserLocation(location);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // We got an error
                        // Report the location as unavailable and stop updates
                        mView.showLocationAvailability(false);
                        locationSubscription.cancel();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void fetchToilet(String toiletId) {
        // getToilet yields a single toilet or an error.
        mToiletRepository.getToilet(toiletId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Toilet>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Toilet toilet) {
                        if (mView != null) {
                            mView.prepareToiletData(toilet);
                        }
                        // Metadata loading starts only after the toilet arrives, so
                        // prepareMetadata always follows prepareToiletData.
                        fetchMetadata(networkInteractor.hasInternetConnection());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showFailure(e.toString());
                    }
                });
    }

    @Override
    public void cancel() {

    }
}
