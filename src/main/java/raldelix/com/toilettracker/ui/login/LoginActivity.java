/*
 * Login screen. It binds the contact and password fields and five buttons, forwards each click to
 * the injected LoginPresenter, and renders the presenter's results. A successful login shows a
 * welcome toast, sets RESULT_OK and finishes, so the starting activity can act on the result. A
 * failure shows one fixed message whatever the cause. The presenter is attached in onResume and
 * detached in onDestroy.
 */
package raldelix.com.toilettracker.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.ui.register.RegisterActivity;

import timber.log.Timber;

public class LoginActivity extends DaggerAppCompatActivity implements LoginContract.View {

    private static final String TAG = "LoginActivity";

    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.login_user_contact)
    TextInputEditText mUserContact;
    @BindView(R.id.login_user_password)
    TextInputEditText mUserPassword;

    /**
     * Set by the Dagger activity base class during its onCreate, before the layout is bound.
     */
    @Inject
    LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Layout must be set before ButterKnife.bind, which looks the annotated views up in it.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar just above; without it getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while detaching happens only in onDestroy, so takeView can repeat
        // for one activity; it just replaces the same view.
        mLoginPresenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's subscriptions, so a login still in flight does not call
        // back into this destroyed activity.
        mLoginPresenter.dropView();
    }

    @Override
    public void showSuccess(User user) {
        Toast.makeText(this, getString(R.string.welcome) + " "
                + user.getName(), Toast.LENGTH_SHORT).show();
        // Reports success to the caller before the activity closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure(Throwable error) {
        // The error is only logged; the toast is the same for every failure.
        Timber.i(error);
        Toast.makeText(this, R.string.contact_password_incorrect, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showForgotPassword() {

    }

    @Override
    public void showRegister() {
        Intent intentRegister = new Intent(this, RegisterActivity.class);
        startActivity(intentRegister);
    }

    @OnClick(R.id.login_sign_in)
    public void onLoginClick(View view) {
        // Only an empty contact is rejected here, and an empty password is still sent. setError
        // marks the field and the return skips the request.
        if (TextUtils.isEmpty(mUserContact.getText().toString())) {
            mUserContact.setError(getString(R.string.contact_cant_be_empty));
            return;
        }
        mLoginPresenter.performLogin(mUserContact.getText().toString(), mUserPassword.getText().toString());
    }

    @OnClick(R.id.login_forgot_password)
    public void onForgotPasswordClick(View view) {
        mLoginPresenter.retrievePassword();
    }

    @OnClick(R.id.login_sign_up)
    public void onSignUpClick(View view) {
        // The presenter answers by calling showRegister, which opens RegisterActivity.
        mLoginPresenter.performRegister();
    }

    @OnClick(R.id.login_facebook)
    public void onLoginFacebookClick(View view) {
        mLoginPresenter.performLoginFacebook();
    }

    @OnClick(R.id.login_google_plus)
    public void onLoginGoogleClick(View view) {
        mLoginPresenter.performLoginGoogle();
    }

    private void bindViews() {

    }
}
