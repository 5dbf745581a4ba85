/*
 * Attaches a ToiletReviewsAdapter.ReviewsHolder's rating bar, comment, date and image fields to
 * the matching views in one review row, and detaches them on unbind. Each field is found by id
 * within source and must exist with the field's type.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class ToiletReviewsAdapter$ReviewsHolder_ViewBinding implements Unbinder {
  private ToiletReviewsAdapter.ReviewsHolder target;

  @UiThread
  public ToiletReviewsAdapter$ReviewsHolder_ViewBinding(ToiletReviewsAdapter.ReviewsHolder target,
      View source) {
    // target is kept only so that unbind can reach the holder's fields later.
    this.target = target;

    target.reviewRating = Utils.findRequiredViewAsType(source, R.id.review_row_rating, "field 'reviewRating'", RatingBar.class);
    target.reviewComment = Utils.findRequiredViewAsType(source, R.id.review_row_comment, "field 'reviewComment'", TextView.class);
    target.reviewDate = Utils.findRequiredViewAsType(source, R.id.review_row_date, "field 'reviewDate'", TextView.class);
    target.mReviewImage = Utils.findRequiredViewAsType(source, R.id.review_row_image, "field 'mReviewImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletReviewsAdapter.ReviewsHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null before clearing the four
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewRating = null;
    target.reviewComment = null;
    target.reviewDate = null;
    target.mReviewImage = null;
  }
}
