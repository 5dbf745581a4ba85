/*
 * Drives the home map screen. It checks network and location, fetches toilets near either the
 * device or a chosen address within a stored radius, and pushes results or typed errors to the
 * attached MapView. Fetches run on the io scheduler and deliver on the Android main thread, and
 * each fetch or availability check adds its subscription to compositeDisposable so dropView can
 * cancel it. The Completables carry no data: onComplete reads the nearby list from
 * ToiletSingleton. Address location and name also live in that singleton, while the address-mode
 * flag and radius come from injected preferences.
 */
package raldelix.com.toilettracker.ui.home;

import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;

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
import raldelix.com.toilettracker.di.ActivityContext;

import timber.log.Timber;

public class MapPresenter implements HomeContract.MapPresenter {

    private ToiletRepository mRepository;
    private HomeContract.MapView mHomeView;
    private LocationInteractor mLocationInteractor;
    /**
     * Stored search radius, read on each fetch, so a value saved by applyChangeRadius applies to
     * the fetch it then starts.
     */
    private IntegerPreference radiusPreference;
    /**
     * Holds the fetch and availability-check subscriptions so dropView can cancel them; clear()
     * keeps the container reusable for a later takeView.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Persisted flag that getNearbyToilets checks to centre the list on the saved address instead
     * of the device.
     */
    private BooleanPreference isInAddressMode;
    private Location addressLocation;
    private NetworkInteractor mNetworkInteractor;
    private Disposable connection;
    /**
     * Used only to resolve the fallback error string in the onError branches.
     */
    private Context context;

    /**
     * Only stores the collaborators; nothing subscribes until a fetch or check is called.
     */
    @Inject
    public MapPresenter(LocationInteractor locationInteractor,
                        IntegerPreference radius,
                        ToiletRepository repository,
                        NetworkInteractor networkInteractor,
                        @AddressMode BooleanPreference addressMode,
                        @ActivityContext Context context) {
        this.mLocationInteractor = locationInteractor;
        this.radiusPreference = radius;
        this.mRepository = repository;
        this.mNetworkInteractor = networkInteractor;
        this.isInAddressMode = addressMode;
        this.context = context;
    }

    /**
     * True only when the stored radius is exactly 50; any other value, including one above 50,
     * gives false.
     */
    public boolean isRadiusMax() {
        return radiusPreference.get() == 50;
    }

    /**
     * Use the repository to fetch nearby toilets
     * and load data asynchronously in an observer.
     * <p>
     * Uses two schedulers to load the data asynchronously, using the {@code subscribeOn}
     * and the {@code observeOn} approach.
     */
    @Override
    public void fetchNearbyToilets() {
        // Steps run in order and stop at the first error: connectivity, then location
        // availability, then a fresh location. andThen subscribes to the next step only after the
        // previous one completes, so an offline device never asks for a location. The user
        // location is shown before the repository call starts.
        mNetworkInteractor.hasInternetConnectionCompletable()
                .andThen(mLocationInteractor.isLocationAvailable())
                .andThen(mLocationInteractor.getUpdatedLocation())
                .flatMapCompletable(location -> {
                    mHomeView.showUserLocation(location);

                    // The third argument is null here; the address-based overload passes its own
                    // address name instead.
                    return mRepository.fetchNearbyToilets(location, radiusPreference.get(), null)
                            .subscribeOn(Schedulers.io());
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // Called at subscription time, before the network check runs, so the
                        // dialog appears even when the chain fails at once.
                        mHomeView.showLocationDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Null centre matches what getNearbyToilets passes outside address mode;
                        // the address variant passes its location here instead.
                        mHomeView.showNearbyToilets(ToiletSingleton.getInstance().getNearbyToilets(), null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error types are tested in this order and only the first match is shown.
                        // For example, a NetworkUnavailableException from the first step shows its
                        // own message and never reaches the location branches; any unmatched type
                        // gets the generic string.
                        Timber.e(e, "Fetch nearby Toilets.");
                        if (e instanceof ResolvableApiException) {
                            // The exception is handed over whole so the view can start its
                            // resolution.
                            mHomeView.showLocationResolveDialog(e);
                        } else if (e instanceof NetworkUnavailableException) {
                            mHomeView.showNetworkError(e.getMessage());
                        } else if (e instanceof LocationUnavailableException) {
                            mHomeView.showLocationAvailability(false);
                        } else
                            mHomeView.showNearbyToiletsError(context
                                    .getString(R.string.nearby_toilets_not_available));
                    }

                });

    }

    /**
     * Fetch Nearby Toilets based on a given Location
     * for the stored radius.
     *
     * @param location geographical global location(latitude,longitude)
     */
    @Override
    public void fetchNearbyToilets(Location location, String address) {
        // Address variant: the caller supplies coordinates, so only connectivity gates the
        // repository call, and the address name is forwarded. The repository Completable and the
        // radius are taken when the chain is built, but nothing runs until the connectivity check
        // completes.
        mNetworkInteractor.hasInternetConnectionCompletable()
                .andThen(mRepository.fetchNearbyToilets(location, radiusPreference.get(), address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mHomeView.showLocationDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Marker is drawn before the list, and the same location is passed as the
                        // list centre.
                        mHomeView.showLocationMarker(location);
                        mHomeView.showNearbyToilets(ToiletSingleton.getInstance().getNearbyToilets(), location);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Fetch nearby Toilets.");
                        if (e instanceof ResolvableApiException) {
                            mHomeView.showLocationResolveDialog(e);
                        } else if (e instanceof NetworkUnavailableException) {
                            mHomeView.showNetworkError(e.getMessage());
                        } else if (e instanceof LocationUnavailableException) {
                            mHomeView.showLocationAvailability(false);
                        } else
                            mHomeView.showNearbyToiletsError(context
                                    .getString(R.string.nearby_toilets_not_available));
                    }
                });
    }

    @Override
    public void getNearbyToilets() {
        // Re-shows the cached list without fetching; does nothing while the singleton has no list.
        // The address is used as centre only when address mode is on and an address location is
        // stored; otherwise the centre is null.
        if (ToiletSingleton.getInstance().getNearbyToilets() != null) {
            if (getIsInAddressMode() && getAddressLocation() != null) {
                mHomeView.showNearbyToilets(ToiletSingleton.getInstance().getNearbyToilets(), getAddressLocation());
            } else
                mHomeView.showNearbyToilets(ToiletSingleton.getInstance().getNearbyToilets(), null);
        }

    }

    @Override
    public void initChangeRadius() {
        // Dialog opens on the current stored radius.
        mHomeView.showChangeRadiusDialog(radiusPreference.get());
    }

    @Override
    public void applyChangeRadius(int newRadius, @Nullable Location location, @Nullable String addressName) {
        // Radius is saved before refetching because both fetch variants read radiusPreference. For
        // example, applyChangeRadius(10, loc, name) stores 10 and fetches around loc; a null
        // location refetches around the device.
        radiusPreference.set(newRadius);
        if (location != null) {
            fetchNearbyToilets(location, addressName);
        } else {
            fetchNearbyToilets();
        }
    }

    /**
     * Check if the location is available using a completable.
     * On successful completion the view is updated as available,
     * on any error it is updated as unavailable.
     */
    @Override
    public void checkLocationAvailable() {

        // Added to compositeDisposable, so dropView cancels it and a late result never reaches a
        // dropped view.
        mLocationInteractor.isLocationAvailable()
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        mHomeView.showLocationAvailability(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHomeView.showLocationAvailability(false);

                    }
                });

    }

    @Override
    public void takeView(HomeContract.MapView view) {
        // Replaces any earlier view; subscriptions already running report to whichever view is set
        // when they call back.
        mHomeView = view;
    }

    @Override
    public void dropView() {
        mHomeView = null;
        compositeDisposable.clear();
    }

    public boolean getIsInAddressMode() {
        return isInAddressMode.get();
    }

    /**
     * Package-private, so address mode can be switched only from this package.
     */
    void setIsInAddressMode(boolean addressMode) {
        isInAddressMode.set(addressMode);
    }

    public void setAddressLocation(Location addressLocation) {
        // Address location and name are kept in ToiletSingleton, not in this presenter, so they
        // are shared with other readers of the singleton and survive dropView.
        ToiletSingleton.getInstance().setAddressLocation(addressLocation);
    }

    public Location getAddressLocation() {
        return ToiletSingleton.getInstance().getAddressLocation();
    }

    public void setAddressName(String addressName) {
        ToiletSingleton.getInstance().setAddressName(addressName);
    }

    public String getAddressName() {
        return ToiletSingleton.getInstance().getAddressName();
    }
}
