package raldelix.com.toilettracker.services.messagingservice;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.FirebaseToken;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

/**
 * Keeps the push token that the messaging service hands over; registration sends it to the
 * server.
 */
public class ToiletTrackerFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    @FirebaseToken
    StringPreference mFirebaseTokenPreference;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        mFirebaseTokenPreference.set(token);
    }
}
