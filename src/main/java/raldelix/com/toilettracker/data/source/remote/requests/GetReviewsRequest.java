package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body for one page of a toilet's reviews, newest first:
 * {"class": ..., "method": ..., "params": {"POIId": ..., "Offset": ..., "Limit": ...}}.
 * Offset counts reviews to skip, not pages.
 */
public class GetReviewsRequest {

    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("params")
    @Expose
    private Params params;

    public GetReviewsRequest(String className, String method, String POIId, int offset, int limit) {
        this._class = className;
        this.method = method;
        this.params = new Params(POIId, offset, limit);
    }

    /**
     * Inner, non-static class: an instance needs an enclosing GetReviewsRequest.
     */
    public class Params {

        @SerializedName("POIId")
        @Expose
        private String pOIId;
        @SerializedName("Offset")
        @Expose
        private int offset;
        @SerializedName("Limit")
        @Expose
        private int limit;

        public Params(String pOIId, int offset, int limit) {
            this.pOIId = pOIId;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
