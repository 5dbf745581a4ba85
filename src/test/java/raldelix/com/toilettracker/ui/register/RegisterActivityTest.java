/*
 * Tests registration. Registering through the login screen must send the contact's push token to
 * the stub server and store the user in the local database. Closing the screen while a sign-up is
 * in progress must not crash, and the sign-up must still reach the server. Validation messages
 * come in order: first the name, then the contact, then the network.
 */
package raldelix.com.toilettracker.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideDatabaseFactory;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void registerFromLoginStoresUserAndSendsContactToServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.register(login, "Rahim", "01711000000", "secret");

        // The stub's push tokens are keyed by contact number, so finding the contact proves
        // registration reached the server.
        assertTrue(AppTestSupport.pushTokens(server.stub).containsKey("01711000000"));
        Application app = RuntimeEnvironment.getApplication();
        // The test opens its own database instance through the module's factory, using a provider
        // that returns the application. It closes the instance right after reading the user.
        ToiletDatabase database = RepositoryModule_ProvideDatabaseFactory.create(() -> app).get();
        User user = database.userDao().getUserWithContact("01711000000").subscribeOn(Schedulers.io()).blockingGet();
        database.close();
        assertEquals("Rahim", user.getName());
        // The password is stored exactly as it was typed.
        assertEquals("secret", user.getPassword());
    }

    @Test
    public void closingTheScreenWhileRegisteringDoesNotCrash() throws Exception {
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = controller.get();
        ((EditText) register.findViewById(R.id.register_name)).setText("Rahim");
        ((EditText) register.findViewById(R.id.register_contact)).setText("01711000000");
        ((EditText) register.findViewById(R.id.register_password)).setText("secret");
        // onSignUpClick is called directly and the screen is destroyed at once.
        AppTestSupport.withoutCrash(() -> {
            register.onSignUpClick(register.findViewById(R.id.register_signup_button));
            controller.pause().stop().destroy();
            // This wait sits inside the block, so the sign-up has to reach the server even though
            // the screen is gone.
            AppTestSupport.waitUntil(() -> AppTestSupport.pushTokens(server.stub).containsKey("01711000000"));
        });
    }

    @Test
    public void emptyNameEmptyContactAndNoNetworkGiveTheirMessages() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText name = register.findViewById(R.id.register_name);
        EditText contact = register.findViewById(R.id.register_contact);
        View signUp = register.findViewById(R.id.register_signup_button);

        // With every field empty, the name error is the one set first.
        AppTestSupport.click(signUp);
        assertEquals(register.getString(R.string.person_name_cant_be_empty), String.valueOf(name.getError()));

        name.setText("Rahim");
        AppTestSupport.click(signUp);
        assertEquals(register.getString(R.string.contact_cant_be_empty), String.valueOf(contact.getError()));

        contact.setText("01711000000");
        // A null active network makes the device look offline. No password is typed, yet the
        // network toast is expected, so an empty password is not reported before the network
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppTestSupport.click(signUp);
        assertEquals(register.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
        // When offline, the progress bar stays hidden and the screen stays open.
        assertEquals(View.GONE, register.findViewById(R.id.register_progress_bar).getVisibility());
        assertFalse(register.isFinishing());
    }
}
