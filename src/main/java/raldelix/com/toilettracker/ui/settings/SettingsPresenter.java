/*
 * Runs the settings logic behind SettingsContract.View. It reads and writes preferences for
 * language, radius and last-upload time, and drives the upload of local toilets and photos through
 * ToiletRepository. takeView must come before any method that calls back into the view, and
 * dropView clears it; the sync goes on without a view, and its callbacks then skip the view.
 * syncToServer subscribes to a Flowable of PhotoTuple on the io scheduler and
 * receives items on the main thread. Each item advances a photo counter and either triggers a
 * photo upload or reports a server message; completion or an error resets the counter.
 */
package raldelix.com.toilettracker.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

import raldelix.com.toilettracker.data.model.PhotoTuple;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.IntegerPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.LastUpdate;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.util.LocaleUtils;

import timber.log.Timber;

public class SettingsPresenter implements SettingsContract.Presenter {
    private BooleanPreference isLanguageEnglish;
    private IntegerPreference radiusPreference;
    private StringPreference lastUpdate;
    private Context context;
    private StringPreference userID;
    private ToiletRepository mRepository;

    private SettingsContract.View mSettingsView;
    /**
     * Counts the photo items seen in the current sync and is shared by the subscriber callbacks;
     * it is reset to 0 on completion, on error, or after the last photo of a batch.
     */
    private int currPhoto;

    @Inject
    public SettingsPresenter(
            @Language BooleanPreference isLanguageEnglish,
            IntegerPreference radiusPreference,
            @ActivityContext Context context,
            StringPreference userID,
            ToiletRepository repository,
            @LastUpdate StringPreference lastUpdate) {
        this.isLanguageEnglish = isLanguageEnglish;
        this.radiusPreference = radiusPreference;
        this.context = context;
        this.userID = userID;
        this.mRepository = repository;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void takeView(SettingsContract.View view) {
        this.mSettingsView = view;
    }

    @Override
    public void dropView() {
        mSettingsView = null;
    }

    @Override
    public void syncToServer() {
        // The indeterminate progress is shown before subscribing; the zeros are ignored for
        // "TOILETS".
        mSettingsView.showProgress("TOILETS",0,0);
        mRepository.syncToilets(userID.get()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<PhotoTuple>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting Long.MAX_VALUE lets the Flowable emit all items without
                        // waiting for further requests.
                        s.request(Long.MAX_VALUE);
                        Timber.w("Start");
                    }
                    @Override
                    public void onNext(PhotoTuple photoTuple) {
                        Timber.w("OnNext: " + currPhoto + " arraySize: " + photoTuple.getPhotoURI());
                        currPhoto++;
                        // The counter is incremented before display, so the first item reads as 1
                        // of arraySize, e.g. with 3 photos the bar goes 1/3, 2/3, 3/3.
                        if (mSettingsView != null) mSettingsView.showProgress("PHOTOS",currPhoto,photoTuple.getArraySize());
                        // A URI containing ".jpg" is treated as a photo to upload. Otherwise the
                        // string is compared with known server messages and mapped to a failure
                        // text; the image-limit message is passed through as is.
                        if(photoTuple.getPhotoURI().contains(".jpg"))
                            mRepository.syncPhoto(photoTuple.getPhotoURI());
                        else if(photoTuple.getPhotoURI().equals("You can't upload more than 10 images")){
                            if (mSettingsView != null) mSettingsView.showSyncFailure(photoTuple.getPhotoURI());
                        }
                        else if(photoTuple.getPhotoURI().equals("This POIId not matched in the database")){
                            if (mSettingsView != null) mSettingsView.showSyncFailure("Cannot upload photo. Toilet is not synced or doesn't exist in the server.");
                        }
                        else {
                            if (mSettingsView != null) mSettingsView.showSyncFailure("Oops, something happened. Can't upload photo.");
                        }

                        // The counter is reset only when the last item is a photo, e.g. the third
                        // of three jpg items sets it to 0 so the next batch counts from 1; a
                        // non-jpg last item leaves the counter until onComplete or onError.
                        if(currPhoto == photoTuple.getArraySize() && photoTuple.getPhotoURI().contains(".jpg"))
                            currPhoto = 0;
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.w("Error: " + t);
                        // A ConnectException becomes the "INTERNET" code, which the activity turns
                        // into its network-unavailable message; any other error gets a generic
                        // text.
                        if(mSettingsView != null && t instanceof ConnectException)
                            mSettingsView.showSyncFailure("INTERNET");
                        else if(mSettingsView != null)
                            mSettingsView.showSyncFailure("Something happened. Try again later..");
                        currPhoto = 0;
                    }

                    @Override
                    public void onComplete() {
                        Timber.w("Sync Completed");
                        if (mSettingsView != null) mSettingsView.showSyncSuccess();
                        currPhoto = 0;
                    }
                });
    }

    @Override
    public void initChangeRadius() {
        // Passes the stored radius so the dialog's slider starts from it.
        mSettingsView.showChangeRadiusDialog(radiusPreference.get());
    }

    @Override
    public void applyChangeRadius(int progress) {
        // Stores the slider value as given; there is no range check here, so the range is whatever
        // the seek bar allows.
        radiusPreference.set(progress);
    }

    @Override
    @SuppressLint("BinaryOperationInTimber")
    public void toggleLanguage() {
        // Flips the flag first, then reads it back so the locale follows the new value: switching
        // to English applies "en", and anything else applies "bn". Resources are updated on the
        // activity context, and the activity then restarts itself to show them.
        isLanguageEnglish.set(!isLanguageEnglish.get());
        if(isEnglish())
            LocaleUtils.updateResources(context,"en");
        else
            LocaleUtils.updateResources(context,"bn");

    }

    public boolean isEnglish(){
        return isLanguageEnglish.get();
    }

    public int getCurrentRadius() {
        return radiusPreference.get();
    }

    public void setLastUpdate(String dateTime){
        lastUpdate.set(dateTime);
    }

    public String getLastUpdate(){
        return lastUpdate.get();
    }
}
