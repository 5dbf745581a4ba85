/*
 * Binds a SegmentHolder's icon, instruction and distance fields to child views of a directions
 * row, and clears them again on unbind. The constructor looks up each view by id and checks its
 * type as soon as it runs. unbind drops the holder reference and nulls the three fields, and can
 * succeed only once.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class DirectionsAdapter$SegmentHolder_ViewBinding implements Unbinder {
    private DirectionsAdapter.SegmentHolder target;

    @UiThread
    public DirectionsAdapter$SegmentHolder_ViewBinding(DirectionsAdapter.SegmentHolder segmentHolder, View view) {
        this.target = segmentHolder;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // from the row or the view there has another type.
        segmentHolder.icon = Utils.findRequiredViewAsType(view, R.id.directions_row_icon, "field 'icon'", ImageView.class);
        segmentHolder.instruction = Utils.findRequiredViewAsType(view, R.id.directions_row_instructions, "field 'instruction'", TextView.class);
        segmentHolder.distance = Utils.findRequiredViewAsType(view, R.id.directions_row_distance, "field 'distance'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DirectionsAdapter.SegmentHolder segmentHolder = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (segmentHolder != null) {
            this.target = null;
            segmentHolder.icon = null;
            segmentHolder.instruction = null;
            segmentHolder.distance = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
