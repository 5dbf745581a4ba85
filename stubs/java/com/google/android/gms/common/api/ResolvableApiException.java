// Stand-in for Google Play services' ResolvableApiException: a failure that the user can mend in a
// system screen, opened for result by startResolutionForResult.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {

    private final Intent resolution;

    public ResolvableApiException(Status status, Intent resolution) {
        super(status.getStatusMessage());
        this.resolution = resolution;
    }

    /**
     * Opens the resolution screen; its answer comes back to the activity's onActivityResult with
     * the given request code.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        try {
            activity.startActivityForResult(resolution, requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
