/*
 * Shows the settings screen: the language choice, the search radius, and a manual upload of local
 * data with its progress and the last-upload time. The activity receives an injected
 * SettingsPresenter and radius AlertDialog. It binds its views in onCreate, attaches itself to the
 * presenter in onResume and detaches in onDestroy, so presenter callbacks reach a view only
 * between those calls. Button clicks go to the presenter, which calls back showChangeRadiusDialog,
 * showProgress, showSyncSuccess or showSyncFailure. The dialog's OK button returns through
 * onClick, which stores the slider value through the presenter.
 */
package raldelix.com.toilettracker.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.support.DaggerAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.home.qualifiers.RadiusDialog;

import timber.log.Timber;

public class SettingsActivity extends DaggerAppCompatActivity implements SettingsContract.View, DialogInterface.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings_sync_text_date)
    TextView mSyncDate;
    @BindView(R.id.settings_radius_value)
    TextView mRadiusValue;
    @BindView(R.id.splash_pick_language)
    RadioGroup mLanguageGroup;

    @BindView(R.id.settings_sync_progress_frame)
    RelativeLayout mProgress;
    @BindView(R.id.settings_sync_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.settings_sync_progress_text)
    TextView mProgressText;

    @Inject
    SettingsPresenter mSettingsPresenter;
    @Inject @RadiusDialog
    AlertDialog radiusDialog;
    /**
     * seekBar and radiusTextValue are assigned only inside showChangeRadiusDialog, after the
     * dialog is shown, and onClick reads seekBar, so onClick depends on that method having run
     * first.
     */
    private SeekBar seekBar;
    private TextView radiusTextValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView so the @BindView ids resolve against the inflated
        // layout; the toolbar is used on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.settings);
        Timber.w("Locale is" + getResources().getConfiguration().locale);

        bindViews();
    }

    private void bindViews() {
        // The initial radio button is checked before the listener is attached below, so this check
        // does not trigger a language toggle and restart.
        if (mSettingsPresenter.isEnglish())
            mLanguageGroup.check(R.id.language_english);
        else
            mLanguageGroup.check(R.id.language_bengali);

        // Any change flips the stored language and reapplies the locale, then relaunches this
        // activity with its own intent and finishes the current one so the screen is rebuilt with
        // the new resources; RESULT_OK tells the calling screen that something changed.
        mLanguageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            mSettingsPresenter.toggleLanguage();
            //Restart activity
            Intent intent = getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        });

        // The stored radius is an int and is cast to float to fit the decimal pattern in
        // settings_km_decimal, e.g. 5 is shown as a decimal 5.
        mRadiusValue.setText(String.format(getString(R.string.settings_km_decimal), (float) mSettingsPresenter.getCurrentRadius()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSettingsPresenter.takeView(this);
        // Runs on every resume so the last-upload text reflects the stored value; takeView comes
        // first so presenter callbacks from here on reach this view.
        mSyncDate.setText(String.format(Locale.ENGLISH, getString(R.string.settings_last_upload_text), mSettingsPresenter.getLastUpdate()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference; a sync callback arriving after this finds no
        // view.
        mSettingsPresenter.dropView();
    }

    @Override
    public void showChangeRadiusDialog(int radius) {
        // Both buttons are reset on every call with this activity as listener, so OK and Cancel
        // both end up in onClick.
        radiusDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), this);
        radiusDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), this);
        // show() must come before findViewById, because the dialog's layout is only inflated once
        // the dialog is shown.
        radiusDialog.show();

        radiusTextValue = radiusDialog.findViewById(R.id.dialog_radius_text);
        radiusTextValue.setText(String.format(getString(R.string.dialog_radius_text), radius));
        seekBar = radiusDialog.findViewById(R.id.dialog_radius_seek);
        // The slider starts at the stored radius, and the listener keeps the label in step while
        // dragging, e.g. moving to 7 re-formats dialog_radius_text with 7.
        seekBar.setProgress(radius);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radiusTextValue.setText(String.format(getString(R.string.dialog_radius_text), progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void showSyncSuccess() {
        dismissProgress();
        Toast.makeText(this, R.string.completed, Toast.LENGTH_SHORT).show();
        Calendar c = Calendar.getInstance();
        // The timestamp is formatted twice from the same Calendar time, so the text shown now and
        // the value stored for the next resume are identical.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mma");
        mSyncDate.setText(String.format(getString(R.string.settings_last_upload_text), df.format(c.getTime())));
        mSettingsPresenter.setLastUpdate(df.format(c.getTime()));
    }

    /**
     * @param format  TOILETS | PHOTOS
     * @param current number of the photo being uploaded
     * @param total   number of photos to upload
     */
    @Override
    public void showProgress(String format, int current, int total) {
        // "TOILETS" shows an indeterminate bar because no count is known; "PHOTOS" switches to a
        // determinate bar, e.g. current 2 and total 5 fills two fifths and the text shows 2 of 5.
        // Any other format only makes the frame visible.
        mProgress.setVisibility(View.VISIBLE);
        if (format.equals("TOILETS")) {
            mProgressBar.setIndeterminate(true);
            mProgressText.setText(R.string.register_please_wait);
        }

        if (format.equals("PHOTOS")) {
            mProgressBar.setIndeterminate(false);
            mProgressBar.setMax(total);
            mProgressBar.setProgress(current);
            mProgressText.setText(String.format(getString(R.string.add_photo_uploading_photo), current, total));
        }
    }

    public void dismissProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showSyncFailure(String message) {
        dismissProgress();
        // The "INTERNET" code is mapped to the network-unavailable message; any other string is
        // shown as given.
        Toast.makeText(this, message.equals("INTERNET") ? getString(R.string.network_unavailable) : message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.settings_sync_button)
    public void onSyncClick(View view) {
        // The presenter shows the progress frame first and then reports back through showProgress,
        // showSyncSuccess or showSyncFailure.
        mSettingsPresenter.syncToServer();
    }

    @OnClick(R.id.settings_radius_button)
    public void onRadiusClick(View view) {
        mSettingsPresenter.initChangeRadius();
    }

    /**
     * Handles radius dialog button clicks; applies the new radius on OK
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only OK applies the change. On Cancel the slider position is discarded, and both the
        // shown value and the stored radius stay unchanged. On OK the label is set from the slider
        // rather than re-read from the presenter.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mSettingsPresenter.applyChangeRadius(seekBar.getProgress());
            mRadiusValue.setText(String.format(getString(R.string.settings_km_decimal), (float) seekBar.getProgress()));
        }
    }
}
