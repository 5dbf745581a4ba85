/*
 * Describes one toilet location that Gson fills from JSON and Room stores as a row keyed by its
 * POIId string. Two nested objects, ToiletGender and ChamberType, arrive under the ToiletType and
 * ChamberType keys. The ownership, access type and POI type are kept only as int ids that match
 * the ids of Ownership, AccessType and ToiletType. A local isSynced flag, which starts false, sits
 * alongside the server fields.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Toilet {

    /**
     * The place id is a String and is declared non-null, so Room makes the column NOT NULL, and
     * every toilet must get an id before insert.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("POIId")
    @Expose
    private String pOIId;
    @SerializedName("POITypeId")
    @Expose
    private int pOITypeId;
    @SerializedName("POIName")
    @Expose
    private String pOIName;
    @SerializedName("POIName_bn")
    @Expose
    private String pOINameBn;
    @SerializedName("POIfullAddress")
    @Expose
    private String pOIfullAddress;
    @SerializedName("POIfullAddress_bn")
    @Expose
    private String pOIfullAddressBn;
    /**
     * Unlike the ints, a missing coordinate defaults to 0.0, and 0.0 is itself a valid coordinate,
     * so a missing value cannot be told from a real one by value alone.
     */
    @SerializedName("POILat")
    @Expose
    private double pOILat;
    @SerializedName("POILong")
    @Expose
    private double pOILong;
    /**
     * This count is stored separately from the ChamberType values, and nothing here checks that
     * they add up.
     */
    @SerializedName("NoOfChamber")
    @Expose
    private int noOfChamber;
    /**
     * The JSON key ToiletType maps to a ToiletGender object here. The ToiletType class in this
     * package is a different thing, keyed by POITypeId.
     */
    @SerializedName("ToiletType")
    @Expose
    private ToiletGender toiletGender;
    @SerializedName("ChamberType")
    @Expose
    private ChamberType chamberType;
    /**
     * These ids match Ownership and AccessType by value only. The entity declares no foreign keys,
     * so Room does not check that a referenced row exists.
     */
    @SerializedName("OwnershipId")
    @Expose
    private int ownershipId;
    @SerializedName("ManagedById")
    @Expose
    private int managedById;
    @SerializedName("AccessTypeId")
    @Expose
    private int accessTypeId;
    @SerializedName("OpeningHour")
    @Expose
    private String openingHour;
    /**
     * Amenities arrive as a single String and are not parsed here, so they are not linked to
     * Amenity rows.
     */
    @SerializedName("Amenities")
    @Expose
    private String amenities;

    @SerializedName("AreaId")
    @Expose
    private int areaId;

    /**
     * Unlike the other ids, the user id is a long.
     */
    @SerializedName("UserId")
    @Expose
    private long userId;

    private boolean isSynced = false;

    /**
     * Gson uses this no-arg constructor when it is present, so a toilet read from JSON starts with
     * isSynced false before any fields are filled.
     */
    public Toilet(){}

    public boolean getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(boolean synced) {
        isSynced = synced;
    }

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

    public double getPOILat() {
        return pOILat;
    }

    public void setPOILat(double pOILat) {
        this.pOILat = pOILat;
    }

    public double getPOILong() {
        return pOILong;
    }

    public void setPOILong(double pOILong) {
        this.pOILong = pOILong;
    }

    public int getNoOfChamber() {
        return noOfChamber;
    }

    public void setNoOfChamber(int noOfChamber) {
        this.noOfChamber = noOfChamber;
    }

    public ToiletGender getToiletGender() {
        return toiletGender;
    }

    public void setToiletGender(ToiletGender toiletGender) {
        this.toiletGender = toiletGender;
    }

    public ChamberType getChamberType() {
        return chamberType;
    }

    public void setChamberType(ChamberType chamberType) {
        this.chamberType = chamberType;
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public int getManagedById() {
        return managedById;
    }

    public void setManagedById(int managedById) {
        this.managedById = managedById;
    }

    public int getAccessTypeId() {
        return accessTypeId;
    }

    public void setAccessTypeId(int accessTypeId) {
        this.accessTypeId = accessTypeId;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
