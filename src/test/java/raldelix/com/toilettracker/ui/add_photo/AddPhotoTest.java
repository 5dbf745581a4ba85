/*
 * Drives the add-photo screen end to end under Robolectric, against the server supplied by the
 * AppTestSupport.Server rule. Photos enter through a camera result or a gallery chooser result,
 * appear as thumbnails in the grid, and are uploaded on save. Each test opens the screen with the
 * extras the add-toilet screen sends, usually after adding the toilet on the server with a JSON
 * call. It then checks the toast, the server's image count and the local photo store. Thumbnails
 * and uploads finish off the main thread, so each check on them polls through
 * AppTestSupport.waitUntil. The controller field holds the last opened screen so a test can
 * recreate or destroy it.
 */
package raldelix.com.toilettracker.ui.add_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ToiletPhoto;

@RunWith(RobolectricTestRunner.class)
public class AddPhotoTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private Application app;
    private ActivityController<AddPhotoActivity> controller;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.forgetFileProviderRoots();
        // app is kept for resource strings and for the Pictures and cache folders the tests write
        // images into; logIn leaves a signed-in user before any screen opens.
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.logIn();
    }

    @Test
    public void cameraAndGalleryPhotosAreUploadedWithProgressThenThanks() throws Exception {
        addToiletOnServer("1001");
        AddPhotoActivity activity = open("1001");
        assertEquals("Star Kabab", ((TextView) activity.findViewById(R.id.add_photo_toilet_name)).getText().toString());
        LinearLayout grid = activity.findViewById(R.id.add_photo_toilet_images_grid);

        // openCamera registers a camera activity first; the intent it returns carries in
        // EXTRA_OUTPUT the content Uri the screen wants the picture written to.
        Intent shot = openCamera(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.android.fileprovider", output.getAuthority());
        // The provider's "pictures" path is the app's external Pictures folder.
        assertEquals("pictures", output.getPathSegments().get(0));
        // The Uri's last segment is the file name inside the external Pictures folder. The file
        // already exists before any camera runs, and writing a blue JPEG into it does the camera's
        // part.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(file.exists());
        try (OutputStream out = new FileOutputStream(file)) {
            jpeg(out, Color.BLUE);
        }
        // The result carries no data: the picture is only in the output file, and its thumbnail is
        // added asynchronously, hence the wait.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> grid.getChildCount() == 1);

        // A gallery pick adds the second thumbnail, so the save uploads two photos.
        pickFromGallery(activity, Color.GREEN);
        AppTestSupport.waitUntil(() -> grid.getChildCount() == 2);

        click(activity, R.id.add_photo_save);
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals(app.getString(R.string.thanks_on_toilet_add), ShadowToast.getTextOfLatestToast());
        // Read after the screen finished, the progress text holds its last step, the second of two
        // uploads.
        assertEquals("Uploading photo 2 of 2", ((TextView) activity.findViewById(R.id.add_photo_progress_text)).getText().toString());
        assertEquals(2, serverImages("1001"));
        // Local copies turn synced only after their uploads, which can land after the finish, so
        // both are polled.
        AppTestSupport.waitUntil(() -> photos("1001").size() == 2 && photos("1001").stream().allMatch(ToiletPhoto::isSynced));
    }

    @Test
    public void pastTenPhotosTheServersRefusalIsShown() throws Exception {
        addToiletOnServer("1002");
        OkHttpClient client = new OkHttpClient();
        // Ten uploads sent straight to the server's /api/v2/ endpoint fill the toilet. Each
        // multipart request names class and method as form fields and must answer "success":true;
        // the host comes from the toilettracker.host system property.
        for (int i = 0; i < 10; i++) {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("toiletImage[]", "p" + i + ".jpg", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}))
                    .addFormDataPart("class", "UploadImage").addFormDataPart("method", "UploadToiletImage")
                    .addFormDataPart("POIId", "1002").addFormDataPart("UserId", "42").build();
            try (Response response = client.newCall(new Request.Builder()
                    .url("http://" + System.getProperty("toilettracker.host") + "/api/v2/").post(body).build()).execute()) {
                assertTrue(response.body().string().contains("\"success\":true"));
            }
        }
        AddPhotoActivity activity = open("1002");
        pickFromGallery(activity, Color.RED);
        AppTestSupport.waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.add_photo_toilet_images_grid)).getChildCount() == 1);
        click(activity, R.id.add_photo_save);
        AppTestSupport.waitUntil(activity::isFinishing);
        // The photo the app then sends is refused: the screen still finishes, shows the refusal
        // toast, and the server count stays at ten.
        assertEquals(app.getString(R.string.you_cant_upload_more_than_10_images), ShadowToast.getTextOfLatestToast());
        assertEquals(10, serverImages("1002"));
    }

    @Test
    public void withServerDownPhotosAreKeptLocallyShownRedAndCanBeRemoved() throws Exception {
        addToiletOnServer("1003");
        // Stopping the server after the toilet was added makes every upload from the screen fail.
        server.stub.stop();
        AddPhotoActivity activity = open("1003");
        pickFromGallery(activity, Color.YELLOW);
        AppTestSupport.waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.add_photo_toilet_images_grid)).getChildCount() == 1);
        click(activity, R.id.add_photo_save);
        AppTestSupport.waitUntil(activity::isFinishing);
        // With the upload failed, the photo stays in the local store marked unsynced.
        assertEquals(app.getString(R.string.photos_saved_locally), ShadowToast.getTextOfLatestToast());
        assertEquals(1, photos("1003").size());
        assertFalse(photos("1003").get(0).isSynced());

        // Reopening loads the unsynced photo from the local store; its thumbnail gets the red
        // stroke background and a visible delete button.
        AddPhotoActivity again = open("1003");
        LinearLayout grid = again.findViewById(R.id.add_photo_toilet_images_grid);
        AppTestSupport.waitUntil(() -> grid.getChildCount() == 1);
        ImageView image = grid.getChildAt(0).findViewById(R.id.view_toilet_image);
        assertEquals(ContextCompat.getDrawable(again, R.drawable.drawable_round_corner_stroke_red).getConstantState(),
                image.getBackground().getConstantState());
        View delete = grid.getChildAt(0).findViewById(R.id.view_toilet_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        AppTestSupport.click(delete);
        // The thumbnail goes at once, while the local record is removed asynchronously, hence the
        // wait.
        assertEquals(0, grid.getChildCount());
        AppTestSupport.waitUntil(() -> photos("1003").isEmpty());
    }

    /**
     * NATIVE graphics mode has Robolectric decode bitmaps with real code, so invalid image data
     * fails as it would on a device; the 60-second timeout bounds the waits.
     */
    @Test(timeout = 60000)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filesThatAreNoImagesAreRefused() throws Exception {
        AddPhotoActivity activity = open("1004");
        LinearLayout grid = activity.findViewById(R.id.add_photo_toilet_images_grid);
        // The camera app answers OK but leaves the file empty.
        shadowOf(activity).receiveResult(openCamera(activity), Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> app.getString(R.string.cannot_take_photo).equals(ShadowToast.getTextOfLatestToast()));

        // A file Uri to plain text is the gallery pick here; the screen must answer with a toast
        // and leave the grid empty.
        click(activity, R.id.add_photo_add_photo_gallery);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        File text = File.createTempFile("notes", ".txt", app.getCacheDir());
        Files.write(text.toPath(), "not a picture".getBytes());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        AppTestSupport.waitUntil(() -> app.getString(R.string.cannot_insert_photo).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsStillAdded() throws Exception {
        open("1004");
        // The JPEG is written before recreation, as a camera would while the screen is in the
        // background.
        Uri output = openCamera(controller.get()).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment()))) {
            jpeg(out, Color.BLUE);
        }
        // Recreation replaces the activity instance, so the output location chosen before must
        // outlive the first instance for the result to find the file. The result goes straight to
        // the new instance with REQUEST_IMAGE_CAPTURE, because that instance never started the
        // intent.
        AddPhotoActivity recreated = controller.recreate().get();
        shadowOf(recreated).callOnActivityResult(AddPhotoActivity.REQUEST_IMAGE_CAPTURE, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> ((LinearLayout) recreated.findViewById(R.id.add_photo_toilet_images_grid)).getChildCount() == 1);
    }

    @Test
    public void leavingWhilePhotosLoadOrUploadStillUploadsThem() throws Exception {
        AppTestSupport.withoutCrash(() -> {
            addToiletOnServer("1005");
            // The first screen runs its whole lifecycle at once, leaving while its data may still
            // be loading.
            Robolectric.buildActivity(AddPhotoActivity.class, intent("1005")).create().start().resume().pause().stop().destroy();
            AddPhotoActivity activity = open("1005");
            pickFromGallery(activity, Color.GREEN);
            AppTestSupport.waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.add_photo_toilet_images_grid)).getChildCount() == 1);
            // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that turns off
            // after a click and back on only from a posted task; forcing it true lets performClick
            // reach the save handler.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            activity.findViewById(R.id.add_photo_save).performClick();
            // The screen is destroyed right after save, so the upload has to go on without it; a
            // synced local photo and a server count of one show it did.
            controller.pause().stop().destroy();
            AppTestSupport.waitUntil(() -> photos("1005").size() == 1 && photos("1005").get(0).isSynced());
        });
        assertEquals(1, serverImages("1005"));
    }

    /** Add photos as the add toilet screen opens it. */
    private AddPhotoActivity open(String id) {
        // setup() runs create, start, postCreate, resume and visible; the controller is kept for
        // tests that recreate or destroy the screen.
        controller = Robolectric.buildActivity(AddPhotoActivity.class, intent(id)).setup();
        return controller.get();
    }

    private Intent intent(String id) {
        Intent intent = new Intent(app, AddPhotoActivity.class);
        // AddToiletTest reads these same four keys from the intent the add-toilet form sends.
        intent.putExtra("extra.toilet.id", id);
        intent.putExtra("extra.toilet.name", "Star Kabab");
        intent.putExtra("extra.toilet.address", "Dhanmondi 2");
        intent.putExtra("extra.toilet.type", 2);
        return intent;
    }

    private void pickFromGallery(AddPhotoActivity activity, int color) throws Exception {
        click(activity, R.id.add_photo_add_photo_gallery);
        // The gallery button must start a chooser for a result. The picked image is a JPEG in the
        // cache folder, returned as a file Uri in the result data.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File picture = File.createTempFile("gallery", ".jpg", app.getCacheDir());
        try (OutputStream out = new FileOutputStream(picture)) {
            jpeg(out, color);
        }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the camera button with a camera app present; gives the capture intent. */
    private Intent openCamera(AddPhotoActivity activity) {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // An activity with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category lets the package
        // manager resolve the capture intent. addActivityIfNotPresent keeps repeat calls from
        // adding it twice.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        click(activity, R.id.add_photo_add_photo);
        // getNextStartedActivityForResult removes the intent it returns, so each call gives the
        // capture started by this click.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void click(AddPhotoActivity activity, int id) {
        AppTestSupport.click(activity.findViewById(id));
    }

    private static void jpeg(OutputStream out, int color) {
        // A 64x48 bitmap of one color is encoded at JPEG quality 90; compress returns false on
        // failure, which the assert turns into a test failure.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
    }

    private static void addToiletOnServer(String id) throws Exception {
        // Adds a toilet with the given id through the server's AddPOI call, at the coordinates
        // serverImages searches around.
        AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":\"AddPOI\",\"params\":{\"POIId\":\"" + id
                + "\",\"POITypeId\":2,\"POIName\":\"Star Kabab\",\"POILat\":23.78,\"POILong\":90.41,\"UserId\":42}}");
    }

    private static int serverImages(String id) throws Exception {
        // Counts images by the size of the PoiImages array of the first toilet that a nearest
        // search returns. The search uses radius 1 and limit 5 around the coordinates
        // addToiletOnServer uses.
        return new JsonParser().parse(AppTestSupport.callServer("{\"class\":\"POI_Info\",\"method\":\"GetNearestPOI\","
                + "\"params\":{\"pLat\":23.78,\"pLong\":90.41,\"pRadius\":1,\"pLimit\":5}}")).getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonArray("PoiImages").size();
    }

    private static List<ToiletPhoto> photos(String id) {
        // Reads the toilet's local photo records on the io scheduler and blocks for the list; the
        // waits poll this until uploads or deletions land.
        return AppTestSupport.repository().getToiletPhotos(id).subscribeOn(Schedulers.io()).blockingGet();
    }
}
