/*
 * Robolectric tests for signing in. The first test opens the login screen from the home screen's
 * drawer and passes the login result back by hand. It then checks the drawer header and which
 * drawer items show, both after signing in and after logging out. The second test checks the error
 * for an empty contact and the toast for a wrong password. The third closes the screen while the
 * sign-in check is still running and expects no crash. Each test gets the stubbed backend from the
 * Server rule.
 */
package raldelix.com.toilettracker.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void loginFromDrawerShowsTheUserAndLogoutClearsIt() throws Exception {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        // This simulates a tap on the drawer's login item. The intent the home screen starts is
        // captured on the next line, so LoginActivity is built with exactly that intent.
        menu.performIdentifierAction(R.id.nav_login, 0);
        Intent loginIntent = shadowOf(home).getNextStartedActivity();
        // Home is paused and stopped here so that restarting and resuming it later acts like
        // coming back from the login screen.
        homeController.pause().stop();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // The user must already exist before signing in, or the check would fail.
        AppTestSupport.register(login, "Rahim", "01711000000", "secret");
        ((EditText) login.findViewById(R.id.login_user_contact)).setText("01711000000");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("secret");
        AppTestSupport.click(login.findViewById(R.id.login_sign_in));
        // Sign-in finishes asynchronously, and the activity finishing is the sign that it
        // succeeded.
        AppTestSupport.waitUntil(login::isFinishing);
        // The welcome toast is the welcome string, a space, and the registered name.
        assertEquals(login.getString(R.string.welcome) + " Rahim", ShadowToast.getTextOfLatestToast());

        // Two activities built separately get no result from each other, so the login's result
        // code is handed to home with the original request intent and no data.
        shadowOf(home).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        homeController.restart().resume();
        TextView name = nav.getHeaderView(0).findViewById(R.id.navigation_header_name);
        TextView email = nav.getHeaderView(0).findViewById(R.id.navigation_header_email);
        // The header fills in asynchronously, so the test waits on the name and then reads the
        // email field, which shows the contact.
        AppTestSupport.waitUntil(() -> "Rahim".contentEquals(name.getText()));
        assertEquals("01711000000", email.getText().toString());
        assertDrawerItems(menu, true);

        // Logout is expected to clear the header at once, because the assertions that follow run
        // without waiting.
        menu.performIdentifierAction(R.id.nav_logout, 0);
        assertEquals("", name.getText().toString());
        assertEquals("", email.getText().toString());
        assertDrawerItems(menu, false);
    }

    @Test
    public void emptyContactAndWrongPasswordGiveTheirMessages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.register(login, "Rahim", "01711000000", "secret");
        EditText contact = login.findViewById(R.id.login_user_contact);
        View signIn = login.findViewById(R.id.login_sign_in);

        // With nothing typed, the only thing asserted is the error set on the contact field.
        AppTestSupport.click(signIn);
        assertEquals(login.getString(R.string.contact_cant_be_empty), String.valueOf(contact.getError()));

        contact.setText("01711000000");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("wrong");
        AppTestSupport.click(signIn);
        String incorrect = login.getString(R.string.contact_password_incorrect);
        AppTestSupport.waitUntil(() -> incorrect.equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows the toast but leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void closingTheScreenWhileTheCheckRunsDoesNotCrash() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.login_user_contact)).setText("01711000000");
        ((EditText) login.findViewById(R.id.login_user_password)).setText("secret");
        // onLoginClick is called directly, and the activity is destroyed in the same block, so the
        // check is still running when the screen goes away.
        AppTestSupport.withoutCrash(() -> {
            login.onLoginClick(login.findViewById(R.id.login_sign_in));
            controller.pause().stop().destroy();
        });
    }

    /**
     * When logged out, only the login item shows. When logged in, logout, add toilet and my
     * toilets show and login is hidden.
     */
    private static void assertDrawerItems(Menu menu, boolean loggedIn) {
        assertEquals(!loggedIn, menu.findItem(R.id.nav_login).isVisible());
        assertEquals(loggedIn, menu.findItem(R.id.nav_logout).isVisible());
        assertEquals(loggedIn, menu.findItem(R.id.nav_add_toilet).isVisible());
        assertEquals(loggedIn, menu.findItem(R.id.nav_my_toilets).isVisible());
    }
}
