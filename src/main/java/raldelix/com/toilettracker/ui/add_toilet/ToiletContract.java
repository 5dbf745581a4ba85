/*
 * Declares the view and presenter interfaces for adding and editing toilets. EditView extends
 * View, so an edit screen handles every add-screen callback plus prepareToiletData. EditPresenter
 * also differs from Presenter: it takes connectivity as a fetchMetadata argument, and it has
 * fetchToilet and saveToilet in place of addToilet.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import android.location.Location;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.Toilet;

public interface ToiletContract {

  interface Presenter extends BasePresenter<View> {

    void cancel();

    void addToilet(Toilet toilet);

    void fetchMetadata();

    String getUserId();

    void getUserLocation();
  }

  interface View extends BaseView<Presenter> {

    void showLocationAvailability(boolean isAvailable);

    void showLocationDialog();

    void showUserLocation(Location location);

    void showSuccess(String pointId);

    void showFailure(String pointId);

    void prepareMetadata();
  }

  interface EditPresenter extends BasePresenter<EditView> {

    void fetchMetadata(boolean isInternetConnected);

    void fetchToilet(String pointId);

    void saveToilet(Toilet toilet);

    void cancel();

    String getUserId();

    void getUserLocation();
  }

  interface EditView extends View {

    void prepareToiletData(Toilet toilet);
  }
}
