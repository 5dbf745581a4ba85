/*
 * Wires a MyToiletsAdapter.ToiletHolder's six view fields to the views inside one row and later
 * clears them. The constructor looks up each view by resource id within source and casts it to the
 * field's type; unbind drops every reference and can succeed only once.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import raldelix.com.toilettracker.R;

public class MyToiletsAdapter$ToiletHolder_ViewBinding implements Unbinder {
  private MyToiletsAdapter.ToiletHolder target;

  @UiThread
  public MyToiletsAdapter$ToiletHolder_ViewBinding(MyToiletsAdapter.ToiletHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has another type, and
    // the quoted field name is used in that error message.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_reveal, "field 'swipe'", SwipeRevealLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.my_toilet_row_delete, "field 'mDelete'", RelativeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.my_toilet_row_edit, "field 'mEdit'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.my_toilet_row_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.my_toilet_row_address, "field 'mAddress'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.my_toilet_row_type, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToiletsAdapter.ToiletHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.mDelete = null;
    target.mEdit = null;
    target.mName = null;
    target.mAddress = null;
    target.mImage = null;
  }
}
