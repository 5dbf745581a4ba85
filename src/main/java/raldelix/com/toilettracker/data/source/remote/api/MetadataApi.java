/*
 * Retrofit service that POSTs a class/method request to "./" and decodes the JSON reply directly
 * into a Metadata model, delivered once as a Single.
 */
package raldelix.com.toilettracker.data.source.remote.api;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.source.remote.requests.MetadataRequest;

public interface MetadataApi {

    @Headers("Content-Type: application/json")
    @POST("./")
    Single<Metadata> getMetadata(@Body MetadataRequest request);
}
