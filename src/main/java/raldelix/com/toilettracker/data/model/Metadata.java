/*
 * Holds the five lookup lists from one server reply: access types, ownerships, routes, toilet
 * types and amenities, each under its own JSON key. Each list starts empty, so a reply that leaves
 * out a key gives an empty list rather than null, which the screens then test by size.
 */
package raldelix.com.toilettracker.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's lookup lists, fetched as one reply and stored in their own tables. The lists are
 * ArrayLists (Gson's and Room's both are), which the screens cast them to.
 */
public class Metadata {

    @SerializedName("AccessType")
    @Expose
    private List<AccessType> accesstype = new ArrayList<>();

    @SerializedName("Ownership")
    @Expose
    private List<Ownership> ownership = new ArrayList<>();

    @SerializedName("Route")
    @Expose
    private List<Route> routes = new ArrayList<>();

    /**
     * The server sends these under POIType; they supply the toilet-type choices.
     */
    @SerializedName("POIType")
    @Expose
    private List<ToiletType> toiletTypes = new ArrayList<>();

    @SerializedName("Amenities")
    @Expose
    private List<Amenity> amenities = new ArrayList<>();

    /**
     * Getters return the stored list itself, not a copy, so changes made through it reach this
     * object; setters store the given reference as it is, null included.
     */
    public List<AccessType> getAccesstype() {
        return accesstype;
    }

    public void setAccesstype(List<AccessType> accesstype) {
        this.accesstype = accesstype;
    }

    public List<Ownership> getOwnership() {
        return ownership;
    }

    public void setOwnership(List<Ownership> ownership) {
        this.ownership = ownership;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public List<ToiletType> getToiletTypes() {
        return toiletTypes;
    }

    public void setToiletTypes(List<ToiletType> toiletTypes) {
        this.toiletTypes = toiletTypes;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }
}
