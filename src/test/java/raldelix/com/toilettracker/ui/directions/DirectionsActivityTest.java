/*
 * Tests the directions screen under Robolectric against the AppTestSupport test server. setUp
 * grants fine location, stores a GPS last-known fix for the device, adds toilet "201" on the
 * server and runs the nearby search from that same point before any screen opens. openFromDetails
 * starts from the details screen and builds the directions screen from the intent that the details
 * screen's menu started, so the tests run on the same extras the app itself sends. The tests cover
 * the route text and steps and a change of travel mode. They also cover a full lifecycle run
 * before any route can answer, and the round trip to location settings when no provider is on.
 */
package raldelix.com.toilettracker.ui.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class DirectionsActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    /**
     * Shadow of the app's LocationManager, kept so each test can switch providers itself; setUp
     * only stores a last-known fix and enables no provider.
     */
    private ShadowLocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission is granted before any screen opens, so these tests never see a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(23.7509);
        device.setLongitude(90.3935);
        // The fix is stamped with the current clock, so it reads as a recent location and not one
        // from time zero.
        device.setTime(System.currentTimeMillis());
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, device);

        // A toilet about 1 km north of the device, found by the home search.
        AppTestSupport.remote().addToilet(AppTestSupport.toilet("201", "Farmgate", 23.7600, 90.3935)).blockingAwait();
        AppTestSupport.searchNearby(23.7509, 90.3935, 5);
    }

    /** The directions screen as the details menu opens it. */
    private static DirectionsActivity openFromDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToiletDetailsActivity.class)
                .putExtra("extra.toilet.id", "201");
        ToiletDetailsActivity details = Robolectric.buildActivity(ToiletDetailsActivity.class, intent).setup().get();
        assertTrue(shadowOf(details).clickMenuItem(R.id.details_menu_directions));
        // getNextStartedActivity pops the intent the details screen started, so the directions
        // screen gets exactly the extras the app put there.
        return Robolectric.buildActivity(DirectionsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    @Test
    public void routesFromTheDeviceToTheToiletByTravelMode() throws Exception {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        DirectionsActivity directions = openFromDetails();
        TextView time = directions.findViewById(R.id.directions_distance_time);
        // The route arrives asynchronously, so the test waits for non-empty time text before it
        // asserts anything.
        AppTestSupport.waitUntil(() -> time.getText().length() > 0);
        assertEquals("Farmgate", ((TextView) directions.findViewById(R.id.directions_toilet_name)).getText().toString());
        // These are the texts for the travel mode selected when the screen opens, as the test
        // server answers the route from the device to the toilet.
        assertEquals("2 mins", time.getText().toString());
        assertEquals("(1.0 km)", ((TextView) directions.findViewById(R.id.directions_distance_km)).getText().toString());
        assertEquals(View.GONE, directions.findViewById(R.id.directions_progress).getVisibility());

        RecyclerView steps = directions.findViewById(R.id.directions_recycler);
        // The route from the test server has exactly one step, so the list must lay out a single
        // row.
        AppTestSupport.waitUntil(() -> steps.getChildCount() == 1);
        View step = steps.getChildAt(0);
        assertEquals("Head north", ((TextView) step.findViewById(R.id.directions_row_instructions)).getText().toString());
        assertEquals("1.01 km", ((TextView) step.findViewById(R.id.directions_row_distance)).getText().toString());
        ImageView icon = step.findViewById(R.id.directions_row_icon);
        // getCreatedFromResId ties the row's icon to the drawable resource, not just to any image.
        assertEquals(R.drawable.ic_continue, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Choosing walking asks for a new route, so the test waits for the time text to change
        // instead of asserting right after the click.
        AppTestSupport.click(directions.findViewById(R.id.directions_walk));
        AppTestSupport.waitUntil(() -> "12 mins".contentEquals(time.getText()));
    }

    @Test
    public void leavingBeforeTheRouteArrivesDoesNotCrash() throws Exception {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectionsActivity.class)
                .putExtra("extra.toilet.id", "201");
        // The lifecycle runs from create to destroy in one chain with no waiting, so the screen is
        // gone before any route answer can come back.
        AppTestSupport.withoutCrash(() ->
                Robolectric.buildActivity(DirectionsActivity.class, intent).create().start().resume().pause().stop().destroy());
    }

    @Test
    public void locationOffOffersTheSettingsAndRoutesOnceTurnedOn() throws Exception {
        // Both providers are off, so the screen has no location source and has to offer the
        // settings.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        DirectionsActivity directions = openFromDetails();
        ShadowActivity shadow = shadowOf(directions);
        // Started activities are recorded app-wide, so the details screen's start of this one may
        // come first: the wait passes over it to the settings screen.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // A one-element array lets the lambda keep what it popped, since locals it captures must
        // be effectively final. Each poll pops one recorded start, so earlier starts are skipped
        // until the settings action turns up.
        AppTestSupport.waitUntil(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null
                && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(started[0].intent.getAction()));
        ShadowActivity.IntentForResult settings = started[0];

        // GPS is switched on before the result is delivered, so location is already on when the
        // screen handles the answer from settings.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        TextView time = directions.findViewById(R.id.directions_distance_time);
        // The screen shows the same "2 mins" as in the first test, which shows a route was fetched
        // after the settings result.
        AppTestSupport.waitUntil(() -> "2 mins".contentEquals(time.getText()));
    }
}
