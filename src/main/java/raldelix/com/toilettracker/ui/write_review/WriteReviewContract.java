/*
 * Defines both sides of the write-review screen: the view asks the presenter to create a photo
 * file, submit a review or cancel, and the presenter answers through the view's camera, failure,
 * file-failure, success and review-later callbacks.
 */
package raldelix.com.toilettracker.ui.write_review;

import java.io.File;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;

public interface WriteReviewContract {

  interface Presenter extends BasePresenter<View> {

    void cancel();

    void prepareFile();

    void submitReview(String toiletId, int rating, String title, String comment, String photoPath);
  }

  interface View extends BaseView<Presenter> {

    void dispatchTakePictureIntent(File photoFile);

    void showFailure(String message);

    void showFileFailure();

    void showSuccess();

    void showReviewLater();
  }
}
