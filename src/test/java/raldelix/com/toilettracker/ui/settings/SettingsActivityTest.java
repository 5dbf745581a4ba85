/*
 * Drives the settings screen under Robolectric with the test server rule. One test opens settings
 * from the home drawer, switches to Bangla and back, and checks that home is rebuilt in Bangla
 * once it gets the settings result. The other sets the search radius through its dialog and checks
 * that the value shows and survives a new screen. Both rely on a language pick finishing the
 * screen with RESULT_OK and starting a fresh copy, which switchLanguage builds into the next
 * activity under test.
 */
package raldelix.com.toilettracker.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void languageSwitchShowsBanglaAndSwitchingBackShowsEnglish() throws Exception {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        // Home is paused and stopped as if hidden behind settings; it is only restarted after the
        // result has been handed to it.
        homeController.pause().stop();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        SettingsActivity bangla = switchLanguage(settings, R.id.language_bengali);
        assertEquals("সেটিংস", bangla.getSupportActionBar().getTitle());
        assertEquals(R.id.language_bengali, ((RadioGroup) bangla.findViewById(R.id.splash_pick_language)).getCheckedRadioButtonId());

        // Back on home, the changed language restarts it.
        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        // The result is delivered before restart and resume so home sees it while coming back to
        // the front; the intent home then starts is built into banglaHome.
        homeController.restart().resume();
        HomeActivity banglaHome = Robolectric.buildActivity(HomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("টয়লেট ট্র্যাকার", banglaHome.getSupportActionBar().getTitle());

        // Switching again from the restarted Bangla screen shows that each restart carries the
        // setting and that English can be restored.
        SettingsActivity english = switchLanguage(bangla, R.id.language_english);
        assertEquals("Settings", english.getSupportActionBar().getTitle());
    }

    @Test
    public void radiusDialogStoresTheValueAndSettingsShowsIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AppTestSupport.click(settings.findViewById(R.id.settings_radius_button));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_radius_seek)).setProgress(12);
        assertEquals("12 km", ((TextView) dialog.findViewById(R.id.dialog_radius_text)).getText().toString());
        AppTestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("12.00 km", ((TextView) settings.findViewById(R.id.settings_radius_value)).getText().toString());

        // A fresh screen with no saved state also shows 12.00 km, so the value comes from storage
        // and not from the first screen's views.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("12.00 km", ((TextView) again.findViewById(R.id.settings_radius_value)).getText().toString());
    }

    /** Picks a language; the screen restarts itself, and the restarted screen is returned. */
    private static SettingsActivity switchLanguage(SettingsActivity settings, int language) {
        AppTestSupport.click(settings.findViewById(language));
        // The click must finish the screen at once with RESULT_OK for its caller and start its
        // replacement, whose intent is returned built.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }
}
