/*
 * Stores and reads rows of the MyPendingReview table through a RoomDatabase. The constructor
 * builds one insertion adapter; its SQL lists eleven columns, and its bind step copies each field
 * of a MyPendingReview into the matching numbered placeholder. addPendingReview runs that adapter
 * inside a transaction. The two read methods return Single values whose query runs only when
 * subscribed, and each releases its pooled statement when that run ends. getPendingReviewExists
 * queries at once on the calling thread and returns a count.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import raldelix.com.toilettracker.data.model.MyPendingReview;

public class ReviewsDao_Impl implements ReviewsDao {
  /**
   * Used for the transaction calls in addPendingReview and for every query below.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused for every insert, so each call to addPendingReview
   * goes through the same SQL and the same bind logic.
   */
  private final EntityInsertionAdapter insertionAdapterOfMyPendingReview;

  public ReviewsDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfMyPendingReview = new EntityInsertionAdapter<MyPendingReview>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key get deleted and the new
        // one written, so saving the same review twice does not throw. The column order here fixes
        // placeholder numbers 1 to 11 in bind.
        return "INSERT OR REPLACE INTO `MyPendingReview`(`pOIId`,`pOITypeId`,`pOIName`,`pOINameBn`,`pOIfullAddress`,`pOIfullAddressBn`,`rankId`,`rankScore`,`comment`,`rankDateTime`,`rankImages`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPendingReview value) {
        // A null string is bound as SQL NULL on its own branch; each string column repeats this
        // pattern with its own placeholder number.
        if (value.getPOIId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPOIId());
        }
        // Positions 2, 7 and 8 are the numeric fields and go through bindLong with no null branch.
        stmt.bindLong(2, value.getPOITypeId());
        if (value.getPOIName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPOIName());
        }
        if (value.getPOINameBn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPOINameBn());
        }
        if (value.getPOIfullAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPOIfullAddress());
        }
        if (value.getPOIfullAddressBn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPOIfullAddressBn());
        }
        stmt.bindLong(7, value.getRankId());
        stmt.bindLong(8, value.getRankScore());
        if (value.getComment() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComment());
        }
        if (value.getRankDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRankDateTime());
        }
        if (value.getRankImages() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRankImages());
        }
      }
    };
  }

  @Override
  public void addPendingReview(MyPendingReview myPendingReview) {
    // setTransactionSuccessful is reached only if insert returns normally; endTransaction in the
    // finally block then commits, or rolls back if insert threw.
    db.beginTransaction();
    try {
      insertionAdapterOfMyPendingReview.insert(myPendingReview);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<List<MyPendingReview>> getPendingReviews() {
    final String _sql = "SELECT * FROM MyPendingReview";
    // The statement comes from Room's shared pool with room for 0 arguments and goes back to it in
    // the finally block of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable delays the query until subscription, so the thread it runs on is chosen by
    // whoever subscribes.
    return Single.fromCallable(new Callable<List<MyPendingReview>>() {
      @Override
      public List<MyPendingReview> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws here.
          final int _cursorIndexOfPOIId = _cursor.getColumnIndexOrThrow("pOIId");
          final int _cursorIndexOfPOITypeId = _cursor.getColumnIndexOrThrow("pOITypeId");
          final int _cursorIndexOfPOIName = _cursor.getColumnIndexOrThrow("pOIName");
          final int _cursorIndexOfPOINameBn = _cursor.getColumnIndexOrThrow("pOINameBn");
          final int _cursorIndexOfPOIfullAddress = _cursor.getColumnIndexOrThrow("pOIfullAddress");
          final int _cursorIndexOfPOIfullAddressBn = _cursor.getColumnIndexOrThrow("pOIfullAddressBn");
          final int _cursorIndexOfRankId = _cursor.getColumnIndexOrThrow("rankId");
          final int _cursorIndexOfRankScore = _cursor.getColumnIndexOrThrow("rankScore");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfRankDateTime = _cursor.getColumnIndexOrThrow("rankDateTime");
          final int _cursorIndexOfRankImages = _cursor.getColumnIndexOrThrow("rankImages");
          // The list is presized to the row count; an empty table yields an empty list, not an
          // error.
          final List<MyPendingReview> _result = new ArrayList<MyPendingReview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyPendingReview _item;
            _item = new MyPendingReview();
            _item.setPOIId(_cursor.getString(_cursorIndexOfPOIId));
            _item.setPOITypeId(_cursor.getInt(_cursorIndexOfPOITypeId));
            _item.setPOIName(_cursor.getString(_cursorIndexOfPOIName));
            _item.setPOINameBn(_cursor.getString(_cursorIndexOfPOINameBn));
            _item.setPOIfullAddress(_cursor.getString(_cursorIndexOfPOIfullAddress));
            _item.setPOIfullAddressBn(_cursor.getString(_cursorIndexOfPOIfullAddressBn));
            _item.setRankId(_cursor.getInt(_cursorIndexOfRankId));
            _item.setRankScore(_cursor.getInt(_cursorIndexOfRankScore));
            _item.setComment(_cursor.getString(_cursorIndexOfComment));
            _item.setRankDateTime(_cursor.getString(_cursorIndexOfRankDateTime));
            _item.setRankImages(_cursor.getString(_cursorIndexOfRankImages));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when reading a row throws, so the cursor is closed and the
          // statement is handed back to the pool either way.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<MyPendingReview> getPendingReview(final String POIId) {
    final String _sql = "SELECT * FROM MyPendingReview WHERE pOIId = ?";
    // The id is bound now, when getPendingReview is called, not at subscription. A null id binds
    // NULL, and since pOIId = NULL is never true in SQL, that query matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (POIId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, POIId);
    }
    return Single.fromCallable(new Callable<MyPendingReview>() {
      @Override
      public MyPendingReview call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfPOIId = _cursor.getColumnIndexOrThrow("pOIId");
          final int _cursorIndexOfPOITypeId = _cursor.getColumnIndexOrThrow("pOITypeId");
          final int _cursorIndexOfPOIName = _cursor.getColumnIndexOrThrow("pOIName");
          final int _cursorIndexOfPOINameBn = _cursor.getColumnIndexOrThrow("pOINameBn");
          final int _cursorIndexOfPOIfullAddress = _cursor.getColumnIndexOrThrow("pOIfullAddress");
          final int _cursorIndexOfPOIfullAddressBn = _cursor.getColumnIndexOrThrow("pOIfullAddressBn");
          final int _cursorIndexOfRankId = _cursor.getColumnIndexOrThrow("rankId");
          final int _cursorIndexOfRankScore = _cursor.getColumnIndexOrThrow("rankScore");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfRankDateTime = _cursor.getColumnIndexOrThrow("rankDateTime");
          final int _cursorIndexOfRankImages = _cursor.getColumnIndexOrThrow("rankImages");
          final MyPendingReview _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new MyPendingReview();
            _result.setPOIId(_cursor.getString(_cursorIndexOfPOIId));
            _result.setPOITypeId(_cursor.getInt(_cursorIndexOfPOITypeId));
            _result.setPOIName(_cursor.getString(_cursorIndexOfPOIName));
            _result.setPOINameBn(_cursor.getString(_cursorIndexOfPOINameBn));
            _result.setPOIfullAddress(_cursor.getString(_cursorIndexOfPOIfullAddress));
            _result.setPOIfullAddressBn(_cursor.getString(_cursorIndexOfPOIfullAddressBn));
            _result.setRankId(_cursor.getInt(_cursorIndexOfRankId));
            _result.setRankScore(_cursor.getInt(_cursorIndexOfRankScore));
            _result.setComment(_cursor.getString(_cursorIndexOfComment));
            _result.setRankDateTime(_cursor.getString(_cursorIndexOfRankDateTime));
            _result.setRankImages(_cursor.getString(_cursorIndexOfRankImages));
          } else {
            _result = null;
          }
          // No matching row makes the Single fail with EmptyResultSetException instead of emitting
          // null, which an RxJava Single cannot emit. For example, an id with no saved review, or
          // a null id, reaches the subscriber's error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  /**
   * Unlike the Single methods, this runs the query straight away on the caller's thread and
   * returns the number of rows whose pOIId equals the argument.
   */
  @Override
  public int getPendingReviewExists(final String POIId) {
    final String _sql = "SELECT COUNT(*) FROM MyPendingReview WHERE pOIId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (POIId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, POIId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row, so the value is read from column 0: for example
      // 0 when no review is saved for the id, 1 when one is; the 0 branch covers a cursor with no
      // row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
