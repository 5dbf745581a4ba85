// Stand-in for Firebase's FirebaseMessagingService: a plain service that is told of a new push
// token through onNewToken. It cannot be bound.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with the token this device now receives pushes under. */
    public void onNewToken(String token) {
    }
}
