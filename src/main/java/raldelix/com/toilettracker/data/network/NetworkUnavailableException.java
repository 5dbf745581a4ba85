/*
 * Marks a missing network; as a direct Throwable subclass, it escapes catch(Exception) blocks.
 */
package raldelix.com.toilettracker.data.network;

public class NetworkUnavailableException extends Throwable {
    public NetworkUnavailableException(String message) {
        super(message);
    }

    public NetworkUnavailableException() {
        super();
    }
}
