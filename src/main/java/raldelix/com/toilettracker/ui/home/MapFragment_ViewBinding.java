/*
 * Connects MapFragment to its inflated layout. The constructor looks up the map view and the clear
 * and refresh buttons in source and routes their clicks to the fragment. unbind undoes all of it,
 * and only once.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import raldelix.com.toilettracker.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Kept, like the next field, only so unbind can remove the click listener it set.
   */
  private View view2131231020;

  private View view2131230947;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is absent or the view has another type, and name the field
    // or method in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.place_autocomplete_clear_button, "method 'onClearPlace'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPlace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_refresh, "method 'refreshMap'");
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshMap(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind fails here because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
  }
}
