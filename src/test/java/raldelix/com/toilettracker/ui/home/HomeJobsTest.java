/*
 * Tests the home screen's map and list pages under Robolectric against the AppTestSupport test
 * server. setUp adds three toilets north of a fixed device point and one review, grants location
 * and places the device there, so two toilets fall inside the default radius. The helpers read
 * private fields through reflection and use Robolectric shadows: the map view's map, its markers
 * and click listener, the map fragment's receiver and geocoder, and the swipe layout's listener.
 * This lets the tests see what is drawn and fire what the platform would. Many tests turn
 * location, permission or network off and wait for the settings intent, permission request or
 * retry snackbar. They then restore that state and deliver the answer to check that the search
 * runs again.
 */
package raldelix.com.toilettracker.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;

/**
 * The home screen's jobs: nearby toilets on the map and in the list, the search radius, the address
 * search, feedback and rating the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * LAT and LNG are the device position. The other three are toilet latitudes on the device's
     * longitude, so their distance depends on latitude alone.
     */
    private static final double LAT = 23.78, LNG = 90.28, NEAR = 23.79, FAR = 24.08, OUTSIDE = 24.78;

    /**
     * The rule's stub is also read through reflection by the feedback tests, to see what the
     * server received.
     */
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // About 1, 33 and 111 km north of the device; the default radius is 50 km.
        addToilet(101, "Near toilet", NEAR, LNG, "2,8");
        addToilet(102, "Far toilet", FAR, LNG, "");
        addToilet(103, "Outside toilet", OUTSIDE, LNG, "");
        // One review with score 4 on toilet 101. The near row later shows one review and a rating
        // of 4.
        AppTestSupport.callServer("{\"class\":\"POIReview\",\"method\":\"SetPOIReview\",\"params\":{\"POIId\":\"101\",\"RankScore\":4,\"Comment\":\"ok\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every test starts with location on at the device point; tests that need it off call
        // setDeviceLocation again.
        setDeviceLocation(true, LAT, LNG);
    }

    @Test
    public void mapShowsToiletsWithinRadiusAndMarkerOpensDetails() throws Exception {
        HomeActivity home = openHome();
        GoogleMap map = map(home);
        // Only the near and far toilets fall inside the radius, and their markers come in that
        // order.
        AppTestSupport.waitUntil(() -> markers(map).size() == 2);
        assertEquals(Arrays.asList(NEAR, FAR), latitudes(map));

        Marker near = markers(map).get(0);
        // No real tap is possible, so the listener the app registered is read from the map's
        // private field and called directly. A return of true means the click was handled.
        GoogleMap.OnMarkerClickListener listener = ReflectionHelpers.getField(map, "markerClickListener");
        assertTrue(listener.onMarkerClick(near));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ToiletDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("extra.toilet.id"));
    }

    @Test
    public void mapWithoutNetworkOffersRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored once the retry is tested.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network means the device has no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = openHome();
        // snackbarAction returns null until a snackbar with this text is on screen, so this waits
        // for the message.
        AppTestSupport.waitUntil(() -> snackbarAction(home, "Network unavailable!") != null);
        assertTrue(markers(map(home)).isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network is restored before Retry is pressed, so the retried search can succeed and
        // draw both markers.
        AppTestSupport.click(snackbarAction(home, "Network unavailable!"));
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
    }

    @Test
    public void mapWithLocationOffOffersSettingsAndSearchesOnTheirResult() throws Exception {
        setDeviceLocation(false, LAT, LNG);
        HomeActivity home = openHome();
        Intent[] settings = new Intent[1];
        AppTestSupport.waitUntil(() -> (settings[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings[0].getAction());
        // No markers are drawn while the settings screen is open, so no search ran without
        // location.
        assertTrue(markers(map(home)).isEmpty());

        setDeviceLocation(true, LAT, LNG);
        // Location comes back on before the result is delivered, so the search that follows can
        // find the device.
        shadowOf(home).receiveResult(settings[0], Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
    }

    @Test
    public void settingsAnswerReachesTheMapAfterARotation() throws Exception {
        ActivityController<HomeActivity> controller = openHomeController();
        AppTestSupport.waitUntil(() -> markers(map(controller.get())).size() == 2);
        setDeviceLocation(false, LAT, LNG);
        // Idling the main looper runs any pending work from the location change before the
        // activity is recreated as on a rotation.
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = controller.recreate().get();
        Intent[] settings = new Intent[1];
        // The recreated instance must ask for the settings itself; the result below goes to this
        // new instance, not the old one.
        AppTestSupport.waitUntil(() -> (settings[0] = shadowOf(home).getNextStartedActivity()) != null);

        setDeviceLocation(true, LAT, LNG);
        shadowOf(home).receiveResult(settings[0], Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
    }

    @Test
    public void settingsAnswerReachesTheMapWhileTheListIsShown() throws Exception {
        ActivityController<HomeActivity> controller = openHomeController();
        HomeActivity home = controller.get();
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
        AppTestSupport.click(home.findViewById(R.id.home_list_view));
        // Back from another screen with location turned off: the map searches again and asks.
        setDeviceLocation(false, LAT - 5, LNG);
        // Moving the device 5 degrees south (about 555 km) means the repeated search finds no
        // toilet. An empty map then proves that the search after the settings result ran from the
        // new point.
        controller.pause().resume();
        Intent[] settings = new Intent[1];
        AppTestSupport.waitUntil(() -> (settings[0] = shadowOf(home).getNextStartedActivity()) != null);

        setDeviceLocation(true, LAT - 5, LNG);
        shadowOf(home).receiveResult(settings[0], Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> markers(map(home)).isEmpty());
    }

    @Test
    public void aLocationChangeJustBeforeLeavingDoesNotCrash() throws Exception {
        ActivityController<HomeActivity> controller = openHomeController();
        AppTestSupport.waitUntil(() -> markers(map(controller.get())).size() == 2);
        // The system reports a provider change, and the user leaves before the check answers.
        BroadcastReceiver receiver = ReflectionHelpers.getField(mapFragment(controller.get()), "mGpsSwitchStateReceiver");
        AppTestSupport.withoutCrash(() -> {
            receiver.onReceive(app, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
            controller.pause().stop().destroy();
        });
    }

    @Test
    public void mapAsksForLocationPermissionAndSearchesWhenGranted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = openHome();
        ShadowActivity.PermissionsRequest[] request = new ShadowActivity.PermissionsRequest[1];
        AppTestSupport.waitUntil(() -> (request[0] = shadowOf(home).getLastRequestedPermission()) != null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request[0].requestedPermissions[0]);
        assertTrue(markers(map(home)).isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow grants the permission before the result is delivered, so any check that
        // follows the callback agrees with it.
        home.onRequestPermissionsResult(request[0].requestCode, request[0].requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
    }

    @Test
    public void listShowsRowsOpensDetailsAndRefreshesToTheEmptyCard() throws Exception {
        HomeActivity home = openHome();
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
        AppTestSupport.click(home.findViewById(R.id.home_list_view));
        RecyclerView recycler = home.findViewById(R.id.fragment_list_recycler);
        AppTestSupport.waitUntil(() -> recycler.getChildCount() == 2);

        View row = recycler.getChildAt(0);
        assertEquals("Near toilet", text(row, R.id.nearby_toilet_list_name));
        assertEquals("Near toilet street", text(row, R.id.nearby_toilet_list_address));
        // The review count comes from the single review added in setUp.
        assertEquals(home.getString(R.string.nearby_toilets_list_reviews, 1), text(row, R.id.nearby_toilet_list_reviews));
        // 1.11 km is the near toilet's 0.01 degree of latitude at about 111 km per degree.
        assertEquals(home.getString(R.string.settings_km_decimal, 1.11f), text(row, R.id.nearby_toilet_list_distance));
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.nearby_toilet_list_rating)).getRating(), 0f);
        // The near toilet's amenities "2,8" give two amenity views in its row.
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.nearby_toilet_list_amenities)).getChildCount());
        assertEquals("Far toilet", text(recycler.getChildAt(1), R.id.nearby_toilet_list_name));

        AppTestSupport.click(row.findViewById(R.id.nearby_toilet_list_card));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ToiletDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("extra.toilet.id"));

        // A tap on a card while the list changes, before it is laid out again, opens nothing.
        recycler.getAdapter().notifyDataSetChanged();
        AppTestSupport.click(row.findViewById(R.id.nearby_toilet_list_card));
        // Nothing is started because the tap came after notifyDataSetChanged and before a new
        // layout.
        assertNull(shadowOf(home).getNextStartedActivity());

        // With the device 5 degrees south, no toilet is within range. The refresh must end on the
        // empty card with an empty adapter and the spinner stopped.
        setDeviceLocation(true, LAT - 5, LNG);
        pullToRefresh(home);
        View empty = home.findViewById(R.id.fragment_list_card);
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swiperefresh)).isRefreshing());
    }

    @Test
    public void listWithLocationOffOffersSettingsAndSearchesOnTheirResult() throws Exception {
        HomeActivity home = openHome();
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
        AppTestSupport.click(home.findViewById(R.id.home_list_view));
        RecyclerView recycler = home.findViewById(R.id.fragment_list_recycler);
        AppTestSupport.waitUntil(() -> recycler.getChildCount() == 2);

        setDeviceLocation(false, LAT - 5, LNG);
        // Location is off when the pull comes, so the refresh asks for the settings instead of
        // searching.
        pullToRefresh(home);
        Intent[] settings = new Intent[1];
        AppTestSupport.waitUntil(() -> (settings[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings[0].getAction());

        setDeviceLocation(true, LAT - 5, LNG);
        shadowOf(home).receiveResult(settings[0], Activity.RESULT_OK, null);
        View empty = home.findViewById(R.id.fragment_list_card);
        // Once location is back on, the search runs from the moved device point and finds nothing,
        // so the empty card shows.
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void smallerRadiusFromTheMenuDropsTheFarToilets() throws Exception {
        HomeActivity home = openHome();
        GoogleMap map = map(home);
        AppTestSupport.waitUntil(() -> markers(map).size() == 2);

        AppTestSupport.click(home.findViewById(R.id.action_radius));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView value = dialog.findViewById(R.id.dialog_radius_text);
        // The dialog opens at the default radius. Seek progress maps straight to kilometres, so
        // progress 10 shows "10 km".
        assertEquals("50 km", value.getText().toString());
        ((SeekBar) dialog.findViewById(R.id.dialog_radius_seek)).setProgress(10);
        assertEquals("10 km", value.getText().toString());
        AppTestSupport.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // With a 10 km radius the far toilet, about 33 km away, drops out, and the near one, about
        // 1.1 km away, stays.
        AppTestSupport.waitUntil(() -> markers(map).size() == 1);
        assertEquals(Collections.singletonList(NEAR), latitudes(map));
    }

    @Test
    public void addressSearchShowsToiletsAroundThePlaceAndClearGoesBack() throws Exception {
        // This toilet is 0.01 degree of latitude, about 1.1 km, from the place the search will
        // find.
        addToilet(104, "Port toilet", 22.35, 91.8, "");
        HomeActivity home = openHome();
        GoogleMap map = map(home);
        AppTestSupport.waitUntil(() -> markers(map).size() == 2);
        // The map searches around the device twice as it opens (on resume and once the map is
        // ready); both answers are in before the user types, as they are for a person.
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The wait needs both no remaining location listeners and half a second gone by, so a late
        // answer around the device cannot overwrite the place search.
        long settled = System.currentTimeMillis() + 500;
        AppTestSupport.waitUntil(() -> locations.getLocationUpdateListeners().isEmpty()
                && System.currentTimeMillis() > settled);

        Fragment places = mapFragment(home).getChildFragmentManager().findFragmentById(R.id.place_autocomplete);
        Address port = new Address(Locale.US);
        port.setFeatureName("Chattogram");
        port.setCountryCode("BD");
        port.setLatitude(22.34);
        port.setLongitude(91.8);
        // The autocomplete fragment's private geocoder is shadowed to return this one address, so
        // the search needs no real geocoding.
        shadowOf((Geocoder) ReflectionHelpers.getField(places, "geocoder")).setFromLocation(Collections.singletonList(port));
        EditText search = home.findViewById(R.id.place_autocomplete_search_input);
        search.setText("Chattogram");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Once the search has run, the map shows the nearby toilet first and then the place's own
        // marker.
        AppTestSupport.waitUntil(() -> latitudes(map).equals(Arrays.asList(22.35, 22.34)));
        assertNotNull(markers(map).get(0).getTag());
        // Only the toilet marker carries a tag; the place marker has none.
        assertNull(markers(map).get(1).getTag());

        // Clearing the search brings back the toilets around the device and empties the input.
        AppTestSupport.click(home.findViewById(R.id.place_autocomplete_clear_button));
        AppTestSupport.waitUntil(() -> latitudes(map).equals(Arrays.asList(NEAR, FAR)));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void addressSearchThatFindsNoPlaceSaysSo() throws Exception {
        HomeActivity home = openHome();
        AppTestSupport.waitUntil(() -> markers(map(home)).size() == 2);
        EditText search = home.findViewById(R.id.place_autocomplete_search_input);
        // No address is set on the geocoder shadow here, so the lookup finds no place and the map
        // keeps its current markers.
        search.setText("Nowhere at all");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitUntil(() -> home.getString(R.string.error_something_happened).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(NEAR, FAR), latitudes(map(home)));
    }

    @Test
    public void feedbackReachesTheServerAndARefusalIsShown() throws Exception {
        HomeActivity home = openHome();
        sendFeedback(home, "Rahim", "Clean and open");
        AppTestSupport.waitUntil(() -> home.getString(R.string.thank_you_for_submitting).equals(ShadowToast.getTextOfLatestToast()));
        // The stub's private feedback list holds every message the server accepted.
        List<JsonObject> received = ReflectionHelpers.getField(server.stub, "feedback");
        assertEquals("Rahim", received.get(0).get("Name").getAsString());
        assertEquals("Clean and open", received.get(0).get("Message").getAsString());

        sendFeedback(home, "Rahim", "");
        AppTestSupport.waitUntil(() -> home.getString(R.string.cant_send_feedback).equals(ShadowToast.getTextOfLatestToast()));
        // The empty message was refused before it was sent, so the server still holds only the
        // first one.
        assertEquals(1, received.size());
    }

    @Test
    public void feedbackSentJustBeforeLeavingStillReachesTheServer() throws Exception {
        ActivityController<HomeActivity> controller = openHomeController();
        AppTestSupport.withoutCrash(() -> {
            sendFeedback(controller.get(), "Rahim", "Clean and open");
            // The screen is destroyed right after the submit, and the wait below shows the
            // feedback still reached the server.
            controller.pause().stop().destroy();
            List<JsonObject> received = ReflectionHelpers.getField(server.stub, "feedback");
            AppTestSupport.waitUntil(() -> received.size() == 1);
        });
    }

    @Test
    public void rateOpensTheStorePageOrTellsThereIsNoStore() throws Exception {
        HomeActivity home = openHome();
        // checkActivities(true) makes startActivity fail for any intent no activity can handle, so
        // the first tap has no store app to open.
        shadowOf(app).checkActivities(true);
        drawerItem(home, R.id.nav_rate_app);
        assertEquals(home.getString(R.string.playstore_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.vending";
        info.activityInfo.name = "StoreActivity";
        // Registering an activity for this exact market intent makes it resolve, so the second tap
        // opens the store page instead of showing the toast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, info);
        drawerItem(home, R.id.nav_rate_app);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store.getData(), opened.getData());
    }

    private void sendFeedback(HomeActivity home, String name, String message) {
        drawerItem(home, R.id.nav_provide_feedback);
        // The feedback dialog is found through its fragment tag "feedback"; it must already be
        // shown by the drawer action.
        View dialog = home.getSupportFragmentManager().findFragmentByTag("feedback").getView();
        ((EditText) dialog.findViewById(R.id.feedback_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.feedback_comments)).setText(message);
        // Clicked as AppTestSupport.click does, but the answer is left to the caller's wait, so a
        // caller can leave the screen first.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        dialog.findViewById(R.id.feedback_submit).performClick();
    }

    private static void drawerItem(HomeActivity home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        // Idling the main looper runs the work the menu action posted, such as showing a dialog,
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the list's pull gesture ends in: the spinner turns and the list's refresh listener runs
     * (Robolectric does not draw the spinner's animation, whose end calls the listener).
     */
    private static void pullToRefresh(HomeActivity home) {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swiperefresh);
        // The spinner is set by hand first, so a test can later check that the refresh turned it
        // off.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static View snackbarAction(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Only a view with the snackbar text id counts, since other views may show the same
            // words. The Retry button is its sibling in the snackbar layout.
            if (view.getId() == android.support.design.R.id.snackbar_text) {
                return ((View) view.getParent()).findViewById(android.support.design.R.id.snackbar_action);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<Double> latitudes(GoogleMap map) {
        List<Double> latitudes = new ArrayList<>();
        for (Marker marker : markers(map)) {
            // Each latitude is rounded to six decimals, so a marker at, say, 23.790000000001
            // compares equal to the constant 23.79.
            latitudes.add(Math.round(marker.getPosition().latitude * 1e6) / 1e6);
        }
        return latitudes;
    }

    private HomeActivity openHome() {
        return openHomeController().get();
    }

    private ActivityController<HomeActivity> openHomeController() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
    }

    private static MapFragment mapFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) return (MapFragment) f;
        }
        // Fails the test at once if no map page is attached to the home screen.
        throw new AssertionError("no map page");
    }

    private static GoogleMap map(HomeActivity home) {
        MapView view = home.findViewById(R.id.map);
        return ReflectionHelpers.getField(view, "map");
    }

    private static List<Marker> markers(GoogleMap map) {
        return ReflectionHelpers.getField(map, "markers");
    }

    private void setDeviceLocation(boolean enabled, double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location, GPS and network are switched together, and a last-known fix is stored even
        // when location is off, so it is ready once location returns.
        shadowOf(manager).setLocationEnabled(enabled);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void addToilet(long id, String name, double lat, double lng, String amenities) throws Exception {
        // The US locale makes %f print a dot decimal with six places. The name fills the name, the
        // Bengali name and the address, which becomes "<name> street" as the list row shows.
        AppTestSupport.callServer(String.format(Locale.US, "{\"class\":\"POI_Info\",\"method\":\"AddPOI\",\"params\":{\"POIId\":\"%d\","
                + "\"POITypeId\":2,\"POIName\":\"%s\",\"POIName_bn\":\"%s\",\"POIfullAddress\":\"%s street\","
                + "\"POIfullAddress_bn\":\"\",\"POILat\":%f,\"POILong\":%f,\"Amenities\":\"%s\"}}",
                id, name, name, name, lat, lng, amenities));
    }
}
