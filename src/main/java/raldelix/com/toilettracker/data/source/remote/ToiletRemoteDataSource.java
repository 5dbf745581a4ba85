/*
 * Serves the toilet data source contract from the remote service by delegating to RestApiManager.
 * Add and edit responses become Completables that succeed only when msgType is exactly "success".
 * The nearby-toilet list is stored in ToiletSingleton instead of being returned, and photo calls
 * read the user id from the userID preference at each call. Most other methods return the
 * manager's streams unchanged; only addFirebaseUser chooses its own threads.
 */
package raldelix.com.toilettracker.data.source.remote;

import android.location.Location;
import android.support.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.model.PhotoTuple;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.ToiletDataSource;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.data.source.remote.responses.AddFirebaseUserResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddReviewResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletPhotoResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletResponse;
import raldelix.com.toilettracker.data.source.remote.responses.FeedbackResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

import timber.log.Timber;

public class ToiletRemoteDataSource implements ToiletDataSource {


    /**
     * Both are set only in the constructor; userID is read through get() at each photo call rather
     * than cached here.
     */
    RestApiManager restApiManager;
    StringPreference userID;

    @Inject
    public ToiletRemoteDataSource(RestApiManager restApiManager, StringPreference userID) {
        this.restApiManager = restApiManager;
        this.userID = userID;
    }

    /**
     * Any msgType other than the exact string "success", such as "Success" or "error", is logged
     * with the server's msg and turned into an Exception with message NETWORK. A server refusal
     * therefore reaches callers as an error, like a failed request.
     */
    @Override
    public Completable addToilet(Toilet toilet) {
        return restApiManager.addToilet(toilet)
                .flatMapCompletable(new Function<AddToiletResponse, CompletableSource>() {
                    @Override
                    public CompletableSource apply(AddToiletResponse response) throws Exception {
                        if (response.getMsgType().equals("success")) {
                            return Completable.complete();
                        } else {
                            Timber.i("Error: " + response.getMsg());
                            return Completable.error(new Exception("NETWORK"));
                        }
                    }
                });
    }

    /**
     * Uses the same success mapping as addToilet; the POI id is logged when the Completable is
     * built, not when it is subscribed.
     */
    public Completable editToilet(Toilet toilet) {
        Timber.i("Upload: " + toilet.getPOIId());
        return restApiManager.editToilet(toilet)
                .flatMapCompletable(new Function<AddToiletResponse, CompletableSource>() {
                    @Override
                    public CompletableSource apply(AddToiletResponse response) throws Exception {
                        if (response.getMsgType().equals("success")) {
                            return Completable.complete();
                        } else {
                            Timber.i("Error: " + response.getMsg());
                            return Completable.error(new Exception("NETWORK"));
                        }
                    }
                });
    }

    @Override
    public Single<Metadata> fetchMetadata() {
        return restApiManager.getMetadata();
    }


    /**
     * Only the first photo of the list is uploaded, and the current user id is read now.
     */
    @Override
    public Completable addToiletPhotos(ArrayList<ToiletPhoto> toiletPhotos) {
        return restApiManager.addToiletPhotos(userID.get(), toiletPhotos);
    }

    public Flowable<String> addToiletPhoto(ArrayList<ToiletPhoto> toiletPhotos) {
        return restApiManager.addToiletPhoto(userID.get(), toiletPhotos);
    }

    /**
     * Each emitted tuple holds a path or a server message plus the list size; the loop stops early
     * at the server's photo limit.
     */
    public Flowable<PhotoTuple> syncToiletPhotosOnline(ArrayList<ToiletPhoto> toiletPhotos) {
        return restApiManager.syncToiletPhoto(userID.get(), toiletPhotos);
    }

    /**
     * On success the list replaces the nearby toilets in ToiletSingleton, and the Completable then
     * completes, so readers must take the data from the singleton after completion. A failed
     * request leaves the singleton as it was.
     */
    public Completable fetchNearbyToilets(Location location, int radius, @Nullable String query) {
        return restApiManager.getNearbyToilets(location, radius, query)
                .flatMapCompletable(new Function<List<NearbyToilet>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(List<NearbyToilet> nearbyToilets) throws Exception {
                        ToiletSingleton.getInstance().setNearbyToilets(nearbyToilets);
                        return Completable.complete();
                    }
                });
    }


    public Single<AddReviewResponse> addReview(String toiletId, int rating, String userId, String comment) {
        return restApiManager.addToiletReview(toiletId, rating, userId, comment);
    }

    public Single<List<AddToiletResponse>> syncToiletsOnline(List<Toilet> toilets) {
        return restApiManager.syncToilets(toilets);
    }

    public Single<AddToiletPhotoResponse> addReviewPhoto(String photoPath, int reviewId) {
        return restApiManager.addReviewPhoto(photoPath, reviewId);
    }

    public Single<FeedbackResponse> sendFeedback(String name, String message) {
        return restApiManager.sendFeedback(name, message);
    }

    public Single<List<ToiletReview>> fetchToiletReviews(String toiletId, int offset, int limit) {
        return restApiManager.fetchToiletReviews(toiletId, offset, limit);
    }


    /**
     * The request runs on the io scheduler and the result arrives on the Android main thread. A
     * subscribeOn added by the caller does not move the request, because the one nearest the
     * source takes effect.
     */
    public Single<AddFirebaseUserResponse> addFirebaseUser(String mobileNo, String firebaseToken) {
        return restApiManager.addFirebaseUser(mobileNo, firebaseToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

    }

    @Override
    public Single<User> checkCredentials(String mobileNo, String password) {
        return null;
    }

    @Override
    public Maybe<User> getUser(String userId) {
        return null;
    }

    @Override
    public Completable insertUser(User user) {
        return null;
    }


}
