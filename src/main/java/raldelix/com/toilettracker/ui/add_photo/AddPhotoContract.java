/*
 * Declares the two sides of the add-photo screen. The View shows past photos, upload progress,
 * success, failure, cancel and the camera hand-off. The Presenter takes save, cancel,
 * file-preparation and result requests from the View.
 */
package raldelix.com.toilettracker.ui.add_photo;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.ToiletPhoto;

public interface AddPhotoContract {

  interface View extends BaseView<Presenter> {

    void showPastPhotos(List<ToiletPhoto> photos);

    void showNoPastPhotos();

    /**
     * curr counts finished upload results out of max; AddPhotoPresenter sends 0 first and then one
     * update for each result.
     */
    void showProgress(int curr, int max);

    void showSuccess();

    void showFailure(String err);

    void dispatchTakePictureIntent(File photoFile);

    void showFileFailure();

    void showCancel();
  }

  interface Presenter extends BasePresenter<View> {

    void savePhotos(String poiId, ArrayList<String> photoPaths);

    void cancel();

    void prepareFile();

    void onResult(int requestCode, Intent data);
  }
}
