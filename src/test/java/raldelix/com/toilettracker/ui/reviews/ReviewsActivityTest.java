/*
 * Tests the reviews screen against a toilet seeded on the stub server with seven reviews, all
 * rated 4. The first test opens the screen from the details screen and checks that the first page
 * shows the five newest reviews. It then checks that load more appends the other two, that the
 * newest review's photo opens in a dialog, and that a tap during a list swap opens nothing. The
 * second test checks that resuming restarts paging and that a page failing with the server stopped
 * shows an error toast. The third test destroys the screen while loads are still in progress.
 */
package raldelix.com.toilettracker.ui.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.adapters.ToiletReviewsAdapter;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class ReviewsActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void showsTheLatestReviewsLoadsMoreAndOpensAReviewPhoto() throws Exception {
        ToiletRemoteDataSource remote = AppTestSupport.remote();
        remote.addToilet(AppTestSupport.toilet("301", "Shahbag", 23.7380, 90.3958)).blockingAwait();
        // After the loop, rankId belongs to the last review added, Review 7, so the photo attaches
        // to the newest review.
        int rankId = 0;
        for (int i = 1; i <= 7; i++) {
            rankId = remote.addReview("301", 4, "Rahim", "Review " + i).blockingGet().getRankId();
        }
        remote.addReviewPhoto(AppTestSupport.photo("review"), rankId).blockingGet();
        AppTestSupport.searchNearby(23.7509, 90.3935, 5);

        // The reviews screen as the details screen opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToiletDetailsActivity.class)
                .putExtra("extra.toilet.id", "301");
        ToiletDetailsActivity details = Robolectric.buildActivity(ToiletDetailsActivity.class, intent).setup().get();
        // Tapping reviews on the details screen starts ReviewsActivity. That started intent is
        // used to build the screen.
        AppTestSupport.click(details.findViewById(R.id.toilet_details_reviews));
        ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        RecyclerView list = reviews.findViewById(R.id.toilet_reviews_recycler);
        // The item count comes from the adapter rather than from child views, because not every
        // item is necessarily laid out. The first page holds 5 of the 7 reviews.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Shahbag", ((TextView) reviews.findViewById(R.id.toilet_reviews_toilet_name)).getText().toString());
        assertEquals("Shahbag Road", ((TextView) reviews.findViewById(R.id.toilet_reviews_address)).getText().toString());
        // The count is the toilet's total of 7, not the page size. The rating of 4 is the value
        // all seven reviews share.
        assertEquals("7 reviews", ((TextView) reviews.findViewById(R.id.toilet_reviews_reviews)).getText().toString());
        assertEquals(4f, ((RatingBar) reviews.findViewById(R.id.toilet_reviews_rating)).getRating(), 0.01);
        // Newest comes first, so position p shows "Review " + (7 − p).
        assertEquals("Review 7", comment(list, 0));

        // Load more appends the next page from the server.
        AppTestSupport.click(reviews.findViewById(R.id.toilet_reviews_write_review));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        // By the newest-first rule, position 2 is Review 5 and position 6 is Review 1.
        assertEquals("Review 5", comment(list, 2));
        assertEquals("Review 1", comment(list, 6));

        // The newest review's photo opens in the image dialog.
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0);
        // Row 0 is Review 7, the only review with a photo.
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.review_row_image));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView photo = dialog.findViewById(R.id.review_full_image);
        // The photo loads into the dialog asynchronously.
        AppTestSupport.waitUntil(() -> photo.getDrawable() != null);

        // A tap on a photo while the list changes, before it is laid out again, opens nothing.
        dialog.dismiss();
        ((ToiletReviewsAdapter) list.getAdapter()).swapItems(remote.fetchToiletReviews("301", 0, 5).blockingGet());
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.review_row_image));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pagingGoesOnAfterReturningAndAFailedPageShowsAnError() throws Exception {
        ToiletRemoteDataSource remote = AppTestSupport.remote();
        remote.addToilet(AppTestSupport.toilet("301", "Shahbag", 23.7380, 90.3958)).blockingAwait();
        for (int i = 1; i <= 7; i++) {
            remote.addReview("301", 4, "Rahim", "Review " + i).blockingGet();
        }
        AppTestSupport.searchNearby(23.7509, 90.3935, 5);
        ActivityController<ReviewsActivity> controller = Robolectric.buildActivity(ReviewsActivity.class, intent("301")).setup();
        ReviewsActivity reviews = controller.get();
        RecyclerView list = reviews.findViewById(R.id.toilet_reviews_recycler);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        AppTestSupport.click(reviews.findViewById(R.id.toilet_reviews_write_review));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 7);

        // Back on the screen, the latest five are shown again and load more brings the rest.
        controller.pause().resume();
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        AppTestSupport.click(reviews.findViewById(R.id.toilet_reviews_write_review));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 7);

        // Stopping the stub makes the next page request fail.
        server.stub.stop();
        AppTestSupport.click(reviews.findViewById(R.id.toilet_reviews_write_review));
        String error = reviews.getString(R.string.cannot_retreive_reviews);
        AppTestSupport.waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void closingTheScreenWhileItLoadsDoesNotCrash() throws Exception {
        ActivityController<ReviewsActivity> controller = Robolectric.buildActivity(ReviewsActivity.class, intent("301")).setup();
        // Back on the screen it reloads, load more is tapped, and the screen closes before either answers.
        AppTestSupport.withoutCrash(() -> {
            // onWriteReviewClick receives a null view, so the handler must not touch its argument.
            // The reload from resume and this page request are both still running when the screen
            // is destroyed.
            controller.pause().resume().get().onWriteReviewClick(null);
            controller.pause().stop().destroy();
        });
    }

    /**
     * Builds the intent the way the details screen does, with the toilet id in "extra.toilet.id".
     */
    private static Intent intent(String toiletId) {
        return new Intent(RuntimeEnvironment.getApplication(), ReviewsActivity.class).putExtra("extra.toilet.id", toiletId);
    }

    /** The comment the list shows in the row at position. */
    private static String comment(RecyclerView list, int position) {
        // Binds a fresh holder instead of reading laid-out children, so positions off screen, such
        // as 6, can be read too.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.review_row_comment)).getText().toString();
    }
}
