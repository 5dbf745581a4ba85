// Stand-in for the scrollgalleryview library's MediaLoader: loads one item of the gallery into an
// image view, full size for its page and small for its thumbnail.
package com.veinhorn.scrollgalleryview.loader;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {

    /** Loads the full image; callback.onSuccess() once it shows. */
    void loadMedia(Context context, ImageView imageView, SuccessCallback callback);

    /** Loads the thumbnail; callback.onSuccess() once it shows. */
    void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback);

    interface SuccessCallback {
        void onSuccess();
    }
}
