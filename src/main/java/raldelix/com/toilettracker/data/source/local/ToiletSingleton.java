/*
 * Holds one process-wide, in-memory set of nearby-toilet results, metadata, and an address
 * location and name, so separate parts of the app can share them without passing them along. The
 * single instance is created eagerly when the class loads and is reached through getInstance.
 * Nothing here is persisted.
 */
package raldelix.com.toilettracker.data.source.local;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public class ToiletSingleton {
    private static final ToiletSingleton ourInstance = new ToiletSingleton();

    public static ToiletSingleton getInstance() {
        return ourInstance;
    }

    /**
     * Created once in the constructor and never reassigned, so a reference obtained from
     * getNearbyToilets keeps seeing later replacements.
     */
    private ArrayList<NearbyToilet> nearbyToilets;
    private Metadata metadata;
    private Location addressLocation;
    private String addressName;

    private ToiletSingleton() {
        nearbyToilets = new ArrayList<>();
    }

    public ArrayList<NearbyToilet> getNearbyToilets() {
        return nearbyToilets;
    }

    /**
     * Replaces the contents in place. Because clear runs before addAll, passing the list from
     * getNearbyToilets empties it, and a null argument throws NullPointerException after the
     * clear.
     */
    public void setNearbyToilets(List<NearbyToilet> nearbyToilets) {
        this.nearbyToilets.clear();
        this.nearbyToilets.addAll(nearbyToilets);
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setAddressLocation(Location location) {
        addressLocation = location;
    }

    public Location getAddressLocation() {
        return addressLocation;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
}
