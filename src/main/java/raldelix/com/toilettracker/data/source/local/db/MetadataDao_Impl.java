/*
 * Implements MetadataDao against a RoomDatabase. Five insertion adapters, built once in the
 * constructor, turn Amenity, AccessType, Route, Ownership and ToiletType objects into INSERT OR
 * REPLACE statements. Each insert method runs its adapter over a whole list inside one
 * transaction. Each read method builds a parameterless query and wraps it in a Single, so the
 * table is queried only when the Single is subscribed, and the cursor is then mapped row by row
 * into new model objects through their setters. One database handle is shared by every adapter and
 * query.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import raldelix.com.toilettracker.data.model.AccessType;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.Ownership;
import raldelix.com.toilettracker.data.model.Route;
import raldelix.com.toilettracker.data.model.ToiletType;

@SuppressWarnings("unchecked")
public class MetadataDao_Impl implements MetadataDao {
  /**
   * Database handle that supplies the transactions around inserts and runs the cursor queries
   * behind every read.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter pairs the SQL from its createQuery with a bind method that fills the placeholders
   * for one item.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAmenity;

  private final EntityInsertionAdapter __insertionAdapterOfAccessType;

  private final EntityInsertionAdapter __insertionAdapterOfRoute;

  private final EntityInsertionAdapter __insertionAdapterOfOwnership;

  private final EntityInsertionAdapter __insertionAdapterOfToiletType;

  /**
   * Only stores the handle and builds the adapters. No SQL runs until an insert method is called
   * or a read Single is subscribed.
   */
  public MetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmenity = new EntityInsertionAdapter<Amenity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind: amenitityId is 1,
        // amenitityName 2, amenitityNameBn 3 and uploadImageName 4. The names must match the
        // table's columns exactly, spelling included.
        return "INSERT OR REPLACE INTO `Amenity`(`amenitityId`,`amenitityName`,`amenitityNameBn`,`uploadImageName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Amenity value) {
        // SQLite placeholders count from 1. The id is bound as a number with no null check, while
        // each String is checked first because bindString does not accept null, so a missing name
        // is stored as SQL NULL.
        stmt.bindLong(1, value.getAmenitityId());
        if (value.getAmenitityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmenitityName());
        }
        if (value.getAmenitityNameBn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAmenitityNameBn());
        }
        if (value.getUploadImageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUploadImageName());
        }
      }
    };
    // Same pattern for AccessType with three columns: the id at position 1, then the two name
    // strings at 2 and 3.
    this.__insertionAdapterOfAccessType = new EntityInsertionAdapter<AccessType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccessType`(`accessTypeId`,`accessTypeName`,`accessTypeNameBn`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessType value) {
        stmt.bindLong(1, value.getAccessTypeId());
        if (value.getAccessTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessTypeName());
        }
        if (value.getAccessTypeNameBn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessTypeNameBn());
        }
      }
    };
    // Route rows use the area columns: areaId at 1, areaName at 2 and areaNameBn at 3.
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Route`(`areaId`,`areaName`,`areaNameBn`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        stmt.bindLong(1, value.getAreaId());
        if (value.getAreaName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAreaName());
        }
        if (value.getAreaNameBn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAreaNameBn());
        }
      }
    };
    // Ownership binds four values. The address at position 4 is null-checked like the names.
    this.__insertionAdapterOfOwnership = new EntityInsertionAdapter<Ownership>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Ownership`(`ownershipId`,`ownershipName`,`ownershipNameBn`,`address`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ownership value) {
        stmt.bindLong(1, value.getOwnershipId());
        if (value.getOwnershipName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnershipName());
        }
        if (value.getOwnershipNameBn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnershipNameBn());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
      }
    };
    // ToiletType maps six columns and is the only entity here with numeric fields besides its id.
    this.__insertionAdapterOfToiletType = new EntityInsertionAdapter<ToiletType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ToiletType`(`pOITypeId`,`pOITypeName`,`pOITypeNameBn`,`iconName`,`iconWidth`,`iconHeight`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToiletType value) {
        stmt.bindLong(1, value.getPOITypeId());
        if (value.getPOITypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPOITypeName());
        }
        if (value.getPOITypeNameBn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPOITypeNameBn());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        // Icon width and height are bound as numbers without null checks, in the same way as the
        // id.
        stmt.bindLong(5, value.getIconWidth());
        stmt.bindLong(6, value.getIconHeight());
      }
    };
  }

  @Override
  public List<Long> insertAmenities(List<Amenity> amenityList) {
    // Wrapping the whole list in one transaction makes the batch all-or-nothing. If any row
    // throws, endTransaction in the finally block runs without the success mark, and every row
    // from this call is rolled back.
    __db.beginTransaction();
    try {
      // Binds and executes each item in list order and collects the new row ids in that same
      // order. For example, three amenities give a list of three ids.
      List<Long> _result = __insertionAdapterOfAmenity.insertAndReturnIdsList(amenityList);
      // Must run after the insert and before endTransaction. Without it, the finally block would
      // roll back even a batch that succeeded in full.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAccessTypes(List<AccessType> accessTypeList) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertAmenities, here with the access-type adapter.
      List<Long> _result = __insertionAdapterOfAccessType.insertAndReturnIdsList(accessTypeList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertRoutes(List<Route> routesList) {
    __db.beginTransaction();
    try {
      // Route inserts follow the same begin, mark-successful, end sequence.
      List<Long> _result = __insertionAdapterOfRoute.insertAndReturnIdsList(routesList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOwnerships(List<Ownership> ownershipList) {
    __db.beginTransaction();
    try {
      // Ownership inserts follow the same begin, mark-successful, end sequence.
      List<Long> _result = __insertionAdapterOfOwnership.insertAndReturnIdsList(ownershipList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertToiletTypes(List<ToiletType> toiletTypeList) {
    __db.beginTransaction();
    try {
      // ToiletType inserts follow the same begin, mark-successful, end sequence.
      List<Long> _result = __insertionAdapterOfToiletType.insertAndReturnIdsList(toiletTypeList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Amenity>> getAmenities() {
    final String _sql = "SELECT * FROM Amenity";
    // Acquires a pooled query with zero bind arguments, since the SQL has no placeholders. It goes
    // back to the pool through release once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query. Nothing touches the database until subscription, the work
    // runs on whatever scheduler the caller subscribes on, and an exception thrown from call
    // reaches the subscriber as onError.
    return Single.fromCallable(new Callable<List<Amenity>>() {
      @Override
      public List<Amenity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if the table lacks a column, which fails the Single.
          final int _cursorIndexOfAmenitityId = _cursor.getColumnIndexOrThrow("amenitityId");
          final int _cursorIndexOfAmenitityName = _cursor.getColumnIndexOrThrow("amenitityName");
          final int _cursorIndexOfAmenitityNameBn = _cursor.getColumnIndexOrThrow("amenitityNameBn");
          final int _cursorIndexOfUploadImageName = _cursor.getColumnIndexOrThrow("uploadImageName");
          // Presized to the row count, so an empty table yields an empty list rather than an
          // error.
          final List<Amenity> _result = new ArrayList<Amenity>(_cursor.getCount());
          // The cursor starts before the first row. moveToNext advances it and returns false once
          // past the last row, which ends the loop. Each row becomes a new Amenity filled through
          // its setters.
          while(_cursor.moveToNext()) {
            final Amenity _item;
            _item = new Amenity();
            final int _tmpAmenitityId;
            _tmpAmenitityId = _cursor.getInt(_cursorIndexOfAmenitityId);
            _item.setAmenitityId(_tmpAmenitityId);
            final String _tmpAmenitityName;
            _tmpAmenitityName = _cursor.getString(_cursorIndexOfAmenitityName);
            _item.setAmenitityName(_tmpAmenitityName);
            final String _tmpAmenitityNameBn;
            _tmpAmenitityNameBn = _cursor.getString(_cursorIndexOfAmenitityNameBn);
            _item.setAmenitityNameBn(_tmpAmenitityNameBn);
            final String _tmpUploadImageName;
            _tmpUploadImageName = _cursor.getString(_cursorIndexOfUploadImageName);
            _item.setUploadImageName(_tmpUploadImageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor and releases the statement whether the mapping
          // succeeds or throws, for example on a missing column.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<List<AccessType>> getAccessTypes() {
    final String _sql = "SELECT * FROM AccessType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<AccessType>>() {
      @Override
      public List<AccessType> call() throws Exception {
        // Same read-and-map flow as getAmenities, with three AccessType columns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAccessTypeId = _cursor.getColumnIndexOrThrow("accessTypeId");
          final int _cursorIndexOfAccessTypeName = _cursor.getColumnIndexOrThrow("accessTypeName");
          final int _cursorIndexOfAccessTypeNameBn = _cursor.getColumnIndexOrThrow("accessTypeNameBn");
          final List<AccessType> _result = new ArrayList<AccessType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccessType _item;
            _item = new AccessType();
            final int _tmpAccessTypeId;
            _tmpAccessTypeId = _cursor.getInt(_cursorIndexOfAccessTypeId);
            _item.setAccessTypeId(_tmpAccessTypeId);
            final String _tmpAccessTypeName;
            _tmpAccessTypeName = _cursor.getString(_cursorIndexOfAccessTypeName);
            _item.setAccessTypeName(_tmpAccessTypeName);
            final String _tmpAccessTypeNameBn;
            _tmpAccessTypeNameBn = _cursor.getString(_cursorIndexOfAccessTypeNameBn);
            _item.setAccessTypeNameBn(_tmpAccessTypeNameBn);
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
  public Single<List<Route>> getRoutes() {
    final String _sql = "SELECT * FROM Route";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        // Same read-and-map flow, mapping the areaId, areaName and areaNameBn columns into Route
        // objects.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAreaId = _cursor.getColumnIndexOrThrow("areaId");
          final int _cursorIndexOfAreaName = _cursor.getColumnIndexOrThrow("areaName");
          final int _cursorIndexOfAreaNameBn = _cursor.getColumnIndexOrThrow("areaNameBn");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            final int _tmpAreaId;
            _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
            _item.setAreaId(_tmpAreaId);
            final String _tmpAreaName;
            _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            _item.setAreaName(_tmpAreaName);
            final String _tmpAreaNameBn;
            _tmpAreaNameBn = _cursor.getString(_cursorIndexOfAreaNameBn);
            _item.setAreaNameBn(_tmpAreaNameBn);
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
  public Single<List<Ownership>> getOwnerships() {
    final String _sql = "SELECT * FROM Ownership";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Ownership>>() {
      @Override
      public List<Ownership> call() throws Exception {
        // Same read-and-map flow for the four Ownership columns, including address.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOwnershipId = _cursor.getColumnIndexOrThrow("ownershipId");
          final int _cursorIndexOfOwnershipName = _cursor.getColumnIndexOrThrow("ownershipName");
          final int _cursorIndexOfOwnershipNameBn = _cursor.getColumnIndexOrThrow("ownershipNameBn");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
          final List<Ownership> _result = new ArrayList<Ownership>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ownership _item;
            _item = new Ownership();
            final int _tmpOwnershipId;
            _tmpOwnershipId = _cursor.getInt(_cursorIndexOfOwnershipId);
            _item.setOwnershipId(_tmpOwnershipId);
            final String _tmpOwnershipName;
            _tmpOwnershipName = _cursor.getString(_cursorIndexOfOwnershipName);
            _item.setOwnershipName(_tmpOwnershipName);
            final String _tmpOwnershipNameBn;
            _tmpOwnershipNameBn = _cursor.getString(_cursorIndexOfOwnershipNameBn);
            _item.setOwnershipNameBn(_tmpOwnershipNameBn);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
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
  public Single<List<ToiletType>> getToiletTypes() {
    final String _sql = "SELECT * FROM ToiletType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ToiletType>>() {
      @Override
      public List<ToiletType> call() throws Exception {
        // Same read-and-map flow for the six ToiletType columns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPOITypeId = _cursor.getColumnIndexOrThrow("pOITypeId");
          final int _cursorIndexOfPOITypeName = _cursor.getColumnIndexOrThrow("pOITypeName");
          final int _cursorIndexOfPOITypeNameBn = _cursor.getColumnIndexOrThrow("pOITypeNameBn");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
          final int _cursorIndexOfIconWidth = _cursor.getColumnIndexOrThrow("iconWidth");
          final int _cursorIndexOfIconHeight = _cursor.getColumnIndexOrThrow("iconHeight");
          final List<ToiletType> _result = new ArrayList<ToiletType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToiletType _item;
            _item = new ToiletType();
            final int _tmpPOITypeId;
            _tmpPOITypeId = _cursor.getInt(_cursorIndexOfPOITypeId);
            _item.setPOITypeId(_tmpPOITypeId);
            final String _tmpPOITypeName;
            _tmpPOITypeName = _cursor.getString(_cursorIndexOfPOITypeName);
            _item.setPOITypeName(_tmpPOITypeName);
            final String _tmpPOITypeNameBn;
            _tmpPOITypeNameBn = _cursor.getString(_cursorIndexOfPOITypeNameBn);
            _item.setPOITypeNameBn(_tmpPOITypeNameBn);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            _item.setIconName(_tmpIconName);
            final int _tmpIconWidth;
            // iconWidth and iconHeight are read with getInt, matching the numeric binding in the
            // ToiletType insertion adapter.
            _tmpIconWidth = _cursor.getInt(_cursorIndexOfIconWidth);
            _item.setIconWidth(_tmpIconWidth);
            final int _tmpIconHeight;
            _tmpIconHeight = _cursor.getInt(_cursorIndexOfIconHeight);
            _item.setIconHeight(_tmpIconHeight);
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
