/*
 * ButterKnife view binding for MyReviewsActivity. The constructor finds the toolbar and the
 * recycler under a root view and assigns them to the activity, and unbind clears those fields
 * again. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package raldelix.com.toilettracker.ui.myreviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class MyReviewsActivity_ViewBinding implements Unbinder {
  private MyReviewsActivity target;

  @UiThread
  public MyReviewsActivity_ViewBinding(MyReviewsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReviewsActivity_ViewBinding(MyReviewsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_reviews_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecycler = null;
  }
}
