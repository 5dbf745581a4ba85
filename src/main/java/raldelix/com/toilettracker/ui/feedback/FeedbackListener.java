/*
 * Callback that carries the typed name and comments out of the feedback dialog.
 */
package raldelix.com.toilettracker.ui.feedback;

public interface FeedbackListener {
    void sendFeedback(String name, String feedback);
}
