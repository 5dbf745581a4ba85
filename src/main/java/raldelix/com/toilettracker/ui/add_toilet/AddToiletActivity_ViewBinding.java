/*
 * Connects an AddToiletActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also attaches click listeners that forward
 * save, cancel and find-location clicks to the activity's handler methods. The three clicked views
 * are kept in fields of this object so that unbind() can detach their listeners later. unbind()
 * undoes the work by nulling every field it set and removing the listeners, and it may run only
 * once per binding.
 */
package raldelix.com.toilettracker.ui.add_toilet;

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

public class AddToiletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private AddToiletActivity target;

  /**
   * Save button, kept so unbind() can remove its click listener.
   */
  private View view2131230777;

  /**
   * Cancel view, kept so unbind() can remove its click listener.
   */
  private View view2131230764;

  /**
   * Find-location view, kept so unbind() can remove its click listener.
   */
  private View view2131230766;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window,
   * toolbar included; the layout must already be set, or the required lookups throw.
   */
  @UiThread
  public AddToiletActivity_ViewBinding(AddToiletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToiletActivity_ViewBinding(final AddToiletActivity target, View source) {
    this.target = target;

    View view;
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
    target.mToiletType = Utils.findRequiredViewAsType(source, R.id.add_toilet_type, "field 'mToiletType'", Spinner.class);
    target.mAccessType = Utils.findRequiredViewAsType(source, R.id.add_toilet_access_type, "field 'mAccessType'", RadioGroup.class);
    target.mToiletAmenities = Utils.findRequiredViewAsType(source, R.id.add_toilet_amenities_group, "field 'mToiletAmenities'", FlexRadioGroup.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.add_toilet_parent, "field 'mParentView'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.add_toilet_progress_bar, "field 'mProgress'", RelativeLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.add_toilet_location, "field 'mLocation'", TextView.class);
    // The save button is both a field and a click target, so it is found once as a plain View,
    // cast for the field and then given the listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.add_toilet_save, "field 'toiletSave' and method 'clickSave'");
    target.toiletSave = Utils.castView(view, R.id.add_toilet_save, "field 'toiletSave'", Button.class);
    view2131230777 = view;
    // The debouncing listener ignores clicks that arrive before its reset has run on the main
    // thread, so a quick double tap gives a single clickSave call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave(p0);
      }
    });
    // Cancel and find-location are bound only as click targets, so the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.add_toilet_cancel, "method 'clickCancel'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_toilet_get_current_location, "method 'clickFindLocation'");
    view2131230766 = view;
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
    // Read and clear the target first, so a repeated call fails at once instead of touching an
    // activity that was already released.
    AddToiletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no reference to the old views
    // after unbind().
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
    target.mToiletType = null;
    target.mAccessType = null;
    target.mToiletAmenities = null;
    target.mParentView = null;
    target.mProgress = null;
    target.mLocation = null;
    target.toiletSave = null;

    // The anonymous listeners reach the activity through target, so removing them cuts the path
    // from these views back to the activity.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
  }
}
