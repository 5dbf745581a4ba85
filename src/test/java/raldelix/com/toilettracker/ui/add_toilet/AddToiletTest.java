/*
 * Drives the add-toilet form under Robolectric against the rule's server, with location fed
 * through the shadow LocationManager. openForm grants location permission, sets or withholds a GPS
 * fix and waits for the ownership list, so the lists are loaded before a test types or picks.
 * Saving validates the fields and stores the toilet locally and on the server. It then starts the
 * add-photo screen with the toilet's id, name, address and type, and finishes. Tests read the
 * server's copy through GetNearestPOI and the local copy through the repository, by the logged-in
 * user's id.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoActivity;

@RunWith(RobolectricTestRunner.class)
public class AddToiletTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private Application app;
    private String userId;
    private ActivityController<AddToiletActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The returned user id is kept to query the user's local toilets and to match the stored
        // owner.
        userId = AppTestSupport.logIn();
    }

    @Test
    public void addToiletStoresItLocallyAndOnServerThenOpensAddPhotos() throws Exception {
        AddToiletActivity activity = openForm(true);
        Spinner ownership = activity.findViewById(R.id.add_toilet_ownership);
        Spinner managedBy = activity.findViewById(R.id.add_toilet_managed_by);
        assertEquals("Self", ownership.getSelectedItem());
        assertEquals("Self", managedBy.getSelectedItem());
        // The location field shows the last-known GPS fix openForm set, as latitude and longitude.
        assertEquals("23.78, 90.41", text(activity, R.id.add_toilet_location));

        // Type row 1 is sent as type id 2, as the photo intent's extra shows; in the server-down
        // test, row 3 gives 4.
        pick(activity, R.id.add_toilet_type, 1);
        assertEquals("Restaurant", ((Spinner) activity.findViewById(R.id.add_toilet_type)).getSelectedItem());
        pick(activity, R.id.add_toilet_highway_route, 2);
        assertEquals("Dhaka City", ((Spinner) activity.findViewById(R.id.add_toilet_highway_route)).getSelectedItem());
        // Ownership row 2 and managed-by row 1 reach the server as ids 3 and 2, and highway route
        // row 2 as AreaId 3: each id is the row plus one.
        ownership.setSelection(2);
        managedBy.setSelection(1);
        type(activity, R.id.add_toilet_toilet_name, "Star Kabab");
        type(activity, R.id.add_toilet_address, "Dhanmondi 2");
        type(activity, R.id.add_toilet_male, "2");
        type(activity, R.id.add_toilet_female, "3");
        type(activity, R.id.add_toilet_unisex, "1");
        // The total is derived from the three counts, 2 + 3 + 1 = 6, and the server keeps it as
        // NoOfChamber.
        assertEquals("6", text(activity, R.id.add_toilet_total));
        ((CheckBox) activity.findViewById(R.id.add_toilet_amenities_group).findViewWithTag("2")).setChecked(true);
        // The checkbox tagged "2" is the only amenity sent; the server reports it by name as Soap.
        save(activity);

        // The toilet id is made by the app, so the server and local lookups below use the one this
        // intent carries.
        Intent photos = nextStarted(activity);
        String id = photos.getStringExtra("extra.toilet.id");
        assertEquals("Star Kabab", photos.getStringExtra("extra.toilet.name"));
        assertEquals("Dhanmondi 2", photos.getStringExtra("extra.toilet.address"));
        assertEquals(2, photos.getIntExtra("extra.toilet.type", 0));

        // Only this toilet lies near the point, so the first result is it.
        JsonObject onServer = serverToilets().get(0).getAsJsonObject();
        assertEquals(id, onServer.get("POIId").getAsString());
        assertEquals("Star Kabab", onServer.get("POIName").getAsString());
        assertEquals(6, onServer.get("NoOfChamber").getAsInt());
        assertEquals("Soap", onServer.get("Amenities").getAsString());
        assertEquals(3, onServer.get("OwnershipId").getAsInt());
        assertEquals(2, onServer.get("ManagedById").getAsInt());
        assertEquals(3, onServer.get("AreaId").getAsInt());
        // The local copy turns synced only after the server answers, which may land after the form
        // moved on, hence the wait.
        AppTestSupport.waitUntil(() -> local(id).getIsSynced());
        assertEquals(Long.parseLong(userId), local(id).getUserId());
    }

    @Test
    public void missingTypeNameAddressOrLocationEachGiveTheirMessage() throws Exception {
        AddToiletActivity activity = openForm(false);
        // With no fix, the form warns at once through a snackbar.
        assertEquals(app.getString(R.string.location_not_available), snackbarText(activity));

        // Each save stops at the first missing field, in the order type, name, address, location;
        // filling one moves the message to the next.
        save(activity);
        assertEquals(app.getString(R.string.pick_a_type), ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.add_toilet_type, 0);
        save(activity);
        assertEquals(app.getString(R.string.name_cant_be_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.add_toilet_toilet_name, "Fuel stop");
        save(activity);
        assertEquals(app.getString(R.string.address_cant_be_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.add_toilet_address, "Highway km 12");
        save(activity);
        assertEquals(app.getString(R.string.location_not_set), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the save button enabled and starts no screen.
        assertTrue(activity.findViewById(R.id.add_toilet_save).isEnabled());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withServerDownTheToiletIsSavedLocallyAndAddPhotosStillOpens() throws Exception {
        AddToiletActivity activity = openForm(true);
        // The server stops only after openForm, so the lists still loaded and only the save fails.
        server.stub.stop();
        pick(activity, R.id.add_toilet_type, 3);
        type(activity, R.id.add_toilet_toilet_name, "New Market");
        type(activity, R.id.add_toilet_address, "Mirpur Road");
        save(activity);

        // A failed upload still opens add photos; the toilet is kept locally, unsynced, and the
        // toast says so.
        Intent photos = nextStarted(activity);
        assertEquals(app.getString(R.string.toilet_saved_locally), ShadowToast.getTextOfLatestToast());
        assertEquals(4, photos.getIntExtra("extra.toilet.type", 0));
        Toilet stored = local(photos.getStringExtra("extra.toilet.id"));
        assertEquals("New Market", stored.getPOIName());
        assertFalse(stored.getIsSynced());
    }

    @Test
    public void typeTouchedBeforeTheListsLoadIsStillPickable() throws Exception {
        ActivityController<AddToiletActivity> form = Robolectric.buildActivity(AddToiletActivity.class,
                new Intent(app, AddToiletActivity.class)).create();
        pick(form.get(), R.id.add_toilet_type, 0);
        form.start().postCreate(null).resume().visible();
        Spinner ownership = form.get().findViewById(R.id.add_toilet_ownership);
        AppTestSupport.waitUntil(() -> ownership.getAdapter() != null);
        // Once the ownership list has arrived, a later pick on the type spinner must still take
        // effect.
        pick(form.get(), R.id.add_toilet_type, 1);
        assertEquals("Restaurant", ((Spinner) form.get().findViewById(R.id.add_toilet_type)).getSelectedItem());
    }

    @Test
    public void leavingWhileLocatingAndSavingStopsTheUpdatesAndStillSyncsTheToilet() throws Exception {
        AppTestSupport.withoutCrash(() -> {
            AddToiletActivity activity = openForm(true);
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // With no last-known fix, tapping current location has to request updates, so a
            // listener appears.
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
            AppTestSupport.click(activity.findViewById(R.id.add_toilet_get_current_location));
            AppTestSupport.waitUntil(() -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
            pick(activity, R.id.add_toilet_type, 0);
            type(activity, R.id.add_toilet_toilet_name, "Bus stand");
            type(activity, R.id.add_toilet_address, "Gabtoli");
            // Forcing ButterKnife's static debounce flag on lets performClick reach the save
            // handler.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            activity.findViewById(R.id.add_toilet_save).performClick();
            // Destroying right after save must remove the location listener. A fix arriving
            // afterwards then reaches no listener, and the saved toilet still syncs.
            controller.pause().stop().destroy();

            assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
            shadowOf(manager).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
            AppTestSupport.waitUntil(() -> {
                List<Toilet> mine = AppTestSupport.repository().getToilets(userId).subscribeOn(Schedulers.io()).blockingGet();
                return mine.size() == 1 && mine.get(0).getIsSynced();
            });
        });
    }

    /** Opens the form from the drawer's intent, the device's location known or not, and waits for its lists. */
    private AddToiletActivity openForm(boolean located) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is the only provider and is on exactly when located is true; with network off, no
        // other source gives a fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, located);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        if (located) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(23.78);
            fix.setLongitude(90.41);
            // The fix is stamped with the current time.
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        controller = Robolectric.buildActivity(AddToiletActivity.class, new Intent(app, AddToiletActivity.class)).setup();
        AddToiletActivity activity = controller.get();
        Spinner ownership = activity.findViewById(R.id.add_toilet_ownership);
        // The ownership spinner's three rows show the lists have loaded; when located, filled
        // location text shows the fix was applied.
        AppTestSupport.waitUntil(() -> ownership.getAdapter() != null && ownership.getAdapter().getCount() == 3);
        if (located) {
            AppTestSupport.waitUntil(() -> !text(activity, R.id.add_toilet_location).isEmpty());
        }
        return activity;
    }

    private static void save(AddToiletActivity activity) {
        AppTestSupport.click(activity.findViewById(R.id.add_toilet_save));
    }

    /** Touches a spinner, as a finger does before its list opens, then picks a row. */
    private static void pick(AddToiletActivity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // ACTION_CANCEL ends the gesture without a click, so the spinner's list does not open and
        // setSelection picks the row.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        spinner.setSelection(position);
    }

    private static void type(AddToiletActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(AddToiletActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    private static String snackbarText(AddToiletActivity activity) {
        // The snackbar's text view lives in the window's decor; null means no snackbar is showing.
        android.widget.TextView view = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return view == null ? null : view.getText().toString();
    }

    private static Intent nextStarted(AddToiletActivity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The start follows an asynchronous save, so it is polled; the one-element array lets the
        // lambda pass out the intent it took.
        AppTestSupport.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AddPhotoActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next[0];
    }

    private Toilet local(String id) {
        List<Toilet> mine = AppTestSupport.repository().getToilets(userId).subscribeOn(Schedulers.io()).blockingGet();
        // findFirst().get() throws when the user has no toilet with this id.
        return mine.stream().filter(t -> t.getPOIId().equals(id)).findFirst().get();
    }

    private static JsonArray serverToilets() throws Exception {
        // Radius 50 and limit 5 around the form's fix; callers read the first entry.
        return new JsonParser().parse(AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":\"GetNearestPOI\","
                + "\"params\":{\"pLat\":23.78,\"pLong\":90.41,\"pRadius\":50,\"pLimit\":5}}")).getAsJsonArray();
    }
}
