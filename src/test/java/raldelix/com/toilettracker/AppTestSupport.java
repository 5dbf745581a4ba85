package raldelix.com.toilettracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletGender;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.data.source.remote.NetworkModule;
import raldelix.com.toilettracker.data.source.remote.RestApiManager;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.data.source.remote.api.FeedbackApi;
import raldelix.com.toilettracker.data.source.remote.api.FirebaseUserApi;
import raldelix.com.toilettracker.data.source.remote.api.MetadataApi;
import raldelix.com.toilettracker.data.source.remote.api.ReviewApi;
import raldelix.com.toilettracker.data.source.remote.api.ToiletApi;

import raldelix.com.toilettracker.server.ToiletServer;
import raldelix.com.toilettracker.ui.register.RegisterActivity;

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

    /** The app's remote path, built from NetworkModule as the app's graph builds it. */
    public static ToiletRemoteDataSource remote() {
        Retrofit retrofit = NetworkModule.provideRetrofit(NetworkModule.provideBaseURL(),
                NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()),
                NetworkModule.providRxJava2CallAdapterFactory(),
                NetworkModule.provideOkHttpClient(NetworkModule.provideHttpLoggingInterceptor()));
        RestApiManager api = new RestApiManager(() -> retrofit.create(MetadataApi.class),
                () -> retrofit.create(ToiletApi.class), () -> retrofit.create(ReviewApi.class),
                () -> retrofit.create(FeedbackApi.class), () -> retrofit.create(FirebaseUserApi.class));
        Context context = RuntimeEnvironment.getApplication();
        return new ToiletRemoteDataSource(api,
                new StringPreference(PreferenceManager.getDefaultSharedPreferences(context), "user_id_key", ""));
    }

    /** A public toilet (type 6) with one chamber of each kind, free, as the add-toilet form sends it. */
    public static Toilet toilet(String id, String name, double lat, double lng) {
        Toilet toilet = new Toilet();
        toilet.setPOIId(id);
        toilet.setPOITypeId(6);
        toilet.setPOIName(name);
        toilet.setPOINameBn(name + " bn");
        toilet.setPOIfullAddress(name + " Road");
        toilet.setPOIfullAddressBn(name + " Road bn");
        toilet.setPOILat(lat);
        toilet.setPOILong(lng);
        toilet.setNoOfChamber(3);
        ToiletGender gender = new ToiletGender();
        gender.setMALE(1);
        gender.setFEMALE(1);
        toilet.setToiletGender(gender);
        ChamberType chambers = new ChamberType();
        chambers.setHIGH(1);
        chambers.setLOW(1);
        chambers.setURINAL(1);
        toilet.setChamberType(chambers);
        toilet.setOwnershipId(1);
        toilet.setManagedById(1);
        toilet.setAccessTypeId(1);
        toilet.setOpeningHour("24 hours");
        toilet.setAmenities("");
        toilet.setAreaId(3);
        return toilet;
    }

    /** What the home search does: the metadata, then the toilets within radiusKm, into ToiletSingleton. */
    public static void searchNearby(double lat, double lng, int radiusKm) {
        ToiletRemoteDataSource remote = remote();
        ToiletSingleton.getInstance().setMetadata(remote.fetchMetadata().blockingGet());
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        remote.fetchNearbyToilets(location, radiusKm, null).blockingAwait();
    }

    /** A small PNG photo file, as the camera or gallery would leave one. */
    public static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /** Sends the toilet to the server and runs the nearby search around it, which fills ToiletSingleton. */
    public static void seedNearbyToilet(Toilet toilet) {
        remote().addToilet(toilet).blockingAwait();
        searchNearby(toilet.getPOILat(), toilet.getPOILong(), 5);
    }

    /**
     * Clicks as a user does: ButterKnife's click listeners take one click per frame, so the main
     * looper runs after each click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers as a user does from the given login screen: its sign-up button, the register form,
     * and the wait until the register screen closes after the server has answered.
     */
    public static void register(Activity login, String name, String contact, String password) throws Exception {
        click(login.findViewById(R.id.login_sign_up));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.register_name)).setText(name);
        ((EditText) register.findViewById(R.id.register_contact)).setText(contact);
        ((EditText) register.findViewById(R.id.register_password)).setText(password);
        click(register.findViewById(R.id.register_signup_button));
        waitUntil(register::isFinishing);
    }

    /** The push tokens that the server stand-in keeps, by mobile number (read from its state). */
    @SuppressWarnings("unchecked")
    public static Map<String, String> pushTokens(ToiletServer server) throws Exception {
        Field users = ToiletServer.class.getDeclaredField("users");
        users.setAccessible(true);
        synchronized (server) {
            return new HashMap<>((Map<String, String>) users.get(server));
        }
    }
}
