package raldelix.com.toilettracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.data.source.remote.NetworkModule;
import raldelix.com.toilettracker.data.source.remote.RestApiManager;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.server.ToiletServer;

/**
 * What the screen tests share: the server stand-in on the port that the build points the app at,
 * and a wait that runs the main looper while the app's background work goes on.
 */
public final class AppTestSupport {

    private AppTestSupport() { }

    public static ToiletServer startServer() throws IOException {
        String host = System.getProperty("toilettracker.host");
        ToiletServer server = new ToiletServer();
        server.start(Integer.parseInt(host.substring(host.indexOf(':') + 1)));
        return server;
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The app's own remote path (RestApiManager on Retrofit, as NetworkModule builds it), for seeding and reading the server. */
    public static ToiletRemoteDataSource remote() {
        Retrofit retrofit = NetworkModule.provideRetrofit(NetworkModule.provideBaseURL(),
                NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()),
                NetworkModule.providRxJava2CallAdapterFactory(), new OkHttpClient());
        RestApiManager api = new RestApiManager(() -> NetworkModule.provideMetadataApi(retrofit),
                () -> NetworkModule.provideToiletApi(retrofit), () -> NetworkModule.provideReviewApi(retrofit),
                () -> NetworkModule.provideFeedbackApi(retrofit), () -> NetworkModule.providerFirebaseUserApi(retrofit));
        return new ToiletRemoteDataSource(api, new StringPreference(PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()), "user_id_key", ""));
    }

    /** Sends the toilet to the server and runs the nearby search around it, which fills ToiletSingleton, both through the app's remote path. */
    public static void seedNearbyToilet(Toilet toilet) {
        ToiletRemoteDataSource remote = remote();
        remote.addToilet(toilet).blockingAwait();
        Location here = new Location("test");
        here.setLatitude(toilet.getPOILat());
        here.setLongitude(toilet.getPOILong());
        remote.fetchNearbyToilets(here, 5, null).blockingAwait();
    }
}
