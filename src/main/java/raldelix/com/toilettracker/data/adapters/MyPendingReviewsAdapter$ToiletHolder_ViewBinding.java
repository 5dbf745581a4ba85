/*
 * Binds the ten view fields of a pending-review row holder to the row's child views, looking each
 * up by id and checking its type as soon as the constructor runs. unbind reverses this: it forgets
 * the holder and nulls each field, so the holder stops referencing the row's views. The target
 * reference also works as a once-only flag, because unbind clears it and any later call finds it
 * null and throws.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class MyPendingReviewsAdapter$ToiletHolder_ViewBinding implements Unbinder {
    private MyPendingReviewsAdapter.ToiletHolder target;

    @UiThread
    public MyPendingReviewsAdapter$ToiletHolder_ViewBinding(MyPendingReviewsAdapter.ToiletHolder toiletHolder, View view) {
        this.target = toiletHolder;
        // Each lookup fails with an error naming the quoted field if its id is missing from the
        // layout or holds a different view type.
        toiletHolder.mReviewContainer = Utils.findRequiredViewAsType(view, R.id.my_review_row_review_container, "field 'mReviewContainer'", LinearLayout.class);
        toiletHolder.mButtonContainer = Utils.findRequiredViewAsType(view, R.id.my_review_row_button_container, "field 'mButtonContainer'", LinearLayout.class);
        toiletHolder.mName = Utils.findRequiredViewAsType(view, R.id.my_review_row_name, "field 'mName'", TextView.class);
        toiletHolder.mAddress = Utils.findRequiredViewAsType(view, R.id.my_review_row_address, "field 'mAddress'", TextView.class);
        toiletHolder.reviewRating = Utils.findRequiredViewAsType(view, R.id.my_review_row_rating, "field 'reviewRating'", RatingBar.class);
        toiletHolder.reviewComment = Utils.findRequiredViewAsType(view, R.id.my_review_row_comment, "field 'reviewComment'", TextView.class);
        toiletHolder.reviewDate = Utils.findRequiredViewAsType(view, R.id.my_review_row_date, "field 'reviewDate'", TextView.class);
        toiletHolder.mReviewImage = Utils.findRequiredViewAsType(view, R.id.my_review_row_image, "field 'mReviewImage'", ImageView.class);
        // The row's type icon is held in mImage, separate from the review photo in mReviewImage;
        // both are ImageViews, so swapping the two ids would still pass the type check.
        toiletHolder.mImage = Utils.findRequiredViewAsType(view, R.id.my_review_row_type, "field 'mImage'", ImageView.class);
        toiletHolder.mWriteReview = Utils.findRequiredViewAsType(view, R.id.my_review_row_write_review, "field 'mWriteReview'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MyPendingReviewsAdapter.ToiletHolder toiletHolder = this.target;
        if (toiletHolder != null) {
            this.target = null;
            toiletHolder.mReviewContainer = null;
            toiletHolder.mButtonContainer = null;
            toiletHolder.mName = null;
            toiletHolder.mAddress = null;
            toiletHolder.reviewRating = null;
            toiletHolder.reviewComment = null;
            toiletHolder.reviewDate = null;
            toiletHolder.mReviewImage = null;
            toiletHolder.mImage = null;
            toiletHolder.mWriteReview = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
