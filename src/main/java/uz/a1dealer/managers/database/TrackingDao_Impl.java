/*
 * Implements TrackingDao over a Room database for the `tracking` table. It inserts one Tracking at
 * a time, deletes an inclusive id range or every row, counts rows, and reads all rows or the first
 * `limit` rows as RxJava Singles. Insert, delete and count run on the caller's thread, and the
 * writes are wrapped in a transaction. The two reads only run their query when the returned Single
 * is subscribed. The constructor builds three statement holders once, and every use acquires one
 * and releases it afterwards.
 */
package uz.a1dealer.managers.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uz.a1dealer.models.Tracking;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDao_Impl implements TrackingDao {
  // Database that runs every statement and query, and supplies begin/end transaction control.
  private final RoomDatabase __db;

  // Binds a Tracking into the INSERT built below and executes it.
  private final EntityInsertionAdapter<Tracking> __insertionAdapterOfTracking;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the insert adapter and the two delete statements against __db; no SQL runs here.
  public TrackingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTracking = new EntityInsertionAdapter<Tracking>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and any other id is written as given. INSERT OR
        // ABORT makes a constraint conflict fail the statement instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `tracking` (`id`,`user_id`,`props_id`,`date_created`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tracking value) {
        // Positions 1 to 6 follow the column order in the query above, so reordering either side
        // writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.propsId);
        // dateCreated is the only field checked for null, and it is stored as SQL NULL in that
        // case.
        if (value.dateCreated == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.dateCreated);
        }
        stmt.bindDouble(5, value.latitude);
        stmt.bindDouble(6, value.longitude);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN is inclusive at both ends: delete(5, 8) removes ids 5, 6, 7 and 8, while a
        // beginId greater than endId matches nothing.
        final String _query = "DELETE FROM tracking WHERE id BETWEEN ? AND ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Tracking tracking) {
    // Room check that rejects this blocking call while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, for example on an aborted conflict, setTransactionSuccessful is never
    // reached. endTransaction then rolls back, and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTracking.insert(tracking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long beginId, final long endId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement for this call; the outer finally hands it back whether or
    // not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, beginId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, endId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is dropped, so delete reports nothing to its caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Number of rows removed; 0 for an already empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Tracking>> getAll() {
    final String _sql = "SELECT * FROM tracking";
    // The query holder is acquired now, but the cursor opens only when the Single runs, and each
    // subscription runs the query again.
    final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Tracking>>() {
      @Override
      public List<Tracking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, roomSQLiteQuery, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws instead.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "props_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Sized from the cursor's row count; an empty table yields an empty list, not null.
          final List<Tracking> _result = new ArrayList<Tracking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tracking _item;
            _item = new Tracking();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getInt(_cursorIndexOfUserId);
            _item.propsId = _cursor.getInt(_cursorIndexOfPropsId);
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _item.dateCreated = null;
            } else {
              _item.dateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query holder to Room only when the callable is garbage-collected, not when
        // the Single completes.
        roomSQLiteQuery.release();
      }
    });
  }

  @Override
  public Single<List<Tracking>> getAll(final int limit) {
    final String _sql = "SELECT * FROM tracking LIMIT ?";
    // The limit is bound as a long. SQLite treats a negative LIMIT as no limit, so getAll(-1)
    // returns the same rows as getAll(), and getAll(0) returns none.
    final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    roomSQLiteQuery.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<Tracking>>() {
      @Override
      public List<Tracking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, roomSQLiteQuery, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPropsId = CursorUtil.getColumnIndexOrThrow(_cursor, "props_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<Tracking> _result = new ArrayList<Tracking>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tracking _item;
            _item = new Tracking();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.userId = _cursor.getInt(_cursorIndexOfUserId);
            _item.propsId = _cursor.getInt(_cursorIndexOfPropsId);
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _item.dateCreated = null;
            } else {
              _item.dateCreated = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        roomSQLiteQuery.release();
      }
    });
  }

  @Override
  public long getNumberOfRows() {
    final String _sql = "SELECT COUNT(*) FROM tracking";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the getAll methods, the count query runs right away on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) yields one row; the 0 branch covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released as soon as the cursor closes, because the query has already
      // finished.
      _statement.release();
    }
  }

  // This DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
