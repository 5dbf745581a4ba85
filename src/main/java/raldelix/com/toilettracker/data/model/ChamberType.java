/*
 * Holds three integers read from the JSON keys URINAL, LOW and HIGH. It is not a Room entity and
 * arrives nested under the ChamberType key of a Toilet, and keys missing from the JSON leave 0.
 */
package raldelix.com.toilettracker.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChamberType {


    @SerializedName("URINAL")
    @Expose
    private int urinal;

    @SerializedName("LOW")
    @Expose
    private int low;

    @SerializedName("HIGH")
    @Expose
    private int high;

    /**
     * The getters use upper-case names while the fields are lower-case; Gson binds through the
     * field annotations, not these method names.
     */
    public int getHIGH() {
        return high;
    }

    public void setHIGH(int high) {
        this.high = high;
    }

    public int getLOW() {
        return low;
    }

    public void setLOW(int low) {
        this.low = low;
    }

    public int getURINAL() {
        return urinal;
    }

    public void setURINAL(int urinal) {
        this.urinal = urinal;
    }
}
