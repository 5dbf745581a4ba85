/*
 * Drives the directions screen. getDirections loads the toilet from the repository on an IO thread
 * and shows it, then waits until location is available and subscribes to location updates. Each
 * update requests a route from the origin to the toilet through the routing library. The origin is
 * the device location, or the stored manual address when address mode is on. Routing results come
 * back through the RoutingListener methods and go to the view while it is attached, so takeView
 * must be called before getDirections. dropView, and each new getDirections, cancel the lookup and
 * location updates still pending.
 */
package raldelix.com.toilettracker.ui.directions;

import android.location.Location;

import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.AddressMode;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public class DirectionsPresenter implements
        DirectionsContract.Presenter,
        RoutingListener {

    private LocationInteractor locationInteractor;
    private ToiletRepository mRepository;
    private DirectionsContract.View mView;

    private String googleApiKey;

    /**
     * Both preferences are read on every use rather than copied, so a change applies to the next
     * route request and to the next isEnglish call.
     */
    private BooleanPreference isLanguageEnglish;
    private BooleanPreference isInAddressMode;

    /**
     * Starts at DRIVING. It is read only when route() builds a request, so a change affects later
     * requests, not one that is already running.
     */
    private AbstractRouting.TravelMode travelMode;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public DirectionsPresenter(LocationInteractor locationInteractor,
                               ToiletRepository repository,
                               @ApiKey String googleApiKey,
                               @Language BooleanPreference languageEnglish,
                               @AddressMode BooleanPreference inAddressMode) {
        this.locationInteractor = locationInteractor;
        this.mRepository = repository;
        this.googleApiKey = googleApiKey;
        this.isLanguageEnglish = languageEnglish;
        this.isInAddressMode = inAddressMode;
        this.travelMode = AbstractRouting.TravelMode.DRIVING; // Default
    }

    @Override
    public void takeView(DirectionsContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void getDirections(String toiletId) {
        // The lookup runs on the IO scheduler and its results are delivered on the main thread, so
        // the view methods run on the UI thread. A request still pending is replaced by this one.
        compositeDisposable.clear();
        mRepository.getNearbyToilet(toiletId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NearbyToilet>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NearbyToilet toilet) {
                        // The toilet is shown before routing starts, so the activity already holds
                        // it when showDirectionsSuccess re-adds its marker.
                        mView.showToilet(toilet);
                        generateRoute(new LatLng(toilet.getPOILat(), toilet.getPOILong()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }
                });
    }

    public boolean isEnglish() {
        return isLanguageEnglish.get();
    }

    private void generateRoute(final LatLng latLng) {
        // andThen subscribes to the location stream only after isLocationAvailable completes. A
        // failure at either stage goes to onError, where showError can open the location-settings
        // dialog.
        compositeDisposable.add(locationInteractor.isLocationAvailable()
                .andThen(locationInteractor.getUpdatedLocation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Location>(){
                    @Override
                    public void onNext(Location location) {

                        // In address mode the origin comes from the address stored in
                        // ToiletSingleton, and the device location is ignored.
                        if (getIsInAddressMode()) {
                            // Generate route based on manual address
                            LatLng addressLatLng = new LatLng(ToiletSingleton.getInstance().getAddressLocation().getLatitude(),
                                    ToiletSingleton.getInstance().getAddressLocation().getLongitude());
                            route(latLng, addressLatLng);
                        } else {
                            // Proceed normally
                            route(latLng, new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The arguments are the destination first and then the origin, while waypoints takes them the
     * other way round, so the route runs from the origin to the toilet.
     */
    private void route(final LatLng dest, final LatLng current) {
        Routing.Builder routingBuilder = new Routing.Builder()
                .travelMode(travelMode) //BIKING / DRIVING / TRANSIT / WALKING
                .withListener(this)
                .alternativeRoutes(false)
                .waypoints(current, dest)
                .key(googleApiKey);

        // When the English preference is false, the language is set to "bn"; otherwise the builder
        // keeps its default language.
        if (!isLanguageEnglish.get()) {
            routingBuilder.language("bn");
        }

        Routing routing = routingBuilder.build();
        // The request runs in the background, and its outcome comes back through onRoutingSuccess
        // or onRoutingFailure.
        routing.execute();
    }

    public AbstractRouting.TravelMode getTravelMode() {
        return travelMode;
    }

    /**
     * Only stores the mode. The activity calls getDirections afterwards to apply it.
     */
    public void setTravelMode(AbstractRouting.TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    @Override
    public void onRoutingFailure(RouteException e) {
        if (mView != null)
            mView.showDirectionsError(e);
    }

    @Override
    public void onRoutingStart() {

    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> routes, int shortestRouteIndex) {
        // Passes shortestRouteIndex through as the index the activity draws and lists. A route that
        // arrives after dropView is dropped, since a started request cannot be cancelled.
        if (mView != null)
            mView.showDirectionsSuccess(routes, shortestRouteIndex);
    }

    @Override
    public void onRoutingCancelled() {

    }

    public boolean getIsInAddressMode() {
        return isInAddressMode.get();
    }
}
