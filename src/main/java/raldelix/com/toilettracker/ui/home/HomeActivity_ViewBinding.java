/*
 * Binds a HomeActivity to its layout: it finds the toolbar, drawer, navigation view, the two radio
 * buttons, the radio group and the pager, stores them on the activity, and routes clicks on the
 * add-new view to showAddNew. unbind clears those fields and the click listener once and throws if
 * called again.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131230908;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the activity's window, so every view set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so these
    // fields are never null after binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.home_map_view, "field 'mMapView'", RadioButton.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.home_list_view, "field 'mListView'", RadioButton.class);
    target.mToggleView = Utils.findRequiredViewAsType(source, R.id.home_toggle_view, "field 'mToggleView'", RadioGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_add_new, "method 'showAddNew'");
    view2131230908 = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAddNew(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.mMapView = null;
    target.mListView = null;
    target.mToggleView = null;
    target.mPager = null;

    view2131230908.setOnClickListener(null);
    view2131230908 = null;
  }
}
