/*
 * Fronts the data layer, sending each call to the local store, the remote source, or both. Writes
 * that touch both sides save locally first and reach the server through andThen, so the remote
 * step is subscribed only after the local one completes. syncToilets chains the whole upload of
 * unsynced toilets and their photos. Metadata fetched by either path is also written into
 * ToiletSingleton, which acts as shared in-memory state. The void methods syncToilet, syncPhoto
 * and updatePendingReview call the local source at once instead of returning a stream.
 */
package raldelix.com.toilettracker.data.source;

import android.location.Location;
import android.support.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.data.model.PhotoTuple;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.data.source.remote.responses.AddFirebaseUserResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddReviewResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletPhotoResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletResponse;
import raldelix.com.toilettracker.data.source.remote.responses.FeedbackResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public class ToiletRepository {

    private ToiletLocalDataSource mToiletLocalDataSource;

    private ToiletRemoteDataSource mToiletRemoteDataSource;

    @Inject
    public ToiletRepository(ToiletLocalDataSource toiletLocalDataSource, ToiletRemoteDataSource toiletRemoteDataSource) {
        this.mToiletLocalDataSource = toiletLocalDataSource;
        this.mToiletRemoteDataSource = toiletRemoteDataSource;
    }

    public Completable insertUser(User user) {
        return mToiletLocalDataSource.insertUser(user);
    }

    public Maybe<User> getUser(String userId) {
        return mToiletLocalDataSource.getUser(userId);
    }

    /**
     * Credentials are checked against the local store only; no server call is made here.
     */
    public Single<User> checkCredentials(String mobileNo, String password) {
        return mToiletLocalDataSource.checkCredentials(mobileNo, password);
    }

    /**
     * Both source methods run right away to build their Completables; andThen orders only the
     * subscriptions, so a local insert error ends the chain before the remote upload is
     * subscribed.
     */
    public Completable addToilet(Toilet toilet) {
        return mToiletLocalDataSource.addToilet(toilet)
                .andThen(mToiletRemoteDataSource.addToilet(toilet));
    }

    /**
     * Reuses the local addToilet for the stored copy, then subscribes to the remote editToilet
     * rather than the remote addToilet.
     */
    public Completable editToilet(Toilet toilet) {
        return mToiletLocalDataSource.addToilet(toilet)
                .andThen(mToiletRemoteDataSource.editToilet(toilet));
    }

    /**
     * Photo records are stored locally first; once that completes, the caller receives the Strings
     * emitted by the remote upload.
     */
    public Flowable<String> addToiletPhoto(ArrayList<ToiletPhoto> photos) {
        return mToiletLocalDataSource.addToiletPhotos(photos)
                .andThen(mToiletRemoteDataSource.addToiletPhoto(photos));
    }

    /**
     * Used only by syncToilets, to upload the photos still unsynced after the toilets are handled.
     */
    private Flowable<PhotoTuple> syncPhotos(ArrayList<ToiletPhoto> photos) {
        return mToiletRemoteDataSource.syncToiletPhotosOnline(photos);
    }

    /**
     * With forceSync the server copy is fetched, cached in ToiletSingleton, then saved locally;
     * without it the local copy only refreshes ToiletSingleton. The metadata itself reaches the
     * app through ToiletSingleton's setMetadata, not through the returned Completable.
     */
    public Completable fetchMetadata(boolean forceSync) {
        if (forceSync) {
            return mToiletRemoteDataSource.fetchMetadata()
                    .flatMapCompletable(metadata -> {
                        // The singleton is set before the local insert, so it holds the fresh
                        // metadata even if saving it fails.
                        ToiletSingleton.getInstance().setMetadata(metadata);
                        return mToiletLocalDataSource.insertMetadata(metadata);
                    });
        } else {
            return mToiletLocalDataSource.fetchMetadata()
                    .flatMapCompletable(metadata -> {
                        ToiletSingleton.getInstance().setMetadata(metadata);
                        return Completable.complete();
                    });
        }
    }

    public Single<Integer> getToiletCount() {
        return mToiletLocalDataSource.getToiletCount();
    }

    public Single<List<Toilet>> getToilets(String userId) {
        return mToiletLocalDataSource.fetchToilets(userId);
    }

    /**
     * Only syncToilets uses this list.
     */
    private Single<List<Toilet>> getUnsyncToilets(String userId) {
        return mToiletLocalDataSource.fetchUnsyncToilets(userId);
    }

    public Single<Toilet> getToilet(String toiletId) {
        return mToiletLocalDataSource.fetchToilet(toiletId);
    }

    public Single<NearbyToilet> getNearbyToilet(String toiletId) {
        return mToiletLocalDataSource.getNearbyToilet(toiletId);
    }

    /**
     * The fetched toilets are not returned to the caller; getNearbyToilet reads a NearbyToilet by
     * id from the local source.
     */
    public Completable fetchNearbyToilets(Location location, int radius, @Nullable String query) {
        return mToiletRemoteDataSource.fetchNearbyToilets(location, radius, query);
    }

    /**
     * Calls the local source immediately on the caller's thread; with no Rx type returned there is
     * nothing to subscribe to or schedule.
     */
    public void syncToilet(String toiletId) {
        mToiletLocalDataSource.syncToilet(toiletId);
    }

    public void syncPhoto(String id) {
        mToiletLocalDataSource.syncPhoto(id);
    }

    /**
     * Reviews go straight to the server; offline reviews are kept separately through
     * insertPendingReview.
     */
    public Single<AddReviewResponse> addReview(String toiletId, int rating, String userId, String comment) {
        return mToiletRemoteDataSource.addReview(toiletId, rating, userId, comment);
    }

    public Completable deleteToilet(String toiletId) {
        return mToiletLocalDataSource.deleteToilet(toiletId);
    }

    /**
     * Flow: unsynced toilets for userId, then the server upload, then local syncToilets with the
     * responses, then getUnsyncPhotos, then syncPhotos, emitting PhotoTuple values. Example: with
     * zero unsynced toilets an empty response list still reaches the local steps, so photos left
     * unsynced by earlier runs are still looked up and uploaded.
     */
    public Flowable<PhotoTuple> syncToilets(String userId) {
        return getUnsyncToilets(userId)
                .flatMap(list -> {
                    // An empty list skips the server call, and the empty ArrayList stands in so
                    // the later steps still run.
                    if (list.size() > 0) {
                        return mToiletRemoteDataSource.syncToiletsOnline(list);
                    }
                    return Single.just(new ArrayList<AddToiletResponse>());
                })
                .toFlowable()
                .flatMap(responses -> mToiletLocalDataSource.syncToilets(responses))
                .flatMap(responses -> mToiletLocalDataSource.getUnsyncPhotos(responses))
                .flatMap(list -> syncPhotos((ArrayList<ToiletPhoto>) list));
    }

    public Single<AddToiletPhotoResponse> addReviewPhoto(String photoPath, int reviewId) {
        return mToiletRemoteDataSource.addReviewPhoto(photoPath, reviewId);
    }

    public Single<List<ToiletPhoto>> getToiletPhotos(String id) {
        return mToiletLocalDataSource.getToiletPhotos(id);
    }

    public Single<FeedbackResponse> sendFeedback(String name, String message) {
        return mToiletRemoteDataSource.sendFeedback(name, message);
    }

    public Completable deletePhoto(String uriString) {
        return mToiletLocalDataSource.deletePhoto(uriString);
    }

    public Single<List<ToiletReview>> fetchToiletReviews(String toiletId, int offset, int limit) {
        return mToiletRemoteDataSource.fetchToiletReviews(toiletId, offset, limit);
    }

    public Completable insertPendingReview(MyPendingReview myPendingReview) {
        return mToiletLocalDataSource.insertPendingReview(myPendingReview);
    }

    public Single<List<MyPendingReview>> getPendingReviews() {
        return mToiletLocalDataSource.getPendingReviews();
    }

    public Single<List<MyPendingReview>> getPendingReview() {
        return mToiletLocalDataSource.getPendingReviews();
    }

    public void updatePendingReview(String reviewId, int rating, String comment, String photoUri) {
        mToiletLocalDataSource.updatePendingReview(reviewId, rating, comment, photoUri);
    }

    /**
     * The answer is carried by whether the returned Completable completes or errors, as the local
     * source decides.
     */
    public Completable getPendingReviewExists(String pOIId) {
        return mToiletLocalDataSource.pendingReviewExists(pOIId);
    }

    public Single<List<Amenity>> getAmenitiesData() {
        return mToiletLocalDataSource.getAmenitiesData();
    }

    public Single<AddFirebaseUserResponse> addFirebaseUser(String mobileNo, String firebaseToken) {
        return mToiletRemoteDataSource.addFirebaseUser(mobileNo, firebaseToken);
    }
}
