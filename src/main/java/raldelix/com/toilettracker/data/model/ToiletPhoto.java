/*
 * Stores one photo URI for a toilet as a Room row. The photo is linked to its toilet by the
 * toilet's id string, and it carries its own isSynced flag, which starts false.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class ToiletPhoto {

    /**
     * This string matches Toilet's POIId by value only; no foreign key is declared, so deleting a
     * toilet leaves its photos in place.
     */
    String toiletId;

    /**
     * The URI itself is the primary key, so the same URI cannot be stored twice, even for
     * different toilets.
     */
    @PrimaryKey
    @NonNull
    String photoUri;

    private boolean isSynced = false;

    public ToiletPhoto(@NonNull String toiletId, String photoUri) {
        this.toiletId = toiletId;
        this.photoUri = photoUri;
    }

    public String getToiletId() {
        return toiletId;
    }

    public void setToiletId(String toiletId) {
        this.toiletId = toiletId;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }
}
