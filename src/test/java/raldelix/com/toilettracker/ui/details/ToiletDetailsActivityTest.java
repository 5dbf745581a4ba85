/*
 * Checks the toilet details screen, which is opened with only a toilet id. Tests seed the server
 * through the app's remote data source and run AppTestSupport.searchNearby. They then open the
 * screen and check its fields, photo gallery, amenities dialog and the screens it leads to. An id
 * absent from the search closes the screen with an error toast, and a screen torn down before its
 * data arrives must not crash.
 */
package raldelix.com.toilettracker.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.ui.directions.DirectionsActivity;
import raldelix.com.toilettracker.ui.reviews.ReviewsActivity;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;

@RunWith(RobolectricTestRunner.class)
public class ToiletDetailsActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /** The details screen as a nearby toilet's marker or row opens it. */
    private static ToiletDetailsActivity open(String toiletId) {
        // Only the id is passed, so everything the screen shows it has to load itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToiletDetailsActivity.class)
                .putExtra("extra.toilet.id", toiletId);
        return Robolectric.buildActivity(ToiletDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheToiletItsPhotosAndAmenitiesAndLeadsToItsScreens() throws Exception {
        // The toilet, its photo and a 4-star review go to the server first; blockingAwait,
        // blockingLast and blockingGet make each call finish before the next.
        ToiletRemoteDataSource remote = AppTestSupport.remote();
        Toilet toilet = AppTestSupport.toilet("101", "Kawran Bazar", 23.7600, 90.3935);
        // Of the amenity ids "2,8" the screen shows one amenity view, and its dialog names Soap.
        toilet.setAmenities("2,8");
        // Ownership id 2 shows as City Corporation and managed-by id 3 as Private.
        toilet.setOwnershipId(2);
        toilet.setManagedById(3);
        remote.addToilet(toilet).blockingAwait();
        remote.addToiletPhoto(new ArrayList<>(Collections.singletonList(
                new ToiletPhoto("101", AppTestSupport.photo("front"))))).blockingLast();
        remote.addReview("101", 4, "Rahim", "Clean").blockingGet();
        // The search point lies 0.0091 degrees of latitude south, at the same longitude; 0.0091 ×
        // about 111.2 km per degree gives the 1.01 km shown.
        AppTestSupport.searchNearby(23.7509, 90.3935, 5);

        ToiletDetailsActivity details = open("101");
        TextView name = details.findViewById(R.id.toilet_details_name);
        AppTestSupport.waitUntil(() -> name.getText().length() > 0);
        assertEquals("Kawran Bazar", name.getText().toString());
        // Fields not set above, such as address, hours, chamber count, fee and access, come from
        // the toilet AppTestSupport.toilet built.
        assertEquals("Kawran Bazar Road", text(details, R.id.toilet_details_address));
        assertEquals("24 hours", text(details, R.id.toilet_details_opening_hours));
        assertEquals("1.01 km", text(details, R.id.toilet_details_distance));
        assertEquals(4f, ((RatingBar) details.findViewById(R.id.toilet_details_rating)).getRating(), 0.01);
        // One review gives "1 reviews", and its 4 stars set the rating.
        assertEquals("1 reviews", text(details, R.id.toilet_details_reviews));
        assertEquals("3", text(details, R.id.toilet_details_chambers));
        assertEquals("Owned by City Corporation", text(details, R.id.toilet_details_owned));
        assertEquals("Managed by Private", text(details, R.id.toilet_details_managed));
        assertEquals("Free", text(details, R.id.toilet_details_free_paid));
        assertEquals(View.VISIBLE, details.findViewById(R.id.toilet_details_disabled_access).getVisibility());
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.toilet_details_amenities)).getChildCount());

        // The thumbnail comes from the server; tapping it opens the gallery, Back closes it.
        LinearLayout photos = details.findViewById(R.id.toilet_details_images_grid);
        assertEquals(1, photos.getChildCount());
        ImageView thumbnail = photos.getChildAt(0).findViewById(R.id.view_toilet_image);
        // The thumbnail image loads asynchronously, hence the wait.
        AppTestSupport.waitUntil(() -> thumbnail.getDrawable() != null);
        View gallery = details.findViewById(R.id.scroll_gallery_container);
        AppTestSupport.click(thumbnail);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // Back with the gallery open only closes the gallery; the screen stays.
        details.onBackPressed();
        assertEquals(View.GONE, gallery.getVisibility());
        assertFalse(details.isFinishing());

        AppTestSupport.click(details.findViewById(R.id.toilet_details_amenities));
        Dialog amenities = ShadowDialog.getLatestDialog();
        assertTrue(amenities.isShowing());
        assertEquals("Soap", ((TextView) amenities.findViewById(R.id.dialog_amenities_text)).getText().toString());
        amenities.dismiss();

        AppTestSupport.click(details.findViewById(R.id.toilet_details_reviews));
        // Reviews, write review and the directions menu item each open their screen with the same
        // toilet id.
        assertOpened(details, ReviewsActivity.class);
        AppTestSupport.click(details.findViewById(R.id.toilet_details_write_review));
        assertOpened(details, WriteReviewActivity.class);
        assertTrue(shadowOf(details).clickMenuItem(R.id.details_menu_directions));
        assertOpened(details, DirectionsActivity.class);
    }

    @Test
    public void anIdNotAmongTheNearbyToiletsShowsTheErrorAndCloses() throws Exception {
        // Nothing is seeded here, so the search holds no toilet with id 999.
        AppTestSupport.searchNearby(23.7509, 90.3935, 5);

        ToiletDetailsActivity details = open("999");
        AppTestSupport.waitUntil(details::isFinishing);
        assertEquals(details.getString(R.string.error_something_happened), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheToiletAndAmenitiesArriveDoesNotCrash() throws Exception {
        // The toilet is seeded through seedNearbyToilet rather than found by a server search.
        AppTestSupport.seedNearbyToilet(AppTestSupport.toilet("101", "Kawran Bazar", 23.7600, 90.3935));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToiletDetailsActivity.class)
                .putExtra("extra.toilet.id", "101");
        // The lifecycle runs to destroy at once, so loads still running finish against a destroyed
        // screen.
        AppTestSupport.withoutCrash(() ->
                Robolectric.buildActivity(ToiletDetailsActivity.class, intent).create().start().resume().pause().stop().destroy());
    }

    private static String text(ToiletDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertOpened(ToiletDetailsActivity details, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("extra.toilet.id"));
    }
}
