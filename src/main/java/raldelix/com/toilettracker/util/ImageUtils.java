/*
 * Image helpers: loading drawables, shrinking photos, and building map-marker pin bitmaps. The
 * three resize methods share one recipe: decode the bounds only, derive a sample size from a 320
 * by 480 target, then decode subsampled. The two Completable versions run only when subscribed and
 * write the result as a JPEG into a file. combineDrawable builds a LayerDrawable that drawBitmap
 * rasterises, and getResourceForAmenity maps amenity names to icon resources.
 */
package raldelix.com.toilettracker.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import raldelix.com.toilettracker.R;

import timber.log.Timber;

public class ImageUtils {


    /**
     * Loads a drawable resource
     *
     * @param context
     * @param drawableId
     * @return The drawable for the given resource id
     */

    public static Drawable loadDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }


    /**
     * Returns a subsampled Bitmap without changing the file. Example: a 3264x2448 photo gives
     * widthScale 10 and heightScale 5, so scale is the smaller value, 5. The decoder rounds
     * inSampleSize down to a power of two, so 4 is used, giving 816x612.
     */
    public static Bitmap resizeBitmap(File imgFile) {
        // Determine final size
        // Determine sample size
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        Uri outputUri = Uri.fromFile(imgFile);
        BitmapFactory.decodeFile(outputUri.getPath(), bounds);

        int width = bounds.outWidth;
        int height = bounds.outHeight;

        // Integer division gives 0 for images narrower than 320 or shorter than 480. The decoder
        // treats a sample size below 1 as 1, so such images are decoded at full size.
        int widthScale = width / 320;
        int heightScale = height / 480;
        int scale = widthScale;
        if (heightScale < scale) {
            scale = heightScale;
        }

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = scale;
        bitmapOptions.inPurgeable = true;

        return BitmapFactory.decodeFile(outputUri.getPath(), bitmapOptions);
    }

    public static Completable resizeJpeg(final File file) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {

                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                Uri outputUri = Uri.fromFile(file);
                BitmapFactory.decodeFile(outputUri.getPath(), bounds);
                // retry a few times until the image bounds can be read; a file that is no image fails
                int tries = 0;
                // outWidth stays -1 while the bounds cannot be decoded. After the first read there
                // are at most ten more attempts, then the Completable fails with an IOException.
                while (bounds.outWidth == -1) {
                    if (++tries > 10) throw new IOException("Not an image: " + file);
                    BitmapFactory.decodeFile(outputUri.getPath(), bounds);
                }

                int width = bounds.outWidth;
                int height = bounds.outHeight;

                int widthScale = width / 320;
                int heightScale = height / 480;
                int scale = widthScale;
                if (heightScale < scale) {
                    scale = heightScale;
                }

                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = false;
                bitmapOptions.inSampleSize = scale;
                bitmapOptions.inPurgeable = true;

                Bitmap bitmap = BitmapFactory.decodeFile(outputUri.getPath(), bitmapOptions);

                // Opening this stream truncates the same file that was just decoded, so the
                // original is replaced by the resized JPEG at quality 100. The bitmap is already
                // fully in memory by then.
                try (FileOutputStream out = new FileOutputStream(file)) {

                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("Not written: " + file);

                    out.flush();

                    bitmap.recycle();
                    Timber.w("Resized");
                } catch (Exception e) {
                    Timber.e("Failed");
                    throw e;
                }
            }
        });
    }


    /**
     * Works like resizeJpeg, but reads from a content Uri through the ContentResolver and writes
     * to a separate file, leaving the source untouched.
     */
    public static Completable copyResizeJpeg(final Uri uri, final File file, final ContentResolver contentResolver) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {

                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // A new stream is opened for each decode because a decode consumes the stream it
                // reads. Each try-with-resources block closes its stream.
                try (InputStream in = contentResolver.openInputStream(uri)) { BitmapFactory.decodeStream(in, null, bounds); }
                // retry a few times until the image bounds can be read; content that is no image fails
                int tries = 0;
                while (bounds.outWidth == -1) {
                    if (++tries > 10) throw new IOException("Not an image: " + uri);
                    try (InputStream in = contentResolver.openInputStream(uri)) { BitmapFactory.decodeStream(in, null, bounds); }
                }

                int width = bounds.outWidth;
                int height = bounds.outHeight;

                int widthScale = width / 320;
                int heightScale = height / 480;
                int scale = widthScale;
                if (heightScale < scale) {
                    scale = heightScale;
                }

                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                bitmapOptions.inJustDecodeBounds = false;
                bitmapOptions.inSampleSize = scale;
                bitmapOptions.inPurgeable = true;

                Bitmap bitmap;
                try (InputStream in = contentResolver.openInputStream(uri)) { bitmap = BitmapFactory.decodeStream(in, null, bitmapOptions); }

                try (FileOutputStream out = new FileOutputStream(file)) {

                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("Not written: " + file);

                    out.flush();

                    bitmap.recycle();
                    Timber.w("Resized");
                } catch (Exception e) {
                    Timber.e("Failed" + e);
                    throw e;
                }
            }
        });
    }


    /**
     * Layers the amenity icon over the pin background for Map Marker pins
     *
     * @param amenityId
     * @param context
     * @return Amenity pin Layer Drawable
     */

    public static LayerDrawable combineDrawable(int amenityId, Context context) {
        Drawable background = ContextCompat.getDrawable(context, R.drawable.pin_combine);
        Drawable vectorDrawable;
        int id = R.drawable.market;
        // Picks the icon for the amenity id. Ids 4 and 8 share the market icon, 99 uses the start
        // icon, and any unlisted id gets a transparent placeholder, so only the pin background
        // shows.
        switch (amenityId) {
            case 2:
                id = R.drawable.restaurant;
                break;
            case 3:
                id = R.drawable.mosque;
                break;
            case 5:
                id = R.drawable.community;
                break;
            case 6:
                id = R.drawable.city;
                break;
            case 7:
                id = R.drawable.others;
                break;
            case 1:
                id = R.drawable.fuel;
                break;
            case 4:
            case 8:
                id = R.drawable.market;
                break;
            case 99:
                id = R.drawable.start;
                break;
            default:
                id = R.drawable.transparent_placeholdeer;
                break;
        }

        vectorDrawable = ContextCompat.getDrawable(context, id);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, vectorDrawable});
        // Insets the icon layer inside the background. For a 170x400 background, the icon sits 10
        // px in from each side and 100 px in from the top and bottom.
        layerDrawable.setLayerInset(1, background.getIntrinsicWidth() / 17, background.getIntrinsicHeight() / 4, background.getIntrinsicWidth() / 17, background.getIntrinsicHeight() / 4);
        return layerDrawable;
    }


    public static Bitmap drawBitmap(LayerDrawable layerDrawable) {
        // The canvas matches the layer drawable's intrinsic size, so both dimensions must be
        // positive or createBitmap throws.
        Bitmap bitmapAmenityPin = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmapAmenityPin);
        layerDrawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        layerDrawable.draw(bitmapCanvas);
        Timber.i("Height: " + bitmapAmenityPin.getHeight());
        // The pin is drawn at full size and then scaled to a quarter in each dimension without
        // filtering; for example, 200x320 becomes 50x80.
        bitmapAmenityPin = Bitmap.createScaledBitmap(bitmapAmenityPin, bitmapAmenityPin.getWidth() / 4, bitmapAmenityPin.getHeight() / 4, false);
        return bitmapAmenityPin;
    }

    public static int getResourceForAmenity(String amenity) {

        // Matching is exact and case-sensitive. Any name not listed falls through to the
        // disabled-access icon, and a null name throws a NullPointerException.
        return (amenity.equals("Female Attendant"))
                ? R.drawable.female_attendant
                : (amenity.equals("Soap"))
                ? R.drawable.soap
                : (amenity.equals("Sanitary Napkin"))
                ? R.drawable.sanitary_napkin
                : (amenity.equals("Shower"))
                ? R.drawable.shower
                : (amenity.equals("Locker")) ? R.drawable.locker :
                (amenity.equals("Baby Friendly")) ? R.drawable.baby_friendly :
                        (amenity.equals("Drinking Water")) ? R.drawable.drinking_water :
                                R.drawable.disabled_access;
    }

}
