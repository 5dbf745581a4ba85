/*
 * Declares the Room database that holds the nine listed entity tables at schema version 4, with
 * Converters handling field types that SQLite cannot store directly. Each abstract method hands
 * out one of the four DAOs, whose queries run against this database.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import raldelix.com.toilettracker.data.model.AccessType;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.data.model.Ownership;
import raldelix.com.toilettracker.data.model.Route;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.ToiletType;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.util.Converters;

/**
 * Changing the columns of any listed entity needs this version raised, because Room checks the
 * stored schema against these entities when the database opens.
 */
@Database(entities = {User.class, Ownership.class, AccessType.class, Amenity.class, ToiletType.class, Route.class, Toilet.class, ToiletPhoto.class, MyPendingReview.class}, version = 4)
@TypeConverters(Converters.class)
public abstract class ToiletDatabase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract MetadataDao metadataDao();
    public abstract ToiletDao toiletDao();
    public abstract ReviewsDao reviewsDao();
}
