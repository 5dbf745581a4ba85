/*
 * Holds three integers read from the JSON keys UNMARK_UNIT, MALE and FEMALE. It is not a Room
 * entity and arrives nested under the ToiletType key of a Toilet, and missing keys leave 0.
 */
package raldelix.com.toilettracker.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToiletGender {

    @SerializedName("UNMARK_UNIT")
    @Expose
    private int unmarkUnit;

    @SerializedName("MALE")
    @Expose
    private int male;

    @SerializedName("FEMALE")
    @Expose
    private int female;

    public int getMALE() {
        return male;
    }

    public void setMALE(int male) {
        this.male = male;
    }

    public int getFEMALE() {
        return female;
    }

    public void setFEMALE(int female) {
        this.female = female;
    }

    /**
     * The getter name UNMARKUNIT drops the underscore of the JSON key; Gson binds through the
     * field annotation, not through this name.
     */
    public int getUNMARKUNIT() {
        return unmarkUnit;
    }

    public void setUNMARKUNIT(int unmarkUnit) {
        this.unmarkUnit = unmarkUnit;
    }
}
