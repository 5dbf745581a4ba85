/*
 * Connects an AddPhotoActivity to its layout. The constructor looks up nine views by resource id
 * and stores them in the activity's fields, then attaches click listeners to four more views that
 * forward to the activity's handler methods. The four clickable views are also kept here, so
 * unbind can remove their listeners later. unbind reverses all of this and may be called only once
 * for each binding.
 */
package raldelix.com.toilettracker.ui.add_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class AddPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private AddPhotoActivity target;

  /**
   * Save view, kept only so that unbind can detach its listener.
   */
  private View view2131230754;

  /**
   * Cancel view, kept for unbind.
   */
  private View view2131230750;

  /**
   * Camera add-photo view, kept for unbind.
   */
  private View view2131230748;

  /**
   * Gallery view, kept for unbind.
   */
  private View view2131230749;

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhotoActivity_ViewBinding(final AddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not in the layout or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPhotoListParent = Utils.findRequiredViewAsType(source, R.id.add_photo_scroll_view, "field 'mPhotoListParent'", HorizontalScrollView.class);
    target.mPhotoList = Utils.findRequiredViewAsType(source, R.id.add_photo_toilet_images_grid, "field 'mPhotoList'", LinearLayout.class);
    target.mToiletName = Utils.findRequiredViewAsType(source, R.id.add_photo_toilet_name, "field 'mToiletName'", TextView.class);
    target.mToiletAddress = Utils.findRequiredViewAsType(source, R.id.add_photo_toilet_address, "field 'mToiletAddress'", TextView.class);
    target.mPinImage = Utils.findRequiredViewAsType(source, R.id.add_photo_toilet_type, "field 'mPinImage'", ImageView.class);
    target.mProgressFrame = Utils.findRequiredViewAsType(source, R.id.add_photo_progress_frame, "field 'mProgressFrame'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.add_photo_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.add_photo_progress_text, "field 'mProgressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_photo_save, "method 'onSaveClick'");
    view2131230754 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_cancel, "method 'onCancelClick'");
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_add_photo, "method 'onAddPhoto'");
    view2131230748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPhoto(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_photo_add_photo_gallery, "method 'onGalleryClick'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer keeps the views through this binding;
    // code in the activity must not use them after unbind.
    target.toolbar = null;
    target.mPhotoListParent = null;
    target.mPhotoList = null;
    target.mToiletName = null;
    target.mToiletAddress = null;
    target.mPinImage = null;
    target.mProgressFrame = null;
    target.mProgressBar = null;
    target.mProgressText = null;

    // Each anonymous listener holds the activity as target, so removing the listeners drops that
    // reference from the views.
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    view2131230748.setOnClickListener(null);
    view2131230748 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
  }
}
