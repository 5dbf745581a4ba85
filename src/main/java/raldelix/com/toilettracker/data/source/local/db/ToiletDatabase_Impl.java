/*
 * Defines the SQLite schema behind ToiletDatabase and hands out its data-access objects.
 * createOpenHelper wires an open helper whose delegate creates nine data tables plus a bookkeeping
 * table, drops the data tables on request, and after a version change checks every table's columns
 * against the expected layout before the data is used. When the file opens, onOpen stores the
 * database and starts the invalidation tracker, whose table list repeats the names created here.
 * The four DAO getters each build their implementation on first call, passing this database to it,
 * and return that same instance on every later call.
 */
package raldelix.com.toilettracker.data.source.local.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database whose schema version, table layouts and DAO wiring are all fixed in this
 * class; the inherited mCallbacks, mDatabase and internalInitInvalidationTracker are what the
 * open-helper delegate below uses to connect the opened file back to this object.
 */
@SuppressWarnings("unchecked")
public class ToiletDatabase_Impl extends ToiletDatabase {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile lets the getter's
   * unlocked first check see a fully built instance that another thread stored inside the
   * synchronized block.
   */
  private volatile UserDao _userDao;

  private volatile ToiletDao _toiletDao;

  private volatile MetadataDao _metadataDao;

  private volatile ReviewsDao _reviewsDao;

  /**
   * Builds, but does not open, the helper for the database file; all schema work lives in the
   * RoomOpenHelper callback created here, so this method only joins configuration, callback and
   * factory together.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4, and the identity hash string closing this block is
    // written into room_master_table by createAllTables as well; RoomOpenHelper compares the
    // stored hash with the one passed here, so both literals must stay identical and change
    // together with any table definition below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the schema with IF NOT EXISTS, so a table already present is left as is even if
        // its columns differ. User is keyed by contact_no, the only NOT NULL column here; userId
        // is ordinary nullable TEXT and not a key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`contact_no` TEXT NOT NULL, `userId` TEXT, `name` TEXT, `email` TEXT, `password` TEXT, PRIMARY KEY(`contact_no`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Ownership` (`ownershipId` INTEGER NOT NULL, `ownershipName` TEXT, `ownershipNameBn` TEXT, `address` TEXT, PRIMARY KEY(`ownershipId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccessType` (`accessTypeId` INTEGER NOT NULL, `accessTypeName` TEXT, `accessTypeNameBn` TEXT, PRIMARY KEY(`accessTypeId`))");
        // The Amenity column names are spelled amenitity… and must stay spelled exactly so,
        // because validateMigration below expects the same names and any difference fails that
        // check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Amenity` (`amenitityId` INTEGER NOT NULL, `amenitityName` TEXT, `amenitityNameBn` TEXT, `uploadImageName` TEXT, PRIMARY KEY(`amenitityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToiletType` (`pOITypeId` INTEGER NOT NULL, `pOITypeName` TEXT, `pOITypeNameBn` TEXT, `iconName` TEXT, `iconWidth` INTEGER NOT NULL, `iconHeight` INTEGER NOT NULL, PRIMARY KEY(`pOITypeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`areaId` INTEGER NOT NULL, `areaName` TEXT, `areaNameBn` TEXT, PRIMARY KEY(`areaId`))");
        // Toilet is keyed by its text pOIId; the type, ownership, manager, access type, area and
        // user ids are plain NOT NULL integers with no foreign keys, so the database itself does
        // not stop a row naming a ToiletType or Route id that has no row. amenities is held in one
        // TEXT column rather than a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Toilet` (`pOIId` TEXT NOT NULL, `pOITypeId` INTEGER NOT NULL, `pOIName` TEXT, `pOINameBn` TEXT, `pOIfullAddress` TEXT, `pOIfullAddressBn` TEXT, `pOILat` REAL NOT NULL, `pOILong` REAL NOT NULL, `noOfChamber` INTEGER NOT NULL, `toiletGender` TEXT, `chamberType` TEXT, `ownershipId` INTEGER NOT NULL, `managedById` INTEGER NOT NULL, `accessTypeId` INTEGER NOT NULL, `openingHour` TEXT, `amenities` TEXT, `areaId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`pOIId`))");
        // ToiletPhoto is keyed by photoUri, so one URI can be stored only once; toiletId is
        // nullable TEXT that relates a photo to a toilet by value alone, with no constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ToiletPhoto` (`photoUri` TEXT NOT NULL, `toiletId` TEXT, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`photoUri`))");
        // Keyed by pOIId, so the table holds at most one pending review per toilet; the toilet's
        // names and addresses are repeated here rather than joined, and rankImages is a single
        // TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyPendingReview` (`pOIId` TEXT NOT NULL, `pOITypeId` INTEGER NOT NULL, `pOIName` TEXT, `pOINameBn` TEXT, `pOIfullAddress` TEXT, `pOIfullAddressBn` TEXT, `rankId` INTEGER NOT NULL, `rankScore` INTEGER NOT NULL, `comment` TEXT, `rankDateTime` TEXT, `rankImages` TEXT, PRIMARY KEY(`pOIId`))");
        // room_master_table keeps one row with a fixed id, so INSERT OR REPLACE overwrites that
        // row each time instead of adding rows, leaving exactly one stored hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8479dc659fac93a31a9ff02dc070aeca\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the nine data tables; room_master_table stays, and createAllTables replaces
        // its row anyway. Order does not matter because no table declares a foreign key to
        // another.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Ownership`");
        _db.execSQL("DROP TABLE IF EXISTS `AccessType`");
        _db.execSQL("DROP TABLE IF EXISTS `Amenity`");
        _db.execSQL("DROP TABLE IF EXISTS `ToiletType`");
        _db.execSQL("DROP TABLE IF EXISTS `Route`");
        _db.execSQL("DROP TABLE IF EXISTS `Toilet`");
        _db.execSQL("DROP TABLE IF EXISTS `ToiletPhoto`");
        _db.execSQL("DROP TABLE IF EXISTS `MyPendingReview`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each registered callback in list order; mCallbacks can be null when
        // none were registered, hence the check before the indexed loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and the invalidation tracker set up before any callback runs, so a
        // callback that queries or observes tables already finds a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, builds the expected TableInfo and compares it with TableInfo.read from
        // the file; the first mismatch throws, so later tables are not checked. Foreign key and
        // index sets are empty because this schema declares none.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQLite type, NOT NULL flag and position in the primary key,
        // with 0 for columns outside it; contact_no is the only key column, so it alone gets 1.
        // The map capacity of 5 matches the five columns.
        _columnsUser.put("contact_no", new TableInfo.Column("contact_no", "TEXT", true, 1));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // A mismatch in columns, types, nullability or key aborts the open with
        // IllegalStateException; the message prints both the expected layout and the one found, so
        // the differing column can be read from it directly.
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(raldelix.com.toilettracker.data.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsOwnership = new HashMap<String, TableInfo.Column>(4);
        _columnsOwnership.put("ownershipId", new TableInfo.Column("ownershipId", "INTEGER", true, 1));
        _columnsOwnership.put("ownershipName", new TableInfo.Column("ownershipName", "TEXT", false, 0));
        _columnsOwnership.put("ownershipNameBn", new TableInfo.Column("ownershipNameBn", "TEXT", false, 0));
        _columnsOwnership.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOwnership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOwnership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOwnership = new TableInfo("Ownership", _columnsOwnership, _foreignKeysOwnership, _indicesOwnership);
        final TableInfo _existingOwnership = TableInfo.read(_db, "Ownership");
        if (! _infoOwnership.equals(_existingOwnership)) {
          throw new IllegalStateException("Migration didn't properly handle Ownership(raldelix.com.toilettracker.data.model.Ownership).\n"
                  + " Expected:\n" + _infoOwnership + "\n"
                  + " Found:\n" + _existingOwnership);
        }
        final HashMap<String, TableInfo.Column> _columnsAccessType = new HashMap<String, TableInfo.Column>(3);
        _columnsAccessType.put("accessTypeId", new TableInfo.Column("accessTypeId", "INTEGER", true, 1));
        _columnsAccessType.put("accessTypeName", new TableInfo.Column("accessTypeName", "TEXT", false, 0));
        _columnsAccessType.put("accessTypeNameBn", new TableInfo.Column("accessTypeNameBn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessType = new TableInfo("AccessType", _columnsAccessType, _foreignKeysAccessType, _indicesAccessType);
        final TableInfo _existingAccessType = TableInfo.read(_db, "AccessType");
        if (! _infoAccessType.equals(_existingAccessType)) {
          throw new IllegalStateException("Migration didn't properly handle AccessType(raldelix.com.toilettracker.data.model.AccessType).\n"
                  + " Expected:\n" + _infoAccessType + "\n"
                  + " Found:\n" + _existingAccessType);
        }
        final HashMap<String, TableInfo.Column> _columnsAmenity = new HashMap<String, TableInfo.Column>(4);
        _columnsAmenity.put("amenitityId", new TableInfo.Column("amenitityId", "INTEGER", true, 1));
        _columnsAmenity.put("amenitityName", new TableInfo.Column("amenitityName", "TEXT", false, 0));
        _columnsAmenity.put("amenitityNameBn", new TableInfo.Column("amenitityNameBn", "TEXT", false, 0));
        _columnsAmenity.put("uploadImageName", new TableInfo.Column("uploadImageName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmenity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmenity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmenity = new TableInfo("Amenity", _columnsAmenity, _foreignKeysAmenity, _indicesAmenity);
        final TableInfo _existingAmenity = TableInfo.read(_db, "Amenity");
        if (! _infoAmenity.equals(_existingAmenity)) {
          throw new IllegalStateException("Migration didn't properly handle Amenity(raldelix.com.toilettracker.data.model.Amenity).\n"
                  + " Expected:\n" + _infoAmenity + "\n"
                  + " Found:\n" + _existingAmenity);
        }
        final HashMap<String, TableInfo.Column> _columnsToiletType = new HashMap<String, TableInfo.Column>(6);
        _columnsToiletType.put("pOITypeId", new TableInfo.Column("pOITypeId", "INTEGER", true, 1));
        _columnsToiletType.put("pOITypeName", new TableInfo.Column("pOITypeName", "TEXT", false, 0));
        _columnsToiletType.put("pOITypeNameBn", new TableInfo.Column("pOITypeNameBn", "TEXT", false, 0));
        _columnsToiletType.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0));
        _columnsToiletType.put("iconWidth", new TableInfo.Column("iconWidth", "INTEGER", true, 0));
        _columnsToiletType.put("iconHeight", new TableInfo.Column("iconHeight", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToiletType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToiletType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToiletType = new TableInfo("ToiletType", _columnsToiletType, _foreignKeysToiletType, _indicesToiletType);
        final TableInfo _existingToiletType = TableInfo.read(_db, "ToiletType");
        if (! _infoToiletType.equals(_existingToiletType)) {
          throw new IllegalStateException("Migration didn't properly handle ToiletType(raldelix.com.toilettracker.data.model.ToiletType).\n"
                  + " Expected:\n" + _infoToiletType + "\n"
                  + " Found:\n" + _existingToiletType);
        }
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(3);
        _columnsRoute.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 1));
        _columnsRoute.put("areaName", new TableInfo.Column("areaName", "TEXT", false, 0));
        _columnsRoute.put("areaNameBn", new TableInfo.Column("areaNameBn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("Route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        final TableInfo _existingRoute = TableInfo.read(_db, "Route");
        if (! _infoRoute.equals(_existingRoute)) {
          throw new IllegalStateException("Migration didn't properly handle Route(raldelix.com.toilettracker.data.model.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        // Toilet expects 19 columns; this map must change in step with the CREATE statement above,
        // since a migrated file is checked against it and any column missing or extra there throws
        // below.
        final HashMap<String, TableInfo.Column> _columnsToilet = new HashMap<String, TableInfo.Column>(19);
        _columnsToilet.put("pOIId", new TableInfo.Column("pOIId", "TEXT", true, 1));
        _columnsToilet.put("pOITypeId", new TableInfo.Column("pOITypeId", "INTEGER", true, 0));
        _columnsToilet.put("pOIName", new TableInfo.Column("pOIName", "TEXT", false, 0));
        _columnsToilet.put("pOINameBn", new TableInfo.Column("pOINameBn", "TEXT", false, 0));
        _columnsToilet.put("pOIfullAddress", new TableInfo.Column("pOIfullAddress", "TEXT", false, 0));
        _columnsToilet.put("pOIfullAddressBn", new TableInfo.Column("pOIfullAddressBn", "TEXT", false, 0));
        _columnsToilet.put("pOILat", new TableInfo.Column("pOILat", "REAL", true, 0));
        _columnsToilet.put("pOILong", new TableInfo.Column("pOILong", "REAL", true, 0));
        _columnsToilet.put("noOfChamber", new TableInfo.Column("noOfChamber", "INTEGER", true, 0));
        _columnsToilet.put("toiletGender", new TableInfo.Column("toiletGender", "TEXT", false, 0));
        _columnsToilet.put("chamberType", new TableInfo.Column("chamberType", "TEXT", false, 0));
        _columnsToilet.put("ownershipId", new TableInfo.Column("ownershipId", "INTEGER", true, 0));
        _columnsToilet.put("managedById", new TableInfo.Column("managedById", "INTEGER", true, 0));
        _columnsToilet.put("accessTypeId", new TableInfo.Column("accessTypeId", "INTEGER", true, 0));
        _columnsToilet.put("openingHour", new TableInfo.Column("openingHour", "TEXT", false, 0));
        _columnsToilet.put("amenities", new TableInfo.Column("amenities", "TEXT", false, 0));
        _columnsToilet.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0));
        _columnsToilet.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsToilet.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToilet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToilet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToilet = new TableInfo("Toilet", _columnsToilet, _foreignKeysToilet, _indicesToilet);
        final TableInfo _existingToilet = TableInfo.read(_db, "Toilet");
        if (! _infoToilet.equals(_existingToilet)) {
          throw new IllegalStateException("Migration didn't properly handle Toilet(raldelix.com.toilettracker.data.model.Toilet).\n"
                  + " Expected:\n" + _infoToilet + "\n"
                  + " Found:\n" + _existingToilet);
        }
        final HashMap<String, TableInfo.Column> _columnsToiletPhoto = new HashMap<String, TableInfo.Column>(3);
        // photoUri is the sole key column at position 1, and isSynced is the only NOT NULL column
        // besides it; toiletId is expected nullable, matching the CREATE statement.
        _columnsToiletPhoto.put("photoUri", new TableInfo.Column("photoUri", "TEXT", true, 1));
        _columnsToiletPhoto.put("toiletId", new TableInfo.Column("toiletId", "TEXT", false, 0));
        _columnsToiletPhoto.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToiletPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToiletPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToiletPhoto = new TableInfo("ToiletPhoto", _columnsToiletPhoto, _foreignKeysToiletPhoto, _indicesToiletPhoto);
        final TableInfo _existingToiletPhoto = TableInfo.read(_db, "ToiletPhoto");
        if (! _infoToiletPhoto.equals(_existingToiletPhoto)) {
          throw new IllegalStateException("Migration didn't properly handle ToiletPhoto(raldelix.com.toilettracker.data.model.ToiletPhoto).\n"
                  + " Expected:\n" + _infoToiletPhoto + "\n"
                  + " Found:\n" + _existingToiletPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsMyPendingReview = new HashMap<String, TableInfo.Column>(11);
        // Same key as Toilet, pOIId at position 1; rankId and rankScore are expected NOT NULL
        // integers while comment, rankDateTime and rankImages may be null.
        _columnsMyPendingReview.put("pOIId", new TableInfo.Column("pOIId", "TEXT", true, 1));
        _columnsMyPendingReview.put("pOITypeId", new TableInfo.Column("pOITypeId", "INTEGER", true, 0));
        _columnsMyPendingReview.put("pOIName", new TableInfo.Column("pOIName", "TEXT", false, 0));
        _columnsMyPendingReview.put("pOINameBn", new TableInfo.Column("pOINameBn", "TEXT", false, 0));
        _columnsMyPendingReview.put("pOIfullAddress", new TableInfo.Column("pOIfullAddress", "TEXT", false, 0));
        _columnsMyPendingReview.put("pOIfullAddressBn", new TableInfo.Column("pOIfullAddressBn", "TEXT", false, 0));
        _columnsMyPendingReview.put("rankId", new TableInfo.Column("rankId", "INTEGER", true, 0));
        _columnsMyPendingReview.put("rankScore", new TableInfo.Column("rankScore", "INTEGER", true, 0));
        _columnsMyPendingReview.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsMyPendingReview.put("rankDateTime", new TableInfo.Column("rankDateTime", "TEXT", false, 0));
        _columnsMyPendingReview.put("rankImages", new TableInfo.Column("rankImages", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyPendingReview = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyPendingReview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyPendingReview = new TableInfo("MyPendingReview", _columnsMyPendingReview, _foreignKeysMyPendingReview, _indicesMyPendingReview);
        final TableInfo _existingMyPendingReview = TableInfo.read(_db, "MyPendingReview");
        if (! _infoMyPendingReview.equals(_existingMyPendingReview)) {
          throw new IllegalStateException("Migration didn't properly handle MyPendingReview(raldelix.com.toilettracker.data.model.MyPendingReview).\n"
                  + " Expected:\n" + _infoMyPendingReview + "\n"
                  + " Found:\n" + _existingMyPendingReview);
        }
      }
    }, "8479dc659fac93a31a9ff02dc070aeca");
    // The helper configuration takes the context and file name from the DatabaseConfiguration and
    // the callback built above, which is how the schema steps get to run when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the helper implementation can be swapped
    // without touching this class; the helper is returned unopened and the callback runs only once
    // the database is first accessed.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the nine data tables created above; a table left out of this
    // list cannot be observed for changes.
    return new InvalidationTracker(this, "User","Ownership","AccessType","Amenity","ToiletType","Route","Toilet","ToiletPhoto","MyPendingReview");
  }

  @Override
  public UserDao userDao() {
    // Once the DAO exists this path returns it without locking; only early calls reach the
    // synchronized block, where the second null check stops two threads from each creating a
    // UserDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is the database object itself, shared by all four getters, so creating one DAO
      // briefly blocks the first creation of the others.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ToiletDao toiletDao() {
    // Same lazy creation as userDao: one ToiletDao_Impl is built with this database and shared by
    // all later callers.
    if (_toiletDao != null) {
      return _toiletDao;
    } else {
      synchronized(this) {
        if(_toiletDao == null) {
          _toiletDao = new ToiletDao_Impl(this);
        }
        return _toiletDao;
      }
    }
  }

  @Override
  public MetadataDao metadataDao() {
    // Same pattern again; the MetadataDao_Impl built here is returned to every caller from then
    // on.
    if (_metadataDao != null) {
      return _metadataDao;
    } else {
      synchronized(this) {
        if(_metadataDao == null) {
          _metadataDao = new MetadataDao_Impl(this);
        }
        return _metadataDao;
      }
    }
  }

  @Override
  public ReviewsDao reviewsDao() {
    // Same pattern for reviews; ReviewsDao_Impl is created once under the lock and reused
    // afterwards.
    if (_reviewsDao != null) {
      return _reviewsDao;
    } else {
      synchronized(this) {
        if(_reviewsDao == null) {
          _reviewsDao = new ReviewsDao_Impl(this);
        }
        return _reviewsDao;
      }
    }
  }
}
