package raldelix.com.toilettracker.util;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;

import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.ToiletGender;

public class Converters {

    @TypeConverter
    public static String ToiletTypeToJSON(ToiletGender person) {
        Gson gson = new Gson();
        String json = gson.toJson(person);
        return json;
    }

    @TypeConverter
    public static ToiletGender ToiletTypeFromJSON(String personString) {
        Gson gson = new Gson();
        ToiletGender person = gson.fromJson(personString, ToiletGender.class);
        return person;
    }

    @TypeConverter
    public static String ChamberTypeToJSON(ChamberType chamberType) {
        Gson gson = new Gson();
        String json = gson.toJson(chamberType);
        return json;
    }

    @TypeConverter
    public static ChamberType ChamberTypeFromJSON(String chamberType) {
        Gson gson = new Gson();
        ChamberType chamberType1 = gson.fromJson(chamberType, ChamberType.class);
        return chamberType1;
    }
}
