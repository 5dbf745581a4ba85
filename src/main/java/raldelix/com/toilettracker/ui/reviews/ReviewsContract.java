/*
 * Declares the two sides of the reviews screen: the view callbacks the presenter calls on the main
 * thread, and the presenter actions the view calls. fetchReviews and isEnglish are not part of
 * Presenter, so the activity depends on the concrete ReviewsPresenter to reach them.
 */
package raldelix.com.toilettracker.ui.reviews;

import java.util.List;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public interface ReviewsContract
{
    interface View extends BaseView<Presenter>
    {

        void showError(int messageId);

        void showWriteReview();

        void showReviews(NearbyToilet toilet);

        void showFetchedReviews(List<ToiletReview> reviews);

        void showSuccess();

    }

    interface Presenter extends BasePresenter<View>
    {

        void openWriteReview();

        void getReviews(String toiletId);

    }
}
