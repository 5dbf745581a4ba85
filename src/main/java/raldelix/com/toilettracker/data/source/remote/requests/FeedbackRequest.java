/*
 * Builds the feedback body from a class name, a method name, and the sender's name and message.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body for sending feedback:
 * {"class": ..., "method": ..., "params": {"Name": ..., "Message": ...}}.
 */
public class FeedbackRequest {

    /**
     * class is a Java keyword, so the field is _class and the JSON key comes from the annotation.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("params")
    @Expose
    private Params params;

    /**
     * Wraps name and message in Params, so ("A", "b", "N", "M") serializes as
     * {"class":"A","method":"b","params":{"Name":"N","Message":"M"}}.
     */
    public FeedbackRequest(String className, String method, String name, String message) {
        this._class = className;
        this.method = method;
        this.params = new Params(name, message);
    }

    /**
     * Inner, non-static class: an instance needs an enclosing FeedbackRequest.
     */
    public class Params {

        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Message")
        @Expose
        private String message;

        public Params(String name, String message) {
            this.name = name;
            this.message = message;
        }
    }
}
