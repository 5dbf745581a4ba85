/*
 * Room DAO for the User table: lookup by userId (Maybe, empty when absent), lookup by contact
 * number (Single, which errors when absent), a synchronous password read and an insert that
 * replaces on conflict.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Maybe;
import io.reactivex.Single;

import raldelix.com.toilettracker.data.model.User;

@Dao
public interface UserDao {

    @Query("SELECT * FROM User WHERE userId = :userId")
    Maybe<User> getUserWithId(String userId);

    @Query("SELECT * FROM User WHERE contact_no = :contact_no")
    Single<User> getUserWithContact(String contact_no);

    @Query("SELECT password FROM User WHERE contact_no = :contact_no")
    String getUserPassword(String contact_no);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(User user);
}
