/*
 * Drives the toilet list screen: it loads nearby toilets around the device's current location or
 * around a chosen address, stores the search radius, and pushes results or errors to the attached
 * view. Results are not taken from the Rx stream; on completion the list is read from
 * ToiletSingleton, which also holds the address location and name. takeView must attach a view
 * before any method that calls mListView, and dropView detaches it and disposes pending fetches
 * through the shared CompositeDisposable.
 */
package raldelix.com.toilettracker.ui.home;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.location.LocationUnavailableException;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.network.NetworkUnavailableException;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.IntegerPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.AddressMode;

import timber.log.Timber;

public class ListPresenter implements HomeContract.ListPresenter {

    private HomeContract.ListView mListView;
    private LocationInteractor mLocationInteractor;
    private ToiletRepository mRepository;
    private NetworkInteractor mNetworkInteractor;
    private IntegerPreference radiusPreference;
    private BooleanPreference isInAddressMode;
    private Location addressLocation;

    /**
     * Collects every fetch subscription so dropView can cancel them together; clear() leaves it
     * usable for later fetches.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public ListPresenter(LocationInteractor mLocationInteractor,
                         IntegerPreference radiusPreference,
                         ToiletRepository mRepository,
                         NetworkInteractor mNetworkInteractor,
                         @AddressMode BooleanPreference isInAddressMode){
        this.mLocationInteractor = mLocationInteractor;
        this.radiusPreference = radiusPreference;
        this.mRepository = mRepository;
        this.mNetworkInteractor = mNetworkInteractor;

        this.isInAddressMode = isInAddressMode;
    }

    public void getNearbyToilets() {
        // Shows only what an earlier fetch left in ToiletSingleton; when that list is null nothing
        // is shown and no fetch starts.
        if (ToiletSingleton.getInstance().getNearbyToilets() != null) {
            mListView.showNearbyToilets(ToiletSingleton.getInstance().getNearbyToilets());
        }
    }

    void fetchNearbyToilets() {
        // Steps run in order and stop at the first error: internet check, location availability,
        // then one updated location that becomes the repository fetch. radiusPreference is read
        // only when that location arrives.
        mNetworkInteractor.hasInternetConnectionCompletable()
                .andThen(mLocationInteractor.isLocationAvailable())
                .andThen(mLocationInteractor.getUpdatedLocation())
                .flatMapCompletable(location -> mRepository
                        .fetchNearbyToilets(location, radiusPreference.get(), null)
                        .subscribeOn(Schedulers.io())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        mListView.showNearbyToilets(
                                ToiletSingleton.getInstance().getNearbyToilets());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Fetch nearby Toilets.");
                        // Errors map in this order: a ResolvableApiException goes to the view so
                        // it can offer its resolution, no network shows the exception's message,
                        // no location shows a fixed string, and any other failure is reported as
                        // no nearby toilets.
                        if (e instanceof ResolvableApiException) {
                            mListView.showLocationResolveDialog(e);
                        } else if (e instanceof NetworkUnavailableException) {
                            mListView.showNetworkError(e.getMessage());
                        } else if (e instanceof LocationUnavailableException) {
                            mListView.showError(R.string.location_not_available);
                        } else {
                            mListView.showError(R.string.no_nearby_toilets);
                        }
                    }
                });
    }

    /**
     * The caller supplies the location and name, so there is no location step. Unlike the other
     * overload, radiusPreference.get() and the repository call run at once while the chain is
     * built, before the internet check; only the subscription to that fetch waits for the check.
     */
    void fetchNearbyToilets(Location location, String name) {
        mNetworkInteractor.hasInternetConnectionCompletable()
                .andThen(mRepository
                        .fetchNearbyToilets(location, radiusPreference.get(), name)
                        .subscribeOn(Schedulers.io())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        mListView.showNearbyToilets(
                                ToiletSingleton.getInstance().getNearbyToilets());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Fetch nearby Toilets.");
                        if (e instanceof ResolvableApiException) {
                            mListView.showLocationResolveDialog(e);
                        } else if (e instanceof NetworkUnavailableException) {
                            mListView.showNetworkError(e.getMessage());
                        } else if (e instanceof LocationUnavailableException) {
                            mListView.showError(R.string.location_not_available);
                        } else {
                            mListView.showError(R.string.no_nearby_toilets);
                        }
                    }
                });
    }

    @Override
    public void initChangeRadius() {
        mListView.showChangeRadiusDialog(radiusPreference.get());
    }

    @Override
    public void applyChangeRadius(int value) {
        // The radius is saved before fetching so the new fetch reads it; applyChangeRadius(500)
        // stores 500, and the fetch that follows passes 500 to the repository.
        radiusPreference.set(value);
        // In address mode the fetch runs around the address stored in ToiletSingleton; otherwise
        // it uses the device location.
        if (isInAddressMode.get()) {
            fetchNearbyToilets(getAddressLocation(), getAddressName());
        } else {
            fetchNearbyToilets();
        }
    }

    @Override
    public void takeView(HomeContract.ListView listView) {
        mListView = listView;
    }

    @Override
    public void dropView() {
        mListView = null;
        // The view is nulled before pending subscriptions are cleared; clear disposes them, so
        // their callbacks no longer reach a view.
        compositeDisposable.clear();
    }

    /**
     * Reads the preference on each call rather than caching it.
     */
    public boolean getIsInAddressMode() {
        return isInAddressMode.get();
    }

    //Getters for the location and address name
    public Location getAddressLocation() {
        return ToiletSingleton.getInstance().getAddressLocation();
    }

    public String getAddressName() {
        return ToiletSingleton.getInstance().getAddressName();
    }
}
