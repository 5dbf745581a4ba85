/*
 * Drives the add-photo screen using the repository, a Context for strings and the camera folder,
 * and the view set by takeView. savePhotos wraps each path in a ToiletPhoto with the given id and
 * uploads the list through the repository off the main thread. It reports progress, failures for
 * each photo and final success back to the view. prepareFile makes a file for the camera, and
 * getToiletPhotos and removeToiletPhoto load or delete stored photos. The methods that call the
 * view expect takeView to have run first.
 */
package raldelix.com.toilettracker.ui.add_photo;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.source.ToiletRepository;

import timber.log.Timber;

public class AddPhotoPresenter implements AddPhotoContract.Presenter {

  private ToiletRepository mRepository;
  private AddPhotoContract.View mAddPhotoView;
  private Context mContext;
  /**
   * Absolute path of the file made by the latest prepareFile call; each call overwrites it.
   */
  private String mCurrentPhotoPath;
  /**
   * Counts upload results of the current savePhotos call; each call starts it again at 0.
   */
  private int currPhoto = 0;
  /**
   * Holds only the getToiletPhotos subscription, so clearing it cancels a pending photo load.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Inject AddPhotoPresenter(ToiletRepository repository, Context context) {
    mRepository = repository;
    mContext = context;
  }

  @Override public void takeView(AddPhotoContract.View view) {
    mAddPhotoView = view;
  }

  @Override public void dropView() {
    mAddPhotoView = null;
    // clear() disposes the current subscriptions but leaves the container usable, so the presenter
    // can take a new view and load again.
    compositeDisposable.clear();
  }

  @Override public void onResult(int requestCode, Intent data) {

  }

  @Override public void savePhotos(String poiId, ArrayList<String> photoPaths) {
    Timber.w("Start" + photoPaths.size());
    ArrayList<ToiletPhoto> toiletPhotos = new ArrayList<>();
    for (String path : photoPaths) {
      toiletPhotos.add(new ToiletPhoto(poiId, path));
    }
    // With no paths there is nothing to upload, so the view is told to cancel and never gets a
    // progress update.
    if (toiletPhotos.size() == 0) {
      mAddPhotoView.showCancel();
      return;
    }
    // Resets the count for this batch; with 3 paths the view first gets showProgress(0, 3).
    currPhoto = 0;
    mAddPhotoView.showProgress(0, toiletPhotos.size());
    // The upload runs on the io scheduler, and results come back on the main thread so view calls
    // are allowed. It is not cancelled when the view is dropped, so the view calls check for null.
    mRepository.addToiletPhoto(toiletPhotos)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new DisposableSubscriber<String>() {

                 @Override public void onNext(String uri) {
                   // Every result moves progress forward, whether it is a stored-file uri or an
                   // error text; for example, the second of 3 results shows 2 of 3.
                   currPhoto++;
                   if (mAddPhotoView != null) mAddPhotoView.showProgress(currPhoto, toiletPhotos.size());
                   Timber.w("URI: " + uri);
                   // A result containing .jpg counts as uploaded and is passed to syncPhoto; any
                   // other string is handled as a server message.
                   if (uri.contains(".jpg")) {
                     mRepository.syncPhoto(uri);
                   } else if (mAddPhotoView == null) {
                     return;
                   } else if (uri.equals("You can't upload more than 10 images")) {
                     mAddPhotoView.showFailure(
                         mContext.getString(R.string.you_cant_upload_more_than_10_images));
                   } else if (uri.equals("This POIId not matched in the database")) {
                     mAddPhotoView.showFailure(mContext.getString(
                         R.string.cannot_upload_photo_toilet_not_synced_or_doesnt_exist));
                   } else {
                     mAddPhotoView.showFailure(
                         mContext.getString(R.string.oops_cannot_upload_photo));
                     mAddPhotoView.showFailure(
                         mContext.getString(R.string.error_message) + uri);
                   }

                   // Success depends only on the last result of the batch: with 3 photos where the
                   // second fails and the third returns a .jpg, showSuccess still runs after the
                   // third.
                   if (mAddPhotoView != null && currPhoto == toiletPhotos.size() && uri.contains(".jpg")) {
                     mAddPhotoView.showSuccess();
                   }
                 }

                 @Override public void onError(Throwable t) {
                   Timber.w("ErrorType: " + t);
                   if (mAddPhotoView == null) return;
                   // A ConnectException as the cause gets the photos_saved_locally message, and
                   // any other error gets the generic one.
                   if(t.getCause() instanceof ConnectException){
                     mAddPhotoView.showFailure(mContext.getString(R.string.photos_saved_locally));
                   }else{
                     mAddPhotoView.showFailure(mContext.getString(R.string.error_something_happened));
                   }

                 }

                 @Override public void onComplete() {
                   Timber.w("Complete");
                 }
               });
  }

  @Override public void cancel() {
    // Needs a view set by takeView.
    mAddPhotoView.showCancel();
  }

  /**
   * Makes a unique temp file in the app's external pictures folder and hands it to the view for
   * the camera, or tells the view it could not. Its path is kept in mCurrentPhotoPath.
   */
  @Override public void prepareFile() {
    try {
      // The name is JPEG_ plus a yyyyMMdd_HHmmss stamp plus the random part that createTempFile
      // adds, ending in .jpg; if getExternalFilesDir returns null, createTempFile uses the system
      // temp folder.
      File myFile = File.createTempFile("JPEG_"
          + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
          + "_", ".jpg", mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
      Timber.w("Filename: " + myFile.getName());
      // The path is stored before the camera hand-off, so it is already set when the intent
      // starts.
      mCurrentPhotoPath = myFile.getAbsolutePath();
      Timber.w("FilePath: " + mCurrentPhotoPath);
      mAddPhotoView.dispatchTakePictureIntent(myFile);
    } catch (IOException e) {
      e.printStackTrace();
      mAddPhotoView.showFileFailure();
    }
  }

  /**
   * Get all photos for toilet with ID specified
   */
  public void getToiletPhotos(String id) {
    // Added to compositeDisposable so that dropView disposes a pending load and its callbacks
    // never reach the cleared view.
    compositeDisposable.add(mRepository.getToiletPhotos(id)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeWith(new DisposableSingleObserver<List<ToiletPhoto>>() {
                 @Override public void onSuccess(List<ToiletPhoto> toiletPhotos) {
                   mAddPhotoView.showPastPhotos(toiletPhotos);
                 }

                 // An error shows the empty state rather than an error message.
                 @Override public void onError(Throwable e) {
                   Timber.e(e);
                   mAddPhotoView.showNoPastPhotos();
                 }
               }));
  }

  void removeToiletPhoto(String id) {
    // This subscription is not kept in compositeDisposable, so dropView does not cancel it; it
    // only logs the outcome and never calls the view.
    mRepository.deletePhoto(id)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new CompletableObserver() {
                 @Override public void onSubscribe(Disposable d) {

                 }

                 @Override public void onComplete() {
                   Timber.w("Completed");
                 }

                 @Override public void onError(Throwable e) {
                   Timber.w(e);
                 }
               });
  }
}
