package raldelix.com.toilettracker.util;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;

import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.ToiletGender;

public class Converters {

    @TypeConverter
    public static String ToiletGenderToJSON(ToiletGender toiletGender) {
        Gson gson = new Gson();
        String json = gson.toJson(toiletGender);
        return json;
    }

    @TypeConverter
    public static ToiletGender ToiletGenderFromJSON(String toiletGenderJson) {
        Gson gson = new Gson();
        ToiletGender toiletGender = gson.fromJson(toiletGenderJson, ToiletGender.class);
        return toiletGender;
    }

    @TypeConverter
    public static String ChamberTypeToJSON(ChamberType chamberType) {
        Gson gson = new Gson();
        String json = gson.toJson(chamberType);
        return json;
    }

    @TypeConverter
    public static ChamberType ChamberTypeFromJSON(String chamberTypeJson) {
        Gson gson = new Gson();
        ChamberType chamberType1 = gson.fromJson(chamberTypeJson, ChamberType.class);
        return chamberType1;
    }
}
