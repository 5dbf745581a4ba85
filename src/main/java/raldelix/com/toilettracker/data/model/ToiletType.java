/*
 * Describes one POI type, with an id, a name, its _bn variant and an icon name and size. Gson
 * fills it from JSON and Room stores it as a row keyed by the type id. A Toilet refers to one of
 * these through its int POITypeId, not through its JSON ToiletType key, which holds gender values
 * instead.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class ToiletType {
    /**
     * The type id is the primary key, so a second type with the same id collides, and a missing id
     * reads as 0.
     */
    @PrimaryKey
    @SerializedName("POITypeId")
    @Expose
    private int pOITypeId;
    @SerializedName("POITypeName")
    @Expose
    private String pOITypeName;
    @SerializedName("POITypeName_bn")
    @Expose
    private String pOITypeNameBn;
    /**
     * The icon is kept as a name string; nothing here resolves it to a drawable or file.
     */
    @SerializedName("IconName")
    @Expose
    private String iconName;
    /**
     * The width and height are plain ints with no unit or range checked here, and a missing value
     * reads as 0.
     */
    @SerializedName("IconWidth")
    @Expose
    private int iconWidth;
    @SerializedName("IconHeight")
    @Expose
    private int iconHeight;

    public int getPOITypeId() {
        return pOITypeId;
    }

    public void setPOITypeId(int pOITypeId) {
        this.pOITypeId = pOITypeId;
    }

    public String getPOITypeName() {
        return pOITypeName;
    }

    public void setPOITypeName(String pOITypeName) {
        this.pOITypeName = pOITypeName;
    }

    public String getPOITypeNameBn() {
        return pOITypeNameBn;
    }

    public void setPOITypeNameBn(String pOITypeNameBn) {
        this.pOITypeNameBn = pOITypeNameBn;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }
}
