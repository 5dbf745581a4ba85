/*
 * Binds three views from the fragment's layout onto ListFragment fields with Butter Knife and
 * nulls them again on unbind. The binding keeps its target so that unbind can run only once.
 */
package raldelix.com.toilettracker.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_list_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNoToilets = Utils.findRequiredViewAsType(source, R.id.fragment_list_card, "field 'mNoToilets'", CardView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above instead of nulling the
    // fields again.
    this.target = null;

    target.mRecycler = null;
    target.mNoToilets = null;
    target.mSwipeRefresh = null;
  }
}
