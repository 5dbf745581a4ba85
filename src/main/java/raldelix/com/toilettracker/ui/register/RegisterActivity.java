/*
 * Registration screen. The sign-up click checks the name and contact fields, shows a progress
 * overlay, builds a User and hands it to the presenter. The presenter reports back through
 * showSuccess or showFailure. On success it calls performSignIn, which comes back as showSignIn
 * and finishes the activity. The sign-in button takes the same path directly.
 */
package raldelix.com.toilettracker.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.network.NetworkUnavailableException;

import timber.log.Timber;

public class RegisterActivity extends DaggerAppCompatActivity implements RegisterContract.View {

    @BindView(R.id.register_name)
    TextInputEditText mName;
    @BindView(R.id.register_contact)
    TextInputEditText mContact;
    @BindView(R.id.register_user_id)
    TextInputEditText mUserId;
    @BindView(R.id.register_password)
    TextInputEditText mPassword;
    @BindView(R.id.register_password_confirm)
    TextInputEditText mPasswordConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled by Dagger inside super.onCreate, before this class's onCreate body runs.
     */
    @Inject
    RegisterPresenter mRegisterPresenter;
    @BindView(R.id.register_progress_bar)
    RelativeLayout mProgress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before the toolbar field is used below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.register);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching in onResume means presenter callbacks find a view whenever the screen is
        // visible.
        mRegisterPresenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference when the activity goes away.
        mRegisterPresenter.dropView();
    }

    /**
     * Checks run in order: name first, then contact, and the first empty field gets an error and
     * stops the click. TextUtils.isEmpty only tests for zero length, so a name of "  " passes.
     */
    @OnClick(R.id.register_signup_button)
    public void onSignUpClick(View view){
        if(TextUtils.isEmpty(mName.getText().toString())){
            mName.setError(getString(R.string.person_name_cant_be_empty));
            return;
        }

        if(TextUtils.isEmpty(mContact.getText().toString())){
            mContact.setError(getString(R.string.contact_cant_be_empty));
            return;
        }

        // Shown before the asynchronous call; showSuccess and showFailure both hide it again.
        mProgress.setVisibility(View.VISIBLE);
        User user = new User(mContact.getText().toString(), mName.getText().toString(), mContact.getText().toString(), mContact.getText().toString(), mPassword.getText().toString());
        mRegisterPresenter.performRegister(user);
    }

    @OnClick(R.id.register_signin_button)
    public void onSignInClick(View view){
        // Goes through the presenter, which calls showSignIn and so closes this screen.
        mRegisterPresenter.performSignIn();
    }

    @Override
    public void showSuccess() {
        // A successful registration leaves through the same path as the sign-in button, ending in
        // finish().
        mRegisterPresenter.performSignIn();
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showFailure(Throwable e) {
        // Every failure is logged and hides the progress overlay, but only
        // NetworkUnavailableException also shows a toast.
        Timber.i(e);
        mProgress.setVisibility(View.GONE);
        if(e instanceof NetworkUnavailableException){
            Toast.makeText(this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSignIn() {
        // Closing this activity returns the user to the screen that launched it.
        finish();
    }
}
