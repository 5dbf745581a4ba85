/*
 * Room data access interface for pending reviews stored locally and looked up by pOIId. Adding a
 * review replaces any conflicting row.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Single;

import java.util.List;

import raldelix.com.toilettracker.data.model.MyPendingReview;

@Dao
public interface ReviewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addPendingReview(MyPendingReview myPendingReview);

    @Query("SELECT * FROM MyPendingReview")
    Single<List<MyPendingReview>> getPendingReviews();

    /**
     * Returns the count directly rather than through a Single, so the query runs on the calling
     * thread. A result of 0 means no pending review exists for that pOIId.
     */
    @Query("SELECT COUNT(*) FROM MyPendingReview WHERE pOIId = :pOIId")
    int getPendingReviewExists(String pOIId);

    @Query("SELECT * FROM MyPendingReview WHERE pOIId = :pOIId")
    Single<MyPendingReview> getPendingReview(String pOIId);
}
