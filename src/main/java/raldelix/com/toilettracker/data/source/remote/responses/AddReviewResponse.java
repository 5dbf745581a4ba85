package raldelix.com.toilettracker.data.source.remote.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a new review: {"msgType": "success" or "error", "msg": ..., "RankId": ...}.
 * RankId names the stored review, so a photo can be attached to it afterwards.
 */
public class AddReviewResponse {

    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("RankId")
    @Expose
    private int rankId;

    public String getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public int getRankId() {
        return rankId;
    }
}
