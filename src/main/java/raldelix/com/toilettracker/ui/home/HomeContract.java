/*
 * Declares the view and presenter interfaces for the home screen and its list and map tabs, in
 * three pairs where each view is typed to its presenter and each presenter to its view through the
 * base interfaces. A view hands itself to its presenter, and the presenter pushes results back
 * through the show methods. The radius flow runs from presenter to view and back: initChangeRadius
 * leads to showChangeRadiusDialog with the current value, and the chosen value returns through
 * applyChangeRadius.
 */
package raldelix.com.toilettracker.ui.home;

import android.location.Location;
import android.support.annotation.StringRes;

import java.util.ArrayList;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public interface HomeContract {
    interface View extends BaseView<Presenter>{
        /**
         * Receives the user loaded for the stored ID; HomePresenter calls it only while the
         * logged-in flag is set.
         */
        void showLogin(User mUser);
        void showLogout();
        void showFeedbackSuccess(boolean status);
    }

    interface Presenter extends BasePresenter<View>{
        void getLoggedUser();
        void doLogout();
        boolean isLogged();
    }

    interface ListView extends BaseView<ListPresenter>{
        void showNearbyToilets(ArrayList<NearbyToilet> nearbyToilets);
        void showToiletDetails(String toiletID);
        /**
         * Takes a string resource ID rather than text; ListFragment resolves it and shows it as a
         * short toast.
         */
        void showError(@StringRes int res_id);
        void showNetworkError(String message);
        void showLocationResolveDialog(Throwable t);
        void showLocationError(String message);
        void showChangeRadiusDialog(int currentRadius);
    }

    interface ListPresenter extends BasePresenter<ListView>{
        void applyChangeRadius(int radius);
        void initChangeRadius();
    }

    interface MapView extends BaseView<MapPresenter>{
        void showNearbyToilets(ArrayList<NearbyToilet> nearbyToilets, Location location);
        void showNearbyToiletsError(String message);
        void showLocationAvailability(boolean canProceed);
        void showLocationDialog();
        void showChangeRadiusDialog(int currentRadius);
        void showLocationMarker(Location myLoc);
        void showUserLocation(Location location);
        void showNetworkError(String message);
        void showLocationResolveDialog(Throwable t);
    }

    interface MapPresenter extends BasePresenter<MapView>{
        void checkLocationAvailable();
        void fetchNearbyToilets(Location location, String address);
        void fetchNearbyToilets();
        void getNearbyToilets();
        void initChangeRadius();
        /**
         * Unlike the list version, the map variant also takes the address location and name, so
         * the new radius is applied together with that address.
         */
        void applyChangeRadius(int newRadius, Location addressLocation, String addressName);
    }
}
