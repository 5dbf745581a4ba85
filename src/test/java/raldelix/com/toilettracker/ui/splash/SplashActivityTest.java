/*
 * Follows the app's launch under Robolectric with the test server rule. One test starts the splash
 * from the package's launch intent, waits until it starts home and finishes, then builds home and
 * checks that its pager holds a map page and a list page. The other destroys the splash partway
 * through its waits and requires that nothing crashes and that no activity is started afterwards.
 */
package raldelix.com.toilettracker.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ToiletApplication;
import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.ui.home.ListFragment;
import raldelix.com.toilettracker.ui.home.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void launcherLeadsToHomeWithItsMapAndListPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The application object must be ToiletApplication, so the rest of the test runs with that
        // class's setup.
        assertTrue(context instanceof ToiletApplication);
        // Starting from the launch intent checks that the splash is the launcher entry, not only
        // that it can be built.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        ShadowActivity shadow = shadowOf(splash);
        Intent[] next = new Intent[1];
        // The splash starts home after a wait, so the next started activity is polled; the
        // one-element array lets the lambda hand back the intent it found.
        AppTestSupport.waitUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        ViewPager pager = home.findViewById(R.id.home_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Pager pages are attached after setup, so the child count is polled until both pages are
        // in place.
        AppTestSupport.waitUntil(() -> pager.getChildCount() == 2);
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MapFragment));
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ListFragment));
    }

    @Test
    public void leavingTheSplashBeforeItsWaitEndsDoesNotCrash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(context, SplashActivity.class)).setup();
        // The splash's one-second wait ends and the presenter's two-second wait starts.
        long started = System.currentTimeMillis() + 1500;
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > started);

        AppTestSupport.withoutCrash(() -> {
            splash.pause().stop().destroy();
            // 2.5 s more passes the 3 s mark, so any start the presenter had scheduled would have
            // run by then; none may have happened.
            long ended = System.currentTimeMillis() + 2500;
            AppTestSupport.waitUntil(() -> System.currentTimeMillis() > ended);
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        });
    }
}
