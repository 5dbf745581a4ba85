/*
 * Checks the settings upload under Robolectric with the test server rule, after setUp logs a user
 * in. The first test stores an unsynced toilet and one JPEG photo locally, presses sync and waits
 * for the completed toast. It then reads the toilet back from the server, waits for both local
 * records to be marked synced, and checks that the last-upload time survives a new screen. The
 * second starts an upload, destroys the screen while it runs, and requires no crash and a synced
 * toilet at the end.
 */
package raldelix.com.toilettracker.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingsUploadTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts with a user logged in before any screen is built.
        AppTestSupport.logIn();
    }

    @Test
    public void uploadSendsUnsyncedToiletsThenTheirPhotosAndShowsTheLastUploadTime() throws Exception {
        ToiletLocalDataSource local = AppTestSupport.localData();
        Toilet toilet = AppTestSupport.toilet("4001", "Farmgate", 23.75, 90.39);
        toilet.setUserId(42);
        // The local Completables are run on the io scheduler and awaited, so the rows exist before
        // the settings screen is created.
        local.addToilet(toilet).subscribeOn(Schedulers.io()).blockingAwait();
        // The photo must be a real decodable JPEG in the app's pictures folder, because its path
        // is what the photo record stores and one image is expected on the server below.
        File picture = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_farmgate.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        local.addToiletPhotos(new ArrayList<>(Collections.singletonList(new ToiletPhoto("4001", picture.getPath()))))
                .subscribeOn(Schedulers.io()).blockingAwait();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        AppTestSupport.click(settings.findViewById(R.id.settings_sync_button));
        // The progress frame is visible while the upload runs and must be hidden again once the
        // completed toast has appeared.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_sync_progress_frame).getVisibility());
        AppTestSupport.waitUntil(() -> app.getString(R.string.completed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, settings.findViewById(R.id.settings_sync_progress_frame).getVisibility());
        // The progress text keeps the last step reached, photo 1 of 1, after the frame is hidden.
        assertEquals("Uploading photo 1 of 1", text(settings, R.id.settings_sync_progress_text));
        String uploaded = text(settings, R.id.settings_sync_text_date);
        // The time must be a two-digit day, a month word, a four-digit year and a 12-hour time
        // with AM or PM directly after the minutes; the string itself is the failure message.
        assertTrue(uploaded, uploaded.matches("Last upload: \\d\\d \\w+ \\d{4} \\d\\d:\\d\\d[AP]M"));

        // The server is queried at the toilet's own coordinates with a 1 km radius and a limit of
        // 5, so the nearest result is expected to be the uploaded toilet.
        JsonObject onServer = new JsonParser().parse(AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":"
                + "\"GetNearestPOI\",\"params\":{\"pLat\":23.75,\"pLong\":90.39,\"pRadius\":1,\"pLimit\":5}}"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Farmgate", onServer.get("POIName").getAsString());
        assertEquals(1, onServer.getAsJsonArray("PoiImages").size());
        // The local sync flags may be set after the toast, so both the toilet's and its photo's
        // flags are polled until true.
        AppTestSupport.waitUntil(() -> local.fetchToilet("4001").subscribeOn(Schedulers.io()).blockingGet().getIsSynced()
                && local.getToiletPhotos("4001").subscribeOn(Schedulers.io()).blockingGet().get(0).isSynced());

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        // A new screen shows the same text, so the upload time is kept in storage rather than only
        // on the first screen's view.
        assertEquals(uploaded, text(again, R.id.settings_sync_text_date));
    }

    @Test
    public void leavingTheScreenDuringTheUploadDoesNotCrash() throws Exception {
        ToiletLocalDataSource local = AppTestSupport.localData();
        Toilet toilet = AppTestSupport.toilet("4002", "Karwan Bazar", 23.75, 90.39);
        toilet.setUserId(42);
        local.addToilet(toilet).subscribeOn(Schedulers.io()).blockingAwait();

        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup();
        AppTestSupport.withoutCrash(() -> {
            // The handler is called directly with a null view, so onSyncClick must not depend on
            // its argument.
            controller.get().onSyncClick(null);
            // The screen is torn down right after the upload starts; the upload's later callbacks
            // reach a destroyed screen and must throw nothing, while the toilet still ends up
            // synced.
            controller.pause().stop().destroy();
            AppTestSupport.waitUntil(() -> local.fetchToilet("4002").subscribeOn(Schedulers.io()).blockingGet().getIsSynced());
        });
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
