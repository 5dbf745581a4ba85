/*
 * Signals a failed location-settings check that carries no resolution.
 */
package raldelix.com.toilettracker.data.location;

public class LocationUnavailableException extends Throwable {
    public LocationUnavailableException(String message) {
        super(message);
    }

    public LocationUnavailableException() {}
}
