/*
 * Retrofit service that POSTs a feedback request as a JSON body to the relative path "./", which
 * Retrofit resolves against the configured base URL, and emits the decoded response once through
 * an RxJava Single.
 */
package raldelix.com.toilettracker.data.source.remote.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import raldelix.com.toilettracker.data.source.remote.requests.FeedbackRequest;
import raldelix.com.toilettracker.data.source.remote.responses.FeedbackResponse;

public interface FeedbackApi {

    @Headers("Content-Type: application/json")
    @POST("./")
    Single<FeedbackResponse> sendFeedback(@Body FeedbackRequest request);
}
