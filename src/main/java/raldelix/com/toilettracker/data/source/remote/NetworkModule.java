/*
 * Supplies the app's HTTP stack to dependency injection: a logging interceptor goes into an OkHttp
 * client, Gson goes into a converter factory, and both, with an RxJava2 call adapter and the base
 * URL, build one Retrofit, from which every API interface is created. All providers are static and
 * @Singleton, so within a singleton-scoped component each object is built once and shared, and
 * every API uses the same client and base URL.
 */
package raldelix.com.toilettracker.data.source.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import raldelix.com.toilettracker.data.source.remote.api.BaseURL;
import raldelix.com.toilettracker.data.source.remote.api.FeedbackApi;
import raldelix.com.toilettracker.data.source.remote.api.FirebaseUserApi;
import raldelix.com.toilettracker.data.source.remote.api.MetadataApi;
import raldelix.com.toilettracker.data.source.remote.api.ReviewApi;
import raldelix.com.toilettracker.data.source.remote.api.ToiletApi;
import raldelix.com.toilettracker.util.Constants;

@Module
public class NetworkModule {
    @Provides
    @Singleton
    static ConnectivityManager provideConnectivityManager(@NonNull Context context){
        return (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides @Singleton
    @BaseURL @NonNull
    public static String provideBaseURL(){
        return Constants.BASE_URL;
    }

    @Provides @Singleton
    @NonNull
    public static Retrofit provideRetrofit(
            @BaseURL @NonNull String baseURL,
            @NonNull GsonConverterFactory gsonConverterFactory,
            @NonNull RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
            @NonNull OkHttpClient client){
        // Retrofit rejects a base URL whose path does not end in '/', so Constants.BASE_URL must
        // keep its trailing slash or this throws when first provided.
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJava2CallAdapterFactory)
                .client(client)
                .build();
    }

    @Provides @Singleton
    @NonNull
    public static GsonConverterFactory provideGsonConverterFactory(@NonNull Gson gson){
        return GsonConverterFactory.create(gson);
    }

    @Provides @Singleton
    @NonNull
    public static Gson provideGson(){
        return new Gson();
    }

    @Provides @Singleton
    @NonNull
    public static RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @Provides @Singleton
    @NonNull
    public static MetadataApi provideMetadataApi(@NonNull Retrofit retrofit){
        // Retrofit implements the interface at runtime from its annotations; every API created
        // here shares this one Retrofit.
        return retrofit.create(MetadataApi.class);
    }

    @Provides @Singleton
    @NonNull
    public static ToiletApi provideToiletApi(@NonNull Retrofit retrofit){
        return retrofit.create(ToiletApi.class);
    }

    @Provides @Singleton
    @NonNull
    public static ReviewApi provideReviewApi(@NonNull Retrofit retrofit){
        return retrofit.create(ReviewApi.class);
    }

    @Provides @Singleton
    @NonNull
    public static FeedbackApi provideFeedbackApi(@NonNull Retrofit retrofit){
        return retrofit.create(FeedbackApi.class);
    }

    @Provides @Singleton
    @NonNull
    public static FirebaseUserApi providerFirebaseUserApi(@NonNull Retrofit retrofit){
        return retrofit.create(FirebaseUserApi.class);
    }

    @Provides @Singleton
    @NonNull
    public static OkHttpClient provideOkHttpClient(@NonNull HttpLoggingInterceptor logging){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting gives up after 10 seconds, and a single read waits at most 30 seconds; the
        // write timeout stays at OkHttp's default.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        // Registered as an application interceptor, so it sees each call once as the app built it.
        builder.addInterceptor(logging);
        return builder.build();
    }

    @Provides @Singleton
    @NonNull
    public static HttpLoggingInterceptor provideHttpLoggingInterceptor(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY is the most detailed level: request and response lines, headers and full bodies are
        // all logged.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }
}
