/*
 * JSON body for adding a review: class and method choose the server operation, and a nested Params
 * object holds the toilet id, score, comment, user id and two approval fields. The constructor
 * always starts a review as not approved, so callers only pass what the user entered.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AddReviewRequest {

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
     * For example, ("C","M","12",4,"ok","u1") yields params
     * {"POIId":"12","RankScore":4,"Comment":"ok","bApproved":0,"ApprovedBy":-1,"UserId":"u1"}; the
     * 0 and -1 are fixed here, and only the setters on Params can change them later.
     */
    public AddReviewRequest(String className, String method, String POIId, int RankScore, String Comment, String userId) {
        this._class = className;
        this.method = method;
        this.params = new Params(POIId, RankScore, Comment, 0, -1, userId);
    }

    /**
     * The trailing underscore avoids clashing with the final Object.getClass().
     */
    public String getClass_() {
        return _class;
    }
    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getMethod() {
        return method;
    }
    public void setMethod(String method) {
        this.method = method;
    }

    public Params getParams() {
        return params;
    }
    public void setParams(Params params) {
        this.params = params;
    }



    /**
     * A non-static inner class, so each instance is tied to an enclosing AddReviewRequest and is
     * built by that request's constructor.
     */
    public class Params {

        /**
         * Both the JSON key and the field hold the id as a String, not a number.
         */
        @SerializedName("POIId")
        @Expose
        private String pOIId;
        @SerializedName("RankScore")
        @Expose
        private int rankScore;
        @SerializedName("Comment")
        @Expose
        private String comment;
        /**
         * Sent as an int flag rather than a JSON boolean, and starts at 0 from the outer
         * constructor.
         */
        @SerializedName("bApproved")
	    @Expose
        private int bApproved;
        /**
         * Starts at -1 from the outer constructor.
         */
        @SerializedName("ApprovedBy")
	    @Expose
        private int approvedBy;
	    @SerializedName("UserId")
	    @Expose
	    private String userId;

        /**
         * Stores the arguments in the order given, with no range check on the score.
         */
        public Params(String pOIId, int rankScore, String comment, int bApproved, int approvedBy, String userId) {
            this.pOIId = pOIId;
            this.rankScore = rankScore;
            this.comment = comment;
            this.bApproved = bApproved;
            this.approvedBy = approvedBy;
	        this.userId = userId;
        }

        public String getPOIId() {
            return pOIId;
        }
        public void setPOIId(String pOIId) {
            this.pOIId = pOIId;
        }

        public int getRankScore() {
            return rankScore;
        }
        public void setRankScore(int rankScore) {
            this.rankScore = rankScore;
        }

        public String getComment() {
            return comment;
        }
        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getBApproved() {
            return bApproved;
        }
        public void setBApproved(int bApproved) {
            this.bApproved = bApproved;
        }

		public int getApprovedBy() {
			return approvedBy;
		}
        public void setApprovedBy(int approvedBy) {
            this.approvedBy = approvedBy;
        }

	    public String getUserId() {
		    return userId;
	    }
	    public void setUserId(String userId) {
		    this.userId = userId;
	    }
    }

}
