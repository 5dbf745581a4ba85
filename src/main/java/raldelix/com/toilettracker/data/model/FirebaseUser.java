/*
 * Pairs a mobile number with a Firebase token and serializes them under MobileNo and
 * FirebaseToken, so both values can travel in one JSON body.
 */
package raldelix.com.toilettracker.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FirebaseUser {

    @SerializedName("FirebaseToken")
    @Expose
    private String mFirebaseToken;

    @SerializedName("MobileNo")
    @Expose
    private String mMobileNo;

    /**
     * The number comes first and the token second, the reverse of the field order above, and both
     * are Strings, so swapped arguments still compile.
     */
    public FirebaseUser(String mMobileNo, String mFirebaseToken) {
        this.mMobileNo = mMobileNo;
        this.mFirebaseToken = mFirebaseToken;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public void setMobileNo(String mMobileNo) {
        this.mMobileNo = mMobileNo;
    }

    public String getFirebaseToken() {
        return mFirebaseToken;
    }

    public void setFirebaseToken(String mFirebaseToken) {
        this.mFirebaseToken = mFirebaseToken;
    }
}
