package raldelix.com.toilettracker.data.source.remote.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a toilet or review photo upload: {"success": true or false, "msg": ...,
 * "FileName": ...}. msg is always present; FileName is the stored image's name under the image
 * URL, set on success only.
 */
public class AddToiletPhotoResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("FileName")
    @Expose
    private String fileName;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFileName() {
        return fileName;
    }
}
