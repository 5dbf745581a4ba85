/*
 * Serves toilets, users, metadata and pending reviews from the local Room DAOs, plus nearby
 * toilets from the in-memory list held by ToiletSingleton. Reads mostly hand back the DAO's own Rx
 * types. Writes are wrapped in Completable.fromAction or Completable.create, so they run only when
 * subscribed and on the subscriber's scheduler. syncToilet, syncPhoto and updatePendingReview
 * start their own work on the io scheduler and return nothing, so their outcome never reaches the
 * caller. syncToilets and getUnsyncPhotos do their DAO work when called, not when the returned
 * Flowable is subscribed.
 */
package raldelix.com.toilettracker.data.source.local.db;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.ToiletDataSource;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

import timber.log.Timber;

public class ToiletLocalDataSource implements ToiletDataSource {

    /**
     * The four DAOs are set only by the constructor and shared by every method below.
     */
    private UserDao mUserDao;
    private ToiletDao mToiletDao;
    private MetadataDao mMetadataDao;
    private ReviewsDao mReviewsDao;

    @Inject
    public ToiletLocalDataSource(UserDao userDao, ToiletDao toiletDao, MetadataDao metadataDao, ReviewsDao reviewsDao) {
        this.mUserDao = userDao;
        this.mToiletDao = toiletDao;
        this.mMetadataDao = metadataDao;
        this.mReviewsDao = reviewsDao;
    }

    /**
     * The insert is deferred until subscription. Because UserDao uses REPLACE on conflict, a user
     * clashing with an existing row overwrites it.
     */
    @Override
    public Completable insertUser(User user) {
        return Completable.fromAction(() -> mUserDao.insertUser(user));
    }

    @Override
    public Maybe<User> getUser(String userId) {
        return this.mUserDao.getUserWithId(userId);
    }

    /**
     * Looks the user up by contact number and emits it only if the given password equals the
     * stored one. An unknown contact (the DAO's Single errors on an empty result) and a wrong
     * password both end in the same "Invalid email or password." error, so callers cannot tell
     * them apart. The inner query runs on io and its result is delivered on the main thread.
     */
    @Override
    public Single<User> checkCredentials(String contactNo, String password) {
        return Single.create(emitter ->
                mUserDao
                        .getUserWithContact(contactNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<User>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Timber.w("Hehe");
                            }

                            @Override
                            public void onSuccess(User user) {
                                // Checking the argument for null first makes a null password
                                // always fail, and equals returns false when the stored password
                                // is null.
                                if (password != null && password.equals(user.getPassword())) {
                                    emitter.onSuccess(user);
                                    Timber.w("Hehe Success");
                                } else {
                                    emitter.onError(new Throwable("Invalid email or password."));
                                    Timber.w("Hehe Error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(new Throwable("Invalid email or password."));
                                Timber.w("Hehe Error");
                            }
                        }));
    }

    @Override
    public Completable addToilet(Toilet toilet) {
        return Completable.fromAction(() -> mToiletDao.addToilet(toilet));
    }

    @Override
    public Completable addToiletPhotos(ArrayList<ToiletPhoto> toiletPhotos) {
        return Completable.fromAction(() -> mToiletDao.addToiletPhotos(toiletPhotos));
    }

    /**
     * Runs five metadata queries one after another, each flatMap filling one field of the single
     * Metadata object before starting the next query. Any failing query ends the chain with its
     * error. The object is created when this method is called, so subscribing the returned Single
     * twice refills the same instance.
     */
    @Override
    public Single<Metadata> fetchMetadata() {
        final Metadata metadata = new Metadata();
        return mMetadataDao.getAccessTypes()
                .flatMap(accessTypes -> {
                    metadata.setAccesstype(accessTypes);
                    return mMetadataDao.getOwnerships();
                })
                .flatMap(ownerships -> {
                    metadata.setOwnership(ownerships);
                    return mMetadataDao.getRoutes();
                })
                .flatMap(routes -> {
                    metadata.setRoutes(routes);
                    return mMetadataDao.getToiletTypes();
                })
                .flatMap(toiletTypes -> {
                    metadata.setToiletTypes(toiletTypes);
                    return mMetadataDao.getAmenities();
                })
                .flatMap(new Function<List<Amenity>, SingleSource<? extends Metadata>>() {
                    @Override
                    public SingleSource<? extends Metadata> apply(List<Amenity> amenities) throws Exception {
                        metadata.setAmenities(amenities);
                        return Single.just(metadata);
                    }
                });
    }

    /**
     * andThen runs the five inserts strictly in order. If one throws, the later ones are skipped
     * and the Completable errors.
     */
    public Completable insertMetadata(Metadata metadata) {
        return Completable.fromAction(() -> mMetadataDao.insertAmenities(metadata.getAmenities()))
                .andThen(Completable.fromAction(() -> mMetadataDao.insertAccessTypes(metadata.getAccesstype())))
                .andThen(Completable.fromAction(() -> mMetadataDao.insertRoutes(metadata.getRoutes())))
                .andThen(Completable.fromAction(() -> mMetadataDao.insertOwnerships(metadata.getOwnership())))
                .andThen(Completable.fromAction(() -> mMetadataDao.insertToiletTypes(metadata.getToiletTypes())));
    }

    public Single<Integer> getToiletCount() {
        return mToiletDao.getToiletCount();
    }

    public Single<List<Toilet>> fetchToilets(String userId) {
        return mToiletDao.getToilets(userId);
    }

    public Single<List<Toilet>> fetchUnsyncToilets(String userId) {
        return mToiletDao.getUnsyncToilets(userId);
    }

    public Single<Toilet> fetchToilet(String toiletId) {
        return mToiletDao.getToilet(toiletId);
    }

    /**
     * Fire-and-forget: the update runs on io after this returns, and completion or failure is not
     * reported.
     */
    public void syncToilet(String toiletId) {
        io.reactivex.Completable.fromAction(() -> mToiletDao.syncToilet(toiletId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void syncPhoto(String photoId) {
        io.reactivex.Completable.fromAction(() -> mToiletDao.syncPhoto(photoId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Scans the singleton's nearby list and compares each POI id, turned into a string, with
     * toiletID. For example, id 42 becomes "42", which matches "42" but not "042". If several
     * entries match, the last one wins. No match gives an "ERROR" failure.
     */
    public Single<NearbyToilet> getNearbyToilet(final String toiletID) {
        return Single.<NearbyToilet>create(new SingleOnSubscribe<NearbyToilet>() {
            @Override
            public void subscribe(SingleEmitter<NearbyToilet> emitter) throws Exception {
                NearbyToilet toilet = null;
                for(int i = 0; i<ToiletSingleton.getInstance().getNearbyToilets().size(); i++) {
                    if(String.valueOf(ToiletSingleton.getInstance().getNearbyToilets().get(i).getPOIId()).equals(toiletID)) {
                        toilet = ToiletSingleton.getInstance().getNearbyToilets().get(i);
                    }
                }
                if(toilet == null){
                    emitter.onError(new Throwable("ERROR"));
                }else{
                    emitter.onSuccess(toilet);
                }
            }
        });
    }

    /**
     * Completes only when exactly one row was deleted. An unknown id (0 rows) becomes an error.
     */
    public Completable deleteToilet(String toiletId) {
        return Completable.<String>create(emitter -> {
            int deletedRow = mToiletDao.deleteToilet(toiletId);
            if (deletedRow == 1) {
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Error"));
            }

        });
    }

    /**
     * At call time, each response whose msgType equals "success" is marked synced through its own
     * fire-and-forget syncToilet. The same list is then returned unchanged. With "success",
     * "error", "success" that is two syncToilet calls. The marking may still be running when the
     * Flowable emits.
     */
    public Flowable<List<AddToiletResponse>> syncToilets(List<AddToiletResponse> toilets) {
        Timber.w("SyncLocal: " + toilets.size());
        for (int i = 0; i < toilets.size(); i++) {
            if (toilets.get(i).getMsgType().equals("success"))
                syncToilet(toilets.get(i).getToiletId());
        }
        return Flowable.just(toilets);
    }

    /**
     * The argument is not used. The DAO is queried synchronously on the calling thread, once for
     * the log line and once for the emitted list.
     */
    public Flowable<List<ToiletPhoto>> getUnsyncPhotos(List<AddToiletResponse> toiletResponses) {
        Timber.w("PHOTOSIZE: " + mToiletDao.getUnsyncPhotos().size());
        return Flowable.just(mToiletDao.getUnsyncPhotos());
    }

    public Single<List<ToiletPhoto>> getToiletPhotos(String toiletId) {
        return mToiletDao.getToiletPhotos(toiletId);
    }

    public Completable deletePhoto(String photoId) {
        return Completable.<String>create(emitter -> {
            int deletedRow = mToiletDao.deletePhoto(photoId);
            if (deletedRow == 1) {
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Error"));
            }

        });
    }

    public Completable insertPendingReview(MyPendingReview pendingReview) {
        return Completable.fromAction(() -> mReviewsDao.addPendingReview(pendingReview));
    }

    public Single<List<MyPendingReview>> getPendingReviews() {
        return mReviewsDao.getPendingReviews();
    }

    public Single<MyPendingReview> getPendingReview(String reviewId) {
        return mReviewsDao.getPendingReview(reviewId);
    }

    /**
     * Loads the review on io, overwrites its rating, comment, photo URI and a timestamp of the
     * current time in the default time zone, then stores it back through addPendingReview. A
     * missing review or a failing write is silently dropped.
     */
    public void updatePendingReview(String reviewId, int rating, String comment, String photoUri) {
        mReviewsDao.getPendingReview(reviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<MyPendingReview>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MyPendingReview myPendingReview) {
                        myPendingReview.setRankScore(rating);
                        myPendingReview.setComment(comment);
                        // The pattern gives timestamps such as "2020-01-31 14:05:09". Locale.US
                        // keeps the digits ASCII whatever the device locale.
                        myPendingReview.setRankDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTimeInMillis()));
                        myPendingReview.setRankImages(photoUri);

                        Timber.w("Review Name: " + myPendingReview.getPOIName());
                        Timber.w("Review Comment: " + myPendingReview.getComment());

                        mReviewsDao.addPendingReview(myPendingReview);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Completes when the count is exactly 1 and errors otherwise, so callers read existence from
     * completion versus error.
     */
    public Completable pendingReviewExists(String reviewId) {
        return Completable.<String>create(emitter -> {
            int count = mReviewsDao.getPendingReviewExists(reviewId);
            if (count == 1) {
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Error"));
            }

        });
    }

    public Single<List<Amenity>> getAmenitiesData() {
        return mMetadataDao.getAmenities();
    }

}
