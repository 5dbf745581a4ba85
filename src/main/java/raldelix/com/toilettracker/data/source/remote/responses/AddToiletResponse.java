package raldelix.com.toilettracker.data.source.remote.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to one added or edited toilet: {"msgType": "success" or "error", "msg": ...,
 * "POIId": ...}. A batch upload gets a JSON array of these, one per toilet.
 */
public class AddToiletResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The client's own POIId, echoed back so a batch answer can be matched to its toilet.
     */
    @SerializedName("POIId")
    @Expose
    private String toiletId;

    public String getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public String getToiletId() {
        return toiletId;
    }
}
