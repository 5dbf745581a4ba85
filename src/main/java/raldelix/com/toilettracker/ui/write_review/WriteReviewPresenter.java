/*
 * Drives the write-review screen. It holds the attached view between takeView and dropView,
 * creates the photo file before the camera is opened, and submits a review followed by an optional
 * photo upload. Network and storage work runs on the io scheduler, and results come back on the
 * main thread, where the callbacks check that a view is still attached. After a successful submit
 * the toilet is also recorded locally as a pending review: the existing one is updated, or a new
 * one is built from the cached nearby toilets.
 */
package raldelix.com.toilettracker.ui.write_review;

import android.content.Context;
import android.os.Environment;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.remote.responses.AddReviewResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletPhotoResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

import timber.log.Timber;

public class WriteReviewPresenter implements WriteReviewContract.Presenter {

  private ToiletRepository repository;
  private WriteReviewContract.View view;
  private Context mContext;
  /**
   * Absolute path of the last file made by prepareFile.
   */
  private String mCurrentPhotoPath;

  @Inject
  public WriteReviewPresenter(ToiletRepository repository, Context context) {
    this.repository = repository;
    this.mContext = context;
  }

  @Override public void takeView(WriteReviewContract.View view) {
    this.view = view;
  }

  @Override public void dropView() {
    view = null;
  }

  @Override public void cancel() {
    // Unlike the asynchronous callbacks, this does not check for a null view, so it must only be
    // called while a view is attached.
    view.showReviewLater();
  }

  @Override public void prepareFile() {
    // Create an image file name
    try {
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
      String imageFileName = "JPEG_" + timeStamp + "_";
      // createTempFile inserts random digits between the prefix and .jpg, so two calls in the same
      // second still give distinct names; if getExternalFilesDir returns null, the default
      // temporary directory is used.
      File image = File.createTempFile(imageFileName,  /* prefix */
          ".jpg",  /* suffix */
          mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
      );
      Timber.w("Filename: " + image.getName());

      mCurrentPhotoPath = image.getAbsolutePath();

      Timber.w("FilePath: " + mCurrentPhotoPath);

      // The view is given the created file to launch the camera with.
      view.dispatchTakePictureIntent(image);
    } catch (IOException e) {
      // On failure no camera intent is sent, the view says so, and mCurrentPhotoPath keeps its
      // previous value.
      e.printStackTrace();
      view.showFileFailure();
    }
  }

  @Override
  public void submitReview(final String toiletId, final int rating, String title, final String comment, final String photoUri) {
    // The photo upload needs the rank id from the review response, so it is chained after
    // addReview; both steps form one Single, so a failure in either step reaches onError below.
    repository.addReview(toiletId, rating, title, comment).flatMap(new Function<AddReviewResponse, Single<AddToiletPhotoResponse>>() {
      @Override public Single<AddToiletPhotoResponse> apply(AddReviewResponse response) throws Exception {
        AddToiletPhotoResponse photoResponse = new AddToiletPhotoResponse();
        // Without a photo, the review response is turned into a photo response: msgType "success"
        // gives success true with the server message, and any other type gives false with the same
        // message.
        if (photoUri != null) {
          return repository.addReviewPhoto(photoUri, response.getRankId());
        } else {
          if (response.getMsgType().equals("success")) {
            photoResponse.setSuccess(true);
            photoResponse.setMsg(response.getMsg());
          } else {
            photoResponse.setSuccess(false);
            photoResponse.setMsg(response.getMsg());
          }
          return Single.just(photoResponse);
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<AddToiletPhotoResponse>() {
      // The disposable is not kept, so the request finishes even if the view goes away; the
      // callbacks check view, which is null after dropView.
      @Override public void onSubscribe(Disposable d) {}

      // A false success flag, whether from the photo upload or from the converted review response,
      // is shown as a failure carrying the server message.
      @Override public void onSuccess(AddToiletPhotoResponse response) {
        if (response.isSuccess()) {
          if (view != null) view.showSuccess();
          // Update the pending review if one exists, otherwise store a new one
          repository.getPendingReviewExists(toiletId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override public void onSubscribe(Disposable d) {}

            @Override public void onComplete() {
              Timber.w("Complete:");
              repository.updatePendingReview(toiletId, rating, comment, photoUri);
            }

            @Override public void onError(Throwable e) {
              Timber.w("Error:");
              // Reached when no pending review exists for this toilet; the record starts from the
              // cached toilet details and is then filled with the submitted rating, comment and
              // photo.
              MyPendingReview review = createPendingReview(toiletId);
              review.setRankScore(rating);
              review.setComment(comment);
              review.setRankImages(photoUri);
              // Locale.US keeps the digits ASCII, as in prepareFile.
              review.setRankDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTimeInMillis()));
              repository.insertPendingReview(review).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
          });
        } else {
          if (view != null) view.showFailure(response.getMsg());
        }
      }

      // Covers errors from addReview, the flatMap function and addReviewPhoto; the message shown
      // may be null.
      @Override public void onError(Throwable e) {
        if (view != null) view.showFailure(e.getMessage());
        Timber.w("Error: " + e);
      }
    });
  }

  /**
   * Matches by comparing the numeric POI id as text, so id 42 matches "42". The loop does not stop
   * early, so the last match wins, and when nothing matches the details come from a fresh
   * NearbyToilet with its default values.
   */
  private MyPendingReview createPendingReview(String toiletId) {
    ArrayList<NearbyToilet> nearbyToilets = ToiletSingleton.getInstance().getNearbyToilets();
    NearbyToilet toilet = new NearbyToilet();
    for (int i = 0; i < nearbyToilets.size(); i++) {
      if (String.valueOf(nearbyToilets.get(i).getPOIId()).equals(toiletId)) {
        toilet = nearbyToilets.get(i);
      }
    }
    MyPendingReview review = new MyPendingReview();
    review.setPOIId(String.valueOf(toilet.getPOIId()));
    review.setPOITypeId(toilet.getPOITypeId());
    review.setPOIName(toilet.getPOIName());
    review.setPOINameBn(toilet.getPOINameBn());
    review.setPOIfullAddress(toilet.getPOIfullAddress());
    review.setPOIfullAddressBn(toilet.getPOIfullAddressBn());

    return review;
  }

  /**
   * Stores the toilet as a pending review with no rating or comment; the view is told of success
   * or failure.
   */
  void insertToiletInHistory(String toiletId) {
        // Store the toilet as a pending review to be written later
        repository.insertPendingReview(createPendingReview(toiletId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onComplete() {
            Timber.w("Completed!");
            // Completion is reported as review-later, the same screen result that cancel gives.
            if (view != null) view.showReviewLater();
          }

          @Override public void onError(Throwable e) {
            if (view != null) view.showFailure(e.getMessage());
          }
        });
  }
}
