/*
 * Exercises the write-review screen under Robolectric with the test server rule, after setUp
 * clears file-provider roots and seeds a nearby toilet with a fixed id. The main test opens the
 * screen from toilet details, adds and deletes a camera photo, adds a gallery photo, submits, and
 * checks the server's copy and the My reviews list. Others check that a server rejection closes
 * the screen with its message, that destroying the screen during submit still leaves one pending
 * review, and that a cancelled capture after the screen is recreated deletes the empty photo file.
 */
package raldelix.com.toilettracker.ui.write_review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsActivity;

@RunWith(RobolectricTestRunner.class)
public class WriteReviewActivityTest {

    /**
     * Shared by the seeded toilet, the extra.toilet.id extras and the server queries, so all of
     * them refer to one toilet.
     */
    public static final String ID = "1700000000001";

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Before
    public void setUp() throws Exception {
        // Runs before the toilet is seeded, so each test starts without file-provider roots left
        // over from an earlier test.
        AppTestSupport.forgetFileProviderRoots();
        AppTestSupport.seedNearbyToilet(toilet());
    }

    @Test
    public void reviewWithPhotoFromDetailsIsSentWithItsPhoto() throws Exception {
        WriteReviewActivity review = openFromDetails();
        fill(review, 4, "Clean, with soap");

        // Camera: a camera app on the device answers the capture intent by writing to EXTRA_OUTPUT.
        addCamera(review);
        AppTestSupport.click(review.findViewById(R.id.write_review_add_photo));
        // The capture intent is started for a result, and its EXTRA_OUTPUT uri names the file the
        // camera should fill.
        Intent capture = shadowOf(review).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The uri comes from a FileProvider with this authority; its last path segment is the file
        // name inside the app's pictures folder, which is how the file is found here.
        assertEquals("com.example.android.fileprovider", output.getAuthority());
        File taken = new File(review.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The test writes the picture itself, as the camera app would, before reporting RESULT_OK.
        try (OutputStream out = new FileOutputStream(taken)) {
            jpeg(out);
        }
        shadowOf(review).receiveResult(capture, Activity.RESULT_OK, null);
        View photo = review.findViewById(R.id.write_review_photo_container);
        // The photo is shown asynchronously, so its container is polled until visible.
        AppTestSupport.waitUntil(() -> photo.getVisibility() == View.VISIBLE);

        AppTestSupport.click(review.findViewById(R.id.write_review_photo_delete));
        // Deleting must remove the file from disk and hide the photo, bringing the add-photo
        // buttons back.
        assertFalse(taken.exists());
        assertEquals(View.GONE, photo.getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.write_review_buttons_container).getVisibility());

        // Gallery: the picker answers with the uri of a picture on the device.
        AppTestSupport.click(review.findViewById(R.id.write_review_add_photo_gallery));
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        // The picked file sits in the cache folder, outside the pictures folder, and reaches the
        // screen as a file uri in the result's data.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            jpeg(out);
        }
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppTestSupport.waitUntil(() -> photo.getVisibility() == View.VISIBLE);

        // Submitting finishes the screen once the server answers; the result code and toast are
        // checked after that.
        AppTestSupport.click(review.findViewById(R.id.write_review_submit));
        AppTestSupport.waitUntil(review::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        assertEquals(review.getString(R.string.thank_you_for_submitting), ShadowToast.getTextOfLatestToast());
        // Reads the seeded toilet's reviews back from the server with offset 0 and a page size of
        // 10.
        List<ToiletReview> sent = AppTestSupport.remote().fetchToiletReviews(ID, 0, 10).blockingGet();
        assertEquals(1, sent.size());
        assertEquals(4, sent.get(0).getRankScore());
        assertEquals("Clean, with soap", sent.get(0).getComment());
        // The stored image name starts with rank_ followed by the review's own id, which ties the
        // uploaded photo to the review.
        assertTrue(sent.get(0).getRankImages().startsWith("rank_" + sent.get(0).getRankId()));

        // Kept in My reviews as written, with its photo (the screen reloads on each resume).
        ActivityController<MyReviewsActivity> myReviews = Robolectric.buildActivity(MyReviewsActivity.class,
                new Intent(review, MyReviewsActivity.class)).setup();
        RecyclerView list = myReviews.get().findViewById(R.id.my_reviews_recycler);
        // Pausing and resuming on each poll makes the list reload until the saved review shows up.
        AppTestSupport.waitUntil(() -> {
            myReviews.pause().resume();
            return list.getChildCount() == 1;
        });
        View row = list.getChildAt(0);
        assertEquals("Clean, with soap", ((TextView) row.findViewById(R.id.my_review_row_comment)).getText().toString());
        ImageView rowPhoto = row.findViewById(R.id.my_review_row_image);
        // The row's photo loads asynchronously, so its drawable is polled until set.
        AppTestSupport.waitUntil(() -> rowPhoto.getDrawable() != null);
    }

    @Test
    public void serverFailureShowsItsMessage() throws Exception {
        WriteReviewActivity review = openFromDetails();
        // Zero stars reaches the server, which rejects it with the message checked below.
        fill(review, 0, "No stars given");
        AppTestSupport.click(review.findViewById(R.id.write_review_submit));
        AppTestSupport.waitUntil(review::isFinishing);
        // A rejected review still finishes the screen, but with RESULT_CANCELED, and nothing is
        // stored for the toilet.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(review).getResultCode());
        assertEquals("Error: RankScore must be from 1 to 5", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.remote().fetchToiletReviews(ID, 0, 10).blockingGet().isEmpty());
    }

    @Test
    public void closingTheScreenWhileTheReviewIsSentStillKeepsIt() throws Exception {
        ActivityController<WriteReviewActivity> controller = Robolectric.buildActivity(WriteReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteReviewActivity.class).putExtra("extra.toilet.id", ID)).setup();
        fill(controller.get(), 4, "Clean");
        AppTestSupport.withoutCrash(() -> {
            // Called directly with a null view; the screen is then destroyed before the send can
            // finish.
            controller.get().onSubmitClick(null);
            controller.pause().stop().destroy();
            // The review must still be kept as pending in the repository after the screen is gone;
            // one pending review ends the wait.
            AppTestSupport.waitUntil(() -> AppTestSupport.repository().getPendingReviews().subscribeOn(Schedulers.io()).blockingGet().size() == 1);
        });
    }

    @Test
    public void cancelledCameraAfterTheAppWasEndedDeletesItsFile() throws Exception {
        ActivityController<WriteReviewActivity> controller = Robolectric.buildActivity(WriteReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteReviewActivity.class).putExtra("extra.toilet.id", ID)).setup();
        WriteReviewActivity review = controller.get();
        addCamera(review);
        AppTestSupport.click(review.findViewById(R.id.write_review_add_photo));
        Intent capture = shadowOf(review).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File taken = new File(review.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The screen creates the empty output file before the camera is started.
        assertTrue(taken.exists());

        // The system ends the app while the camera is open, and makes the screen anew for the result.
        Bundle state = new Bundle();
        // Saving state before destroy lets the new screen be set up from that bundle, from which
        // it has to know which file the pending capture points to.
        controller.pause().stop().saveInstanceState(state).destroy();
        WriteReviewActivity again = Robolectric.buildActivity(WriteReviewActivity.class, review.getIntent()).setup(state).get();
        // RESULT_CANCELED delivered to the recreated screen must delete the file that the
        // destroyed screen created.
        shadowOf(again).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(taken.exists());
    }

    public static Toilet toilet() {
        return AppTestSupport.toilet(ID, "New Market Toilet", 23.7335, 90.3843);
    }

    /** Details of the seeded toilet, as the home screen opens them, then its "write review". */
    public static WriteReviewActivity openFromDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToiletDetailsActivity.class)
                .putExtra("extra.toilet.id", ID);
        ToiletDetailsActivity details = Robolectric.buildActivity(ToiletDetailsActivity.class, intent).setup().get();
        AppTestSupport.click(details.findViewById(R.id.toilet_details_write_review));
        // The intent details starts for a result is built into the screen, so the screen gets
        // whatever extras details adds.
        Intent write = shadowOf(details).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(WriteReviewActivity.class, write).setup().get();
    }

    /**
     * Sets the rating, a fixed reviewer name and the comment; a value of 0 stars leaves the rating
     * empty, which the server rejects.
     */
    public static void fill(WriteReviewActivity review, int stars, String comment) {
        ((RatingBar) review.findViewById(R.id.write_review_rating)).setRating(stars);
        ((TextView) review.findViewById(R.id.write_review_name)).setText("Rina");
        ((TextView) review.findViewById(R.id.write_review_comments)).setText(comment);
    }

    /** A camera app on the device that answers the capture intent. */
    private static void addCamera(Activity activity) {
        // Registering this ResolveInfo makes a lookup for an app handling ACTION_IMAGE_CAPTURE
        // find one; the package and class names are not used otherwise.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Writes a 640 by 960 solid blue bitmap as a JPEG at quality 90, giving a real decodable
     * picture.
     */
    private static void jpeg(OutputStream out) {
        Bitmap bitmap = Bitmap.createBitmap(640, 960, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
}
