/*
 * Connects a LoginActivity to its layout. The constructor looks up three fields and five clickable
 * views, fails fast when a required view is missing, and routes each click to the matching
 * activity method through a debouncing listener. It keeps the clickable views so that unbind can
 * detach their listeners and drop the references. unbind may run once; a second call throws.
 */
package raldelix.com.toilettracker.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230942;

  private View view2131230940;

  private View view2131230943;

  private View view2131230939;

  private View view2131230941;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not of the given type; the quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mUserContact = Utils.findRequiredViewAsType(source, R.id.login_user_contact, "field 'mUserContact'", TextInputEditText.class);
    target.mUserPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'mUserPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_sign_in, "method 'onLoginClick'");
    // Each clickable view gets its own field, used only by unbind.
    view2131230942 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onLoginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "method 'onForgotPasswordClick'");
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotPasswordClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sign_up, "method 'onSignUpClick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignUpClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook, "method 'onLoginFacebookClick'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginFacebookClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google_plus, "method 'onLoginGoogleClick'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginGoogleClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind: target is nulled next, so a repeated call fails here with a
    // clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.toolbar = null;
    target.mUserContact = null;
    target.mUserPassword = null;

    // Listeners are removed because each holds the activity as target; otherwise the views would
    // keep the activity reachable.
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
  }
}
