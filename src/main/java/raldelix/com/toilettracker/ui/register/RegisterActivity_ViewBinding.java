/*
 * ButterKnife view binding for RegisterActivity. The constructor looks up the five text inputs,
 * the toolbar and the progress overlay under a root view. It also wires the sign-up and sign-in
 * buttons to the activity's click methods. unbind nulls every field and removes both click
 * listeners. A missing view or wrong type makes the lookup throw at bind time.
 */
package raldelix.com.toilettracker.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keeps the sign-up button so unbind can detach its listener.
   */
  private View view2131231056;

  /**
   * Keeps the sign-in button for the same reason.
   */
  private View view2131231055;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'mName'", TextInputEditText.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.register_contact, "field 'mContact'", TextInputEditText.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.register_user_id, "field 'mUserId'", TextInputEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mPassword'", TextInputEditText.class);
    target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.register_password_confirm, "field 'mPasswordConfirm'", TextInputEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.register_progress_bar, "field 'mProgress'", RelativeLayout.class);
    // Throws if the layout has no sign-up button.
    view = Utils.findRequiredView(source, R.id.register_signup_button, "method 'onSignUpClick'");
    view2131231056 = view;
    // The debouncing listener ignores further clicks until its re-enable step posted to the main
    // thread runs, so a quick double tap calls onSignUpClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_signin_button, "method 'onSignInClick'");
    view2131231055 = view;
    // Same debouncing applies to the sign-in button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mContact = null;
    target.mUserId = null;
    target.mPassword = null;
    target.mPasswordConfirm = null;
    target.toolbar = null;
    target.mProgress = null;

    // Removing the listeners means the buttons no longer hold a reference to the old target.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
  }
}
