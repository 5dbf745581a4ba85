/*
 * Describes one access type that Gson fills from JSON and Room keeps as a table row, so each field
 * holds both its JSON key and its column.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class AccessType {
    /**
     * The _bn variant of the name is a separate JSON key and a separate column, and is filled
     * independently of the plain name.
     */
    @SerializedName("AccessTypeName_bn")
    @Expose
    private String accessTypeNameBn;

    @SerializedName("AccessTypeName")
    @Expose
    private String accessTypeName;

    /**
     * This id is also the Room primary key, so two records with the same id collide, and an absent
     * JSON id leaves it at 0.
     */
    @PrimaryKey
    @SerializedName("AccessTypeId")
    @Expose
    private int accessTypeId;

    public int getAccessTypeId() {
        return accessTypeId;
    }

    public void setAccessTypeId(int accessTypeId) {
        this.accessTypeId = accessTypeId;
    }

    public String getAccessTypeName() {
        return accessTypeName;
    }

    public void setAccessTypeName(String accessTypeName) {
        this.accessTypeName = accessTypeName;
    }

    public String getAccessTypeNameBn() {
        return accessTypeNameBn;
    }

    public void setAccessTypeNameBn(String accessTypeNameBn) {
        this.accessTypeNameBn = accessTypeNameBn;
    }
}
