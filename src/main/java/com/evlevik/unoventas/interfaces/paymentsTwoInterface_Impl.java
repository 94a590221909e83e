/*
 * Stores and reads paymentsTwo rows in a Room-managed SQLite table. Each write runs in its own
 * transaction, and reads follow one pattern: build a query, bind arguments by position, turn the
 * cursor into paymentsTwo objects or single values, then close the cursor and release the query.
 * The constructor prepares three entity adapters (insert, delete by id, update by id) and a shared
 * delete-all statement, all tied to the RoomDatabase held in __db. Only getAll is observable: the
 * invalidation tracker reruns it whenever the paymentsTwo table changes. Every other read runs
 * once, synchronously, on the calling thread, and every blocking method calls
 * assertNotSuspendingTransaction before touching the database.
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

import com.evlevik.unoventas.bd.paymentsTwo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the paymentsTwoInterface contract against the paymentsTwo table; any change to that
 * table's column list must be made in the insert and update SQL, both bind methods and every
 * cursor-reading block together, because each one lists the 24 columns by name or position.
 */
public final class paymentsTwoInterface_Impl implements paymentsTwoInterface {
  /**
   * The single database handle that every adapter, shared statement, query and transaction in this
   * class uses; a write and the reads that follow it see the same data because they all go through
   * this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole paymentsTwo object as a new row; it is compiled once and reused for every
   * insert call.
   */
  private final EntityInsertionAdapter<paymentsTwo> __insertionAdapterOfpaymentsTwo;

  /**
   * Removes the row whose idpaymentsTwo equals the object's id; the other fields of the object are
   * ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<paymentsTwo> __deletionAdapterOfpaymentsTwo;

  /**
   * Overwrites all 24 columns of the row whose idpaymentsTwo equals the object's id, so the object
   * passed in must already carry that row's key.
   */
  private final EntityDeletionOrUpdateAdapter<paymentsTwo> __updateAdapterOfpaymentsTwo;

  /**
   * Compiled once and handed out through acquire and release, so repeated nukeTable calls reuse
   * one statement instead of building a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Only prepares the statements and binders; nothing touches the database until a method below
   * runs, and the same __db must stay open for the lifetime of this object.
   */
  public paymentsTwoInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding is positional: each bindX index below must match the column's place in the INSERT
    // list, so moving a column in the SQL without renumbering its binding writes values into the
    // wrong columns.
    this.__insertionAdapterOfpaymentsTwo = new EntityInsertionAdapter<paymentsTwo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object still holding the default id 0
        // does not store 0 as its key; an id of 17 is stored as 17. OR ABORT makes a constraint
        // conflict throw and undo this statement, and insert then ends its transaction without
        // marking it successful.
        return "INSERT OR ABORT INTO `paymentsTwo` (`idpaymentsTwo`,`date`,`verifyDate`,`value`,`idPaymentServer`,`paymentNumber`,`sellerCode`,`customerCode`,`idinvoicesTwo`,`balance`,`sent`,`status`,`latitude`,`longitude`,`address`,`accuracy`,`timeLocation`,`imei`,`gpsEnabled`,`networkEnabled`,`batteryLevel`,`idvisitConcept`,`guid`,`RespuestaServidor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, paymentsTwo value) {
        // Position 1 is idpaymentsTwo, wrapped by nullif in the SQL; it is bound as a long with no
        // null check because the getter's value is read straight into bindLong.
        stmt.bindLong(1, value.getIdpaymentsTwo());
        // Text fields check for null first and bind SQL NULL in that case, so a missing date is
        // stored as NULL rather than as a string; the same pattern repeats for every String-typed
        // column below.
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
        // Numeric fields are bound directly with no null branch: value, balance, accuracy and
        // timeLocation as doubles, and the id, sent, status, batteryLevel and idvisitConcept
        // fields as longs, whatever the object holds.
        stmt.bindDouble(4, value.getValue());
        stmt.bindLong(5, value.getIdPaymentServer());
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentNumber());
        }
        if (value.getSellerCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSellerCode());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerCode());
        }
        stmt.bindLong(9, value.getIdinvoicesTwo());
        stmt.bindDouble(10, value.getBalance());
        // sent and status are stored as plain integers, and the queries below filter on them with
        // exact equality (for example sent = 0 and sent = 1 in getDatePayNotSend and
        // getDatePaySend), so the stored numbers must match the ones callers pass when searching.
        stmt.bindLong(11, value.getSent());
        stmt.bindLong(12, value.getStatus());
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        stmt.bindDouble(16, value.getAccuracy());
        stmt.bindDouble(17, value.getTimeLocation());
        if (value.getImei() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImei());
        }
        if (value.getGpsEnabled() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGpsEnabled());
        }
        if (value.getNetworkEnabled() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNetworkEnabled());
        }
        // Positions 21 to 24 close the list: batteryLevel, idvisitConcept, guid and
        // RespuestaServidor, in that order, matching the last four names in the INSERT column
        // list.
        stmt.bindLong(21, value.getBatteryLevel());
        stmt.bindLong(22, value.getIdvisitConcept());
        if (value.getGuid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGuid());
        }
        if (value.getRespuestaServidor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRespuestaServidor());
        }
      }
    };
    // Deletion needs only the key, so this binder reads a single field from the object.
    this.__deletionAdapterOfpaymentsTwo = new EntityDeletionOrUpdateAdapter<paymentsTwo>(__db) {
      @Override
      public String createQuery() {
        // Matches on idpaymentsTwo alone; an object whose id matches no row deletes nothing and
        // raises no error, because the affected-row count returned by handle is discarded in
        // delete.
        return "DELETE FROM `paymentsTwo` WHERE `idpaymentsTwo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, paymentsTwo value) {
        // The only placeholder is the WHERE key, so index 1 here is the id, unlike the insert
        // binder where index 1 is the first of 24 columns.
        stmt.bindLong(1, value.getIdpaymentsTwo());
      }
    };
    // Writes every column from the object, so a caller that changes one field must start from a
    // fully loaded row (for example from getPaymentById); fields left at defaults overwrite the
    // stored values.
    this.__updateAdapterOfpaymentsTwo = new EntityDeletionOrUpdateAdapter<paymentsTwo>(__db) {
      @Override
      public String createQuery() {
        // The SET list has 24 placeholders and the WHERE clause a 25th; the id appears in both, so
        // an update rewrites the key with the same value it matched on. OR ABORT makes a
        // conflicting update throw and undo the statement.
        return "UPDATE OR ABORT `paymentsTwo` SET `idpaymentsTwo` = ?,`date` = ?,`verifyDate` = ?,`value` = ?,`idPaymentServer` = ?,`paymentNumber` = ?,`sellerCode` = ?,`customerCode` = ?,`idinvoicesTwo` = ?,`balance` = ?,`sent` = ?,`status` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`accuracy` = ?,`timeLocation` = ?,`imei` = ?,`gpsEnabled` = ?,`networkEnabled` = ?,`batteryLevel` = ?,`idvisitConcept` = ?,`guid` = ?,`RespuestaServidor` = ? WHERE `idpaymentsTwo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, paymentsTwo value) {
        // Indexes 1 to 24 mirror the insert binder exactly, column for column; unlike the insert,
        // the id here is bound as is, with no nullif mapping of 0.
        stmt.bindLong(1, value.getIdpaymentsTwo());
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
        stmt.bindLong(5, value.getIdPaymentServer());
        if (value.getPaymentNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentNumber());
        }
        if (value.getSellerCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSellerCode());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerCode());
        }
        stmt.bindLong(9, value.getIdinvoicesTwo());
        stmt.bindDouble(10, value.getBalance());
        stmt.bindLong(11, value.getSent());
        stmt.bindLong(12, value.getStatus());
        if (value.getLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAddress());
        }
        stmt.bindDouble(16, value.getAccuracy());
        stmt.bindDouble(17, value.getTimeLocation());
        if (value.getImei() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImei());
        }
        if (value.getGpsEnabled() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGpsEnabled());
        }
        if (value.getNetworkEnabled() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNetworkEnabled());
        }
        stmt.bindLong(21, value.getBatteryLevel());
        stmt.bindLong(22, value.getIdvisitConcept());
        if (value.getGuid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGuid());
        }
        if (value.getRespuestaServidor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRespuestaServidor());
        }
        // The 25th placeholder is the WHERE idpaymentsTwo = ? value; with id 42 the statement
        // changes only the row whose key is 42, and with an id that matches no row it changes
        // nothing.
        stmt.bindLong(25, value.getIdpaymentsTwo());
      }
    };
    // A statement with no arguments, so it can be acquired, executed and released without any
    // binding step.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause: every row of paymentsTwo is removed, whatever its sent or status
        // values.
        final String _query = "DELETE FROM paymentsTwo";
        return _query;
      }
    };
  }

  /**
   * Inserts one object inside its own transaction; a conflict or any other exception rolls the
   * insert back and propagates to the caller, and the new row id produced by the insert is not
   * returned.
   */
  @Override
  public void insert(final paymentsTwo payments) {
    // Room's guard that throws when this blocking call is made from inside a coroutine-based
    // transaction, where it could deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Opening a transaction here means the write is committed only if setTransactionSuccessful
    // runs before endTransaction.
    __db.beginTransaction();
    try {
      // Binds the object through the insertion adapter's bind method and executes the INSERT OR
      // ABORT statement.
      __insertionAdapterOfpaymentsTwo.insert(payments);
      // Reached only if the insert did not throw; without this call endTransaction would roll the
      // row back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed; a missing call
      // would leave the database locked in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row keyed by the object's id inside its own transaction; zero or one row is
   * affected, and the count is not reported to the caller.
   */
  @Override
  public void delete(final paymentsTwo payments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id into the DELETE statement and executes it.
      __deletionAdapterOfpaymentsTwo.handle(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row keyed by the object's id inside its own transaction; if no row has
   * that id the call changes nothing and reports nothing.
   */
  @Override
  public void update(final paymentsTwo payments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 25 values through the update adapter and executes the UPDATE OR ABORT
      // statement.
      __updateAdapterOfpaymentsTwo.handle(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the paymentsTwo table in one transaction, so observers of getAll are notified once and
   * see an empty list afterwards.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block below, so the
    // shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that number is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the compiled statement to the shared slot so the
      // next nukeTable call can reuse it instead of preparing a new one.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Returns a LiveData whose list is recomputed off the calling thread each time the paymentsTwo
   * table is invalidated, so observers receive a fresh full snapshot after every insert, update,
   * delete or nukeTable.
   */
  @Override
  public LiveData<List<paymentsTwo>> getAll() {
    final String _sql = "SELECT * FROM paymentsTwo";
    // Acquired once per getAll call and reused for every rerun of the query below; it is released
    // only when the Callable is finalized, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers for changes on the paymentsTwo table only; false means the query is not wrapped in
    // a transaction when it runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"paymentsTwo"}, false, new Callable<List<paymentsTwo>>() {
      @Override
      public List<paymentsTwo> call() throws Exception {
        // Each rerun opens a new cursor on the same statement; false turns off cursor sorting and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than by fixed position, so
          // the read does not depend on the table's column order; a missing column makes
          // getColumnIndexOrThrow throw and the query fail.
          final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
          final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
          final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
          // getCount sizes the list up front to the number of rows, for example 12 matching rows
          // give an ArrayList with room for 12 entries; an empty table yields an empty list, never
          // null.
          final List<paymentsTwo> _result = new ArrayList<paymentsTwo>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and ends
          // cleanly on an empty cursor.
          while(_cursor.moveToNext()) {
            final paymentsTwo _item;
            _item = new paymentsTwo();
            // Each column goes through its typed getter; on Android's SQLite cursors a NULL
            // integer or double column reads as 0, while NULL text stays null in the String
            // fields.
            _item.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
            _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
            _item.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
            _item.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
            _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
            _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
            _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
            _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
            _item.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
            _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
            _item.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
            _result.add(_item);
          }
          // The result is a newly built list on each run, so changes a caller makes to it are not
          // written back to the table.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every rerun of the query, so it is released only when this
      // Callable is garbage-collected, tying the statement's life to the LiveData that holds the
      // Callable.
      @Override
      protected void finalize() {
        // Returns the statement to Room's shared pool of query objects so it can be reused for a
        // later query.
        _statement.release();
      }
    });
  }

  /**
   * Counts every row in the table with a one-shot query; COUNT(*) always yields one row, so 0
   * means an empty table.
   */
  @Override
  public int paymentsTwoCount() {
    // No placeholders, so the statement is acquired with an argument count of 0.
    final String _sql = "SELECT COUNT(*) FROM paymentsTwo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the else branch only runs if the cursor
      // unexpectedly has no rows, and then reports 0.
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
   * Reads the whole table once, unlike getAll, and returns a plain list; the order of rows is
   * whatever SQLite returns, since the query has no ORDER BY.
   */
  @Override
  public List<paymentsTwo> getAllPaymentsTwo() {
    final String _sql = "SELECT * FROM paymentsTwo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread and blocks until the cursor is ready, so this should
    // not be called from the main thread unless the database allows it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      // Sized to the row count so the list does not grow while filling; with no rows the result is
      // an empty list.
      final List<paymentsTwo> _result = new ArrayList<paymentsTwo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final paymentsTwo _item;
        _item = new paymentsTwo();
        _item.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _item.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _item.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose key equals paymentId as a list; when the id matches a single row the
   * list has one entry, and with no match it is empty rather than null.
   */
  @Override
  public List<paymentsTwo> getPaymentsTwoById(final int paymentId) {
    // idpaymentsTwo is the key used by the delete and update statements, so this filter picks out
    // at most the row those statements would touch.
    final String _sql = "SELECT * FROM paymentsTwo WHERE idpaymentsTwo = ?";
    // One placeholder, so the query object is acquired with room for one argument, bound at index
    // 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding; an id that no row holds simply produces an empty
    // cursor.
    _statement.bindLong(_argIndex, paymentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final List<paymentsTwo> _result = new ArrayList<paymentsTwo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final paymentsTwo _item;
        _item = new paymentsTwo();
        _item.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _item.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _item.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row whose guid text equals the argument exactly; a null argument yields an empty
   * list, because SQL's guid = NULL is never true.
   */
  @Override
  public List<paymentsTwo> getPaymentsTwoByGuid(final String guid) {
    // Plain equality on text is case-sensitive for SQLite's default collation, so a guid differing
    // only in letter case does not match.
    final String _sql = "SELECT * FROM paymentsTwo WHERE guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid is bound as SQL NULL rather than throwing, which makes the query match nothing.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final List<paymentsTwo> _result = new ArrayList<paymentsTwo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final paymentsTwo _item;
        _item = new paymentsTwo();
        _item.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _item.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _item.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each distinct customerCode with at least one payment on the given day in the given
   * status; for example, three payments by two customers on that day give two codes.
   */
  @Override
  public List<String> getPaymentsTwoByDate(final String date, final int exit) {
    // DATE(date) reduces a stored date-and-time text to its YYYY-MM-DD part before comparing, so
    // the argument must be a date in that form; stored text that DATE cannot parse becomes NULL
    // and never matches. GROUP BY leaves one row per customerCode, with all NULL codes collapsed
    // into one entry.
    final String _sql = "SELECT customerCode FROM paymentsTwo WHERE DATE(date) = ? AND status = ? GROUP BY customerCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds SQL NULL, and DATE(date) = NULL is never true, so the result is an empty
    // list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, exit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads column 0, the only column selected; a NULL customerCode comes back as a null entry
      // in the list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts payments for one customer on one day in one status; a result above 0 means at least one
   * such row exists, and a null customerCode or date makes the count 0.
   */
  @Override
  public int getCustomerAlreadyPay(final String customerCode, final String date, final int exit) {
    // All three conditions must hold together; DATE(date) compares only the day part, so payments
    // at different times on the same day all count.
    final String _sql = "SELECT COUNT(*) FROM paymentsTwo WHERE customerCode = ? AND DATE(date) = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, exit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields a row, so this is the count itself, and the 0 fallback covers only
      // a missing row.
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
   * Sums value over one customer's rows that have both the given sent flag and the given status;
   * for example, matching values 10.5 and 4.5 give 15.0.
   */
  @Override
  public double getCustomerPays(final String customerCode, final int sent, final int exit) {
    // SUM of no rows is NULL rather than 0 in SQL, so a customer with no matching payments
    // produces one NULL row.
    final String _sql = "SELECT SUM(value) FROM paymentsTwo WHERE customerCode = ? AND sent = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sent);
    _argIndex = 3;
    _statement.bindLong(_argIndex, exit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // getDouble reads the NULL sum of an empty match as 0.0 on Android's SQLite cursors, so
      // callers see 0 both for no payments and for payments summing to zero.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
   * Looks up a row by its exact date text and value and returns that row's id, or 0 when nothing
   * matches; if several rows match, only the first returned row's id is given.
   */
  @Override
  public int getIdPayment(final String date, final double value) {
    // date is compared as whole text here, not through DATE(), so the argument must equal the
    // stored string including any time part.
    final String _sql = "SELECT idpaymentsTwo FROM paymentsTwo WHERE date = ? AND value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    // The amount is bound as a double and compared with =, so it must equal the stored double
    // exactly; for example 10.10 computed by rounding a sum may not match a stored 10.1.
    _statement.bindDouble(_argIndex, value);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // 0 doubles as the no-match result, so a caller cannot tell a missing row from a row whose
      // id is 0.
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
   * Returns the single row with the given key, or null when no row has it; callers must check for
   * null before using the result.
   */
  @Override
  public paymentsTwo getPaymentById(final int paymentId) {
    // Same query as getPaymentsTwoById, but only the first cursor row is mapped.
    final String _sql = "SELECT * FROM paymentsTwo WHERE idpaymentsTwo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paymentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final paymentsTwo _result;
      // moveToFirst is false on an empty cursor, so the object is built only when a row exists;
      // any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new paymentsTwo();
        _result.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _result.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _result.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _result.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _result.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
      } else {
        // No matching row gives null rather than an empty object, which keeps it distinct from a
        // real row whose fields happen to be defaults.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row with the given guid, or null when none matches or the argument is null.
   */
  @Override
  public paymentsTwo getPaymentByGuid(final String guid) {
    // If several rows share a guid, which one comes back depends on SQLite's row order, since the
    // query has no ORDER BY.
    final String _sql = "SELECT * FROM paymentsTwo WHERE guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final paymentsTwo _result;
      if(_cursor.moveToFirst()) {
        _result = new paymentsTwo();
        _result.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _result.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _result.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _result.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _result.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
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
   * Counts rows whose sent column equals the argument; passing 0, for example, counts rows stored
   * with sent 0.
   */
  @Override
  public int getCountNotSendPays(final int sent) {
    // The whole count depends on the exact integer stored in sent, so values other than those the
    // callers pass are not counted.
    final String _sql = "SELECT COUNT(*) FROM paymentsTwo WHERE sent = ?";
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
   * Counts rows on one day whose status equals the second argument; despite its name, that
   * argument is bound against the status column, not against sent.
   */
  @Override
  public int getVisited(final String searchString, final int sent) {
    // Same day-and-status filter as getVisitedValue, but it counts rows instead of summing value;
    // a null searchString binds NULL and the count is 0.
    final String _sql = "SELECT COUNT(*) FROM paymentsTwo WHERE DATE(date) = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    // Index 2 is the status placeholder, so whatever number is passed as sent is compared with
    // status.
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
   * Sums value for all rows on one day with the given status; for example, matching values 20.0
   * and 30.0 give 50.0, and no match gives 0.0.
   */
  @Override
  public double getVisitedValue(final String date, final int status) {
    // DATE(date) drops the time part, so every payment of that day is included whatever its time;
    // SUM over no rows is NULL.
    final String _sql = "SELECT SUM(value) FROM paymentsTwo WHERE DATE(date) = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // A NULL sum from an empty match reads as 0.0 through getDouble, so the method returns 0
      // rather than failing when the day has no payments.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
   * Returns full rows with the given sent value; with no matching rows the list is empty.
   */
  @Override
  public List<paymentsTwo> getPaymentsTwoBySend(final int sent) {
    // GROUP BY idpaymentsTwo leaves one row per key; as idpaymentsTwo is the key used by delete
    // and update, each row still appears once, and there is no ORDER BY, so the order is
    // unspecified.
    final String _sql = "SELECT * FROM paymentsTwo WHERE sent = ? GROUP BY idpaymentsTwo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final List<paymentsTwo> _result = new ArrayList<paymentsTwo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final paymentsTwo _item;
        _item = new paymentsTwo();
        _item.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _item.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _item.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the keys of rows with the given sent value whose date text falls between firstDay and
   * lastDay, both ends included.
   */
  @Override
  public List<Integer> getNotSendIdsList(final int sent, final String firstDay, final String lastDay) {
    // BETWEEN compares the stored date strings as text, so the bounds must use the same format; a
    // bound holding only the date part sorts before values of that same day that carry a time,
    // which then fall outside it.
    final String _sql = "SELECT idpaymentsTwo FROM paymentsTwo WHERE sent = ? AND date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    _argIndex = 2;
    // A null bound is bound as SQL NULL, and BETWEEN with a NULL bound matches no row, so the list
    // is empty.
    if (firstDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstDay);
    }
    _argIndex = 3;
    if (lastDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastDay);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL key is added as a null Integer instead of being read as 0, so callers unboxing
        // the entries must handle null.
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
   * Same as getNotSendIdsList without the date range: it returns the key of every row whose sent
   * equals the argument.
   */
  @Override
  public List<Integer> getNotSendIdsList2(final int sent) {
    // Selects one column, so column index 0 below is idpaymentsTwo.
    final String _sql = "SELECT idpaymentsTwo FROM paymentsTwo WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
   * Finds the first row whose idPaymentServer equals idWeb and returns it mapped, or null when
   * there is none.
   */
  @Override
  public paymentsTwo getPaymentByIdWeb(final int idWeb) {
    // Filters on idPaymentServer, not on the local key idpaymentsTwo, so the local id of the
    // result can differ from idWeb.
    final String _sql = "SELECT * FROM paymentsTwo WHERE idPaymentServer = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idWeb);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdpaymentsTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentsTwo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIdPaymentServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idPaymentServer");
      final int _cursorIndexOfPaymentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentNumber");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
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
      final int _cursorIndexOfIdvisitConcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idvisitConcept");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final paymentsTwo _result;
      // When more than one row carries the same idPaymentServer, only the first row the cursor
      // returns is mapped.
      if(_cursor.moveToFirst()) {
        _result = new paymentsTwo();
        _result.setIdpaymentsTwo(_cursor.getInt(_cursorIndexOfIdpaymentsTwo));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _result.setIdPaymentServer(_cursor.getInt(_cursorIndexOfIdPaymentServer));
        _result.setPaymentNumber(_cursor.getString(_cursorIndexOfPaymentNumber));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _result.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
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
        _result.setIdvisitConcept(_cursor.getInt(_cursorIndexOfIdvisitConcept));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.setRespuestaServidor(_cursor.getString(_cursorIndexOfRespuestaServidor));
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
   * Like getIdPayment but also requires the customerCode to match, narrowing the lookup; it
   * returns the first matching id or 0.
   */
  @Override
  public int getIdPaymentSaved(final String date, final String customerCode, final double value) {
    // date is compared as full text and value with exact double equality, so the caller must pass
    // the same strings and amount that were stored.
    final String _sql = "SELECT idpaymentsTwo FROM paymentsTwo WHERE date = ? AND customerCode = ? AND value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, value);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // No row gives 0, the same value as a stored id of 0, so 0 cannot be read as proof that a
      // row exists.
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
   * Returns the full stored date text of the first row for this customer on this day with the
   * given status and sent 0, or null when none exists.
   */
  @Override
  public String getDatePayNotSend(final String customerCode, final String date, final int exit) {
    // The literal sent = 0 is built into the SQL, so unlike getCountNotSendPays the sent value
    // cannot be chosen by the caller.
    final String _sql = "SELECT date FROM paymentsTwo WHERE customerCode = ? AND DATE(date) = ? AND status = ? AND sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, exit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Column 0 is the stored date text, including any time part; a NULL value or no row both
      // give null.
      if(_cursor.moveToFirst()) {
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

  /**
   * Same lookup as getDatePayNotSend, but for rows stored with sent 1; it returns the first
   * matching row's date text or null.
   */
  @Override
  public String getDatePaySend(final String customerCode, final String date, final int exit) {
    // The only difference from getDatePayNotSend's SQL is the literal sent = 1; keep both queries'
    // other conditions in step when changing either one.
    final String _sql = "SELECT date FROM paymentsTwo WHERE customerCode = ? AND DATE(date) = ? AND status = ? AND sent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, exit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Reports an empty list, so Room needs no type converters for this interface; every column maps
   * to a String, int or double directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
