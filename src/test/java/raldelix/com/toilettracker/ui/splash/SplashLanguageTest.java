/*
 * Checks that a language picked in settings survives a simulated process restart. Bangla is
 * chosen, the default locale and resource qualifiers are reset to English as a new process would
 * have them, and then the splash built from the launch intent and the home screen it starts must
 * both show the app name in Bangla.
 */
package raldelix.com.toilettracker.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.ui.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashLanguageTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void splashAppliesTheLanguageChosenBeforeARestart() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppTestSupport.click(settings.findViewById(R.id.language_bengali));

        Context context = RuntimeEnvironment.getApplication();
        // A restart: the new process starts in the device's language.
        Locale.setDefault(Locale.ENGLISH);
        RuntimeEnvironment.setQualifiers("en");
        // Confirms the reset took effect, so the Bangla text below can only come from the stored
        // choice applied by the splash.
        assertEquals("Toilet Tracker", context.getString(R.string.app_name));

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The title is found as the second child of the splash layout, so this depends on the
        // child order in that layout.
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("টয়লেট ট্র্যাকার", ((TextView) splashLayout.getChildAt(1)).getText().toString());
        Intent[] next = new Intent[1];
        // The splash starts home after a wait, so the next started activity is polled; the array
        // holds what the lambda found.
        AppTestSupport.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
        assertEquals("টয়লেট ট্র্যাকার", home.getSupportActionBar().getTitle());
    }
}
