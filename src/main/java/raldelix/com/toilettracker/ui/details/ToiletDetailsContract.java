/*
 * Declares the two halves of the toilet details screen. The View asks its Presenter for data or
 * reports user actions, and the Presenter answers through View callbacks: a loaded toilet, an
 * error, amenity data, or a request to open another screen.
 */
package raldelix.com.toilettracker.ui.details;

import java.util.List;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public interface ToiletDetailsContract {

  interface View extends BaseView<Presenter> {

    void showError(Throwable e);

    void showToilet(NearbyToilet toilet);

    void showWriteReview();

    void showPastReviews();

    void showAmenities();

    void showDirections();

    void setAmenitiesData(List<Amenity> amenities);
  }

  interface Presenter extends BasePresenter<View> {

    void getToilet(String toiletId);

    void writeReview();

    void showReviews();

    void getAmenities();

    void getDirections();
  }

}
