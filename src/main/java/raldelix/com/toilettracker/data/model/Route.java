/*
 * Describes one route or area. Room maps it to the Route table and Gson maps it from the server's
 * JSON.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A highway route or area that a toilet lies on; the areaId key is shared with Toilet.areaId.
 */
@Entity(tableName = "Route")
public class Route {

    /**
     * The server's AreaId doubles as the row key, so two routes with the same id cannot be two
     * rows.
     */
    @PrimaryKey
    @SerializedName("AreaId")
    @Expose
    private int areaId;

    @SerializedName("AreaName")
    @Expose
    private String areaName;

    /**
     * The Bangla name, shown in place of areaName when the app is not in English.
     */
    @SerializedName("AreaName_bn")
    @Expose
    private String areaNameBn;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaNameBn() {
        return areaNameBn;
    }

    public void setAreaNameBn(String areaNameBn) {
        this.areaNameBn = areaNameBn;
    }
}
