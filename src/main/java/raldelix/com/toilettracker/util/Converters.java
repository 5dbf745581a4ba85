/*
 * Lets Room store ToiletGender and ChamberType columns as JSON text, with a to-JSON and a
 * from-JSON method for each type built on Gson. A new Gson instance is created on every call, so
 * the converters keep no shared state.
 */
package raldelix.com.toilettracker.util;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;

import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.ToiletGender;

public class Converters {

    @TypeConverter
    public static String ToiletGenderToJSON(ToiletGender toiletGender) {
        Gson gson = new Gson();
        return gson.toJson(toiletGender);
    }

    /**
     * This must read back exactly the format ToiletGenderToJSON writes, because Room pairs the two
     * for the same column.
     */
    @TypeConverter
    public static ToiletGender ToiletGenderFromJSON(String toiletGenderJson) {
        Gson gson = new Gson();
        return gson.fromJson(toiletGenderJson, ToiletGender.class);
    }

    @TypeConverter
    public static String ChamberTypeToJSON(ChamberType chamberType) {
        Gson gson = new Gson();
        return gson.toJson(chamberType);
    }

    @TypeConverter
    public static ChamberType ChamberTypeFromJSON(String chamberTypeJson) {
        Gson gson = new Gson();
        return gson.fromJson(chamberTypeJson, ChamberType.class);
    }
}
