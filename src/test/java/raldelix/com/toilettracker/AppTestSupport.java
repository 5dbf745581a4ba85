package raldelix.com.toilettracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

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
}
