/*
 * Binds the views of the edit-toilet screen to fields of an EditToiletActivity, wires three
 * buttons to the activity's click handlers, and undoes all of it on unbind. The constructor looks
 * up each view by resource ID under a root view and fails at once if a view is missing or has the
 * wrong type. The three click targets are also kept in fields here so that unbind can detach their
 * listeners. Call unbind once after binding; a second call throws.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.util.FlexRadioGroup;

public class EditToiletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private EditToiletActivity target;

  /**
   * The save button, held so that unbind can remove its click listener.
   */
  private View view7f0900b4;

  /**
   * The cancel view, held only so that unbind can remove its click listener.
   */
  private View view7f090093;

  /**
   * The current-location view, held only so that unbind can remove its click listener.
   */
  private View view7f0901e9;

  /**
   * Binds against the activity's window decor view. The layout must already be set on the activity
   * before this runs, or every required lookup fails.
   */
  @UiThread
  public EditToiletActivity_ViewBinding(EditToiletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditToiletActivity_ViewBinding(final EditToiletActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the ID is
    // absent under source, and fails on the cast if the view has another type. The quoted
    // description only feeds that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.add_toilet_type_group, "field 'mType'", FlexRadioGroup.class);
    target.mToiletName = Utils.findRequiredViewAsType(source, R.id.add_toilet_toilet_name, "field 'mToiletName'", TextInputEditText.class);
    target.mToiletNameBangla = Utils.findRequiredViewAsType(source, R.id.add_toilet_toilet_name_bangla, "field 'mToiletNameBangla'", TextInputEditText.class);
    target.mToiletAddress = Utils.findRequiredViewAsType(source, R.id.add_toilet_address, "field 'mToiletAddress'", TextInputEditText.class);
    target.mToiletAddressBangla = Utils.findRequiredViewAsType(source, R.id.add_toilet_address_in_bangla, "field 'mToiletAddressBangla'", TextInputEditText.class);
    target.mToiletMale = Utils.findRequiredViewAsType(source, R.id.add_toilet_male, "field 'mToiletMale'", TextInputEditText.class);
    target.mToiletFemale = Utils.findRequiredViewAsType(source, R.id.add_toilet_female, "field 'mToiletFemale'", TextInputEditText.class);
    target.mToiletUnisex = Utils.findRequiredViewAsType(source, R.id.add_toilet_unisex, "field 'mToiletUnisex'", TextInputEditText.class);
    target.mToiletTotal = Utils.findRequiredViewAsType(source, R.id.add_toilet_total, "field 'mToiletTotal'", TextInputEditText.class);
    target.mToiletHigh = Utils.findRequiredViewAsType(source, R.id.add_toilet_high, "field 'mToiletHigh'", TextInputEditText.class);
    target.mToiletLow = Utils.findRequiredViewAsType(source, R.id.add_toilet_low, "field 'mToiletLow'", TextInputEditText.class);
    target.mToiletUrinal = Utils.findRequiredViewAsType(source, R.id.add_toilet_urinal, "field 'mToiletUrinal'", TextInputEditText.class);
    target.mToiletOwnership = Utils.findRequiredViewAsType(source, R.id.add_toilet_ownership, "field 'mToiletOwnership'", Spinner.class);
    target.mToiletManagedBy = Utils.findRequiredViewAsType(source, R.id.add_toilet_managed_by, "field 'mToiletManagedBy'", Spinner.class);
    target.mToiletOpeningHours = Utils.findRequiredViewAsType(source, R.id.add_toilet_opening_hours, "field 'mToiletOpeningHours'", TextInputEditText.class);
    target.mToiletHighwayRoute = Utils.findRequiredViewAsType(source, R.id.add_toilet_highway_route, "field 'mToiletHighwayRoute'", Spinner.class);
    target.mAccessType = Utils.findRequiredViewAsType(source, R.id.add_toilet_access_type, "field 'mAccessType'", RadioGroup.class);
    target.mToiletAmenities = Utils.findRequiredViewAsType(source, R.id.add_toilet_amenities_group, "field 'mToiletAmenities'", FlexRadioGroup.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.add_toilet_parent, "field 'mParentView'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.add_toilet_progress_bar, "field 'mProgress'", RelativeLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.add_toilet_location, "field 'mLocation'", TextView.class);
    // The save button is both a field and a click target. It is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.add_toilet_save, "field 'toiletSave' and method 'clickSave'");
    target.toiletSave = Utils.castView(view, R.id.add_toilet_save, "field 'toiletSave'", Button.class);
    view7f0900b4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls clickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave(p0);
      }
    });
    target.mToiletType = Utils.findRequiredViewAsType(source, R.id.add_toilet_type, "field 'mToiletType'", Spinner.class);
    // Cancel and find-location are click targets only, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.add_toilet_cancel, "method 'clickCancel'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_toilet_get_current_location, "method 'clickFindLocation'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindLocation(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditToiletActivity target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views even if the activity object outlives its
    // layout.
    target.toolbar = null;
    target.mType = null;
    target.mToiletName = null;
    target.mToiletNameBangla = null;
    target.mToiletAddress = null;
    target.mToiletAddressBangla = null;
    target.mToiletMale = null;
    target.mToiletFemale = null;
    target.mToiletUnisex = null;
    target.mToiletTotal = null;
    target.mToiletHigh = null;
    target.mToiletLow = null;
    target.mToiletUrinal = null;
    target.mToiletOwnership = null;
    target.mToiletManagedBy = null;
    target.mToiletOpeningHours = null;
    target.mToiletHighwayRoute = null;
    target.mAccessType = null;
    target.mToiletAmenities = null;
    target.mParentView = null;
    target.mProgress = null;
    target.mLocation = null;
    target.toiletSave = null;
    target.mToiletType = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
