package raldelix.com.toilettracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletGender;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideDatabaseFactory;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideSharedPreferencesFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideUserIDPreferenceFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule;
import raldelix.com.toilettracker.data.source.remote.RestApiManager_Factory;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.server.ToiletServer;
import raldelix.com.toilettracker.ui.login.LoginActivity;
import raldelix.com.toilettracker.ui.register.RegisterActivity;

/**
 * What the screen tests share: the server stand-in on the port that the build points the app at,
 * and a wait that runs the main looper while the app's background work goes on.
 */
public final class AppTestSupport {

    private AppTestSupport() { }

    /** The server stand-in of one test: started before it, stopped after it. */
    public static final class Server extends ExternalResource {
        public ToiletServer stub;

        @Override
        protected void before() throws IOException {
            stub = startServer();
        }

        @Override
        protected void after() {
            stub.stop();
        }
    }

    public static ToiletServer startServer() throws IOException {
        String host = System.getProperty("toilettracker.host");
        ToiletServer server = new ToiletServer();
        server.start(Integer.parseInt(host.substring(host.indexOf(':') + 1)));
        return server;
    }

    /**
     * FileProvider keeps the roots it first read in a static cache, while each test has files
     * directories of its own: screens that hand out file uris start from an empty cache.
     */
    public static void forgetFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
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

    /**
     * The app's remote path, built from NetworkModule's, RestApiManager's and PrefsModule's
     * factories as the app's graph builds it.
     */
    public static ToiletRemoteDataSource remote() {
        Retrofit retrofit = NetworkModule.provideRetrofit(NetworkModule.provideBaseURL(),
                NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()),
                NetworkModule.provideRxJava2CallAdapterFactory(),
                NetworkModule.provideOkHttpClient(NetworkModule.provideHttpLoggingInterceptor()));
        PrefsModule prefs = new PrefsModule();
        Context context = RuntimeEnvironment.getApplication();
        return new ToiletRemoteDataSource(RestApiManager_Factory.create(
                () -> NetworkModule.provideMetadataApi(retrofit),
                () -> NetworkModule.provideToiletApi(retrofit),
                () -> NetworkModule.provideReviewApi(retrofit),
                () -> NetworkModule.provideFeedbackApi(retrofit),
                () -> NetworkModule.providerFirebaseUserApi(retrofit)).get(),
                PrefsModule_ProvideUserIDPreferenceFactory.proxyProvideUserIDPreference(prefs,
                        PrefsModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(prefs, context)));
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
     * looper runs after each click. Their flag is static, and a test's end drops the frame that
     * would set it again, so each click starts from a new frame.
     */
    public static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
    public static Map<String, String> pushTokens(ToiletServer server) {
        synchronized (server) {
            return new HashMap<>(ReflectionHelpers.<Map<String, String>>getField(server, "users"));
        }
    }

    /** The app's local data source over the app's database file (its own Room instance). */
    public static ToiletLocalDataSource localData() {
        Application app = RuntimeEnvironment.getApplication();
        ToiletDatabase db = RepositoryModule_ProvideDatabaseFactory.create(() -> app).get();
        return new ToiletLocalDataSource(db.userDao(), db.toiletDao(), db.metadataDao(), db.reviewsDao());
    }

    /** The app's repository over localData(), for its local calls only. */
    public static ToiletRepository repository() {
        return new ToiletRepository(localData(), null);
    }

    /** Stores a registered user and logs in with it on the login screen; gives the user's id. */
    public static String logIn() throws Exception {
        repository().insertUser(new User("42", "Rina", "rina@example.com", "01711000000", "secret"))
                .subscribeOn(Schedulers.io()).blockingAwait();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class))
                .setup().get();
        ((EditText) login.findViewById(R.id.login_user_contact)).setText("01711000000");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("secret");
        click(login.findViewById(R.id.login_sign_in));
        waitUntil(login::isFinishing);
        return "42";
    }

    /** A JSON call to the server stand-in as the app sends it; gives the answer's text. */
    public static String callServer(String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("toilettracker.host") + "/api/v2/")
                .openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** What a test does, for withoutCrash. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs steps, gives the app's background work a second more to answer and runs the main
     * looper, and fails with the first crash of a callback meanwhile: RxJava hands such a crash to
     * its error handler, which only prints it. An answer that came after its request was cancelled
     * (UndeliverableException) is no crash.
     */
    public static void withoutCrash(Steps steps) throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> {
            if (!(e instanceof UndeliverableException)) crashes.add(e);
        });
        try {
            steps.run();
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        if (!crashes.isEmpty()) throw new AssertionError("a callback crashed", crashes.get(0));
    }
}
