/*
 * Stores, changes, removes and reads order rows in the `orders` table of a Room database on
 * Android. The constructor builds three reusable statement adapters (insert, delete by key, full
 * update by key) and one shared table-wide delete, and each write method runs its adapter inside
 * its own database transaction. The read methods bind arguments to a pooled query, walk the
 * cursor, and copy every column into a fresh `orders` object through its setters, or return a
 * single count, key or list of customer codes. `getAll` alone returns observable data that is
 * re-queried whenever the table changes; all other methods run synchronously on the calling
 * thread.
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

import com.evlevik.unoventas.bd.orders;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds `ordersInterface` to one `RoomDatabase`; the instance holds no row data of its own, only
 * the database handle and prepared statement helpers, so it can serve every caller of that
 * database.
 */
@SuppressWarnings("unchecked")
public final class ordersInterface_Impl implements ordersInterface {
  /**
   * Database that every adapter and query in this class runs against; it also provides the
   * transaction calls and the invalidation tracker that drives `getAll`.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 28-column insert; it is shared by all `insert` calls and depends on
   * `bind` filling the placeholders in the exact column order of its query text.
   */
  private final EntityInsertionAdapter<orders> __insertionAdapterOforders;

  /**
   * Delete adapter that uses only the entity's `idOrder`; all other fields of the passed object
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<orders> __deletionAdapterOforders;

  /**
   * Update adapter that rewrites every column of the row whose `idOrder` matches the entity's own
   * key.
   */
  private final EntityDeletionOrUpdateAdapter<orders> __updateAdapterOforders;

  /**
   * Reusable statement that empties the table; it must be acquired before use and released
   * afterwards so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Only builds the adapters and shared statement and runs no SQL here; each one compiles its
   * query text against the database when it is first used.
   */
  public ordersInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: `createQuery` gives the SQL and `bind` fills placeholders 1 to 28 from one
    // `orders` object, in the same order as the column list.
    this.__insertionAdapterOforders = new EntityInsertionAdapter<orders>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an `idOrder` of 0 into NULL, so a new object with the default key
        // of 0 is stored without an explicit key, which for an integer primary key lets SQLite
        // assign the next one; OR ABORT makes a conflicting row, such as a duplicate key, throw
        // instead of being replaced.
        return "INSERT OR ABORT INTO `orders` (`idOrder`,`date`,`verifyDate`,`sellerCode`,`customerCode`,`comment`,`priority`,`idordertype`,`delivery`,`latitude`,`longitude`,`address`,`timelocation`,`gpsEnabled`,`networkEnabled`,`accuracy`,`imei`,`batteryLevel`,`expiration`,`idpaymentType`,`invoiceNumber`,`idOrderServer`,`idorderOperation`,`sent`,`status`,`mode`,`guid`,`idVisitconcept`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based and fixed by the column list above: reordering a column
      // there without moving its bind call here would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, orders value) {
        // The key is always bound as a number; a value of 0 reaches `nullif` and is stored as
        // NULL, so the database chooses the key.
        stmt.bindLong(1, value.getIdOrder());
        // Each nullable text field follows this pattern: a null getter result binds SQL NULL
        // explicitly, and any other value binds as text; passing null to `bindString` is not done.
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
        if (value.getSellerCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerCode());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        // Numeric getters are bound without a null check, so these columns always receive a
        // number, for example priority 0 when it was never set.
        stmt.bindLong(7, value.getPriority());
        stmt.bindLong(8, value.getIdordertype());
        if (value.getDelivery() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelivery());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        // `timelocation` is bound as a floating-point value; `accuracy` at position 16 is treated
        // the same way, and both are read back with `getDouble`.
        stmt.bindDouble(13, value.getTimelocation());
        if (value.getGpsEnabled() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGpsEnabled());
        }
        if (value.getNetworkEnabled() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNetworkEnabled());
        }
        stmt.bindDouble(16, value.getAccuracy());
        if (value.getImei() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImei());
        }
        stmt.bindLong(18, value.getBatteryLevel());
        if (value.getExpiration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExpiration());
        }
        stmt.bindLong(20, value.getIdpaymentType());
        stmt.bindLong(21, value.getInvoiceNumber());
        stmt.bindLong(22, value.getIdOrderServer());
        stmt.bindLong(23, value.getIdorderOperation());
        stmt.bindLong(24, value.getSent());
        stmt.bindLong(25, value.getStatus());
        stmt.bindLong(26, value.getMode());
        if (value.getGuid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGuid());
        }
        // Position 28 is the last placeholder; the count of 28 here must equal the number of `?`
        // marks in the insert text above.
        stmt.bindLong(28, value.getIdVisitconcept());
      }
    };
    // Delete adapter that matches rows only by key, so deleting an object whose `idOrder` has no
    // row removes nothing and raises no error.
    this.__deletionAdapterOforders = new EntityDeletionOrUpdateAdapter<orders>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key appears in the condition, so two objects with equal `idOrder`
        // delete the same row whatever their other fields hold.
        return "DELETE FROM `orders` WHERE `idOrder` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, orders value) {
        // The single placeholder takes the entity's key; no other field is read.
        stmt.bindLong(1, value.getIdOrder());
      }
    };
    // Update adapter with 29 placeholders: 28 for the SET list in column order, plus one for the
    // WHERE key.
    this.__updateAdapterOforders = new EntityDeletionOrUpdateAdapter<orders>(__db) {
      @Override
      public String createQuery() {
        // Because `idOrder` is set from the same value the WHERE clause matches, this update
        // cannot move a row to a new key; an object whose key has no row updates nothing, and OR
        // ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `orders` SET `idOrder` = ?,`date` = ?,`verifyDate` = ?,`sellerCode` = ?,`customerCode` = ?,`comment` = ?,`priority` = ?,`idordertype` = ?,`delivery` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`timelocation` = ?,`gpsEnabled` = ?,`networkEnabled` = ?,`accuracy` = ?,`imei` = ?,`batteryLevel` = ?,`expiration` = ?,`idpaymentType` = ?,`invoiceNumber` = ?,`idOrderServer` = ?,`idorderOperation` = ?,`sent` = ?,`status` = ?,`mode` = ?,`guid` = ?,`idVisitconcept` = ? WHERE `idOrder` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, orders value) {
        // Positions 1 to 28 are bound exactly as in the insert adapter, except that the key here
        // is a plain number with no `nullif` handling.
        stmt.bindLong(1, value.getIdOrder());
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
        if (value.getSellerCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSellerCode());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        stmt.bindLong(7, value.getPriority());
        stmt.bindLong(8, value.getIdordertype());
        if (value.getDelivery() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDelivery());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        stmt.bindDouble(13, value.getTimelocation());
        if (value.getGpsEnabled() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGpsEnabled());
        }
        if (value.getNetworkEnabled() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNetworkEnabled());
        }
        stmt.bindDouble(16, value.getAccuracy());
        if (value.getImei() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImei());
        }
        stmt.bindLong(18, value.getBatteryLevel());
        if (value.getExpiration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExpiration());
        }
        stmt.bindLong(20, value.getIdpaymentType());
        stmt.bindLong(21, value.getInvoiceNumber());
        stmt.bindLong(22, value.getIdOrderServer());
        stmt.bindLong(23, value.getIdorderOperation());
        stmt.bindLong(24, value.getSent());
        stmt.bindLong(25, value.getStatus());
        stmt.bindLong(26, value.getMode());
        if (value.getGuid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGuid());
        }
        stmt.bindLong(28, value.getIdVisitconcept());
        // Placeholder 29 is the WHERE key; it repeats the key from position 1 so the row is found
        // by its current `idOrder`.
        stmt.bindLong(29, value.getIdOrder());
      }
    };
    // Shared statement for clearing the table; the same compiled statement is reused across calls
    // through `acquire` and `release`.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row in `orders` is removed.
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  /**
   * Inserts one order inside its own transaction; on a conflict or any other failure the exception
   * propagates and nothing is written.
   */
  @Override
  public void insert(final orders order) {
    // Checked before starting work, so a call made from the wrong transaction context fails before
    // any statement runs.
    __db.assertNotSuspendingTransaction();
    // The insert runs between `beginTransaction` and `endTransaction`; the change commits only if
    // `setTransactionSuccessful` is reached first.
    __db.beginTransaction();
    try {
      // The returned row id is not kept; callers that need the new key must read it back, for
      // example with `getLastInsertId`.
      __insertionAdapterOforders.insert(order);
      // Reached only when the insert did not throw, which marks the transaction to commit at
      // `endTransaction`.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed on failure too; without a success mark it rolls
      // back.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the given order's key within a transaction; the number of removed rows is
   * not returned.
   */
  @Override
  public void delete(final orders order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the key and runs the delete; its count of affected rows (0 or 1 here) is
      // discarded.
      __deletionAdapterOforders.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all 28 stored columns of the row with the same key as the given object, in a
   * transaction.
   */
  @Override
  public void update(final orders order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column is written, so fields left unset on the passed object overwrite stored
      // values, with null for text fields and 0 for numbers.
      __updateAdapterOforders.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all orders in one transaction using the shared statement.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in `finally`, so the shared statement is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Runs the table-wide delete; the number of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction` so the statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Returns an observable list that Room fills on a background thread and refills each time the
   * `orders` table is changed through this database.
   */
  @Override
  public LiveData<List<orders>> getAll() {
    final String _sql = "SELECT * FROM orders";
    // The query takes 0 arguments; it is acquired once here and reused by every re-run of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the "orders" table; the `false` flag means each re-run is not wrapped in a
    // transaction, and the callable builds a new list each time it runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<List<orders>>() {
      @Override
      public List<orders> call() throws Exception {
        // `false` asks `DBUtil` not to copy the cursor into memory, and the null argument gives no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; `getColumnIndexOrThrow` throws
          // if a named column is absent from the result.
          final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrder");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfIdordertype = CursorUtil.getColumnIndexOrThrow(_cursor, "idordertype");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfTimelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timelocation");
          final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
          final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfIdpaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentType");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
          final int _cursorIndexOfIdOrderServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrderServer");
          final int _cursorIndexOfIdorderOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "idorderOperation");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfIdVisitconcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idVisitconcept");
          // Sized from the row count so a table of N rows fills the list without growing it; an
          // empty table yields an empty list, not null.
          final List<orders> _result = new ArrayList<orders>(_cursor.getCount());
          // Each pass reads one row into a new `orders` object; the list keeps cursor order, which
          // the query does not fix.
          while(_cursor.moveToNext()) {
            final orders _item;
            _item = new orders();
            // The key is read with `getLong`, timelocation and accuracy with `getDouble`, other
            // numbers with `getInt`, and text columns with `getString`, matching how the adapters
            // bind them.
            _item.setIdOrder(_cursor.getLong(_cursorIndexOfIdOrder));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
            _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
            _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
            _item.setComment(_cursor.getString(_cursorIndexOfComment));
            _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
            _item.setIdordertype(_cursor.getInt(_cursorIndexOfIdordertype));
            _item.setDelivery(_cursor.getString(_cursorIndexOfDelivery));
            _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
            _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
            _item.setTimelocation(_cursor.getDouble(_cursorIndexOfTimelocation));
            _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
            _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
            _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
            _item.setImei(_cursor.getString(_cursorIndexOfImei));
            _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
            _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
            _item.setIdpaymentType(_cursor.getInt(_cursorIndexOfIdpaymentType));
            _item.setInvoiceNumber(_cursor.getInt(_cursorIndexOfInvoiceNumber));
            _item.setIdOrderServer(_cursor.getInt(_cursorIndexOfIdOrderServer));
            _item.setIdorderOperation(_cursor.getInt(_cursorIndexOfIdorderOperation));
            _item.setSent(_cursor.getInt(_cursorIndexOfSent));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setMode(_cursor.getInt(_cursorIndexOfMode));
            _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
            _item.setIdVisitconcept(_cursor.getInt(_cursorIndexOfIdVisitconcept));
            _result.add(_item);
          }
          // A new list is returned on every run, so observers receive a fresh snapshot after each
          // table change.
          return _result;
        } finally {
          // The cursor is closed on each run while the query statement stays acquired for later
          // runs.
          _cursor.close();
        }
      }

      // The shared query is released only when the callable is finalized, because the callable
      // reuses it on every refresh until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns how many rows the table holds, read from the single `COUNT(*)` result column.
   */
  @Override
  public int ordersCount() {
    final String _sql = "SELECT COUNT(*) FROM orders";
    // Pooled query with no arguments; it is released in `finally` together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // `COUNT(*)` always yields one row, so the 0 branch is only a guard when the cursor has no
      // row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback of 0 keeps the method total instead of reading from an empty cursor.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed so the pooled query can be handed out again.
      _statement.release();
    }
  }

  /**
   * Same query as `getAll`, but run once on the calling thread and returned as a plain list that
   * is not refreshed on later changes.
   */
  @Override
  public List<orders> getAllOrders() {
    final String _sql = "SELECT * FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs immediately; the thread check above fires first, so this must not be called from inside
    // a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIdordertype = CursorUtil.getColumnIndexOrThrow(_cursor, "idordertype");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timelocation");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfIdpaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentType");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfIdOrderServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrderServer");
      final int _cursorIndexOfIdorderOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "idorderOperation");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIdVisitconcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idVisitconcept");
      // Empty table gives an empty list; the list holds one fully copied `orders` per row.
      final List<orders> _result = new ArrayList<orders>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final orders _item;
        _item = new orders();
        _item.setIdOrder(_cursor.getLong(_cursorIndexOfIdOrder));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setIdordertype(_cursor.getInt(_cursorIndexOfIdordertype));
        _item.setDelivery(_cursor.getString(_cursorIndexOfDelivery));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTimelocation(_cursor.getDouble(_cursorIndexOfTimelocation));
        _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _item.setIdpaymentType(_cursor.getInt(_cursorIndexOfIdpaymentType));
        _item.setInvoiceNumber(_cursor.getInt(_cursorIndexOfInvoiceNumber));
        _item.setIdOrderServer(_cursor.getInt(_cursorIndexOfIdOrderServer));
        _item.setIdorderOperation(_cursor.getInt(_cursorIndexOfIdorderOperation));
        _item.setSent(_cursor.getInt(_cursorIndexOfSent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMode(_cursor.getInt(_cursorIndexOfMode));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setIdVisitconcept(_cursor.getInt(_cursorIndexOfIdVisitconcept));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released here after a single use, unlike `getAll`, which keeps it until its
      // callable is finalized.
      _statement.release();
    }
  }

  /**
   * Looks up rows by key and returns them as a list, which holds zero or one element when
   * `idOrder` is unique.
   */
  @Override
  public List<orders> getOrdersById(final int id) {
    final String _sql = "SELECT * FROM orders WHERE idOrder = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened and bound as a long; for example id 42 binds as 42L and matches
    // a stored key of 42.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIdordertype = CursorUtil.getColumnIndexOrThrow(_cursor, "idordertype");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timelocation");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfIdpaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentType");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfIdOrderServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrderServer");
      final int _cursorIndexOfIdorderOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "idorderOperation");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIdVisitconcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idVisitconcept");
      final List<orders> _result = new ArrayList<orders>(_cursor.getCount());
      // Mapping per row is identical to `getAllOrders`; a missing key gives an empty list rather
      // than null.
      while(_cursor.moveToNext()) {
        final orders _item;
        _item = new orders();
        _item.setIdOrder(_cursor.getLong(_cursorIndexOfIdOrder));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setIdordertype(_cursor.getInt(_cursorIndexOfIdordertype));
        _item.setDelivery(_cursor.getString(_cursorIndexOfDelivery));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTimelocation(_cursor.getDouble(_cursorIndexOfTimelocation));
        _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _item.setIdpaymentType(_cursor.getInt(_cursorIndexOfIdpaymentType));
        _item.setInvoiceNumber(_cursor.getInt(_cursorIndexOfInvoiceNumber));
        _item.setIdOrderServer(_cursor.getInt(_cursorIndexOfIdOrderServer));
        _item.setIdorderOperation(_cursor.getInt(_cursorIndexOfIdorderOperation));
        _item.setSent(_cursor.getInt(_cursorIndexOfSent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMode(_cursor.getInt(_cursorIndexOfMode));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setIdVisitconcept(_cursor.getInt(_cursorIndexOfIdVisitconcept));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose guid equals the argument, as a list that can be empty.
   */
  @Override
  public List<orders> getOrdersByGuid(final String guid) {
    final String _sql = "SELECT * FROM orders WHERE guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid binds SQL NULL, and `guid = NULL` is never true in SQL, so a null argument
    // always yields an empty list.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIdordertype = CursorUtil.getColumnIndexOrThrow(_cursor, "idordertype");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timelocation");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfIdpaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentType");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfIdOrderServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrderServer");
      final int _cursorIndexOfIdorderOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "idorderOperation");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIdVisitconcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idVisitconcept");
      final List<orders> _result = new ArrayList<orders>(_cursor.getCount());
      // Each row with the matching guid becomes one `orders` object; when several share a guid,
      // all of them are returned in unspecified order.
      while(_cursor.moveToNext()) {
        final orders _item;
        _item = new orders();
        _item.setIdOrder(_cursor.getLong(_cursorIndexOfIdOrder));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setComment(_cursor.getString(_cursorIndexOfComment));
        _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _item.setIdordertype(_cursor.getInt(_cursorIndexOfIdordertype));
        _item.setDelivery(_cursor.getString(_cursorIndexOfDelivery));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setTimelocation(_cursor.getDouble(_cursorIndexOfTimelocation));
        _item.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _item.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _item.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _item.setIdpaymentType(_cursor.getInt(_cursorIndexOfIdpaymentType));
        _item.setInvoiceNumber(_cursor.getInt(_cursorIndexOfInvoiceNumber));
        _item.setIdOrderServer(_cursor.getInt(_cursorIndexOfIdOrderServer));
        _item.setIdorderOperation(_cursor.getInt(_cursorIndexOfIdorderOperation));
        _item.setSent(_cursor.getInt(_cursorIndexOfSent));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setMode(_cursor.getInt(_cursorIndexOfMode));
        _item.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _item.setIdVisitconcept(_cursor.getInt(_cursorIndexOfIdVisitconcept));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the customer codes that have at least one order on day `d` with the given mode, one
   * entry per distinct code.
   */
  @Override
  public List<String> getOrdersByDate(final String d, final int mode) {
    // `DATE(date)` reduces the stored time string to its YYYY-MM-DD day, so `d` must use that
    // form; for example a stored date of 2021-03-05 14:20:00 matches d = "2021-03-05", while a
    // stored value SQLite cannot parse gives NULL and never matches. GROUP BY folds repeated
    // customers into one row.
    final String _sql = "SELECT customerCode FROM orders WHERE DATE(date) = ? AND mode = ?  GROUP BY customerCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (d == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, d);
    }
    // The mode goes into the second placeholder as a number; the index is set explicitly so each
    // argument lands in its own position.
    _argIndex = 2;
    _statement.bindLong(_argIndex, mode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With no matching orders the list is empty; rows whose customerCode is NULL fall into one
      // group and can add a single null entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, `customerCode`, so it is read by position rather
        // than by name.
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
   * Counts the orders for one customer on day `d` with the given mode; a result above 0 means at
   * least one such order exists.
   */
  @Override
  public int getCustomerAlreadyVisit(final String cc, final String d, final int mode) {
    // Same day rule as `getOrdersByDate`: the stored date is reduced with `DATE()` and compared to
    // `d` as YYYY-MM-DD text.
    final String _sql = "SELECT COUNT(*) FROM orders WHERE customerCode = ? AND DATE(date) = ? AND mode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null customer code or day binds NULL, which matches no row, so the count is 0 for such
    // arguments.
    if (cc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cc);
    }
    _argIndex = 2;
    if (d == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, d);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, mode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count query returns one row, so `moveToFirst` normally succeeds; 0 is the fallback for
      // an empty cursor.
      if (_cursor.moveToFirst()) {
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
   * Returns the single order with this key, or null when no row matches.
   */
  @Override
  public orders getOrderById(final long idOrder) {
    final String _sql = "SELECT * FROM orders WHERE idOrder = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound as a long, the same type the insert and update adapters use for `idOrder`.
    _statement.bindLong(_argIndex, idOrder);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIdordertype = CursorUtil.getColumnIndexOrThrow(_cursor, "idordertype");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timelocation");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfIdpaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentType");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfIdOrderServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrderServer");
      final int _cursorIndexOfIdorderOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "idorderOperation");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIdVisitconcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idVisitconcept");
      final orders _result;
      // Only the first row is mapped; with no row the method returns null instead of an empty
      // object, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new orders();
        _result.setIdOrder(_cursor.getLong(_cursorIndexOfIdOrder));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _result.setComment(_cursor.getString(_cursorIndexOfComment));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _result.setIdordertype(_cursor.getInt(_cursorIndexOfIdordertype));
        _result.setDelivery(_cursor.getString(_cursorIndexOfDelivery));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTimelocation(_cursor.getDouble(_cursorIndexOfTimelocation));
        _result.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _result.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _result.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _result.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _result.setIdpaymentType(_cursor.getInt(_cursorIndexOfIdpaymentType));
        _result.setInvoiceNumber(_cursor.getInt(_cursorIndexOfInvoiceNumber));
        _result.setIdOrderServer(_cursor.getInt(_cursorIndexOfIdOrderServer));
        _result.setIdorderOperation(_cursor.getInt(_cursorIndexOfIdorderOperation));
        _result.setSent(_cursor.getInt(_cursorIndexOfSent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMode(_cursor.getInt(_cursorIndexOfMode));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.setIdVisitconcept(_cursor.getInt(_cursorIndexOfIdVisitconcept));
      } else {
        // No matching key gives null, as opposed to the list-returning `getOrdersById`, which
        // returns an empty list.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first order with this guid, or null when none matches, including when the guid
   * argument is null.
   */
  @Override
  public orders getOrderByGuid(final String guid) {
    final String _sql = "SELECT * FROM orders WHERE guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL, which the equality test never matches, so a null guid always leads to a
    // null result.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrder");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVerifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyDate");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIdordertype = CursorUtil.getColumnIndexOrThrow(_cursor, "idordertype");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfTimelocation = CursorUtil.getColumnIndexOrThrow(_cursor, "timelocation");
      final int _cursorIndexOfGpsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsEnabled");
      final int _cursorIndexOfNetworkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "networkEnabled");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfIdpaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "idpaymentType");
      final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceNumber");
      final int _cursorIndexOfIdOrderServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idOrderServer");
      final int _cursorIndexOfIdorderOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "idorderOperation");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIdVisitconcept = CursorUtil.getColumnIndexOrThrow(_cursor, "idVisitconcept");
      final orders _result;
      // When several rows share the guid only the first one the cursor yields is returned, and the
      // query sets no ORDER BY to decide which one that is.
      if(_cursor.moveToFirst()) {
        _result = new orders();
        _result.setIdOrder(_cursor.getLong(_cursorIndexOfIdOrder));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setVerifyDate(_cursor.getString(_cursorIndexOfVerifyDate));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _result.setComment(_cursor.getString(_cursorIndexOfComment));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _result.setIdordertype(_cursor.getInt(_cursorIndexOfIdordertype));
        _result.setDelivery(_cursor.getString(_cursorIndexOfDelivery));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setTimelocation(_cursor.getDouble(_cursorIndexOfTimelocation));
        _result.setGpsEnabled(_cursor.getString(_cursorIndexOfGpsEnabled));
        _result.setNetworkEnabled(_cursor.getString(_cursorIndexOfNetworkEnabled));
        _result.setAccuracy(_cursor.getDouble(_cursorIndexOfAccuracy));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
        _result.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _result.setIdpaymentType(_cursor.getInt(_cursorIndexOfIdpaymentType));
        _result.setInvoiceNumber(_cursor.getInt(_cursorIndexOfInvoiceNumber));
        _result.setIdOrderServer(_cursor.getInt(_cursorIndexOfIdOrderServer));
        _result.setIdorderOperation(_cursor.getInt(_cursorIndexOfIdorderOperation));
        _result.setSent(_cursor.getInt(_cursorIndexOfSent));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setMode(_cursor.getInt(_cursorIndexOfMode));
        _result.setGuid(_cursor.getString(_cursorIndexOfGuid));
        _result.setIdVisitconcept(_cursor.getInt(_cursorIndexOfIdVisitconcept));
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
   * Returns the `idOrder` of an order matching customer code, exact date text and visit concept
   * id, or 0 when none matches.
   */
  @Override
  public long getLastInsertId(final String sCode, final String d, final int idV) {
    // Unlike the day queries, `date` is compared whole without `DATE()`, so `d` must equal the
    // stored text exactly, time part included; with no ORDER BY, the first row SQLite yields is
    // the one used when several match.
    final String _sql = "SELECT idOrder FROM orders WHERE customerCode = ? AND date = ? AND idVisitconcept = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (sCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sCode);
    }
    _argIndex = 2;
    if (d == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, d);
    }
    _argIndex = 3;
    // The visit concept id is bound as a number in the third position, after the two text
    // arguments.
    _statement.bindLong(_argIndex, idV);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Reads the key from column 0, the only selected column, as a long.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // 0 signals no match; since the insert turns a key of 0 into NULL, a row stored through
        // that path does not get key 0 from this class.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String or a primitive number, so no type
   * converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
