/*
 * Stores and reads `expense` rows in a Room database on behalf of the `expensesInterface`
 * contract. Writes go through three entity adapters (insert, delete by key, full-row update) and
 * one shared statement that empties the table; each write runs inside its own transaction on the
 * shared `__db`. Reads acquire a pooled `RoomSQLiteQuery`, bind arguments by position, run it
 * through `DBUtil.query`, and map each cursor row onto a new `expense` by copying all twenty
 * columns through its setters. `getAll` differs from the other reads: it returns observable
 * `LiveData` that reruns the same query whenever the `expense` table changes, so its statement
 * lives as long as that query object.
 */
package com.evlevik.unoventas.interfaces;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlevik.unoventas.bd.expense;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All methods share one `RoomDatabase`, and the adapters and shared statement built in the
 * constructor are bound to it, so an instance is tied to the database it was created with.
 */
public final class expensesInterface_Impl implements expensesInterface {
  /**
   * Used for transactions, for the query helpers, and for the invalidation tracker that drives
   * `getAll`.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement and binds an entity's twenty fields into it.
   */
  private final EntityInsertionAdapter<expense> __insertionAdapterOfexpense;

  /**
   * Deletes by primary key only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<expense> __deletionAdapterOfexpense;

  /**
   * Rewrites every column of the row whose `idexpenses` matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<expense> __updateAdapterOfexpense;

  /**
   * Reusable statement that deletes every row of `expense`; it must be acquired before use and
   * released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Only builds the adapters here; no SQL runs until a method is called.
   */
  public expensesInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The parameter order in the bind method must match the column order listed in the query
    // string, from `idexpenses` as 1 to `guid` as 20.
    this.__insertionAdapterOfexpense = new EntityInsertionAdapter<expense>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an id of 0 as NULL instead of 0, so a new entity left with id 0
        // does not carry a literal 0 key and the table's own rule for a missing key applies. OR
        // ABORT makes a constraint conflict throw and undo this statement.
        return "INSERT OR ABORT INTO `expense` (`idexpenses`,`date`,`verifyDate`,`value`,`comment`,`idexpenseType`,`idExpenseServer`,`sellerCode`,`sent`,`status`,`latitude`,`longitude`,`address`,`accuracy`,`timeLocation`,`imei`,`gpsEnabled`,`networkEnabled`,`batteryLevel`,`guid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, expense value) {
        // The id is always bound as a number, even when 0; the `nullif` in the query is what turns
        // 0 into NULL.
        stmt.bindLong(1, value.getIdexpenses());
        // Nullable text fields bind NULL explicitly, because `bindString` is not given a null; the
        // same pattern repeats for every String field below.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getVerifyDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVerifyDate());
        }
        // Numeric fields (value, accuracy, timeLocation, and the int fields) are primitives, so
        // they are bound directly with no null check and can never be stored as NULL through this
        // adapter.
        stmt.bindDouble(4, value.getValue());
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        stmt.bindLong(6, value.getIdexpenseType());
        stmt.bindLong(7, value.getIdExpenseServer());
        if (value.getSellerCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSellerCode());
        }
        stmt.bindLong(9, value.getSent());
        stmt.bindLong(10, value.getStatus());
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        stmt.bindDouble(14, value.getAccuracy());
        stmt.bindDouble(15, value.getTimeLocation());
        if (value.getImei() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImei());
        }
        if (value.getGpsEnabled() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGpsEnabled());
        }
        if (value.getNetworkEnabled() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNetworkEnabled());
        }
        stmt.bindLong(19, value.getBatteryLevel());
        if (value.getGuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGuid());
        }
      }
    };
    // Used by `delete`; a row that no longer exists simply matches nothing, and the affected count
    // returned by `handle` is not passed on.
    this.__deletionAdapterOfexpense = new EntityDeletionOrUpdateAdapter<expense>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key alone, so two entities with the same id but different fields
        // delete the same row.
        return "DELETE FROM `expense` WHERE `idexpenses` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, expense value) {
        // Only parameter 1 is bound because the query has a single placeholder.
        stmt.bindLong(1, value.getIdexpenses());
      }
    };
    // Used by `update`; an entity whose id matches no row changes nothing and raises no error.
    this.__updateAdapterOfexpense = new EntityDeletionOrUpdateAdapter<expense>(__db) {
      @Override
      public String createQuery() {
        // The twenty SET values are followed by a twenty-first placeholder in the WHERE clause, so
        // the bind method must fill 21 positions. OR ABORT makes a constraint conflict throw and
        // undo this statement.
        return "UPDATE OR ABORT `expense` SET `idexpenses` = ?,`date` = ?,`verifyDate` = ?,`value` = ?,`comment` = ?,`idexpenseType` = ?,`idExpenseServer` = ?,`sellerCode` = ?,`sent` = ?,`status` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`accuracy` = ?,`timeLocation` = ?,`imei` = ?,`gpsEnabled` = ?,`networkEnabled` = ?,`batteryLevel` = ?,`guid` = ? WHERE `idexpenses` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, expense value) {
        // Positions 1 to 20 mirror the insert binding exactly, except that an id of 0 is written
        // as 0 here since there is no `nullif`.
        stmt.bindLong(1, value.getIdexpenses());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getVerifyDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVerifyDate());
        }
        stmt.bindDouble(4, value.getValue());
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        stmt.bindLong(6, value.getIdexpenseType());
        stmt.bindLong(7, value.getIdExpenseServer());
        if (value.getSellerCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSellerCode());
        }
        stmt.bindLong(9, value.getSent());
        stmt.bindLong(10, value.getStatus());
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress());
        }
        stmt.bindDouble(14, value.getAccuracy());
        stmt.bindDouble(15, value.getTimeLocation());
        if (value.getImei() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImei());
        }
        if (value.getGpsEnabled() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGpsEnabled());
        }
        if (value.getNetworkEnabled() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNetworkEnabled());
        }
        stmt.bindLong(19, value.getBatteryLevel());
        if (value.getGuid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGuid());
        }
        // Position 21 is the WHERE key; it reuses the same id bound at position 1, so the row
        // keeps its key while all other columns are overwritten.
        stmt.bindLong(21, value.getIdexpenses());
      }
    };
    // A shared statement is compiled once and handed out through acquire/release, so repeated
    // calls to `nukeTable` reuse it.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row is removed; an already empty table is a no-op.
        final String _query = "DELETE FROM expense";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction: if the insert throws, `setTransactionSuccessful` is
   * skipped and `endTransaction` rolls it back.
   */
  @Override
  public void insert(final expense ex) {
    // Throws if the calling thread is inside a suspending (coroutine) Room transaction, where a
    // blocking call like this one would not be allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Throws on a constraint conflict because of OR ABORT, e.g. inserting an entity whose
      // non-zero id already exists; the exception leaves this method after the finally block ends
      // the transaction.
      __insertionAdapterOfexpense.insert(ex);
      // Marks the work for commit; without this line `endTransaction` would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure so the transaction is always closed and the database is not
      // left locked.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as `insert`, wrapping a single delete by primary key.
   */
  @Override
  public void delete(final expense ex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the id and executes the DELETE; its row count is discarded, so the caller
      // cannot tell whether a row was removed.
      __deletionAdapterOfexpense.handle(ex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as `insert`, wrapping a full-row update by primary key.
   */
  @Override
  public void update(final expense ex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites all twenty columns of the matching row with the entity's values, including
      // fields the caller did not mean to change, so the entity should be fully populated first.
      __updateAdapterOfexpense.handle(ex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the `expense` table inside a transaction using the shared DELETE statement.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller reuses it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Executes the DELETE; the number of rows removed is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction` in the same finally block, so the shared statement
      // goes back to the pool even when the delete throws.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Returns observable data instead of a list: nothing is queried here, and the query runs only
   * when the `LiveData` is active, then again after each change to `expense`.
   */
  @Override
  public LiveData<List<expense>> getAll() {
    final String _sql = "SELECT * FROM expense";
    // Zero arguments are bound. This statement is not released when the method returns, because
    // the callable below reuses it on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the table name "expense" means any insert, update, delete or `nukeTable` on it
    // triggers a new query; `false` means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"expense"}, false, new Callable<List<expense>>() {
      @Override
      public List<expense> call() throws Exception {
        // Runs the same SELECT * each time the callable is invoked; the cursor is closed in the
        // finally block after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than once per row; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
          final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
          final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          // Sized to the row count so the list does not grow while rows are added; an empty table
          // yields an empty list, never null.
          final List<expense> _result = new ArrayList<expense>(_cursor.getCount());
          // `moveToNext` starts before the first row, so the loop reads every row including the
          // first and stops after the last.
          while (_cursor.moveToNext()) {
            final expense _item;
            _item = new expense();
            // Integer columns holding NULL read as 0 through `getInt` and `getDouble`, so a NULL
            // numeric column cannot be told apart from a stored 0 after mapping.
            _item.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
            // Text columns keep NULL as a Java null, so the String fields of the entity may be
            // null.
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
            _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
            _item.setComment(_cursor.getString(_cursorIndexOfComment));
            _item.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
            _item.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
            _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
            _item.setSent(_cursor.getInt(_cursorIndexOfSent));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
            _item.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
            _item.setImei(_cursor.getString(_cursorIndexOfImei));
            _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
            _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
            _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
            _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, because
      // every rerun of the query needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the total number of rows, read from the single column of the single COUNT row.
   */
  @Override
  public int expensesCount() {
    final String _sql = "SELECT COUNT(*) FROM expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, unlike `getAll`.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch yields 0 if the cursor has no row at all; otherwise column 0 holds the
      // count, e.g. 5 for a table with five expenses.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing the cursor returns the statement to the pool for the next query.
      _statement.release();
    }
  }

  /**
   * Synchronous counterpart of `getAll`: same SELECT * and same row mapping, but it returns a
   * plain list built on the calling thread and releases the statement right away.
   */
  @Override
  public List<expense> getAllExpenses() {
    final String _sql = "SELECT * FROM expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs with no cancellation signal and outside a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
      final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      // An empty table gives an empty list; there is no ORDER BY, so row order follows whatever
      // order SQLite returns.
      final List<expense> _result = new ArrayList<expense>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final expense _item;
        _item = new expense();
        _item.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
        _item.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setSent(_cursor.getInt(_cursorIndexOfSent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list even though the query matches on the primary-key column, so the caller gets
   * zero or one element per id; compare `getExpenseById`, which returns the entity or null.
   */
  @Override
  public List<expense> getExpensesById(final int id) {
    // One placeholder, filled with `id` as a long.
    final String _sql = "SELECT * FROM expense WHERE idexpenses = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
      final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      // For an id with no row, e.g. -1, the loop body never runs and an empty list is returned.
      final List<expense> _result = new ArrayList<expense>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final expense _item;
        _item = new expense();
        _item.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
        _item.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setSent(_cursor.getInt(_cursorIndexOfSent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose `sent` column equals the passed value; the meaning of each value is set by
   * the callers, and this method only compares numbers.
   */
  @Override
  public int expensesNotSendCount(final int sent) {
    // For example, with rows whose sent values are 0, 0 and 1, passing 0 returns 2 and passing 1
    // returns 1.
    final String _sql = "SELECT COUNT(*) FROM expense WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Single-entity lookup by primary key: returns the mapped row, or null when no row has that id.
   */
  @Override
  public expense getExpenseById(final int id) {
    final String _sql = "SELECT * FROM expense WHERE idexpenses = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
      final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final expense _result;
      // Only the first row is read; any further rows in the cursor are ignored.
      if(_cursor.moveToFirst()) {
        _result = new expense();
        _result.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _result.setComment(_cursor.getString(_cursorIndexOfComment));
        _result.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
        _result.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setSent(_cursor.getInt(_cursorIndexOfSent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _result.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _result.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _result.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
      } else {
        // Null is the not-found signal, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one expense by its `guid` text, returning the first match or null.
   */
  @Override
  public expense getExpenseByGuid(final String guid) {
    final String _sql = "SELECT * FROM expense WHERE guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid binds NULL, and `guid = NULL` is never true in SQL, so a null argument always
    // returns null, even for rows whose guid is NULL.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
      final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final expense _result;
      if(_cursor.moveToFirst()) {
        _result = new expense();
        _result.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _result.setComment(_cursor.getString(_cursorIndexOfComment));
        _result.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
        _result.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setSent(_cursor.getInt(_cursorIndexOfSent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _result.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _result.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _result.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns expenses with the given `sent` value whose `date` column falls on the given day.
   */
  @Override
  public List<expense> getExpensesBySendAndDate(final int sent, final String time) {
    // SQLite's `DATE()` cuts the stored text down to its YYYY-MM-DD day part, so a stored value
    // that includes a time still matches a day string; text that `DATE()` cannot parse gives NULL
    // and never matches.
    final String _sql = "SELECT * FROM expense WHERE sent = ? AND DATE(date) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    _argIndex = 2;
    // A null `time` binds NULL, and a comparison with NULL is never true, so the result is then an
    // empty list.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
      final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final List<expense> _result = new ArrayList<expense>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final expense _item;
        _item = new expense();
        _item.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
        _item.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setSent(_cursor.getInt(_cursorIndexOfSent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the ids of rows with the given `sent` value whose `date` lies in a range, without
   * loading whole entities.
   */
  @Override
  public List<Integer> getNotSendIdsList(final int sent, final String startDate,
      final String endDate) {
    // BETWEEN includes both ends and compares the `date` text with the bound strings as text, so
    // the bounds must use the same format as the stored dates for the range to select what the
    // caller intends; a null bound matches nothing.
    final String _sql = "SELECT idexpenses FROM expense WHERE sent = ? AND date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the number of matching rows; no rows gives an empty list.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id is kept as a null element rather than skipped or turned into 0, so the list
        // can hold nulls.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same id extraction as `getNotSendIdsList` but filtered on `sent` alone, with no date range.
   */
  @Override
  public List<Integer> getNotSendIdsList2(final int sent) {
    final String _sql = "SELECT idexpenses FROM expense WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one expense by the `idExpenseServer` column instead of the local key, returning the
   * first match or null.
   */
  @Override
  public expense getExpensesByIdWeb(final int idWeb) {
    // `idExpenseServer` is not the key used by delete and update, so several rows can share a
    // value; only the first one the cursor returns is mapped, and there is no ORDER BY.
    final String _sql = "SELECT * FROM expense WHERE idExpenseServer = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idWeb);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdexpenses = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenses");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfIdexpenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "idexpenseType");
      final int _cursorIndexOfIdExpenseServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idExpenseServer");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfTimeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLocation");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final expense _result;
      // With no matching row, e.g. an id never stored in `idExpenseServer`, `moveToFirst` returns
      // false and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new expense();
        _result.setIdexpenses(_cursor.getInt(_cursorIndexOfIdexpenses));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _result.setComment(_cursor.getString(_cursorIndexOfComment));
        _result.setIdexpenseType(_cursor.getInt(_cursorIndexOfIdexpenseType));
        _result.setIdExpenseServer(_cursor.getInt(_cursorIndexOfIdExpenseServer));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setSent(_cursor.getInt(_cursorIndexOfSent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _result.setTimeLocation(_cursor.getDouble(_cursorIndexOfTimeLocation));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _result.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _result.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the local id of a row matching date, expense type and value exactly, returning null when
   * none matches.
   */
  @Override
  public Integer getExpenseIdSaved(final String date, final int expenseType, final double value) {
    // All three conditions must hold at once; for duplicates, only the first row the cursor
    // returns is used.
    final String _sql = "SELECT idexpenses FROM expense WHERE date = ? AND idexpenseType = ? AND value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, expenseType);
    _argIndex = 3;
    // `value` is bound as a double and compared with `=`, so a row matches only when its stored
    // number is exactly equal to the argument.
    _statement.bindDouble(_argIndex, value);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // There are two distinct null cases: no matching row (else branch) and a matching row whose
      // id column is NULL (inner branch).
      if(_cursor.moveToFirst()) {
        // The NULL check comes first because `getInt` would read NULL as 0 and return a key that
        // may not exist.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning no type converters are needed: every entity field shown here is
   * bound and read directly as a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
