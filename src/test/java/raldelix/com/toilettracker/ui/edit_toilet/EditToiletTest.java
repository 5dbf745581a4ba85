/*
 * Tests editing a toilet the user owns, under Robolectric against the AppTestSupport test server.
 * Each test logs in first. The toilet is stored both in local data and on the server through an
 * AddPOI call, so the two copies start out equal. The first test goes through the edit button on
 * the my-toilets list. It checks that every form field is filled from the stored ids, changes the
 * name and one amenity, and saves. It then checks the server record, the list row once the result
 * returns, and the local synced flag. The second test leaves the screen while a missing toilet
 * loads and right after a save, and expects no crash and a save that still syncs.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsActivity;

@RunWith(RobolectricTestRunner.class)
public class EditToiletTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Logging in comes before each test, since both tests work on toilets that carry a user
        // id.
        AppTestSupport.logIn();
    }

    @Test
    public void editFillsTheFormFromTheStoredToiletAndSavesItLocallyAndOnServer() throws Exception {
        Toilet toilet = AppTestSupport.toilet("3001", "Mosque toilet", 23.73, 90.41);
        // The form must turn these ids into its choices: type 3 shows "Mosque", ownership 2 "City
        // Corporation", managed-by 3 "Private", area 2 the highway route entry, access 2 the paid
        // button, and amenities "2,8" the check boxes tagged "2" and "8".
        toilet.setPOITypeId(3);
        toilet.setOwnershipId(2);
        toilet.setManagedById(3);
        toilet.setAreaId(2);
        toilet.setAccessTypeId(2);
        toilet.setAmenities("2,8");
        toilet.getToiletGender().setFEMALE(2);
        toilet.setUserId(42);
        // The insert runs on the io scheduler and the test blocks until it completes, so the row
        // exists before the list screen queries it.
        AppTestSupport.localData().addToilet(toilet).subscribeOn(Schedulers.io()).blockingAwait();
        // The same toilet, serialized with Gson, is sent as the AddPOI params, so the server holds
        // the same fields as local data.
        AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":\"AddPOI\",\"params\":"
                + new Gson().toJson(toilet) + "}");

        MyToiletsActivity myToilets = Robolectric.buildActivity(MyToiletsActivity.class,
                new Intent(app, MyToiletsActivity.class)).setup().get();
        RecyclerView list = myToilets.findViewById(R.id.my_toilets_recycler);
        AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.my_toilet_row_edit));
        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        // The started intent is kept in an array for two reasons: the lambda needs an effectively
        // final holder, and the same intent is handed back later with receiveResult.
        AppTestSupport.waitUntil(() -> (open[0] = shadowOf(myToilets).getNextStartedActivityForResult()) != null);

        EditToiletActivity edit = Robolectric.buildActivity(EditToiletActivity.class, open[0].intent).setup().get();
        Spinner type = edit.findViewById(R.id.add_toilet_type);
        // A spinner adapter that is not null shows the form has loaded; the spinners are filled
        // asynchronously.
        AppTestSupport.waitUntil(() -> type.getAdapter() != null);
        assertEquals("Mosque", type.getSelectedItem());
        assertEquals("City Corporation", ((Spinner) edit.findViewById(R.id.add_toilet_ownership)).getSelectedItem());
        assertEquals("Private", ((Spinner) edit.findViewById(R.id.add_toilet_managed_by)).getSelectedItem());
        assertEquals("Dhaka-Mymensingh Highway", ((Spinner) edit.findViewById(R.id.add_toilet_highway_route)).getSelectedItem());
        assertEquals(R.id.type_paid, ((RadioGroup) edit.findViewById(R.id.add_toilet_access_type)).getCheckedRadioButtonId());
        ViewGroup amenities = edit.findViewById(R.id.add_toilet_amenities_group);
        for (int i = 0; i < amenities.getChildCount(); i++) {
            CheckBox box = (CheckBox) amenities.getChildAt(i);
            // A box must be checked exactly when its tag is "2" or "8", so a wrongly checked extra
            // box fails as well.
            assertEquals(box.getTag().equals("2") || box.getTag().equals("8"), box.isChecked());
        }
        assertEquals("Mosque toilet", text(edit, R.id.add_toilet_toilet_name));
        assertEquals("3", text(edit, R.id.add_toilet_total));
        // The location field shows the latitude and longitude joined by a comma and a space.
        assertEquals("23.73, 90.41", text(edit, R.id.add_toilet_location));

        ((EditText) edit.findViewById(R.id.add_toilet_toilet_name)).setText("Baitul Mukarram");
        ((CheckBox) amenities.findViewWithTag("7")).setChecked(true);
        AppTestSupport.click(edit.findViewById(R.id.add_toilet_save));
        // Saving finishes the screen only after some asynchronous work, so the test waits for
        // isFinishing instead of asserting at once.
        AppTestSupport.waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The test reads the record back by asking the server for the nearest toilets around the
        // same point, with radius 1 and limit 5, and takes the first one.
        JsonObject onServer = new JsonParser().parse(AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":"
                + "\"GetNearestPOI\",\"params\":{\"pLat\":23.73,\"pLong\":90.41,\"pRadius\":1,\"pLimit\":5}}"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Baitul Mukarram", onServer.get("POIName").getAsString());
        // The server holds amenity names, not tag ids. The three checked boxes, tags 2, 7 and 8,
        // come back as three names.
        assertEquals("Soap,Drinking Water,Disabled Access", onServer.get("Amenities").getAsString());
        // Managed-by was not touched in the form, so it must still be 3 after the save.
        assertEquals(3, onServer.get("ManagedById").getAsInt());

        // Handing the edit result back to the list makes it reload, and the renamed row appears.
        shadowOf(myToilets).receiveResult(open[0].intent, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> "Baitul Mukarram".equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.my_toilet_row_name)).getText().toString()));
        // The local copy ends up marked as synced once the server has the change.
        AppTestSupport.waitUntil(() -> AppTestSupport.repository().getToilet("3001").subscribeOn(Schedulers.io()).blockingGet().getIsSynced());
    }

    @Test
    public void leavingWhileTheToiletLoadsOrSavesStillSyncsTheSave() throws Exception {
        AppTestSupport.withoutCrash(() -> {
            // An id with no stored toilet makes the screen load nothing. It still has to survive a
            // full lifecycle.
            ActivityController<EditToiletActivity> missing = Robolectric.buildActivity(EditToiletActivity.class,
                    new Intent(app, EditToiletActivity.class).putExtra("extra.toilet.id", "no-such-toilet")).create();
            missing.start().resume().pause().stop().destroy();

            Toilet toilet = AppTestSupport.toilet("3002", "Bus stand", 23.73, 90.41);
            toilet.setUserId(42);
            AppTestSupport.localData().addToilet(toilet).subscribeOn(Schedulers.io()).blockingAwait();
            AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":\"AddPOI\",\"params\":"
                    + new Gson().toJson(toilet) + "}");
            ActivityController<EditToiletActivity> controller = Robolectric.buildActivity(EditToiletActivity.class,
                    new Intent(app, EditToiletActivity.class).putExtra("extra.toilet.id", "3002")).setup();
            Spinner type = controller.get().findViewById(R.id.add_toilet_type);
            AppTestSupport.waitUntil(() -> type.getAdapter() != null);
            // Butter Knife's DebouncingOnClickListener ignores a click while its static enabled
            // flag is false, and a click clears the flag until a posted reset runs. Setting it to
            // true lets this direct click reach the save handler.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            controller.get().findViewById(R.id.add_toilet_save).performClick();
            // The screen is torn down right after the click, before the save can answer, so the
            // sync check below proves the save went on without the screen.
            controller.pause().stop().destroy();
            AppTestSupport.waitUntil(() -> AppTestSupport.repository().getToilet("3002").subscribeOn(Schedulers.io()).blockingGet().getIsSynced());
        });
    }

    /**
     * Reads the text of a TextView looked up by id on the given screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
