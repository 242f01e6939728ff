/*
 * Implements the Room database with five tables and hands out one lazily created DAO per table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates the schema
 * at version 3, then passes that callback to the configured SQLite open helper factory. onOpen
 * records the opened database and initialises the invalidation tracker, which
 * createInvalidationTracker sets up to watch the same five table names. clearAllTables empties
 * every table in one transaction and then checkpoints and compacts the file.
 */
package com.dradadex.projectx.room_database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradadex.projectx.room_database.dao.XProjFavourDao;
import com.dradadex.projectx.room_database.dao.XProjFavourDao_Impl;
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao;
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao_Impl;
import com.dradadex.projectx.room_database.dao.XProjHistoryDao;
import com.dradadex.projectx.room_database.dao.XProjHistoryDao_Impl;
import com.dradadex.projectx.room_database.dao.XProjReviewDao;
import com.dradadex.projectx.room_database.dao.XProjReviewDao_Impl;
import com.dradadex.projectx.room_database.dao.XprojBrowseHistoryDao;
import com.dradadex.projectx.room_database.dao.XprojBrowseHistoryDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XProjRoomDatabase_Impl extends XProjRoomDatabase {
  // Each DAO field is volatile so the unlocked first read in its accessor sees a fully constructed
  // instance published by another thread.
  private volatile XProjHistoryDao _xProjHistoryDao;

  private volatile XProjReviewDao _xProjReviewDao;

  private volatile XProjFavourDao _xProjFavourDao;

  private volatile XprojBrowseHistoryDao _xprojBrowseHistoryDao;

  private volatile XProjFlashSaleRemindDao _xProjFlashSaleRemindDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string passed after the delegate is the same string createAllTables writes
    // into room_master_table, so the two must always change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running this against a database that already has
        // a table leaves that table unchanged instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historyTable` (`keyword` TEXT NOT NULL, `timestamp` INTEGER, PRIMARY KEY(`keyword`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `likedReviewTable` (`reviewId` TEXT NOT NULL, `productId` TEXT NOT NULL, `user_id` TEXT, `site` TEXT, `timestamp` INTEGER, PRIMARY KEY(`reviewId`))");
        // table_favour is the only table with an autoincrementing integer key; the other four use
        // a text primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_favour` (`favour_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `commodity_id` TEXT NOT NULL, `add_time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `browseHistoryTable` (`display_id` TEXT NOT NULL, `commodityJsonData` TEXT NOT NULL, `browseTime` INTEGER NOT NULL, PRIMARY KEY(`display_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tableFlashSaleReminder` (`flashSaleRemindId` TEXT NOT NULL, `flashSaleUserId` INTEGER NOT NULL, `flashSaleAddTime` TEXT NOT NULL, PRIMARY KEY(`flashSaleRemindId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, overwriting any hash stored
        // earlier.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '726f6848da1094468a40c6c5b6bf24da')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table is left in place here.
        _db.execSQL("DROP TABLE IF EXISTS `historyTable`");
        _db.execSQL("DROP TABLE IF EXISTS `likedReviewTable`");
        _db.execSQL("DROP TABLE IF EXISTS `table_favour`");
        _db.execSQL("DROP TABLE IF EXISTS `browseHistoryTable`");
        _db.execSQL("DROP TABLE IF EXISTS `tableFlashSaleReminder`");
        // mCallbacks is checked for null before looping, and each callback is told of the
        // destructive migration in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is recorded and the invalidation tracker initialised with it before
        // any callback's onOpen runs, so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation compares, table by table, an expected TableInfo built from the entity columns
        // against TableInfo.read of the live database, and returns a failure naming the first
        // mismatched table with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, primary key position (1 for the key
        // column, 0 otherwise) and default value; keyword is TEXT, not null and the first key
        // column.
        _columnsHistoryTable.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryTable = new TableInfo("historyTable", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final TableInfo _existingHistoryTable = TableInfo.read(_db, "historyTable");
        // Any difference, including a missing table, makes equals false; the method returns at the
        // first mismatch, so later tables are not examined.
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "historyTable(com.dradadex.projectx.room_database.XProjHistory).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        // likedReviewTable expects five columns with only reviewId as key; productId is the only
        // other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsLikedReviewTable = new HashMap<String, TableInfo.Column>(5);
        _columnsLikedReviewTable.put("reviewId", new TableInfo.Column("reviewId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedReviewTable.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedReviewTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedReviewTable.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikedReviewTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedReviewTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedReviewTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedReviewTable = new TableInfo("likedReviewTable", _columnsLikedReviewTable, _foreignKeysLikedReviewTable, _indicesLikedReviewTable);
        final TableInfo _existingLikedReviewTable = TableInfo.read(_db, "likedReviewTable");
        if (!_infoLikedReviewTable.equals(_existingLikedReviewTable)) {
          return new RoomOpenHelper.ValidationResult(false, "likedReviewTable(com.dradadex.projectx.room_database.XProjReviewLike).\n"
                  + " Expected:\n" + _infoLikedReviewTable + "\n"
                  + " Found:\n" + _existingLikedReviewTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTableFavour = new HashMap<String, TableInfo.Column>(4);
        // favour_id is expected as nullable because the CREATE statement declares it INTEGER
        // PRIMARY KEY without NOT NULL, and validation must mirror that statement exactly.
        _columnsTableFavour.put("favour_id", new TableInfo.Column("favour_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFavour.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFavour.put("commodity_id", new TableInfo.Column("commodity_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFavour.put("add_time", new TableInfo.Column("add_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFavour = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFavour = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFavour = new TableInfo("table_favour", _columnsTableFavour, _foreignKeysTableFavour, _indicesTableFavour);
        final TableInfo _existingTableFavour = TableInfo.read(_db, "table_favour");
        if (!_infoTableFavour.equals(_existingTableFavour)) {
          return new RoomOpenHelper.ValidationResult(false, "table_favour(com.dradadex.projectx.room_database.XProjFavour).\n"
                  + " Expected:\n" + _infoTableFavour + "\n"
                  + " Found:\n" + _existingTableFavour);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowseHistoryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsBrowseHistoryTable.put("display_id", new TableInfo.Column("display_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseHistoryTable.put("commodityJsonData", new TableInfo.Column("commodityJsonData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // browseTime is a NOT NULL INTEGER, matching the CREATE statement; changing either side
        // alone makes validation fail on open.
        _columnsBrowseHistoryTable.put("browseTime", new TableInfo.Column("browseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowseHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowseHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowseHistoryTable = new TableInfo("browseHistoryTable", _columnsBrowseHistoryTable, _foreignKeysBrowseHistoryTable, _indicesBrowseHistoryTable);
        final TableInfo _existingBrowseHistoryTable = TableInfo.read(_db, "browseHistoryTable");
        if (!_infoBrowseHistoryTable.equals(_existingBrowseHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "browseHistoryTable(com.dradadex.projectx.room_database.XProjBrowseHistory).\n"
                  + " Expected:\n" + _infoBrowseHistoryTable + "\n"
                  + " Found:\n" + _existingBrowseHistoryTable);
        }
        // Three columns, all NOT NULL, keyed by flashSaleRemindId.
        final HashMap<String, TableInfo.Column> _columnsTableFlashSaleReminder = new HashMap<String, TableInfo.Column>(3);
        _columnsTableFlashSaleReminder.put("flashSaleRemindId", new TableInfo.Column("flashSaleRemindId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlashSaleReminder.put("flashSaleUserId", new TableInfo.Column("flashSaleUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlashSaleReminder.put("flashSaleAddTime", new TableInfo.Column("flashSaleAddTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFlashSaleReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFlashSaleReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFlashSaleReminder = new TableInfo("tableFlashSaleReminder", _columnsTableFlashSaleReminder, _foreignKeysTableFlashSaleReminder, _indicesTableFlashSaleReminder);
        final TableInfo _existingTableFlashSaleReminder = TableInfo.read(_db, "tableFlashSaleReminder");
        if (!_infoTableFlashSaleReminder.equals(_existingTableFlashSaleReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "tableFlashSaleReminder(com.dradadex.projectx.room_database.XProjFlashSaleRemind).\n"
                  + " Expected:\n" + _infoTableFlashSaleReminder + "\n"
                  + " Found:\n" + _existingTableFlashSaleReminder);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "726f6848da1094468a40c6c5b6bf24da", "b980d9369dd56c1f6e391a358ccb9f38");
    // The helper gets the database file name from the configuration and the callback above, and
    // the configured factory creates it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are mapped; the name list must include
    // every table for change notifications to reach observers of it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "historyTable","likedReviewTable","table_favour","browseHistoryTable","tableFlashSaleReminder");
  }

  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    // getWritableDatabase opens the database if needed, which runs the open callback above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs run in one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `historyTable`");
      _db.execSQL("DELETE FROM `likedReviewTable`");
      _db.execSQL("DELETE FROM `table_favour`");
      _db.execSQL("DELETE FROM `browseHistoryTable`");
      _db.execSQL("DELETE FROM `tableFlashSaleReminder`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a DELETE throws; without setTransactionSuccessful the
      // transaction is rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves pending changes into the main file before VACUUM; the returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this is called within another beginTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the five DAO interfaces to the converter classes its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(XProjHistoryDao.class, XProjHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProjReviewDao.class, XProjReviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProjFavourDao.class, XProjFavourDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XprojBrowseHistoryDao.class, XprojBrowseHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProjFlashSaleRemindDao.class, XProjFlashSaleRemindDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared; this method and getAutoMigrations
    // both return new empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public XProjHistoryDao historyDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking; otherwise the
    // check repeats under this object's monitor so concurrent first calls create only one
    // instance.
    if (_xProjHistoryDao != null) {
      return _xProjHistoryDao;
    } else {
      synchronized(this) {
        // The re-check covers another thread having created the DAO between the first read and
        // acquiring the lock.
        if(_xProjHistoryDao == null) {
          _xProjHistoryDao = new XProjHistoryDao_Impl(this);
        }
        return _xProjHistoryDao;
      }
    }
  }

  @Override
  public XProjReviewDao reviewDao() {
    // Same double-checked pattern as historyDao, locking on the same object.
    if (_xProjReviewDao != null) {
      return _xProjReviewDao;
    } else {
      synchronized(this) {
        if(_xProjReviewDao == null) {
          _xProjReviewDao = new XProjReviewDao_Impl(this);
        }
        return _xProjReviewDao;
      }
    }
  }

  @Override
  public XProjFavourDao favourDao() {
    if (_xProjFavourDao != null) {
      return _xProjFavourDao;
    } else {
      synchronized(this) {
        if(_xProjFavourDao == null) {
          _xProjFavourDao = new XProjFavourDao_Impl(this);
        }
        return _xProjFavourDao;
      }
    }
  }

  @Override
  public XprojBrowseHistoryDao browseHistoryDao() {
    if (_xprojBrowseHistoryDao != null) {
      return _xprojBrowseHistoryDao;
    } else {
      synchronized(this) {
        if(_xprojBrowseHistoryDao == null) {
          _xprojBrowseHistoryDao = new XprojBrowseHistoryDao_Impl(this);
        }
        return _xprojBrowseHistoryDao;
      }
    }
  }

  @Override
  public XProjFlashSaleRemindDao flashSaleRemindDao() {
    // All five accessors lock on this same object, so first creation of different DAOs is
    // serialized.
    if (_xProjFlashSaleRemindDao != null) {
      return _xProjFlashSaleRemindDao;
    } else {
      synchronized(this) {
        if(_xProjFlashSaleRemindDao == null) {
          _xProjFlashSaleRemindDao = new XProjFlashSaleRemindDao_Impl(this);
        }
        return _xProjFlashSaleRemindDao;
      }
    }
  }
}
