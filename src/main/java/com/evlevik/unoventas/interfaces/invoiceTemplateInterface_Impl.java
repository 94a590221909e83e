/*
 * Implements the invoiceTemplate DAO on top of a RoomDatabase, mapping between invoiceTemplate
 * objects and rows of the invoiceTemplate table. The constructor builds three entity adapters and
 * one shared statement once, and insert, delete, update and nukeTable reuse them, each running its
 * single statement inside its own transaction. The read methods acquire a pooled RoomSQLiteQuery,
 * run it through DBUtil.query and copy each cursor row into a new invoiceTemplate by column name,
 * and they close the cursor and release the query in finally. getAll returns LiveData that re-runs
 * the same mapping whenever the invalidation tracker reports a change to the table.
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

import com.evlevik.unoventas.bd.invoiceTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class invoiceTemplateInterface_Impl implements invoiceTemplateInterface {
  /**
   * The single database shared by every adapter and statement below; all transactions are begun
   * and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine columns, including the key. Under INSERT OR ABORT a constraint conflict throws
   * out of insert(), so the transaction there is ended without being marked successful.
   */
  private final EntityInsertionAdapter<invoiceTemplate> __insertionAdapterOfinvoiceTemplate;

  /**
   * Matches rows by idinvoiceTemplate alone, so the other fields of the object passed to delete()
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<invoiceTemplate> __deletionAdapterOfinvoiceTemplate;

  /**
   * Rewrites every column of the row whose idinvoiceTemplate matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<invoiceTemplate> __updateAdapterOfinvoiceTemplate;

  /**
   * Statement for nukeTable, handed out by acquire() and returned by release() so it can be reused
   * across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public invoiceTemplateInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfinvoiceTemplate = new EntityInsertionAdapter<invoiceTemplate>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indexes 1 to 9 below; if either is reordered
        // alone, values land in the wrong columns.
        return "INSERT OR ABORT INTO `invoiceTemplate` (`idinvoiceTemplate`,`company`,`nit`,`address`,`phone`,`resolution`,`resolutionDate`,`numeration`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, invoiceTemplate value) {
        // The id and status are written as longs from int getters. Each nullable String column
        // gets an explicit bindNull rather than a null passed to bindString.
        stmt.bindLong(1, value.getIdinvoiceTemplate());
        if (value.getCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompany());
        }
        if (value.getNit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNit());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResolution());
        }
        if (value.getResolutionDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResolutionDate());
        }
        if (value.getNumeration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumeration());
        }
        stmt.bindLong(9, value.getStatus());
      }
    };
    this.__deletionAdapterOfinvoiceTemplate = new EntityDeletionOrUpdateAdapter<invoiceTemplate>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a missing id deletes nothing and raises no error.
        return "DELETE FROM `invoiceTemplate` WHERE `idinvoiceTemplate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, invoiceTemplate value) {
        stmt.bindLong(1, value.getIdinvoiceTemplate());
      }
    };
    this.__updateAdapterOfinvoiceTemplate = new EntityDeletionOrUpdateAdapter<invoiceTemplate>(__db) {
      @Override
      public String createQuery() {
        // The SET list also writes idinvoiceTemplate, and the WHERE clause uses the same id, so
        // the key is rewritten to its own value.
        return "UPDATE OR ABORT `invoiceTemplate` SET `idinvoiceTemplate` = ?,`company` = ?,`nit` = ?,`address` = ?,`phone` = ?,`resolution` = ?,`resolutionDate` = ?,`numeration` = ?,`status` = ? WHERE `idinvoiceTemplate` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, invoiceTemplate value) {
        stmt.bindLong(1, value.getIdinvoiceTemplate());
        if (value.getCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompany());
        }
        if (value.getNit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNit());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResolution());
        }
        if (value.getResolutionDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResolutionDate());
        }
        if (value.getNumeration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumeration());
        }
        stmt.bindLong(9, value.getStatus());
        // Index 10 feeds the WHERE clause. For an object with id 5, the statement sets
        // idinvoiceTemplate = 5 WHERE idinvoiceTemplate = 5; if no row has id 5, nothing changes
        // and no error is raised.
        stmt.bindLong(10, value.getIdinvoiceTemplate());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM invoiceTemplate";
        return _query;
      }
    };
  }

  @Override
  public void insert(invoiceTemplate invoice) {
    // This is Room's check that the blocking call is not made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfinvoiceTemplate.insert(invoice);
      // This line is reached only if insert() did not throw. Otherwise endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(invoiceTemplate invoice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows affected, but the count is dropped here, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfinvoiceTemplate.handle(invoice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(invoiceTemplate invoice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is discarded, so updating an id that is not
      // stored completes silently.
      __updateAdapterOfinvoiceTemplate.handle(invoice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends. The
    // release in finally returns it to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is discarded; an already empty table completes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<invoiceTemplate>> getAll() {
    final String _sql = "SELECT * FROM invoiceTemplate";
    // The query has zero bind arguments. Unlike the synchronous reads, it is not released at the
    // end of this method, because the LiveData re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the invoiceTemplate table, and the false flag means the query runs
    // outside a transaction. The callable runs again each time the table is invalidated while the
    // LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoiceTemplate"}, false, new Callable<List<invoiceTemplate>>() {
      @Override
      public List<invoiceTemplate> call() throws Exception {
        // The same _statement object is reused on every re-run of this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the position of columns in SELECT * does not matter. A
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfIdinvoiceTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoiceTemplate");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfResolutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDate");
          final int _cursorIndexOfNumeration = CursorUtil.getColumnIndexOrThrow(_cursor, "numeration");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is pre-sized to the row count, so an empty table yields an empty list, never
          // null.
          final List<invoiceTemplate> _result = new ArrayList<invoiceTemplate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final invoiceTemplate _item;
            _item = new invoiceTemplate();
            final int _tmpIdinvoiceTemplate;
            _tmpIdinvoiceTemplate = _cursor.getInt(_cursorIndexOfIdinvoiceTemplate);
            _item.setIdinvoiceTemplate(_tmpIdinvoiceTemplate);
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            _item.setCompany(_tmpCompany);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            _item.setResolution(_tmpResolution);
            final String _tmpResolutionDate;
            _tmpResolutionDate = _cursor.getString(_cursorIndexOfResolutionDate);
            _item.setResolutionDate(_tmpResolutionDate);
            final String _tmpNumeration;
            _tmpNumeration = _cursor.getString(_cursorIndexOfNumeration);
            _item.setNumeration(_tmpNumeration);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, because each
        // invalidation re-runs it.
        _statement.release();
      }
    });
  }

  @Override
  public int invoiceTemplateCount() {
    // The query always yields one row, and the count is read from column 0.
    final String _sql = "SELECT COUNT(*) FROM invoiceTemplate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If moveToFirst fails, the method returns 0 instead of reading an absent row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor is closed, on both the normal and the exception
      // path.
      _statement.release();
    }
  }

  @Override
  public List<invoiceTemplate> getAllInvoiceTemplate() {
    // This reads the same rows as getAll, but once and on the calling thread, returning a plain
    // list with no change tracking.
    final String _sql = "SELECT * FROM invoiceTemplate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdinvoiceTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoiceTemplate");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfResolutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDate");
      final int _cursorIndexOfNumeration = CursorUtil.getColumnIndexOrThrow(_cursor, "numeration");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is pre-sized from the row count; with no rows the loop does not run and an empty
      // list is returned.
      final List<invoiceTemplate> _result = new ArrayList<invoiceTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final invoiceTemplate _item;
        _item = new invoiceTemplate();
        final int _tmpIdinvoiceTemplate;
        _tmpIdinvoiceTemplate = _cursor.getInt(_cursorIndexOfIdinvoiceTemplate);
        _item.setIdinvoiceTemplate(_tmpIdinvoiceTemplate);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        _item.setResolution(_tmpResolution);
        final String _tmpResolutionDate;
        _tmpResolutionDate = _cursor.getString(_cursorIndexOfResolutionDate);
        _item.setResolutionDate(_tmpResolutionDate);
        final String _tmpNumeration;
        _tmpNumeration = _cursor.getString(_cursorIndexOfNumeration);
        _item.setNumeration(_tmpNumeration);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is handed back to RoomSQLiteQuery's pool so that later acquire() calls
      // can reuse it.
      _statement.release();
    }
  }

  @Override
  public List<invoiceTemplate> getInvoiceTemplateByIdList(int id) {
    final String _sql = "SELECT * FROM invoiceTemplate WHERE idinvoiceTemplate = ?";
    // The 1 is the number of bind arguments the pooled query must hold, one for the id
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, and the int id is widened to a long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdinvoiceTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoiceTemplate");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfResolutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDate");
      final int _cursorIndexOfNumeration = CursorUtil.getColumnIndexOrThrow(_cursor, "numeration");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Every row whose idinvoiceTemplate equals id is collected; with no match the result is an
      // empty list.
      final List<invoiceTemplate> _result = new ArrayList<invoiceTemplate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final invoiceTemplate _item;
        _item = new invoiceTemplate();
        final int _tmpIdinvoiceTemplate;
        _tmpIdinvoiceTemplate = _cursor.getInt(_cursorIndexOfIdinvoiceTemplate);
        _item.setIdinvoiceTemplate(_tmpIdinvoiceTemplate);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        _item.setResolution(_tmpResolution);
        final String _tmpResolutionDate;
        _tmpResolutionDate = _cursor.getString(_cursorIndexOfResolutionDate);
        _item.setResolutionDate(_tmpResolutionDate);
        final String _tmpNumeration;
        _tmpNumeration = _cursor.getString(_cursorIndexOfNumeration);
        _item.setNumeration(_tmpNumeration);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public invoiceTemplate getInvoiceTemplateById(int id) {
    final String _sql = "SELECT * FROM invoiceTemplate WHERE idinvoiceTemplate = ?";
    // This is the same query as getInvoiceTemplateByIdList, with one bind slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdinvoiceTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "idinvoiceTemplate");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfResolutionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resolutionDate");
      final int _cursorIndexOfNumeration = CursorUtil.getColumnIndexOrThrow(_cursor, "numeration");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final invoiceTemplate _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new invoiceTemplate();
        final int _tmpIdinvoiceTemplate;
        _tmpIdinvoiceTemplate = _cursor.getInt(_cursorIndexOfIdinvoiceTemplate);
        _result.setIdinvoiceTemplate(_tmpIdinvoiceTemplate);
        final String _tmpCompany;
        _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
        _result.setCompany(_tmpCompany);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _result.setNit(_tmpNit);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpResolution;
        _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        _result.setResolution(_tmpResolution);
        final String _tmpResolutionDate;
        _tmpResolutionDate = _cursor.getString(_cursorIndexOfResolutionDate);
        _result.setResolutionDate(_tmpResolutionDate);
        final String _tmpNumeration;
        _tmpNumeration = _cursor.getString(_cursorIndexOfNumeration);
        _result.setNumeration(_tmpNumeration);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
      } else {
        // When no row matches, the result is null, so callers must check for null before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no type converters are involved; every column maps directly to an int or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
