/*
 * Implements the invoicesTwo data-access interface on a RoomDatabase, moving invoicesTwo objects
 * to and from the invoicesTwo table. The constructor builds reusable adapters for insert, delete,
 * update and whole-table delete. Each write method runs its adapter between beginTransaction and
 * endTransaction, so a thrown exception skips setTransactionSuccessful and the change is rolled
 * back. Read methods acquire a RoomSQLiteQuery and run it through DBUtil.query. They copy each
 * cursor row into a new invoicesTwo by column name, then close the cursor and release the query in
 * finally. getAll instead hands its query to the invalidation tracker, so the returned LiveData
 * re-runs it whenever the table changes.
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

import com.evlevik.unoventas.bd.invoicesTwo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class invoicesTwoInterface_Impl implements invoicesTwoInterface {
  /**
   * The one database that every adapter, shared statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Its SQL uses INSERT OR ABORT, so a row that breaks a table constraint makes the statement
   * throw instead of being replaced or skipped.
   */
  private final EntityInsertionAdapter<invoicesTwo> __insertionAdapterOfinvoicesTwo;

  /**
   * Deletes by idinvoicesTwo alone, so every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<invoicesTwo> __deletionAdapterOfinvoicesTwo;

  /**
   * Rewrites all ten columns and finds the row by the object's idinvoicesTwo, which is bound a
   * second time as parameter 11.
   */
  private final EntityDeletionOrUpdateAdapter<invoicesTwo> __updateAdapterOfinvoicesTwo;

  /**
   * One compiled delete-all statement that nukeTable borrows with acquire and hands back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public invoicesTwoInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfinvoicesTwo = new EntityInsertionAdapter<invoicesTwo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `invoicesTwo` (`idinvoicesTwo`,`alias`,`customerCode`,`latest`,`expiration`,`value`,`balance`,`qrCode`,`idloan`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, invoicesTwo value) {
        // Parameter positions 1 to 10 follow the column order in the INSERT text, so reordering
        // one without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getIdinvoicesTwo());
        // A null string field is bound with bindNull, so the column stores SQL NULL and reads back
        // as null.
        if (value.getAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlias());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerCode());
        }
        if (value.getLatest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatest());
        }
        if (value.getExpiration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpiration());
        }
        // Numeric fields are bound directly with no null branch.
        stmt.bindDouble(6, value.getValue());
        stmt.bindDouble(7, value.getBalance());
        if (value.getQrCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQrCode());
        }
        stmt.bindLong(9, value.getIdloan());
        stmt.bindLong(10, value.getStatus());
      }
    };
    this.__deletionAdapterOfinvoicesTwo = new EntityDeletionOrUpdateAdapter<invoicesTwo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `invoicesTwo` WHERE `idinvoicesTwo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, invoicesTwo value) {
        // Binds only the key, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.getIdinvoicesTwo());
      }
    };
    this.__updateAdapterOfinvoicesTwo = new EntityDeletionOrUpdateAdapter<invoicesTwo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `invoicesTwo` SET `idinvoicesTwo` = ?,`alias` = ?,`customerCode` = ?,`latest` = ?,`expiration` = ?,`value` = ?,`balance` = ?,`qrCode` = ?,`idloan` = ?,`status` = ? WHERE `idinvoicesTwo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, invoicesTwo value) {
        stmt.bindLong(1, value.getIdinvoicesTwo());
        if (value.getAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlias());
        }
        if (value.getCustomerCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerCode());
        }
        if (value.getLatest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatest());
        }
        if (value.getExpiration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpiration());
        }
        stmt.bindDouble(6, value.getValue());
        stmt.bindDouble(7, value.getBalance());
        if (value.getQrCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQrCode());
        }
        stmt.bindLong(9, value.getIdloan());
        stmt.bindLong(10, value.getStatus());
        // The WHERE key is the same id as parameter 1, so an update cannot move a row to another
        // id. For example, an object with id 7 rewrites row 7 and sets its id to 7 again.
        stmt.bindLong(11, value.getIdinvoicesTwo());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM invoicesTwo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final invoicesTwo invoices) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls the insert back.
      __insertionAdapterOfinvoicesTwo.insert(invoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final invoicesTwo invoices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the object's id, nothing is deleted and no exception is thrown.
      __deletionAdapterOfinvoicesTwo.handle(invoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final invoicesTwo invoices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Likewise, an update whose id matches no row changes nothing.
      __updateAdapterOfinvoicesTwo.handle(invoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<invoicesTwo>> getAll() {
    final String _sql = "SELECT * FROM invoicesTwo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's changes re-run the Callable, and false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoicesTwo"}, false, new Callable<List<invoicesTwo>>() {
      @Override
      public List<invoicesTwo> call() throws Exception {
        // Runs each time the LiveData recomputes, with a fresh cursor every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfIdloan = CursorUtil.getColumnIndexOrThrow(_cursor, "idloan");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized from the row count, so an empty table gives an empty list, never
          // null.
          final List<invoicesTwo> _result = new ArrayList<invoicesTwo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final invoicesTwo _item;
            _item = new invoicesTwo();
            // Columns are found by name, not position, so a column missing from the result makes
            // getColumnIndexOrThrow throw before any row is read.
            _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
            _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
            _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
            _item.setLatest(_cursor.getString(_cursorIndexOfLatest));
            _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
            _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
            _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
            _item.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
            _item.setIdloan(_cursor.getInt(_cursorIndexOfIdloan));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this Callable is finalized, because the LiveData may run
        // it many times.
        _statement.release();
      }
    });
  }

  @Override
  public int invoicesTwoCount() {
    final String _sql = "SELECT COUNT(*) FROM invoicesTwo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, and the else branch still returns 0 if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the query are both released even if reading throws.
      _statement.release();
    }
  }

  @Override
  public List<invoicesTwo> getAllInvoicesTwo() {
    final String _sql = "SELECT * FROM invoicesTwo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfIdloan = CursorUtil.getColumnIndexOrThrow(_cursor, "idloan");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<invoicesTwo> _result = new ArrayList<invoicesTwo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final invoicesTwo _item;
        _item = new invoicesTwo();
        _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setLatest(_cursor.getString(_cursorIndexOfLatest));
        _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
        _item.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        _item.setIdloan(_cursor.getInt(_cursorIndexOfIdloan));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<invoicesTwo> getInvoicesTwoById(final int id) {
    final String _sql = "SELECT * FROM invoicesTwo WHERE idinvoicesTwo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder at position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdinvoicesTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoicesTwo");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfIdloan = CursorUtil.getColumnIndexOrThrow(_cursor, "idloan");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // An unknown id yields an empty list rather than null.
      final List<invoicesTwo> _result = new ArrayList<invoicesTwo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final invoicesTwo _item;
        _item = new invoicesTwo();
        _item.setIdinvoicesTwo(_cursor.getInt(_cursorIndexOfIdinvoicesTwo));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setCustomerCode(_cursor.getString(_cursorIndexOfCustomerCode));
        _item.setLatest(_cursor.getString(_cursorIndexOfLatest));
        _item.setExpiration(_cursor.getString(_cursorIndexOfExpiration));
        _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
        _item.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
        _item.setQrCode(_cursor.getString(_cursorIndexOfQrCode));
        _item.setIdloan(_cursor.getInt(_cursorIndexOfIdloan));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column binds directly as a string, double or integer.
    return java.util.Collections.emptyList();
  }
}
