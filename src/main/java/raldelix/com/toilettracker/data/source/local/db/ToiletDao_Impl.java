/*
 * Stores toilet records and their photos in a local SQLite database through Room, and reads them
 * back. Each row carries an isSynced flag held as 0 or 1. The constructor builds, once, two insert
 * adapters and four reusable UPDATE/DELETE statements, all bound to the shared RoomDatabase. Every
 * write method runs inside its own transaction. Most readers acquire a pooled RoomSQLiteQuery,
 * bind its arguments at once and wrap the query in an RxJava Single, so the cursor opens only on
 * subscription; getUnsyncPhotos instead queries at once on the caller's thread. The sync methods
 * set the flag to 1, and the delete methods remove only rows whose flag is still 0.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.util.Converters;

/**
 * Maps Toilet and ToiletPhoto objects to and from their tables by column name for reads and by
 * fixed parameter index for writes, so column lists and bind indices must change together.
 */
public class ToiletDao_Impl implements ToiletDao {
  /**
   * Database that every adapter and statement below is built on; it also opens and ends the
   * transactions and runs the read queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Toilet into a 19-parameter INSERT OR REPLACE, so a row that clashes on a key is
   * replaced rather than causing a constraint error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfToilet;

  /**
   * Binds a ToiletPhoto into a three-parameter INSERT OR REPLACE with the same replace-on-conflict
   * behaviour.
   */
  private final EntityInsertionAdapter __insertionAdapterOfToiletPhoto;

  /**
   * Shared compiled statement that sets one toilet's flag to 1; syncToilet acquires it before each
   * use and releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfSyncToilet;

  /**
   * Shared compiled statement that sets one photo's flag to 1, used by syncPhoto in the same
   * acquire/release pattern.
   */
  private final SharedSQLiteStatement __preparedStmtOfSyncPhoto;

  /**
   * Shared compiled statement that deletes one toilet, but only while its flag is still 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteToilet;

  /**
   * Shared compiled statement that deletes one photo, but only while its flag is still 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePhoto;

  public ToiletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list's order fixes the bind indices in bind below: index 1 is pOIId and index 19
    // is isSynced. Adding or reordering a column means renumbering every later index.
    this.__insertionAdapterOfToilet = new EntityInsertionAdapter<Toilet>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Toilet`(`pOIId`,`pOITypeId`,`pOIName`,`pOINameBn`,`pOIfullAddress`,`pOIfullAddressBn`,`pOILat`,`pOILong`,`noOfChamber`,`toiletGender`,`chamberType`,`ownershipId`,`managedById`,`accessTypeId`,`openingHour`,`amenities`,`areaId`,`userId`,`isSynced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, Toilet value) {
        // SQLite's bindString does not accept null, so each nullable String is bound explicitly as
        // SQL NULL instead.
        if (value.getPOIId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPOIId());
        }
        // Primitive getters cannot return null, so their values are bound directly with no null
        // branch.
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
        // Latitude and longitude are bound as REAL doubles; the readers read them back with
        // getDouble.
        stmt.bindDouble(7, value.getPOILat());
        stmt.bindDouble(8, value.getPOILong());
        stmt.bindLong(9, value.getNoOfChamber());
        final String _tmp;
        // The gender value is stored as the String that Converters produces. Readers rebuild it
        // with ToiletGenderFromJSON, so the two conversions must stay inverse.
        _tmp = Converters.ToiletGenderToJSON(value.getToiletGender());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1;
        // Chamber type is converted the same way, and ChamberTypeFromJSON reverses it when rows
        // are read.
        _tmp_1 = Converters.ChamberTypeToJSON(value.getChamberType());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getOwnershipId());
        stmt.bindLong(13, value.getManagedById());
        stmt.bindLong(14, value.getAccessTypeId());
        if (value.getOpeningHour() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOpeningHour());
        }
        if (value.getAmenities() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAmenities());
        }
        stmt.bindLong(17, value.getAreaId());
        stmt.bindLong(18, value.getUserId());
        final int _tmp_2;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The queries that
        // filter on isSynced = 0 or set isSynced = 1 rely on this encoding.
        _tmp_2 = value.getIsSynced() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
      }
    };
    // Parameter order here is photoUri, toiletId, isSynced, which differs from the ToiletPhoto
    // constructor's argument order used by the readers.
    this.__insertionAdapterOfToiletPhoto = new EntityInsertionAdapter<ToiletPhoto>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ToiletPhoto`(`photoUri`,`toiletId`,`isSynced`) VALUES (?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, ToiletPhoto value) {
        if (value.getPhotoUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPhotoUri());
        }
        if (value.getToiletId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToiletId());
        }
        final int _tmp;
        // Same 1/0 boolean encoding as for toilets, so the photo queries that filter on isSynced =
        // 0 match unsynced photos.
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfSyncToilet = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Sets the flag whatever its current value. An id that matches nothing updates zero rows
        // and raises no error.
        final String _query = "UPDATE Toilet SET isSynced = 1 WHERE POIId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSyncPhoto = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Marks a photo synced by its URI; calling it again on an already synced photo leaves the
        // row unchanged.
        final String _query = "UPDATE ToiletPhoto SET isSynced = 1 WHERE photoUri = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteToilet = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // The isSynced = 0 condition keeps synced toilets: for a synced id the statement deletes
        // nothing and returns 0.
        final String _query = "DELETE FROM Toilet WHERE POIId = ? AND isSynced = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePhoto = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // As with toilets, only unsynced photos can be removed by URI.
        final String _query = "DELETE FROM ToiletPhoto WHERE photoUri = ? AND isSynced = 0";
        return _query;
      }
    };
  }

  /**
   * Calls setTransactionSuccessful only after insert returns, so endTransaction in the finally
   * block commits. If insert throws, the transaction is ended without that mark and rolls back.
   */
  @Override
  public void addToilet(Toilet toilet) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfToilet.insert(toilet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> addToiletPhotos(List<ToiletPhoto> photos) {
    __db.beginTransaction();
    try {
      // Inserts every photo in one transaction and returns the row ids in the list's order. An
      // empty list gives an empty id list, and a failure on any photo rolls back all of them.
      List<Long> _result = __insertionAdapterOfToiletPhoto.insertAndReturnIdsList(photos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncToilet(String POIId) {
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so the shared statement is returned for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSyncToilet.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and in SQL "POIId = NULL" is never true, so a null id marks no rows.
      if (POIId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, POIId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSyncToilet.release(_stmt);
    }
  }

  @Override
  public void syncPhoto(String photoUri) {
    // Same acquire, bind, execute, release sequence as syncToilet, applied to a photo URI.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSyncPhoto.acquire();
    __db.beginTransaction();
    try {
      // A null URI binds NULL and so matches no rows.
      if (photoUri == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, photoUri);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSyncPhoto.release(_stmt);
    }
  }

  @Override
  public int deleteToilet(String POIId) {
    // Returns the row count from executeUpdateDelete. With a single matching id, 1 means it was
    // unsynced and is now gone, and 0 means it was absent or already synced.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToilet.acquire();
    __db.beginTransaction();
    try {
      if (POIId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, POIId);
      }
      // The count is captured before the commit and returned only after endTransaction has run in
      // finally.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteToilet.release(_stmt);
    }
  }

  @Override
  public int deletePhoto(String photoUri) {
    // Same pattern as deleteToilet, keyed by photo URI. The returned count is 0 whenever the photo
    // is missing or already synced.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhoto.acquire();
    __db.beginTransaction();
    try {
      if (photoUri == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, photoUri);
      }
      // This is the number of photo rows removed, read before the transaction commits.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhoto.release(_stmt);
    }
  }

  @Override
  public Single<Integer> getToiletCount() {
    // Counts every toilet row, regardless of user or sync state.
    final String _sql = "SELECT COUNT(*) FROM Toilet";
    // The query object is taken from Room's pool when this method is called, but is released only
    // when the Single runs and reaches the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, so the query runs on whatever scheduler
    // the subscriber chooses rather than on the caller's thread.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // Reads column 0 of the first row. A NULL value or a missing row leaves the result null,
          // which the check below turns into an error.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            // The exception thrown inside the callable reaches the subscriber through onError
            // instead of a null value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally runs on both success and error,
          // returning the pooled query object.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<List<Toilet>> getToilets(String uuid) {
    // Returns every toilet whose userId equals the bound uuid, in both synced and unsynced states.
    final String _sql = "SELECT * FROM Toilet WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound now, when getToilets is called, not later when the Single is
    // subscribed.
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    return Single.fromCallable(new Callable<List<Toilet>>() {
      @Override
      public List<Toilet> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is absent, which surfaces as the Single's
          // error.
          final int _cursorIndexOfPOIId = _cursor.getColumnIndexOrThrow("pOIId");
          final int _cursorIndexOfPOITypeId = _cursor.getColumnIndexOrThrow("pOITypeId");
          final int _cursorIndexOfPOIName = _cursor.getColumnIndexOrThrow("pOIName");
          final int _cursorIndexOfPOINameBn = _cursor.getColumnIndexOrThrow("pOINameBn");
          final int _cursorIndexOfPOIfullAddress = _cursor.getColumnIndexOrThrow("pOIfullAddress");
          final int _cursorIndexOfPOIfullAddressBn = _cursor.getColumnIndexOrThrow("pOIfullAddressBn");
          final int _cursorIndexOfPOILat = _cursor.getColumnIndexOrThrow("pOILat");
          final int _cursorIndexOfPOILong = _cursor.getColumnIndexOrThrow("pOILong");
          final int _cursorIndexOfNoOfChamber = _cursor.getColumnIndexOrThrow("noOfChamber");
          final int _cursorIndexOfToiletGender = _cursor.getColumnIndexOrThrow("toiletGender");
          final int _cursorIndexOfChamberType = _cursor.getColumnIndexOrThrow("chamberType");
          final int _cursorIndexOfOwnershipId = _cursor.getColumnIndexOrThrow("ownershipId");
          final int _cursorIndexOfManagedById = _cursor.getColumnIndexOrThrow("managedById");
          final int _cursorIndexOfAccessTypeId = _cursor.getColumnIndexOrThrow("accessTypeId");
          final int _cursorIndexOfOpeningHour = _cursor.getColumnIndexOrThrow("openingHour");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
          // The list is presized to the cursor's row count; no rows yields an empty list, not an
          // error.
          final List<Toilet> _result = new ArrayList<Toilet>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final Toilet _item;
            _item = new Toilet();
            final String _tmpPOIId;
            // getString returns null for a NULL column, so nullable text fields come back as null.
            _tmpPOIId = _cursor.getString(_cursorIndexOfPOIId);
            _item.setPOIId(_tmpPOIId);
            final int _tmpPOITypeId;
            // For a NULL value in an integer column, SQLite's getInt returns 0, so a missing
            // integer reads back as 0.
            _tmpPOITypeId = _cursor.getInt(_cursorIndexOfPOITypeId);
            _item.setPOITypeId(_tmpPOITypeId);
            final String _tmpPOIName;
            _tmpPOIName = _cursor.getString(_cursorIndexOfPOIName);
            _item.setPOIName(_tmpPOIName);
            final String _tmpPOINameBn;
            _tmpPOINameBn = _cursor.getString(_cursorIndexOfPOINameBn);
            _item.setPOINameBn(_tmpPOINameBn);
            final String _tmpPOIfullAddress;
            _tmpPOIfullAddress = _cursor.getString(_cursorIndexOfPOIfullAddress);
            _item.setPOIfullAddress(_tmpPOIfullAddress);
            final String _tmpPOIfullAddressBn;
            _tmpPOIfullAddressBn = _cursor.getString(_cursorIndexOfPOIfullAddressBn);
            _item.setPOIfullAddressBn(_tmpPOIfullAddressBn);
            final double _tmpPOILat;
            _tmpPOILat = _cursor.getDouble(_cursorIndexOfPOILat);
            _item.setPOILat(_tmpPOILat);
            final double _tmpPOILong;
            _tmpPOILong = _cursor.getDouble(_cursorIndexOfPOILong);
            _item.setPOILong(_tmpPOILong);
            final int _tmpNoOfChamber;
            _tmpNoOfChamber = _cursor.getInt(_cursorIndexOfNoOfChamber);
            _item.setNoOfChamber(_tmpNoOfChamber);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfToiletGender);
            // Rebuilds the gender from its stored String with the converter that matches
            // ToiletGenderToJSON in the insert adapter.
            _item.setToiletGender(Converters.ToiletGenderFromJSON(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChamberType);
            _item.setChamberType(Converters.ChamberTypeFromJSON(_tmp_1));
            final int _tmpOwnershipId;
            _tmpOwnershipId = _cursor.getInt(_cursorIndexOfOwnershipId);
            _item.setOwnershipId(_tmpOwnershipId);
            final int _tmpManagedById;
            _tmpManagedById = _cursor.getInt(_cursorIndexOfManagedById);
            _item.setManagedById(_tmpManagedById);
            final int _tmpAccessTypeId;
            _tmpAccessTypeId = _cursor.getInt(_cursorIndexOfAccessTypeId);
            _item.setAccessTypeId(_tmpAccessTypeId);
            final String _tmpOpeningHour;
            _tmpOpeningHour = _cursor.getString(_cursorIndexOfOpeningHour);
            _item.setOpeningHour(_tmpOpeningHour);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _item.setAmenities(_tmpAmenities);
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final long _tmpUserId;
            // userId is read with getLong and passed to setUserId.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            // Any nonzero stored value counts as synced; the writers only ever store 0 or 1.
            _tmpIsSynced = _tmp_2 != 0;
            _item.setIsSynced(_tmpIsSynced);
            _result.add(_item);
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
  public Single<List<Toilet>> getUnsyncToilets(String uuid) {
    // Same row mapping as getToilets, further limited to rows whose flag is 0. The per-column
    // mapping is repeated in three readers, so a column change must be made in each.
    final String _sql = "SELECT * FROM Toilet WHERE userId = ? AND isSynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uuid binds NULL, and "userId = NULL" matches nothing, so the Single emits an empty
    // list.
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    return Single.fromCallable(new Callable<List<Toilet>>() {
      @Override
      public List<Toilet> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPOIId = _cursor.getColumnIndexOrThrow("pOIId");
          final int _cursorIndexOfPOITypeId = _cursor.getColumnIndexOrThrow("pOITypeId");
          final int _cursorIndexOfPOIName = _cursor.getColumnIndexOrThrow("pOIName");
          final int _cursorIndexOfPOINameBn = _cursor.getColumnIndexOrThrow("pOINameBn");
          final int _cursorIndexOfPOIfullAddress = _cursor.getColumnIndexOrThrow("pOIfullAddress");
          final int _cursorIndexOfPOIfullAddressBn = _cursor.getColumnIndexOrThrow("pOIfullAddressBn");
          final int _cursorIndexOfPOILat = _cursor.getColumnIndexOrThrow("pOILat");
          final int _cursorIndexOfPOILong = _cursor.getColumnIndexOrThrow("pOILong");
          final int _cursorIndexOfNoOfChamber = _cursor.getColumnIndexOrThrow("noOfChamber");
          final int _cursorIndexOfToiletGender = _cursor.getColumnIndexOrThrow("toiletGender");
          final int _cursorIndexOfChamberType = _cursor.getColumnIndexOrThrow("chamberType");
          final int _cursorIndexOfOwnershipId = _cursor.getColumnIndexOrThrow("ownershipId");
          final int _cursorIndexOfManagedById = _cursor.getColumnIndexOrThrow("managedById");
          final int _cursorIndexOfAccessTypeId = _cursor.getColumnIndexOrThrow("accessTypeId");
          final int _cursorIndexOfOpeningHour = _cursor.getColumnIndexOrThrow("openingHour");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
          // An empty list here means the user has no unsynced toilets; no error is raised.
          final List<Toilet> _result = new ArrayList<Toilet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Toilet _item;
            _item = new Toilet();
            final String _tmpPOIId;
            _tmpPOIId = _cursor.getString(_cursorIndexOfPOIId);
            _item.setPOIId(_tmpPOIId);
            final int _tmpPOITypeId;
            _tmpPOITypeId = _cursor.getInt(_cursorIndexOfPOITypeId);
            _item.setPOITypeId(_tmpPOITypeId);
            final String _tmpPOIName;
            _tmpPOIName = _cursor.getString(_cursorIndexOfPOIName);
            _item.setPOIName(_tmpPOIName);
            final String _tmpPOINameBn;
            _tmpPOINameBn = _cursor.getString(_cursorIndexOfPOINameBn);
            _item.setPOINameBn(_tmpPOINameBn);
            final String _tmpPOIfullAddress;
            _tmpPOIfullAddress = _cursor.getString(_cursorIndexOfPOIfullAddress);
            _item.setPOIfullAddress(_tmpPOIfullAddress);
            final String _tmpPOIfullAddressBn;
            _tmpPOIfullAddressBn = _cursor.getString(_cursorIndexOfPOIfullAddressBn);
            _item.setPOIfullAddressBn(_tmpPOIfullAddressBn);
            final double _tmpPOILat;
            _tmpPOILat = _cursor.getDouble(_cursorIndexOfPOILat);
            _item.setPOILat(_tmpPOILat);
            final double _tmpPOILong;
            _tmpPOILong = _cursor.getDouble(_cursorIndexOfPOILong);
            _item.setPOILong(_tmpPOILong);
            final int _tmpNoOfChamber;
            _tmpNoOfChamber = _cursor.getInt(_cursorIndexOfNoOfChamber);
            _item.setNoOfChamber(_tmpNoOfChamber);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfToiletGender);
            _item.setToiletGender(Converters.ToiletGenderFromJSON(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChamberType);
            _item.setChamberType(Converters.ChamberTypeFromJSON(_tmp_1));
            final int _tmpOwnershipId;
            _tmpOwnershipId = _cursor.getInt(_cursorIndexOfOwnershipId);
            _item.setOwnershipId(_tmpOwnershipId);
            final int _tmpManagedById;
            _tmpManagedById = _cursor.getInt(_cursorIndexOfManagedById);
            _item.setManagedById(_tmpManagedById);
            final int _tmpAccessTypeId;
            _tmpAccessTypeId = _cursor.getInt(_cursorIndexOfAccessTypeId);
            _item.setAccessTypeId(_tmpAccessTypeId);
            final String _tmpOpeningHour;
            _tmpOpeningHour = _cursor.getString(_cursorIndexOfOpeningHour);
            _item.setOpeningHour(_tmpOpeningHour);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _item.setAmenities(_tmpAmenities);
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            // Within this query every row was selected with isSynced = 0, so this value is false
            // for each item returned.
            _tmpIsSynced = _tmp_2 != 0;
            _item.setIsSynced(_tmpIsSynced);
            _result.add(_item);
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
  public Single<Toilet> getToilet(String POIId) {
    // Looks up one toilet by id. Only the first matching row is mapped, even if several match.
    final String _sql = "SELECT * FROM Toilet WHERE  pOIId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, matches no row, and so leads to the EmptyResultSetException below.
    if (POIId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, POIId);
    }
    return Single.fromCallable(new Callable<Toilet>() {
      @Override
      public Toilet call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPOIId = _cursor.getColumnIndexOrThrow("pOIId");
          final int _cursorIndexOfPOITypeId = _cursor.getColumnIndexOrThrow("pOITypeId");
          final int _cursorIndexOfPOIName = _cursor.getColumnIndexOrThrow("pOIName");
          final int _cursorIndexOfPOINameBn = _cursor.getColumnIndexOrThrow("pOINameBn");
          final int _cursorIndexOfPOIfullAddress = _cursor.getColumnIndexOrThrow("pOIfullAddress");
          final int _cursorIndexOfPOIfullAddressBn = _cursor.getColumnIndexOrThrow("pOIfullAddressBn");
          final int _cursorIndexOfPOILat = _cursor.getColumnIndexOrThrow("pOILat");
          final int _cursorIndexOfPOILong = _cursor.getColumnIndexOrThrow("pOILong");
          final int _cursorIndexOfNoOfChamber = _cursor.getColumnIndexOrThrow("noOfChamber");
          final int _cursorIndexOfToiletGender = _cursor.getColumnIndexOrThrow("toiletGender");
          final int _cursorIndexOfChamberType = _cursor.getColumnIndexOrThrow("chamberType");
          final int _cursorIndexOfOwnershipId = _cursor.getColumnIndexOrThrow("ownershipId");
          final int _cursorIndexOfManagedById = _cursor.getColumnIndexOrThrow("managedById");
          final int _cursorIndexOfAccessTypeId = _cursor.getColumnIndexOrThrow("accessTypeId");
          final int _cursorIndexOfOpeningHour = _cursor.getColumnIndexOrThrow("openingHour");
          final int _cursorIndexOfAmenities = _cursor.getColumnIndexOrThrow("amenities");
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
          final Toilet _result;
          // moveToFirst returns false on an empty cursor, which leaves the result null and leads
          // to the exception rather than a null emission.
          if(_cursor.moveToFirst()) {
            _result = new Toilet();
            final String _tmpPOIId;
            _tmpPOIId = _cursor.getString(_cursorIndexOfPOIId);
            _result.setPOIId(_tmpPOIId);
            final int _tmpPOITypeId;
            _tmpPOITypeId = _cursor.getInt(_cursorIndexOfPOITypeId);
            _result.setPOITypeId(_tmpPOITypeId);
            final String _tmpPOIName;
            _tmpPOIName = _cursor.getString(_cursorIndexOfPOIName);
            _result.setPOIName(_tmpPOIName);
            final String _tmpPOINameBn;
            _tmpPOINameBn = _cursor.getString(_cursorIndexOfPOINameBn);
            _result.setPOINameBn(_tmpPOINameBn);
            final String _tmpPOIfullAddress;
            _tmpPOIfullAddress = _cursor.getString(_cursorIndexOfPOIfullAddress);
            _result.setPOIfullAddress(_tmpPOIfullAddress);
            final String _tmpPOIfullAddressBn;
            _tmpPOIfullAddressBn = _cursor.getString(_cursorIndexOfPOIfullAddressBn);
            _result.setPOIfullAddressBn(_tmpPOIfullAddressBn);
            final double _tmpPOILat;
            _tmpPOILat = _cursor.getDouble(_cursorIndexOfPOILat);
            _result.setPOILat(_tmpPOILat);
            final double _tmpPOILong;
            _tmpPOILong = _cursor.getDouble(_cursorIndexOfPOILong);
            _result.setPOILong(_tmpPOILong);
            final int _tmpNoOfChamber;
            _tmpNoOfChamber = _cursor.getInt(_cursorIndexOfNoOfChamber);
            _result.setNoOfChamber(_tmpNoOfChamber);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfToiletGender);
            _result.setToiletGender(Converters.ToiletGenderFromJSON(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfChamberType);
            _result.setChamberType(Converters.ChamberTypeFromJSON(_tmp_1));
            final int _tmpOwnershipId;
            _tmpOwnershipId = _cursor.getInt(_cursorIndexOfOwnershipId);
            _result.setOwnershipId(_tmpOwnershipId);
            final int _tmpManagedById;
            _tmpManagedById = _cursor.getInt(_cursorIndexOfManagedById);
            _result.setManagedById(_tmpManagedById);
            final int _tmpAccessTypeId;
            _tmpAccessTypeId = _cursor.getInt(_cursorIndexOfAccessTypeId);
            _result.setAccessTypeId(_tmpAccessTypeId);
            final String _tmpOpeningHour;
            _tmpOpeningHour = _cursor.getString(_cursorIndexOfOpeningHour);
            _result.setOpeningHour(_tmpOpeningHour);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _result.setAmenities(_tmpAmenities);
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _result.setAreaId(_tmpAreaId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final boolean _tmpIsSynced;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_2 != 0;
            _result.setIsSynced(_tmpIsSynced);
          } else {
            _result = null;
          }
          if(_result == null) {
            // A Single cannot emit null, so an unknown id is reported as an
            // EmptyResultSetException through onError.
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
  public List<ToiletPhoto> getUnsyncPhotos() {
    // Returns unsynced photos for all toilets. Unlike the other readers, this method queries at
    // once and blocks the calling thread.
    final String _sql = "SELECT * FROM ToiletPhoto WHERE isSynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened immediately; the finally block below closes it and releases the pooled
    // query on every exit path.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
      final int _cursorIndexOfToiletId = _cursor.getColumnIndexOrThrow("toiletId");
      final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
      // With no unsynced photos the result is an empty list.
      final List<ToiletPhoto> _result = new ArrayList<ToiletPhoto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ToiletPhoto _item;
        final String _tmpPhotoUri;
        _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        final String _tmpToiletId;
        _tmpToiletId = _cursor.getString(_cursorIndexOfToiletId);
        // The constructor takes toiletId first and photoUri second, the reverse of the column
        // order. Swapping the arguments would silently exchange the two fields.
        _item = new ToiletPhoto(_tmpToiletId,_tmpPhotoUri);
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        // The constructor does not take the sync state, so it is set afterwards from the stored
        // 0/1 value.
        _item.setSynced(_tmpIsSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ToiletPhoto>> getToiletPhotos(String toiletId) {
    // "? = toiletId" matches the same rows as "toiletId = ?". A null toiletId binds NULL and
    // matches no photos.
    final String _sql = "SELECT * FROM ToiletPhoto WHERE ? = toiletId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (toiletId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, toiletId);
    }
    // Deferred like the other Single readers: the cursor opens only when a subscriber arrives.
    return Single.fromCallable(new Callable<List<ToiletPhoto>>() {
      @Override
      public List<ToiletPhoto> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPhotoUri = _cursor.getColumnIndexOrThrow("photoUri");
          final int _cursorIndexOfToiletId = _cursor.getColumnIndexOrThrow("toiletId");
          final int _cursorIndexOfIsSynced = _cursor.getColumnIndexOrThrow("isSynced");
          // A toilet with no photos yields an empty list, not an error.
          final List<ToiletPhoto> _result = new ArrayList<ToiletPhoto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToiletPhoto _item;
            final String _tmpPhotoUri;
            _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            final String _tmpToiletId;
            _tmpToiletId = _cursor.getString(_cursorIndexOfToiletId);
            // Same argument order as in getUnsyncPhotos: toiletId first, then photoUri.
            _item = new ToiletPhoto(_tmpToiletId,_tmpPhotoUri);
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            // Restores the sync flag after construction, treating any nonzero stored value as
            // true.
            _item.setSynced(_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
