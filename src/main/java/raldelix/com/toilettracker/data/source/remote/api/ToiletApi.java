/*
 * Retrofit service for toilet records, all posting to the shared "./" path. Adding, editing,
 * nearby search and syncing send JSON bodies whose class and method fields choose the server
 * operation; editing reuses the add request and response types, and syncing sends a list of
 * toilets and expects one response per entry back. Photo uploads instead send multipart forms
 * where class, method, POIId and UserId travel as text parts beside the file.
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

import raldelix.com.toilettracker.data.source.remote.requests.AddToiletRequest;
import raldelix.com.toilettracker.data.source.remote.requests.NearbyToiletsRequest;
import raldelix.com.toilettracker.data.source.remote.requests.SyncToiletsRequest;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletPhotoResponse;
import raldelix.com.toilettracker.data.source.remote.responses.AddToiletResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public interface ToiletApi {

	@Headers("Content-Type: application/json")
	@POST("./")
	Single<AddToiletResponse> addToilet(@Body AddToiletRequest request);

	/**
	 * Each RequestBody is sent as a form part named by its annotation, while the file part
	 * supplies its own name and filename from how the MultipartBody.Part was built.
	 */
	@Multipart
	@POST("./")
	Single<AddToiletPhotoResponse> addToiletPhoto(@Part MultipartBody.Part file,
	                                              @Part("class") RequestBody _class,
	                                              @Part("method") RequestBody method,
	                                              @Part("POIId") RequestBody POIId,
	                                              @Part("UserId") RequestBody UserId);

	/**
	 * Declared with the same five parts and the same Single return type as addToiletPhoto, so both
	 * produce identical requests.
	 */
	@Multipart
	@POST("./")
	Single<AddToiletPhotoResponse> addToiletPhotoFlowable(@Part MultipartBody.Part file,
	                                                      @Part("class") RequestBody _class,
	                                                      @Part("method") RequestBody method,
	                                                      @Part("POIId") RequestBody POIId,
	                                                      @Part("UserId") RequestBody UserId);

	//edit toilet
	@Headers("Content-Type: application/json")
	@POST("./")
	Single<AddToiletResponse> editToilet(@Body AddToiletRequest request);

	/**
	 * The request carries coordinates, radius, limit and an optional address, and the reply must
	 * be a JSON array of nearby toilets.
	 */
	@Headers("Content-Type: application/json")
	@POST("./")
	Single<List<NearbyToilet>> getNearbyToilets(@Body NearbyToiletsRequest request);

	//sync toilets
	@Headers("Content-Type: application/json")
	@POST("./")
	Single<List<AddToiletResponse>> syncToilets(@Body SyncToiletsRequest request);
}
