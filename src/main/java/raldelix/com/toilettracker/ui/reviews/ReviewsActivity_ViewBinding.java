/*
 * Connects ReviewsActivity's @BindView fields and its @OnClick handler to the views in its layout.
 * The constructor looks up each view by id and casts it to the type of its field. It also wraps
 * the write-review button's click in a debouncing listener. unbind reverses all of this, and a
 * second call fails.
 */
package raldelix.com.toilettracker.ui.reviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class ReviewsActivity_ViewBinding implements Unbinder {
  private ReviewsActivity target;

  /**
   * Keeps the write-review button so that unbind can remove its click listener.
   */
  private View view2131231172;

  @UiThread
  public ReviewsActivity_ViewBinding(ReviewsActivity target) {
    // For an activity, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsActivity_ViewBinding(final ReviewsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type throws at once and names the field in the
    // message, instead of leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToiletName = Utils.findRequiredViewAsType(source, R.id.toilet_reviews_toilet_name, "field 'mToiletName'", TextView.class);
    target.mToiletAddress = Utils.findRequiredViewAsType(source, R.id.toilet_reviews_address, "field 'mToiletAddress'", TextView.class);
    target.mToiletRating = Utils.findRequiredViewAsType(source, R.id.toilet_reviews_rating, "field 'mToiletRating'", RatingBar.class);
    target.mToiletReviews = Utils.findRequiredViewAsType(source, R.id.toilet_reviews_reviews, "field 'mToiletReviews'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.toilet_reviews_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toilet_reviews_write_review, "method 'onWriteReviewClick'");
    view2131231172 = view;
    // DebouncingOnClickListener drops clicks that come in immediately after one it has handled, so
    // a rapid double tap calls onWriteReviewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWriteReviewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mToiletName = null;
    target.mToiletAddress = null;
    target.mToiletRating = null;
    target.mToiletReviews = null;
    target.mRecycler = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
  }
}
