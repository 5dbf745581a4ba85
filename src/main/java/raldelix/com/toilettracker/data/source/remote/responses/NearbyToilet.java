package raldelix.com.toilettracker.data.source.remote.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.ToiletGender;
import raldelix.com.toilettracker.data.model.ToiletReview;

public class NearbyToilet {

    /**
     * Long rather than int so large server ids are not truncated; stays 0 when the key is absent
     * from the response.
     */
    @SerializedName("POIId")
    @Expose
    private long pOIId;
    @SerializedName("POITypeId")
    @Expose
    private int pOITypeId;
    @SerializedName("POIName")
    @Expose
    private String pOIName;
    /**
     * The _bn keys carry a second-language copy of the name and address; either may be null when
     * the server sends only one language.
     */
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
     * Latitude and longitude are plain doubles, so a missing key yields 0.0 rather than null;
     * callers cannot tell an absent coordinate from the point 0,0.
     */
    @SerializedName("POILat")
    @Expose
    private double pOILat;
    @SerializedName("POILong")
    @Expose
    private double pOILong;
    @SerializedName("NoOfChamber")
    @Expose
    private int noOfChamber;
    @SerializedName("ToiletType")
    @Expose
    private ToiletGender toiletType;
    /**
     * Same enum mapping as toiletType: an unknown ChamberType value from the server deserializes
     * to null, not an exception.
     */
    @SerializedName("ChamberType")
    @Expose
    private ChamberType chamberType;
    @SerializedName("OwnershipId")
    @Expose
    private int ownershipId;
    @SerializedName("ManagedById")
    @Expose
    private int managedById;
    @SerializedName("AccessTypeId")
    @Expose
    private int accessTypeId;
    /**
     * Kept as the raw server string; no time parsing happens here.
     */
    @SerializedName("OpeningHour")
    @Expose
    private String openingHour;
    /**
     * Raw string as sent by the server; any splitting into separate amenities is left to callers.
     */
    @SerializedName("Amenities")
    @Expose
    private String amenities;
    @SerializedName("AreaId")
    @Expose
    private int areaId;
    /**
     * Floats default to 0 when absent, so a toilet with no ratings and one whose key is missing
     * look the same.
     */
    @SerializedName("TotalRank")
    @Expose
    private float totalRank;
    @SerializedName("AvgRankScore")
    @Expose
    private float avgRankScore;
    /**
     * Explicitly null until Gson sets it; a response without LastComments leaves it null, so
     * callers must check before iterating.
     */
    @SerializedName("LastComments")
    @Expose
    private List<ToiletReview> lastComments = null;
    /**
     * Integer flag as sent by the server rather than a boolean, so any nonzero value must be read
     * by the caller's own rule.
     */
    @SerializedName("bApproved")
    @Expose
    private int bApproved;
    /**
     * Date and time kept as the unparsed server string.
     */
    @SerializedName("PoiDateTime")
    @Expose
    private String poiDateTime;
    /**
     * No initializer, so this is null, not empty, when the key is missing; the same holds for
     * poiImagesLarge.
     */
    @SerializedName("PoiImages")
    @Expose
    private List<String> poiImages;
    /**
     * Uses a snake_case key unlike the other fields, so the annotation must match it exactly.
     */
    @SerializedName("distance_in_km")
    @Expose
    private double distanceInKm;
    /**
     * Parallel to poiImages but nothing here keeps the two lists the same length or order.
     */
    @SerializedName("PoiImagesLarge")
    @Expose
    private List<String> poiImagesLarge;

    /**
     * @return The pOIId
     */
    public long getPOIId() {
        return pOIId;
    }

    /**
     * @param pOIId The POIId
     */
    public void setPOIId(long pOIId) {
        this.pOIId = pOIId;
    }

    /**
     * @return The pOITypeId
     */
    public int getPOITypeId() {
        return pOITypeId;
    }

    /**
     * @param pOITypeId The POITypeId
     */
    public void setPOITypeId(int pOITypeId) {
        this.pOITypeId = pOITypeId;
    }

    /**
     * @return The pOIName
     */
    public String getPOIName() {
        return pOIName;
    }

    /**
     * @param pOIName The POIName
     */
    public void setPOIName(String pOIName) {
        this.pOIName = pOIName;
    }

    /**
     * @return The pOINameBn
     */
    public String getPOINameBn() {
        return pOINameBn;
    }

    /**
     * @param pOINameBn The POIName_bn
     */
    public void setPOINameBn(String pOINameBn) {
        this.pOINameBn = pOINameBn;
    }

    /**
     * @return The pOIfullAddress
     */
    public String getPOIfullAddress() {
        return pOIfullAddress;
    }

    /**
     * @param pOIfullAddress The POIfullAddress
     */
    public void setPOIfullAddress(String pOIfullAddress) {
        this.pOIfullAddress = pOIfullAddress;
    }

    /**
     * @return The pOIfullAddressBn
     */
    public String getPOIfullAddressBn() {
        return pOIfullAddressBn;
    }

    /**
     * @param pOIfullAddressBn The POIfullAddress_bn
     */
    public void setPOIfullAddressBn(String pOIfullAddressBn) {
        this.pOIfullAddressBn = pOIfullAddressBn;
    }

    /**
     * @return The pOILat
     */
    public double getPOILat() {
        return pOILat;
    }

    /**
     * @param pOILat The POILat
     */
    public void setPOILat(double pOILat) {
        this.pOILat = pOILat;
    }

    /**
     * @return The pOILong
     */
    public double getPOILong() {
        return pOILong;
    }

    /**
     * @param pOILong The POILong
     */
    public void setPOILong(double pOILong) {
        this.pOILong = pOILong;
    }

    /**
     * @return The noOfChamber
     */
    public int getNoOfChamber() {
        return noOfChamber;
    }

    /**
     * @param noOfChamber The NoOfChamber
     */
    public void setNoOfChamber(int noOfChamber) {
        this.noOfChamber = noOfChamber;
    }

    /**
     * @return The toiletType
     */
    public ToiletGender getToiletType() {
        return toiletType;
    }

    /**
     * @param toiletType The ToiletType
     */
    public void setToiletType(ToiletGender toiletType) {
        this.toiletType = toiletType;
    }

    /**
     * @return The chamberType
     */
    public ChamberType getChamberType() {
        return chamberType;
    }

    /**
     * @param chamberType The ChamberType
     */
    public void setChamberType(ChamberType chamberType) {
        this.chamberType = chamberType;
    }

    /**
     * @return The ownershipId
     */
    public int getOwnershipId() {
        return ownershipId;
    }

    /**
     * @param ownershipId The OwnershipId
     */
    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    /**
     * @return The managedById
     */
    public int getManagedById() {
        return managedById;
    }

    /**
     * @param managedById The ManagedById
     */
    public void setManagedById(int managedById) {
        this.managedById = managedById;
    }

    /**
     * @return The accessTypeId
     */
    public int getAccessTypeId() {
        return accessTypeId;
    }

    /**
     * @param accessTypeId The AccessTypeId
     */
    public void setAccessTypeId(int accessTypeId) {
        this.accessTypeId = accessTypeId;
    }

    /**
     * @return The openingHour
     */
    public String getOpeningHour() {
        return openingHour;
    }

    /**
     * @param openingHour The OpeningHour
     */
    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    /**
     * @return The amenities
     */
    public String getAmenities() {
        return amenities;
    }

    /**
     * @param amenities The Amenities
     */
    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    /**
     * @return The areaId
     */
    public int getAreaId() {
        return areaId;
    }

    /**
     * @param areaId The AreaId
     */
    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * @return The totalRank
     */
    public float getTotalRank() {
        return totalRank;
    }

    /**
     * @param totalRank The TotalRank
     */
    public void setTotalRank(float totalRank) {
        this.totalRank = totalRank;
    }

    /**
     * @return The avgRankScore
     */
    public float getAvgRankScore() {
        return avgRankScore;
    }

    /**
     * @param avgRankScore The AvgRankScore
     */
    public void setAvgRankScore(float avgRankScore) {
        this.avgRankScore = avgRankScore;
    }

    /**
     * @return The lastComments
     */
    public List<ToiletReview> getLastComments() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return lastComments;
    }

    /**
     * @param lastComments The LastComments
     */
    public void setLastComments(List<ToiletReview> lastComments) {
        this.lastComments = lastComments;
    }

    /**
     * @return The bApproved
     */
    public int getBApproved() {
        return bApproved;
    }

    /**
     * @param bApproved The bApproved
     */
    public void setBApproved(int bApproved) {
        this.bApproved = bApproved;
    }

    /**
     * @return The poiDateTime
     */
    public String getPoiDateTime() {
        return poiDateTime;
    }

    /**
     * @param poiDateTime The PoiDateTime
     */
    public void setPoiDateTime(String poiDateTime) {
        this.poiDateTime = poiDateTime;
    }

    /**
     * @return The poiImages
     */
    public List<String> getPoiImages() {
        return poiImages;
    }

    /**
     * @param poiImages The PoiImages
     */
    public void setPoiImages(List<String> poiImages) {
        this.poiImages = poiImages;
    }

    /**
     * @return The distanceInKm
     */
    public double getDistanceInKm() {
        return distanceInKm;
    }

    /**
     * @param distanceInKm The distance_in_km
     */
    public void setDistanceInKm(double distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    /**
     * @return The poiImagesLarge
     */
    public List<String> getPoiImagesLarge() {
        return poiImagesLarge;
    }

    /**
     * @param poiImagesLarge The PoiImagesLarge
     */
    public void setPoiImagesLarge(List<String> poiImagesLarge) {
        this.poiImagesLarge = poiImagesLarge;
    }

}
