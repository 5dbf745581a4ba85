/*
 * Describes one amenity that Gson fills from JSON and Room stores as a row keyed by its id. The
 * JSON keys spell the name Amenitity, and the @SerializedName values must match the payload
 * exactly, whatever the fields are called.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Amenity {
    @SerializedName("AmenitityName_bn")
    @Expose
    private String amenitityNameBn;

    /**
     * This holds only a name string; nothing here loads or checks an image behind it.
     */
    @SerializedName("UploadImageName")
    @Expose
    private String uploadImageName;

    @SerializedName("AmenitityName")
    @Expose
    private String amenitityName;

    /**
     * The id is the primary key, so inserting an amenity whose id is already stored collides with
     * the existing row.
     */
    @PrimaryKey
    @SerializedName("AmenitityId")
    @Expose
    private int amenitityId;

    public int getAmenitityId() {
        return amenitityId;
    }

    public void setAmenitityId(int amenitityId) {
        this.amenitityId = amenitityId;
    }

    public String getAmenitityName() {
        return amenitityName;
    }

    public void setAmenitityName(String amenitityName) {
        this.amenitityName = amenitityName;
    }

    public String getAmenitityNameBn() {
        return amenitityNameBn;
    }

    public void setAmenitityNameBn(String amenitityNameBn) {
        this.amenitityNameBn = amenitityNameBn;
    }

    public String getUploadImageName() {
        return uploadImageName;
    }

    public void setUploadImageName(String uploadImageName) {
        this.uploadImageName = uploadImageName;
    }
}
