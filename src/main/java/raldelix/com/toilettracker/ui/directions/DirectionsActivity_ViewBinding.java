/*
 * Looks up the activity's views by ID, stores them in its bound fields, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after setContentView, as DirectionsActivity.onCreate does through ButterKnife.bind. Each lookup
 * throws if the ID is missing or the view has another type, and the message names the field.
 */
package raldelix.com.toilettracker.ui.directions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class DirectionsActivity_ViewBinding implements Unbinder {
  private DirectionsActivity target;

  @UiThread
  public DirectionsActivity_ViewBinding(DirectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionsActivity_ViewBinding(DirectionsActivity target, View source) {
    this.target = target;

    // If a lookup throws, the fields assigned before it stay set and the ones after it stay
    // unbound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.directions_toilet_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.directions_toilet_address, "field 'mAddress'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.directions_distance_time, "field 'mTime'", TextView.class);
    target.mKm = Utils.findRequiredViewAsType(source, R.id.directions_distance_km, "field 'mKm'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.directions_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.directions_progress, "field 'mProgress'", RelativeLayout.class);
    target.mDirectionType = Utils.findRequiredViewAsType(source, R.id.directions_type, "field 'mDirectionType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionsActivity target = this.target;
    // unbind works only once: target is set to null first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mName = null;
    target.mAddress = null;
    target.mTime = null;
    target.mKm = null;
    target.mRecycler = null;
    target.mProgress = null;
    target.mDirectionType = null;
  }
}
