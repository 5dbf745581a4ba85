package raldelix.com.toilettracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideDatabaseFactory;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.server.ToiletServer;
import raldelix.com.toilettracker.ui.login.LoginActivity;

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
        login.findViewById(R.id.login_sign_in).performClick();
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
}
