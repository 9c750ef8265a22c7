/*
 * Builds the Room database behind TrackingDatabase, with one table, tracking. createOpenHelper
 * supplies the callback that creates, drops and validates the schema when the file is opened.
 * onOpen keeps the connection and starts the invalidation tracker, which watches tracking.
 * trackingDao hands out a single lazily created DAO, which shares this database object.
 */
package uz.a1dealer.managers.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Written by hand in the form Room 2.6.1 generates for TrackingDatabase (room-compiler is not run,
 * as it would also regenerate TrackingDao_Impl), with the parts the app needs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDatabase_Impl extends TrackingDatabase {
  // Holds the DAO; volatile so the unsynchronized first check in trackingDao sees a fully built
  // instance.
  private volatile TrackingDao _trackingDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, the same version the @Database annotation declares.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column types and NULL rules here must agree with the TableInfo built in
        // onValidateSchema, or every open of a fresh file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `props_id` INTEGER NOT NULL, `date_created` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash passed below; on later opens Room compares the stored hash with
        // it to detect a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'tracking-1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only tracking; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `tracking`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Lets the InvalidationTracker from createInvalidationTracker start watching this
        // connection, so observers of tracking hear of writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTracking = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, SQL type, NOT NULL, position in the primary key and default
        // value; id is the only key column, so it alone has position 1.
        _columnsTracking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("props_id", new TableInfo.Column("props_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date_created is the only nullable column, matching the TEXT column that has no NOT NULL.
        _columnsTracking.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracking.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTracking = new TableInfo("tracking", _columnsTracking, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTracking = TableInfo.read(db, "tracking");
        // TableInfo.read describes the table as found on disk; any difference in columns, keys or
        // indices yields a false result, and the open then fails with this expected/found text.
        if (!_infoTracking.equals(_existingTracking)) {
          return new RoomOpenHelper.ValidationResult(false, "tracking(uz.a1dealer.models.Tracking).\n"
                  + " Expected:\n" + _infoTracking + "\n"
                  + " Found:\n" + _existingTracking);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "tracking-1", "tracking-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Names the tables whose changes are reported to observers; tracking is the only one.
    return new InvalidationTracker(this, "tracking");
  }

  @Override
  public void clearAllTables() {
    // Room's check rejects main-thread calls unless the builder allowed them, which
    // TrackingDatabase's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracking`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws; without setTransactionSuccessful the delete is rolled
      // back.
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class; the list comes from the DAO itself.
    _typeConvertersMap.put(TrackingDao.class, TrackingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TrackingDao trackingDao() {
    if (_trackingDao != null) {
      return _trackingDao;
    } else {
      synchronized(this) {
        // The second check inside the lock keeps two racing threads from creating two DAOs.
        if(_trackingDao == null) {
          _trackingDao = new TrackingDao_Impl(this);
        }
        return _trackingDao;
      }
    }
  }
}
