/*
 * Describes one ownership record, with an id, a name, its _bn variant and an address. Gson fills
 * it from JSON and Room stores it in a table named Ownership.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The explicit table name keeps the table called Ownership even if the class is renamed, so
 * queries written against that name keep working.
 */
@Entity(tableName = "Ownership")
public class Ownership {

    /**
     * The id is both the JSON OwnershipId and the primary key, so two records with the same id
     * collide and a missing id reads as 0.
     */
    @SerializedName("OwnershipId")
    @Expose
    @PrimaryKey
    private int ownershipId;


    @SerializedName("OwnershipName")
    @Expose
    private String ownershipName;

    @SerializedName("OwnershipName_bn")
    @Expose
    private String ownershipNameBn;

    /**
     * The address is one free-form string; it is not split into parts here.
     */
    @SerializedName("Address")
    @Expose
    private String address;

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public String getOwnershipName() {
        return ownershipName;
    }

    public void setOwnershipName(String ownershipName) {
        this.ownershipName = ownershipName;
    }

    public String getOwnershipNameBn() {
        return ownershipNameBn;
    }

    public void setOwnershipNameBn(String ownershipNameBn) {
        this.ownershipNameBn = ownershipNameBn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
