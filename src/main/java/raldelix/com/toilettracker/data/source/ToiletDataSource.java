/*
 * Declares a reactive contract for user, toilet and metadata storage: reads return Single or
 * Maybe, and writes return Completable.
 */
package raldelix.com.toilettracker.data.source;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;

import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.User;

public interface ToiletDataSource {

    //USER
    Single<User> checkCredentials(String mobileNo, String password);

    /**
     * Maybe allows an unknown userId to complete empty instead of signalling an error.
     */
    Maybe<User> getUser(String userId);

    Completable insertUser(User user);

    //TOILET
    Completable addToilet(Toilet toilet);

    Completable addToiletPhotos(ArrayList<ToiletPhoto> photos);

    //MISC
    Single<Metadata> fetchMetadata();
}
