/*
 * Holds one review, with its rank id, score, comment, date-time and images, read from JSON keys
 * such as RankId and RankScore. It is not a Room entity, and MyPendingReview holds the same five
 * fields for local storage.
 */
package raldelix.com.toilettracker.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToiletReview {

    /**
     * A missing RankId leaves 0, because the field is a plain int.
     */
    @SerializedName("RankId")
    @Expose
    private int rankId;

    /**
     * The images are one raw String; this class does not split or decode it into separate images.
     */
    @SerializedName("RankImages")
    @Expose
    private String rankImages;

    @SerializedName("RankScore")
    @Expose
    private int  rankScore;

    @SerializedName("Comment")
    @Expose
    private String comment;

    /**
     * The date-time is kept as text exactly as received; no date parsing happens here.
     */
    @SerializedName("RankDateTime")
    @Expose
    private String rankDateTime;

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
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

    public String getRankDateTime() {
        return rankDateTime;
    }

    public void setRankDateTime(String rankDateTime) {
        this.rankDateTime = rankDateTime;
    }

    public String getRankImages() {
        return rankImages;
    }

    public void setRankImages(String rankImages) {
        this.rankImages = rankImages;
    }
}
