package raldelix.com.toilettracker.data.source.remote.responses;

/**
 * The server's answer to a registered push token, {"msgType": ..., "msg": ...}. The app only
 * waits for it to arrive and reads none of its fields, so none are mapped.
 */
public class AddFirebaseUserResponse {
}
