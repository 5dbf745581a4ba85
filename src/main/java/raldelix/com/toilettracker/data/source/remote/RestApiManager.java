/*
 * Turns app calls into request objects and multipart uploads for five remote endpoint interfaces
 * and returns their Rx types. Most methods pair a class constant and a method constant from
 * Constants with the caller's arguments and return the endpoint's Single unchanged. Toilet photo
 * uploads work differently. Two methods walk a list inside Flowable.create, wait on one upload at
 * a time in list order, and emit one item per photo; they stop early when the server reports its
 * photo limit. Another sends only the first photo and maps the answer to a Completable. The
 * injected endpoint handles are the only state.
 */
package raldelix.com.toilettracker.data.source.remote;

import android.location.Location;
import android.support.annotation.Nullable;

import dagger.Lazy;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import raldelix.com.toilettracker.data.model.FirebaseUser;
import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.model.PhotoTuple;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.source.remote.api.FeedbackApi;
import raldelix.com.toilettracker.data.source.remote.api.FirebaseUserApi;
import raldelix.com.toilettracker.data.source.remote.api.MetadataApi;
import raldelix.com.toilettracker.data.source.remote.api.ReviewApi;
import raldelix.com.toilettracker.data.source.remote.api.ToiletApi;
import raldelix.com.toilettracker.data.source.remote.requests.AddFirebaseUserRequest;
import raldelix.com.toilettracker.data.source.remote.requests.AddReviewRequest;
import raldelix.com.toilettracker.data.source.remote.requests.AddToiletRequest;
import raldelix.com.toilettracker.data.source.remote.requests.FeedbackRequest;
import raldelix.com.toilettracker.data.source.remote.requests.GetReviewsRequest;
import raldelix.com.toilettracker.data.source.remote.requests.MetadataRequest;
import raldelix.com.toilettracker.data.source.remote.requests.NearbyToiletsRequest;
import raldelix.com.toilettracker.data.source.remote.requests.SyncToiletsRequest;
import raldelix.com.toilettracker.data.source.remote.responses.AddFirebaseUserResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddReviewResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletPhotoResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletResponse;
import raldelix.com.toilettracker.data.source.remote.responses.FeedbackResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.util.Constants;

import timber.log.Timber;

public class RestApiManager {

    /**
     * All five are set only by the constructor and never reassigned. Through
     * RestApiManager_Factory each is a DoubleCheck.lazy wrapper, so the endpoint comes from its
     * provider on the first get() call and later calls reuse that instance.
     */
    private Lazy<MetadataApi> metadataApi;
    private Lazy<ToiletApi> toiletApi;
    private Lazy<ReviewApi> reviewApi;
    private Lazy<FeedbackApi> feedbackApi;
    private Lazy<FirebaseUserApi> firebaseUserApi;



    @Inject
    public RestApiManager(Lazy<MetadataApi> metadataApi,
                          Lazy<ToiletApi> toiletApi,
                          Lazy<ReviewApi> reviewApi,
                          Lazy<FeedbackApi> feedbackApi,
                          Lazy<FirebaseUserApi> firebaseUserApi) {

        this.metadataApi = metadataApi;
        this.toiletApi = toiletApi;
        this.reviewApi = reviewApi;
        this.feedbackApi = feedbackApi;
        this.firebaseUserApi = firebaseUserApi;

    }

    /**
     * The endpoint's Single is returned without looking at the response body, so success checks
     * are left to the caller, as ToiletRemoteDataSource does with msgType.
     */
    Single<AddToiletResponse> addToilet(Toilet toilet) {
        return toiletApi.get().addToilet(
                new AddToiletRequest(
                        Constants.TOILET_CLASS,
                        Constants.TOILET_ADD_METHOD,
                        toilet));
    }

    /**
     * Builds exactly the same AddToiletRequest as addToilet, including the TOILET_ADD_METHOD
     * constant; the two differ only in which endpoint method carries the request.
     */
    Single<AddToiletResponse> editToilet(Toilet toilet) {
        return toiletApi.get().editToilet(
                new AddToiletRequest(
                        Constants.TOILET_CLASS,
                        Constants.TOILET_ADD_METHOD,
                        toilet));
    }

    /**
     * Location, radius and the nullable query go into the request unchanged. A fixed 5 sits
     * between radius and query, and callers cannot vary it.
     */
    Single<List<NearbyToilet>> getNearbyToilets(Location location, int radius, @Nullable String query) {
        return toiletApi.get().getNearbyToilets(
                new NearbyToiletsRequest(
                        Constants.TOILET_CLASS,
                        Constants.TOILET_NEARBY_METHOD,
                        location,
                        radius,
                        5,
                        query));
    }

    Single<Metadata> getMetadata() {
        return metadataApi.get().getMetadata(new MetadataRequest(
                Constants.METADATA_CLASS,
                Constants.METADATA_METHOD));
    }

    /**
     * The argument order changes here: this method takes userId before comment, but
     * AddReviewRequest receives comment before userId. Swapping either signature would send the
     * user id as the comment text.
     */
    Single<AddReviewResponse> addToiletReview(String toiletId, int rating, String userId, String comment) {
        return reviewApi.get().addReview(new AddReviewRequest(
                Constants.REVIEW_CLASS,
                Constants.REVIEW_METHOD_ADD,
                toiletId,
                rating,
                comment,
                userId));
    }

    /**
     * Offset and limit are passed as given with no range check; offset 20 and limit 10 reach the
     * server as exactly those numbers.
     */
    Single<List<ToiletReview>> fetchToiletReviews(String toiletId, int offset, int limit) {
        return reviewApi.get().getToiletReviews(
                new GetReviewsRequest(
                        Constants.REVIEW_CLASS,
                        Constants.REVIEW_METHOD_GET,
                        toiletId,
                        offset,
                        limit));
    }

    /**
     * When subscribed, uploads the photos in order and emits, per photo, its path on success or
     * the server's message on failure, so subscribers get a mixed stream they must tell apart. An
     * empty list completes at once. An exception from the blocking call ends the stream with
     * onError, because Flowable.create routes thrown exceptions there. Under LATEST a slow
     * subscriber keeps only the newest unrequested item and can miss earlier ones.
     */
    Flowable<String> addToiletPhoto(String userId, ArrayList<ToiletPhoto> toiletPhotos) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                for (int i = 0; i < toiletPhotos.size(); i++) {
                    final ToiletPhoto toiletPhoto = toiletPhotos.get(i);
                    final File image = new File(toiletPhoto.getPhotoUri());
                    MultipartBody.Part body = MultipartBody.Part.createFormData("toiletImage[]",
                            image.getName(),
                            RequestBody.create(MediaType.parse("image/*"), image));
                    // blockingGet holds the subscribing thread until this photo's upload answers,
                    // so uploads never overlap and run on whatever thread the caller subscribes
                    // on.
                    AddToiletPhotoResponse response = toiletApi.get().addToiletPhotoFlowable(body, RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_PHOTO_CLASS),
                            RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_TOILET_PHOTO_METHOD),
                            RequestBody.create(MediaType.parse("text/plain"), toiletPhoto.getToiletId()),
                            RequestBody.create(MediaType.parse("text/plain"), userId)).blockingGet();

                    if (response.isSuccess()) {
                        e.onNext(toiletPhoto.getPhotoUri());

                    } else {
                        e.onNext(response.getMsg());
                    }
                    // Stop once the server reports the photo limit
                    if (response.getMsg().equals("You can't upload more than 10 images")) {
                        break;
                    }
                }
                // Reached after the last photo or after the limit break. Take photos A, B and C,
                // where A uploads and B is refused with the limit message: the stream emits A's
                // path, then that message, then completes, and C is never sent.
                e.onComplete();
            }
        }, BackpressureStrategy.LATEST);
    }



    /**
     * Sends one review photo under the RankImage[] field with the review id as decimal text, so
     * reviewId 42 becomes the part "42"; the response is returned unchecked.
     */
    Single<AddToiletPhotoResponse> addReviewPhoto(String photoPath, int reviewId) {
        final File image = new File(photoPath);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("RankImage[]",
                image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        return reviewApi.get().addReviewPhoto(imagePart,
                RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_PHOTO_CLASS),
                RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_REVIEW_PHOTO_METHOD),
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(reviewId))
        );
    }

    /**
     * Sends only the first photo, whatever the list size. An empty list throws
     * IndexOutOfBoundsException at call time rather than through the returned Completable. A reply
     * with isSuccess false becomes an error with message FAILURE, and doOnError logs that or any
     * request error before passing it on.
     */
    Completable addToiletPhotos(String userId, ArrayList<ToiletPhoto> toiletPhotos) {

        ToiletPhoto toiletPhoto = toiletPhotos.get(0);
        final File image = new File(toiletPhoto.getPhotoUri());
        Timber.w("FilePath:" + image.getAbsolutePath() + "\n FileName: " + image.getName());
        MultipartBody.Part body = MultipartBody.Part.createFormData("toiletImage[]",
                image.getName(),
                RequestBody.create(MediaType.parse("image/*"), image));
        return toiletApi.get().addToiletPhoto(body, RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_PHOTO_CLASS),
                RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_TOILET_PHOTO_METHOD),
                RequestBody.create(MediaType.parse("text/plain"), toiletPhoto.getToiletId()),
                RequestBody.create(MediaType.parse("text/plain"), userId))
                .flatMapCompletable(new Function<AddToiletPhotoResponse, CompletableSource>() {
                    @Override
                    public CompletableSource apply(AddToiletPhotoResponse response) throws Exception {
                        if (response.isSuccess()) {
                            Timber.w("Success: " + response.getFileName());
                            return Completable.complete();
                        } else {
                            Timber.w("Failure: " + response.getMsg());
                            return Completable.error(new Throwable("FAILURE"));
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.w("Error: " + "" + throwable.getMessage());
                    }
                });
    }

    /**
     * The whole list travels in one request and comes back as one response list, returned without
     * checks.
     */
    Single<List<AddToiletResponse>> syncToilets(List<Toilet> toilets) {
        return toiletApi.get().syncToilets(
                new SyncToiletsRequest(
                        Constants.SYNC_TOILET_CLASS,
                        Constants.SYNC_TOILET_METHOD,
                        toilets));
    }


    /**
     * Uses the same blocking loop, order, early stop and backpressure as addToiletPhoto, but each
     * item is a PhotoTuple pairing the path or message with the list's total size. With four
     * photos every tuple carries 4, so a subscriber can compare items received against the total.
     */
    Flowable<PhotoTuple> syncToiletPhoto(String userId, ArrayList<ToiletPhoto> toiletPhotos) {
        return Flowable.create(new FlowableOnSubscribe<PhotoTuple>() {
            @Override
            public void subscribe(FlowableEmitter<PhotoTuple> e) throws Exception {
                Timber.w("SIZE: " + toiletPhotos.size());
                for (int i = 0; i < toiletPhotos.size(); i++) {

                    final ToiletPhoto toiletPhoto = toiletPhotos.get(i);
                    final File image = new File(toiletPhoto.getPhotoUri());
                    MultipartBody.Part body = MultipartBody.Part.createFormData("toiletImage[]",
                            image.getName(),
                            RequestBody.create(MediaType.parse("image/*"), image));
                    AddToiletPhotoResponse response = toiletApi.get().addToiletPhotoFlowable(body, RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_PHOTO_CLASS),
                            RequestBody.create(MediaType.parse("text/plain"), Constants.UPLOAD_TOILET_PHOTO_METHOD),
                            RequestBody.create(MediaType.parse("text/plain"), toiletPhoto.getToiletId()),
                            RequestBody.create(MediaType.parse("text/plain"), userId)).blockingGet();

                    if (response.isSuccess()) {
                        e.onNext(new PhotoTuple(toiletPhoto.getPhotoUri(), toiletPhotos.size()));
                    } else {
                        e.onNext(new PhotoTuple(response.getMsg(), toiletPhotos.size()));
                    }
                    // Stop once the server reports the photo limit
                    if (response.getMsg().equals("You can't upload more than 10 images")) {
                        break;
                    }
                    // Logged after the limit check, so the iteration that hits the limit is not
                    // logged.
                    Timber.w("ITERATE " + i + " - " + toiletPhotos.get(i).getToiletId());

                }
                e.onComplete();
                Timber.w("THIS SHOULD HAPPEN LAST");
            }
        }, BackpressureStrategy.LATEST);
    }

    Single<FeedbackResponse> sendFeedback(String name, String message) {
        return feedbackApi.get().sendFeedback(new FeedbackRequest(
                Constants.FEEDBACK_CLASS,
                Constants.FEEDBACK_METHOD,
                name,
                message));
    }

    /**
     * Wraps the mobile number and token in a FirebaseUser inside the request; nothing is validated
     * here.
     */
    Single<AddFirebaseUserResponse> addFirebaseUser(String mobileNo, String firebaseToken) {

        return firebaseUserApi.get().addUser(new AddFirebaseUserRequest(
                Constants.FIREBASE_USER,
                Constants.ADD_FIREBASE_USER_METHOD,
                new FirebaseUser(
                        mobileNo,
                        firebaseToken
                )));
    }
}
