// Stand-in for Google Play services' Status: the outcome of a call, a code and a message.
package com.google.android.gms.common.api;

public final class Status {

    public static final int RESOLUTION_REQUIRED = 6;
    public static final int ERROR = 13;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
