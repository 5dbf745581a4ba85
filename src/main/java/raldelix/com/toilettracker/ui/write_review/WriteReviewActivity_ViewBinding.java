/*
 * Binds the write-review activity's views and click handlers. The constructor looks up each
 * required view by id under source, stores eight views into the target's fields, and attaches
 * debouncing click listeners that forward to the target's photo, gallery, submit, later and
 * delete-photo handlers. The clickable views are kept so that unbind can detach their listeners.
 * Call unbind only once per binding; a second call throws.
 */
package raldelix.com.toilettracker.ui.write_review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class WriteReviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private WriteReviewActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners and drop the
   * references.
   */
  private View view7f0a00b1;

  private View view7f0a00be;

  private View view7f0a00c0;

  private View view7f0a00bf;

  private View view7f0a00c1;

  @UiThread
  public WriteReviewActivity_ViewBinding(WriteReviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteReviewActivity_ViewBinding(final WriteReviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class, so a layout change that drops any of these ids breaks binding at startup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.write_review_rating, "field 'mRating'", RatingBar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.write_review_name, "field 'mName'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.write_review_comments, "field 'mComment'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.write_review_photo, "field 'imageView'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.write_review_buttons_container, "field 'mContainer'", LinearLayout.class);
    target.mPhotoContainer = Utils.findRequiredViewAsType(source, R.id.write_review_photo_container, "field 'mPhotoContainer'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.write_review_progress_bar, "field 'mProgress'", RelativeLayout.class);
    // Handler views are looked up as plain View because only setOnClickListener is needed; the
    // quoted text names the handler method in the failure message.
    view = Utils.findRequiredView(source, R.id.write_review_add_photo, "method 'onAddPhotoClick'");
    view7f0a00b1 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, which keeps
    // a fast double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_review_add_photo_gallery, "method 'onGalleryClick'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_review_submit, "method 'onSubmitClick'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_review_submit_later, "method 'onReviewLaterClick'");
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewLaterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_review_photo_delete, "method 'onDeletePhotoClick'");
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePhotoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReviewActivity target = this.target;
    // The target is cleared before the fields, so any later call to unbind throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRating = null;
    target.mName = null;
    target.mComment = null;
    target.imageView = null;
    target.mContainer = null;
    target.mPhotoContainer = null;
    target.mProgress = null;

    // Listeners are removed as well as references dropped, so the views no longer hold anonymous
    // listeners that point back at the activity.
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
  }
}
