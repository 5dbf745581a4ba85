/*
 * Serves one URL to a scroll gallery through MediaLoader: both the page image and the thumbnail
 * load it with Picasso. The gallery's SuccessCallback is passed on only when Picasso reports
 * success.
 */
package raldelix.com.toilettracker.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.loader.MediaLoader;

/**
 * Loads one gallery image from its URL with Picasso, full size for its page and small for its
 * thumbnail.
 */
public class PicassoImageLoader implements MediaLoader {

    private final String url;

    public PicassoImageLoader(String url) {
        this.url = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView, SuccessCallback callback) {
        Picasso.with(context).load(url).into(imageView, onLoaded(callback));
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback) {
        // The resize is to 100 by 100 pixels and centerCrop keeps the aspect ratio: a 400x200
        // image scales to 200x100, then its middle 100 columns are kept.
        Picasso.with(context).load(url).resize(100, 100).centerCrop().into(thumbnailView, onLoaded(callback));
    }

    /**
     * Turns Picasso's Callback into the gallery's; a failed load never reaches the gallery's
     * callback.
     */
    private static Callback onLoaded(SuccessCallback callback) {
        return new Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError() {
            }
        };
    }
}
