/*
 * Looks up the activity's toolbar and recycler view by id, stores them in its fields, and clears
 * them again on unbind.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class MyToiletsActivity_ViewBinding implements Unbinder {
  private MyToiletsActivity target;

  @UiThread
  public MyToiletsActivity_ViewBinding(MyToiletsActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyToiletsActivity_ViewBinding(MyToiletsActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_toilets_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToiletsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycler = null;
  }
}
