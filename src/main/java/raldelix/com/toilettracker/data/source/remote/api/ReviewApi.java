/*
 * Retrofit service for reviews: adding one, uploading a photo for one, and fetching a list for a
 * toilet. Every call POSTs to the same "./" path, so the server tells them apart only by the class
 * and method values carried inside each request, either as JSON body fields or, for the photo
 * upload, as separate multipart parts next to the file with the rank id. Each call returns a
 * Single that emits one decoded response or an error.
 */
package raldelix.com.toilettracker.data.source.remote.api;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.source.remote.requests.AddReviewRequest;
import raldelix.com.toilettracker.data.source.remote.requests.GetReviewsRequest;
import raldelix.com.toilettracker.data.source.remote.responses.AddReviewResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletPhotoResponse;

public interface ReviewApi {

    /**
     * The body object is serialized to JSON by the converter Retrofit was built with, and the
     * header states that content type.
     */
    @Headers("Content-Type: application/json")
    @POST("./")
    Single<AddReviewResponse> addReview(@Body AddReviewRequest request);

    //add review photo
    @Multipart
    @POST("./")
    Single<AddToiletPhotoResponse> addReviewPhoto(@Part MultipartBody.Part file,
                                                        @Part("class") RequestBody _class,
                                                        @Part("method") RequestBody method,
                                                        @Part("RankId") RequestBody RankId);

    /**
     * The reply is decoded as a JSON array, so a server returning one object instead of a list
     * makes the Single fail.
     */
    @Headers("Content-Type: application/json")
    @POST("./")
    Single<List<ToiletReview>> getToiletReviews(@Body GetReviewsRequest request);
}
