/*
 * Room data access interface for five reference tables. Each table has a bulk insert and a query
 * that reads every row, and Room supplies the implementation.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

import raldelix.com.toilettracker.data.model.AccessType;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.Ownership;
import raldelix.com.toilettracker.data.model.Route;
import raldelix.com.toilettracker.data.model.ToiletType;

@Dao
public interface MetadataDao {

    /**
     * REPLACE means a row whose key conflicts with an existing one overwrites it, so reinserting
     * the same list refreshes the data instead of failing. The returned list holds one row id per
     * inserted item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAmenities(List<Amenity> amenityList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAccessTypes(List<AccessType> accessTypeList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertRoutes(List<Route> routesList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertOwnerships(List<Ownership> ownershipList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertToiletTypes(List<ToiletType> toiletTypeList);

    /**
     * Each read returns a Single that emits the whole table as a list, which is empty when the
     * table has no rows.
     */
    @Query("SELECT * FROM Amenity")
    Single<List<Amenity>> getAmenities();

    @Query("SELECT * FROM AccessType")
    Single<List<AccessType>> getAccessTypes();

    @Query("SELECT * FROM Route")
    Single<List<Route>> getRoutes();

    @Query("SELECT * FROM ToiletType")
    Single<List<ToiletType>> getToiletTypes();

    @Query("SELECT * FROM Ownership")
    Single<List<Ownership>> getOwnerships();
}
