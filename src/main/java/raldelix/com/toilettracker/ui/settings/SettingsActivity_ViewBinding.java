/*
 * Connects SettingsActivity's @BindView fields and @OnClick methods to views found by id under a
 * given root view, and undoes it in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Every lookup is required: a missing id or a view of the wrong
 * type makes the Utils call throw, naming the field or method. The two button views are kept in
 * fields so that unbind can remove their listeners.
 */
package raldelix.com.toilettracker.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import raldelix.com.toilettracker.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131231095;

  private View view2131231093;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSyncDate = Utils.findRequiredViewAsType(source, R.id.settings_sync_text_date, "field 'mSyncDate'", TextView.class);
    target.mRadiusValue = Utils.findRequiredViewAsType(source, R.id.settings_radius_value, "field 'mRadiusValue'", TextView.class);
    target.mLanguageGroup = Utils.findRequiredViewAsType(source, R.id.splash_pick_language, "field 'mLanguageGroup'", RadioGroup.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.settings_sync_progress_frame, "field 'mProgress'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.settings_sync_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.settings_sync_progress_text, "field 'mProgressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_sync_button, "method 'onSyncClick'");
    view2131231095 = view;
    // DebouncingOnClickListener forwards a click to onSyncClick and ignores further clicks until
    // it re-enables, which limits duplicate sync starts from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_radius_button, "method 'onRadiusClick'");
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadiusClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mSyncDate = null;
    target.mRadiusValue = null;
    target.mLanguageGroup = null;
    target.mProgress = null;
    target.mProgressBar = null;
    target.mProgressText = null;

    // Removing the listeners drops the buttons' references to the activity held through the
    // anonymous listener classes.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
  }
}
