/*
 * Declares Room queries over the Toilet and ToiletPhoto tables, where isSynced = 0 marks rows not
 * yet marked as synced. Inserts replace rows on conflict, the two deletes remove only rows still
 * at 0, and syncToilet and syncPhoto set the flag to 1.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;

@Dao
public interface ToiletDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addToilet(Toilet toilet);

    /**
     * Returns one row id per inserted photo, in the order of the given list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> addToiletPhotos(List<ToiletPhoto> toiletList);

    @Query("SELECT COUNT(*) FROM Toilet")
    Single<Integer> getToiletCount();

    @Query("SELECT * FROM Toilet WHERE userId = :userID")
    Single<List<Toilet>> getToilets(String userID);

    @Query("SELECT * FROM Toilet WHERE  pOIId = :toiletId")
    Single<Toilet> getToilet(String toiletId);

    @Query("SELECT * FROM ToiletPhoto WHERE :toiletId = toiletId")
    Single<List<ToiletPhoto>> getToiletPhotos(String toiletId);

    /**
     * Returns the number of rows removed: 0 when no toilet has that id or it is already synced.
     */
    @Query("DELETE FROM Toilet WHERE POIId = :toiletID AND isSynced = 0")
    int deleteToilet(String toiletID);

    /**
     * Likewise limited to unsynced photos; returns how many rows matched photoUri.
     */
    @Query("DELETE FROM ToiletPhoto WHERE photoUri = :photoUri AND isSynced = 0")
    int deletePhoto(String photoUri);

    @Query("SELECT * FROM ToiletPhoto WHERE isSynced = 0")
    List<ToiletPhoto> getUnsyncPhotos();

    @Query("SELECT * FROM Toilet WHERE userId = :userID AND isSynced = 0")
    Single<List<Toilet>> getUnsyncToilets(String userID);

    @Query("UPDATE Toilet SET isSynced = 1 WHERE POIId = :toiletId")
    void syncToilet(String toiletId);

    @Query("UPDATE ToiletPhoto SET isSynced = 1 WHERE photoUri = :photoUri")
    void syncPhoto(String photoUri);
}
