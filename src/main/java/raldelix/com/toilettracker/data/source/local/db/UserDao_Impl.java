/*
 * Implements UserDao on top of a RoomDatabase. insertUser writes through an insertion adapter
 * inside a transaction. Each query binds its single argument to a pooled RoomSQLiteQuery and maps
 * the first cursor row into a User. The Rx methods bind at call time but only query when
 * subscribed, and they release the statement in finally after that run. getUserPassword queries
 * immediately on the calling thread.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.concurrent.Callable;

import raldelix.com.toilettracker.data.model.User;

public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's SQL lists columns as contact_no, userId, name, email, password, and bind fills
    // placeholders 1 to 5 in that same order. Any null field is bound as SQL NULL rather than a
    // string.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and inserts the new
        // one, which gives the REPLACE strategy declared on UserDao.
        return "INSERT OR REPLACE INTO `User`(`contact_no`,`userId`,`name`,`email`,`password`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getContact_no() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContact_no());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert does not throw. endTransaction in
   * finally then commits on success and rolls back otherwise.
   */
  @Override
  public void insertUser(final User user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<User> getUserWithId(String userId) {
    final String _sql = "SELECT * FROM User WHERE userId = ?";
    // One argument slot is reserved. Binding indexes are 1-based, hence _argIndex starts at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Maybe.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name, so the order of SELECT * does not matter. A
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("contact_no");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final User _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpContact_no;
            _tmpContact_no = _cursor.getString(_cursorIndexOfContactNo);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            // The constructor's argument order (userId, name, email, contact_no, password) differs
            // from the table's column order.
            _result = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpContact_no,_tmpPassword);
          } else {
            // Returning null from the callable makes the Maybe complete empty instead of emitting.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<User> getUserWithContact(String contact_no) {
    final String _sql = "SELECT * FROM User WHERE contact_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contact_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_no);
    }
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("contact_no");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final User _result;
          if(_cursor.moveToFirst()) {
            final String _tmpContact_no;
            _tmpContact_no = _cursor.getString(_cursorIndexOfContactNo);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _result = new User(_tmpUserId,_tmpName,_tmpEmail,_tmpContact_no,_tmpPassword);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so no matching row becomes an EmptyResultSetException.
          // ToiletLocalDataSource.checkCredentials turns that into its invalid-credentials error.
          if(_result == null) {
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

  @Override
  public String getUserPassword(String contact_no) {
    final String _sql = "SELECT password FROM User WHERE contact_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contact_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is the only selected column. The result is null both when no row matches and
        // when the stored password is NULL.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
