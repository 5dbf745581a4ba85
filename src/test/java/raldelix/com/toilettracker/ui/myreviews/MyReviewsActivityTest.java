/*
 * Tests the My reviews screen. setUp seeds the nearby toilet that WriteReviewActivityTest defines.
 * The main test saves a review for later and finds it as a pending row in My reviews. It then
 * writes that review from the row's button and checks that the row swaps its buttons for the
 * written review. Finally it sets and then clears the pending review's photo through the
 * repository and checks the row's image follows. The second test closes the screen while a reload
 * is still in progress.
 */
package raldelix.com.toilettracker.ui.myreviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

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
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivityTest;

@RunWith(RobolectricTestRunner.class)
public class MyReviewsActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.seedNearbyToilet(WriteReviewActivityTest.toilet());
    }

    @Test
    public void laterReviewIsPendingAndWrittenFromMyReviews() throws Exception {
        WriteReviewActivity later = WriteReviewActivityTest.openFromDetails();
        // Submitting later finishes the write screen and shows a toast saying the review was kept
        // in My reviews.
        AppTestSupport.click(later.findViewById(R.id.write_review_submit_later));
        AppTestSupport.waitUntil(later::isFinishing);
        assertEquals(later.getString(R.string.toilet_saved_in_my_reviews), ShadowToast.getTextOfLatestToast());

        // The drawer's "My reviews" starts the screen with a plain intent.
        ActivityController<MyReviewsActivity> controller = Robolectric.buildActivity(MyReviewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReviewsActivity.class)).setup();
        MyReviewsActivity myReviews = controller.get();
        RecyclerView list = myReviews.findViewById(R.id.my_reviews_recycler);
        // Exactly one row is expected: the single pending review.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("New Market Toilet", ((TextView) row.findViewById(R.id.my_review_row_name)).getText().toString());
        assertEquals("New Market Toilet Road", ((TextView) row.findViewById(R.id.my_review_row_address)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.my_review_row_type)).getDrawable());
        // While the review is only pending, its review container stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.my_review_row_review_container).getVisibility());

        AppTestSupport.click(row.findViewById(R.id.my_review_row_write_review));
        // The row's write button starts WriteReviewActivity for a result, carrying the toilet's
        // id.
        Intent write = shadowOf(myReviews).getNextStartedActivityForResult().intent;
        assertEquals(WriteReviewActivityTest.ID, write.getStringExtra("extra.toilet.id"));
        WriteReviewActivity review = Robolectric.buildActivity(WriteReviewActivity.class, write).setup().get();
        WriteReviewActivityTest.fill(review, 5, "Spotless");
        AppTestSupport.click(review.findViewById(R.id.write_review_submit));
        AppTestSupport.waitUntil(review::isFinishing);
        // A written review ends the write screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());

        // Back on My reviews, the row shows the written review once it is stored.
        View written = row.findViewById(R.id.my_review_row_review_container);
        // Each poll pauses and resumes the screen so it reloads. The row view captured earlier is
        // expected to be rebound in place, which is why the list still holds one child afterwards.
        AppTestSupport.waitUntil(() -> {
            controller.pause().resume();
            return written.getVisibility() == View.VISIBLE;
        });
        assertEquals(1, list.getChildCount());
        // RatingBar returns a float, so it is cast to int to compare with the rating of 5.
        assertEquals(5, (int) ((RatingBar) row.findViewById(R.id.my_review_row_rating)).getRating());
        assertEquals("Spotless", ((TextView) row.findViewById(R.id.my_review_row_comment)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.my_review_row_date)).getText().toString().isEmpty());
        // Once the review is written, the row's button container is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.my_review_row_button_container).getVisibility());

        // A row that showed a review's photo shows none once the review has none.
        ImageView photo = row.findViewById(R.id.my_review_row_image);
        // The photo is first set, then cleared with null. The second wait proves that a rebound
        // row drops the old drawable instead of keeping it.
        AppTestSupport.repository().updatePendingReview(WriteReviewActivityTest.ID, 5, "Spotless", AppTestSupport.photo("mine"));
        AppTestSupport.waitUntil(() -> {
            controller.pause().resume();
            return photo.getDrawable() != null;
        });
        AppTestSupport.repository().updatePendingReview(WriteReviewActivityTest.ID, 5, "Spotless", null);
        AppTestSupport.waitUntil(() -> {
            controller.pause().resume();
            return photo.getDrawable() == null;
        });
    }

    @Test
    public void closingTheScreenWhileItLoadsDoesNotCrash() throws Exception {
        ActivityController<MyReviewsActivity> controller = Robolectric.buildActivity(MyReviewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReviewsActivity.class)).setup();
        // Back on the screen, it loads again, and the screen is closed before the list comes.
        AppTestSupport.withoutCrash(() -> controller.pause().resume().pause().stop().destroy());
    }
}
