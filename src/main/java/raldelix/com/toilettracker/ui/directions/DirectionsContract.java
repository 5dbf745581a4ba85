/*
 * Pairs the directions screen's view and presenter interfaces. Besides the BasePresenter methods,
 * the presenter only exposes getDirections, and the view receives the toilet, then either the
 * route list with the index to highlight or an error.
 */
package raldelix.com.toilettracker.ui.directions;

import com.directions.route.Route;

import java.util.List;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public interface DirectionsContract {

    interface View extends BaseView<Presenter> {

        void showError(Throwable e);

        void showToilet(NearbyToilet toilet);

        void showDirectionsSuccess(List<Route> routes, int index);

        void showDirectionsError(Exception e);
    }

    interface Presenter extends BasePresenter<View> {
        void getDirections(String toiletId);
    }

}
