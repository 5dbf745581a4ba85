package raldelix.com.toilettracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import raldelix.com.toilettracker.server.ToiletServer;
import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.ui.splash.SplashActivity;

/**
 * The start: the server stand-in on loopback, then the app under Robolectric from its launcher,
 * on a device in Dhaka that allows its location. Prints the text the home screen shows and saves
 * a screenshot of it as target/home.png. Run by `mvn -q test-compile exec:exec@start`.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        ToiletServer server = AppTestSupport.startServer();
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The server is stopped before System.exit, which would end the process without returning
        // here.
        server.stop();
        // Status 0 only when the test passed, 1 otherwise, so the command that started this can
        // tell the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes View.draw put real pixels into the bitmap; without it the saved
     * screenshot would not show the screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void run() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            // Granted before any screen is built, so the app's permission check passes at once and
            // no permission request comes up.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(23.7806);
            here.setLongitude(90.4070);
            here.setTime(System.currentTimeMillis());
            // The GPS provider is enabled and given a fix before the splash screen starts, so the
            // app's first location query already finds this position.
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(locationManager).simulateLocation(here);

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            // A one-element array, because the lambda can only capture an effectively final local
            // but has to keep what it reads.
            Intent[] next = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
            // same call that tests it.
            AppTestSupport.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
            // Robolectric does not launch a started activity by itself; building it from the
            // captured intent lets the home screen receive whatever the splash screen put in it.
            Activity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
            // end is fixed outside the lambda, so the wait lasts three seconds, within waitUntil's
            // 15-second limit, while the main looper runs the home screen's callbacks.
            long end = System.currentTimeMillis() + 3000;
            AppTestSupport.waitUntil(() -> System.currentTimeMillis() > end);

            View screen = home.getWindow().getDecorView();
            System.out.println("Home screen:");
            printTexts(screen);
            // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if
            // either side is zero.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // isShown is false when the view or any ancestor is hidden, so a hidden view's whole
            // subtree is skipped.
            if (!view.isShown()) {
                return;
            }
            // Empty texts are left out so only visible wording is printed.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
