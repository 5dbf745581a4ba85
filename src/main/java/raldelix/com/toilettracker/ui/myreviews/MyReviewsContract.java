/*
 * Declares the view and presenter pair for the pending-reviews screen. The presenter loads the
 * list and forwards write-review requests, and the view renders both.
 */
package raldelix.com.toilettracker.ui.myreviews;

import java.util.List;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.MyPendingReview;

public interface MyReviewsContract {

    interface View extends BaseView<Presenter>{
        void showMyReviews(List<MyPendingReview> reviews);

        void showWriteReview(String toiletId);
    }

    interface Presenter extends BasePresenter<MyReviewsContract.View>{
        void getMyReviews();

        void openWriteReview(String toiletId);
    }
}
