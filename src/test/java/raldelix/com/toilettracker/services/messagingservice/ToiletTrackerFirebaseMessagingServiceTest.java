/*
 * Checks that a push token given to the messaging service before anyone registers is held and then
 * sent with the next registration. The service is built through Robolectric and handed the token
 * directly. The login screen then registers a user, and the tokens the server recorded are read
 * back by phone number.
 */
package raldelix.com.toilettracker.services.messagingservice;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ToiletTrackerFirebaseMessagingServiceTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    @Test
    public void newTokenIsKeptAndTheNextRegistrationSendsIt() throws Exception {
        Robolectric.buildService(ToiletTrackerFirebaseMessagingService.class).create().get().onNewToken("token-42");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.register(login, "Karim", "01811000000", "pass");
        assertEquals("token-42", AppTestSupport.pushTokens(server.stub).get("01811000000"));
    }
}
