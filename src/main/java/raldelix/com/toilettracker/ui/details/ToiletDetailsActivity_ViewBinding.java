/*
 * Wires a ToiletDetailsActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. The four clickable views are also kept in this object
 * so that unbind can later detach their listeners. unbind may run only once: it nulls every field
 * it set on the activity and on itself, and a second call throws.
 */
package raldelix.com.toilettracker.ui.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import raldelix.com.toilettracker.R;

public class ToiletDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private ToiletDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; this and the three view fields below stay
   * non-null from construction until unbind.
   */
  private View reviewsView;

  private View photosView;

  private View amenitiesView;

  private View writeReviewView;

  @UiThread
  public ToiletDetailsActivity_ViewBinding(ToiletDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToiletDetailsActivity_ViewBinding(final ToiletDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error. Because every binding is required, a layout lacking any one
    // of these ids fails at this point, leaving the later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToiletName = Utils.findRequiredViewAsType(source, R.id.toilet_details_name, "field 'mToiletName'", TextView.class);
    target.mToiletAddress = Utils.findRequiredViewAsType(source, R.id.toilet_details_address, "field 'mToiletAddress'", TextView.class);
    target.mToiletType = Utils.findRequiredViewAsType(source, R.id.toilet_details_type, "field 'mToiletType'", ImageView.class);
    target.mOpeningHours = Utils.findRequiredViewAsType(source, R.id.toilet_details_opening_hours, "field 'mOpeningHours'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.toilet_details_distance, "field 'mDistance'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.toilet_details_rating, "field 'mRating'", RatingBar.class);
    // The reviews view is both a field and a click target. It is found once as a plain View, cast
    // for the field, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toilet_details_reviews, "field 'mReviews' and method 'onReviewsClick'");
    target.mReviews = Utils.castView(view, R.id.toilet_details_reviews, "field 'mReviews'", TextView.class);
    reviewsView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a rapid double tap reaches onReviewsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick(p0);
      }
    });
    target.mChambers = Utils.findRequiredViewAsType(source, R.id.toilet_details_chambers, "field 'mChambers'", TextView.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.toilet_details_male, "field 'mMale'", TextView.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.toilet_details_female, "field 'mFemale'", TextView.class);
    target.mLow = Utils.findRequiredViewAsType(source, R.id.toilet_details_low, "field 'mLow'", TextView.class);
    target.mHigh = Utils.findRequiredViewAsType(source, R.id.toilet_details_high, "field 'mHigh'", TextView.class);
    target.mUrinal = Utils.findRequiredViewAsType(source, R.id.toilet_details_urinal, "field 'mUrinal'", TextView.class);
    target.mOwnership = Utils.findRequiredViewAsType(source, R.id.toilet_details_owned, "field 'mOwnership'", TextView.class);
    target.mManaged = Utils.findRequiredViewAsType(source, R.id.toilet_details_managed, "field 'mManaged'", TextView.class);
    target.mFreePaid = Utils.findRequiredViewAsType(source, R.id.toilet_details_free_paid, "field 'mFreePaid'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.toilet_details_scroll_view, "field 'mScroll'", HorizontalScrollView.class);
    // The photo grid follows the same pattern: one lookup feeds the mPhotos field, the click
    // listener and photosView.
    view = Utils.findRequiredView(source, R.id.toilet_details_images_grid, "field 'mPhotos' and method 'onPhotoListClick'");
    target.mPhotos = Utils.castView(view, R.id.toilet_details_images_grid, "field 'mPhotos'", LinearLayout.class);
    photosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoListClick(p0);
      }
    });
    // The amenities flexbox follows the same pattern, and clicking it forwards to
    // onAmenitiesClick.
    view = Utils.findRequiredView(source, R.id.toilet_details_amenities, "field 'mFlexbox' and method 'onAmenitiesClick'");
    target.mFlexbox = Utils.castView(view, R.id.toilet_details_amenities, "field 'mFlexbox'", FlexboxLayout.class);
    amenitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAmenitiesClick(p0);
      }
    });
    target.mScrollGalleryContainer = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_container, "field 'mScrollGalleryContainer'", RelativeLayout.class);
    target.mScrollGallery = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'mScrollGallery'", ScrollGalleryView.class);
    target.mDisabledAccess = Utils.findRequiredViewAsType(source, R.id.toilet_details_disabled_access, "field 'mDisabledAccess'", LinearLayout.class);
    // The write-review button has no field on the activity. It is bound only for its click
    // handler, so writeReviewView holds the only reference to it here.
    view = Utils.findRequiredView(source, R.id.toilet_details_write_review, "method 'onWriteReviewClick'");
    writeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteReviewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this method keep working on the activity after the field itself has been
    // cleared.
    ToiletDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw above instead of nulling
    // everything again.
    this.target = null;

    target.toolbar = null;
    target.mToiletName = null;
    target.mToiletAddress = null;
    target.mToiletType = null;
    target.mOpeningHours = null;
    target.mDistance = null;
    target.mRating = null;
    target.mReviews = null;
    target.mChambers = null;
    target.mMale = null;
    target.mFemale = null;
    target.mLow = null;
    target.mHigh = null;
    target.mUrinal = null;
    target.mOwnership = null;
    target.mManaged = null;
    target.mFreePaid = null;
    target.mScroll = null;
    target.mPhotos = null;
    target.mFlexbox = null;
    target.mScrollGalleryContainer = null;
    target.mScrollGallery = null;
    target.mDisabledAccess = null;

    // Detaching the listeners matters because each anonymous listener captures target, so it would
    // keep the activity reachable through the view.
    reviewsView.setOnClickListener(null);
    reviewsView = null;
    photosView.setOnClickListener(null);
    photosView = null;
    amenitiesView.setOnClickListener(null);
    amenitiesView = null;
    writeReviewView.setOnClickListener(null);
    writeReviewView = null;
  }
}
