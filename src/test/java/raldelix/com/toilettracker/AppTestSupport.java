package raldelix.com.toilettracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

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
