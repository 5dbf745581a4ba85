/*
 * Connects the eight view fields of a ToiletListAdapter.ToiletHolder to the views of one
 * nearby-toilet row and releases them again. The constructor resolves each field by resource id
 * within source and checks that the view exists and has the field's type. unbind sets every field
 * to null, so the holder no longer keeps the row's views reachable.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import raldelix.com.toilettracker.R;

public class ToiletListAdapter$ToiletHolder_ViewBinding implements Unbinder {
  private ToiletListAdapter.ToiletHolder target;

  @UiThread
  public ToiletListAdapter$ToiletHolder_ViewBinding(ToiletListAdapter.ToiletHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped view stops binding with an
    // error naming that field, and the fields after it stay unset.
    target.name = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_address, "field 'address'", TextView.class);
    target.reviews = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_reviews, "field 'reviews'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_distance, "field 'distance'", TextView.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_type, "field 'pin'", ImageView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_rating, "field 'rating'", RatingBar.class);
    target.amenities = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_amenities, "field 'amenities'", FlexboxLayout.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.nearby_toilet_list_card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletListAdapter.ToiletHolder target = this.target;
    // Guards against a second unbind: target is set to null right after this check, so only the
    // first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.reviews = null;
    target.distance = null;
    target.pin = null;
    target.rating = null;
    target.amenities = null;
    target.card = null;
  }
}
