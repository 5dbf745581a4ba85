/*
 * Connects a FeedbackDialog to its inflated layout. The constructor finds the name and comments
 * fields and the submit and cancel buttons in the source view, stores the fields on the dialog and
 * routes each button's clicks to the matching dialog method. unbind undoes all of it once and
 * throws on a second call.
 */
package raldelix.com.toilettracker.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  private View view2131230892;

  private View view2131230889;

  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so a broken
    // layout fails at bind time rather than on submit.
    target.mName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'mName'", EditText.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.feedback_comments, "field 'mComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onSubmitClick'");
    view2131230892 = view;
    // Debouncing ignores a click that arrives before the main thread re-enables clicks, so a quick
    // double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_cancel, "method 'onCancelClick'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mComment = null;

    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
