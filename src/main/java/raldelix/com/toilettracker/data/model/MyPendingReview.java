/*
 * Stores, as one Room row, a review for one place together with that place's id, type, names and
 * addresses. The place fields match those in Toilet and the rank fields match those in
 * ToiletReview. No field carries Gson annotations, so the fields are set in code, not bound to
 * JSON keys. Because the place id is the primary key, the table holds at most one such review per
 * place.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class MyPendingReview {


    @PrimaryKey
    @NonNull
    private String pOIId;
    private int pOITypeId;
    private String pOIName;
    private String pOINameBn;
    private String pOIfullAddress;
    private String pOIfullAddressBn;
    /**
     * The rank id and score are plain ints, so an unset value reads as 0, not null.
     */
    private int rankId;
    private int  rankScore;
    private String comment;
    /**
     * The date-time and the images are kept as raw Strings; this class applies no parsing or
     * format, so what comes back is exactly what was stored.
     */
    private String rankDateTime;
    private String rankImages;

    public String getPOIId() {
        return pOIId;
    }

    public void setPOIId(String pOIId) {
        this.pOIId = pOIId;
    }

    public int getPOITypeId() {
        return pOITypeId;
    }

    public void setPOITypeId(int pOITypeId) {
        this.pOITypeId = pOITypeId;
    }

    public String getPOIName() {
        return pOIName;
    }

    public void setPOIName(String pOIName) {
        this.pOIName = pOIName;
    }

    public String getPOINameBn() {
        return pOINameBn;
    }

    public void setPOINameBn(String pOINameBn) {
        this.pOINameBn = pOINameBn;
    }

    public String getPOIfullAddress() {
        return pOIfullAddress;
    }

    public void setPOIfullAddress(String pOIfullAddress) {
        this.pOIfullAddress = pOIfullAddress;
    }

    public String getPOIfullAddressBn() {
        return pOIfullAddressBn;
    }

    public void setPOIfullAddressBn(String pOIfullAddressBn) {
        this.pOIfullAddressBn = pOIfullAddressBn;
    }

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
