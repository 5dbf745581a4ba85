/*
 * Retrofit service that POSTs a request carrying a user record as JSON to "./", resolved against
 * the base URL, and emits the server's decoded reply once as a Single.
 */
package raldelix.com.toilettracker.data.source.remote.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import raldelix.com.toilettracker.data.source.remote.requests.AddFirebaseUserRequest;
import raldelix.com.toilettracker.data.source.remote.responses.AddFirebaseUserResponse;

public interface FirebaseUserApi {

    @Headers("Content-Type: application/json")
    @POST("./")
    Single<AddFirebaseUserResponse> addUser(@Body AddFirebaseUserRequest request);
}
