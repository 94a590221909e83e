/*
 * Stores and reads sellerPermission rows in SQLite through Room. Each row holds an integer key, a
 * nullable seller code and eleven integer columns. The constructor builds reusable insert, delete,
 * update and clear-table statements once, and each write method runs its statement inside a
 * transaction on the shared RoomDatabase. The one-shot reads take a pooled RoomSQLiteQuery, bind
 * the id where needed, and copy each Cursor row column by column into a new sellerPermission; the
 * cursor and query are released in finally blocks. getAll instead gives its query to the
 * invalidation tracker, so its LiveData list is re-read whenever the table changes.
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

import com.evlevik.unoventas.bd.sellerPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class sellerPermissionInterface_Impl implements sellerPermissionInterface {
  /**
   * Database that every statement and query here runs against; it also supplies the transactions
   * and the invalidation tracker that getAll relies on.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement prepared once from createQuery and reused on each insert call, with bind
   * filling it per object.
   */
  private final EntityInsertionAdapter<sellerPermission> __insertionAdapterOfsellerPermission;

  /**
   * Delete adapter keyed only on idPermission, so the other fields of the object passed to delete
   * have no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<sellerPermission> __deletionAdapterOfsellerPermission;

  /**
   * Update adapter that rewrites every column of the row whose idPermission matches the object's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<sellerPermission> __updateAdapterOfsellerPermission;

  /**
   * Shared statement that clears the table; nukeTable acquires it before use and releases it
   * afterwards so the single instance can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public sellerPermissionInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfsellerPermission = new EntityInsertionAdapter<sellerPermission>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as an idPermission that already exists, throw
        // from the adapter; insert then never marks its transaction successful, so it rolls back.
        // The thirteen placeholders follow the column list in order, and bind must keep that
        // order.
        return "INSERT OR ABORT INTO `sellerPermission` (`idPermission`,`sellerCode`,`modificarPrestamo`,`eliminarPrestamo`,`modificarPago`,`eliminarPago`,`modificarGasto`,`eliminarGasto`,`modificarRetiro`,`eliminarRetiro`,`modificarIngreso`,`eliminarIngreso`,`gestionarGastos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, sellerPermission value) {
        // Parameter indexes are 1-based and follow the column list, so index 1 is always the key.
        stmt.bindLong(1, value.getIdPermission());
        // A null seller code is written as SQL NULL through bindNull instead of bindString.
        if (value.getSellerCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSellerCode());
        }
        // Parameters 3 to 13 take the eleven int getters in column order, each widened to long for
        // bindLong; swapping two lines would store each value in the other's column without any
        // error.
        stmt.bindLong(3, value.getModificarPrestamo());
        stmt.bindLong(4, value.getEliminarPrestamo());
        stmt.bindLong(5, value.getModificarPago());
        stmt.bindLong(6, value.getEliminarPago());
        stmt.bindLong(7, value.getModificarGasto());
        stmt.bindLong(8, value.getEliminarGasto());
        stmt.bindLong(9, value.getModificarRetiro());
        stmt.bindLong(10, value.getEliminarRetiro());
        stmt.bindLong(11, value.getModificarIngreso());
        stmt.bindLong(12, value.getEliminarIngreso());
        stmt.bindLong(13, value.getGestionarGastos());
      }
    };
    this.__deletionAdapterOfsellerPermission = new EntityDeletionOrUpdateAdapter<sellerPermission>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key alone; an object whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `sellerPermission` WHERE `idPermission` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, sellerPermission value) {
        stmt.bindLong(1, value.getIdPermission());
      }
    };
    this.__updateAdapterOfsellerPermission = new EntityDeletionOrUpdateAdapter<sellerPermission>(__db) {
      @Override
      public String createQuery() {
        // SET also writes idPermission, but the same id is bound in the WHERE clause, so the key
        // itself never changes through this statement. OR ABORT throws on a constraint failure,
        // and update's transaction then rolls back.
        return "UPDATE OR ABORT `sellerPermission` SET `idPermission` = ?,`sellerCode` = ?,`modificarPrestamo` = ?,`eliminarPrestamo` = ?,`modificarPago` = ?,`eliminarPago` = ?,`modificarGasto` = ?,`eliminarGasto` = ?,`modificarRetiro` = ?,`eliminarRetiro` = ?,`modificarIngreso` = ?,`eliminarIngreso` = ?,`gestionarGastos` = ? WHERE `idPermission` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, sellerPermission value) {
        stmt.bindLong(1, value.getIdPermission());
        if (value.getSellerCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSellerCode());
        }
        stmt.bindLong(3, value.getModificarPrestamo());
        stmt.bindLong(4, value.getEliminarPrestamo());
        stmt.bindLong(5, value.getModificarPago());
        stmt.bindLong(6, value.getEliminarPago());
        stmt.bindLong(7, value.getModificarGasto());
        stmt.bindLong(8, value.getEliminarGasto());
        stmt.bindLong(9, value.getModificarRetiro());
        stmt.bindLong(10, value.getEliminarRetiro());
        stmt.bindLong(11, value.getModificarIngreso());
        stmt.bindLong(12, value.getEliminarIngreso());
        stmt.bindLong(13, value.getGestionarGastos());
        // Parameter 14 fills the WHERE key from the same getter as parameter 1; an object whose id
        // matches no row updates nothing.
        stmt.bindLong(14, value.getIdPermission());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; the table and its schema remain.
        final String _query = "DELETE FROM sellerPermission";
        return _query;
      }
    };
  }

  @Override
  public void insert(sellerPermission sellerPermisson_) {
    // Room throws here if the call is made from inside a suspending transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the adapter did not throw; endTransaction in
    // finally then commits, or rolls back when that flag was never set.
    __db.beginTransaction();
    try {
      __insertionAdapterOfsellerPermission.insert(sellerPermisson_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(sellerPermission sellerPermission_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the DELETE; the count of removed rows it returns is
      // discarded here.
      __deletionAdapterOfsellerPermission.handle(sellerPermission_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(sellerPermission sellerPermission_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; if no row has its id, nothing changes and the
      // caller gets no sign of it.
      __updateAdapterOfsellerPermission.handle(sellerPermission_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back to its shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; clearing an empty table succeeds with zero.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<sellerPermission>> getAll() {
    final String _sql = "SELECT * FROM sellerPermission";
    // This query is acquired once per getAll call and reused by every re-run of the Callable
    // below, so it cannot be released after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's writes trigger a new read; false means
    // the read is not wrapped in a transaction. Each time the LiveData is active and the table
    // changes, call runs again and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sellerPermission"}, false, new Callable<List<sellerPermission>>() {
      @Override
      public List<sellerPermission> call() throws Exception {
        // null passes no cancellation signal, so the query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is missing, so a renamed column fails here instead of being read into the wrong
          // field.
          final int _cursorIndexOfIdPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "idPermission");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfModificarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPrestamo");
          final int _cursorIndexOfEliminarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPrestamo");
          final int _cursorIndexOfModificarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPago");
          final int _cursorIndexOfEliminarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPago");
          final int _cursorIndexOfModificarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarGasto");
          final int _cursorIndexOfEliminarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarGasto");
          final int _cursorIndexOfModificarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarRetiro");
          final int _cursorIndexOfEliminarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarRetiro");
          final int _cursorIndexOfModificarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarIngreso");
          final int _cursorIndexOfEliminarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarIngreso");
          final int _cursorIndexOfGestionarGastos = CursorUtil.getColumnIndexOrThrow(_cursor, "gestionarGastos");
          // getCount is only the starting capacity; an empty table yields an empty list, never
          // null.
          final List<sellerPermission> _result = new ArrayList<sellerPermission>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final sellerPermission _tmpSellerPermisson;
            _tmpSellerPermisson = new sellerPermission();
            final int _tmpIdPermission;
            _tmpIdPermission = _cursor.getInt(_cursorIndexOfIdPermission);
            _tmpSellerPermisson.setIdPermission(_tmpIdPermission);
            final String _tmpSellerCode;
            // getString gives null for an SQL NULL, so a null seller code survives the round trip
            // through insert and read.
            _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
            _tmpSellerPermisson.setSellerCode(_tmpSellerCode);
            final int _tmpModificarPrestamo;
            _tmpModificarPrestamo = _cursor.getInt(_cursorIndexOfModificarPrestamo);
            _tmpSellerPermisson.setModificarPrestamo(_tmpModificarPrestamo);
            final int _tmpEliminarPrestamo;
            _tmpEliminarPrestamo = _cursor.getInt(_cursorIndexOfEliminarPrestamo);
            _tmpSellerPermisson.setEliminarPrestamo(_tmpEliminarPrestamo);
            final int _tmpModificarPago;
            _tmpModificarPago = _cursor.getInt(_cursorIndexOfModificarPago);
            _tmpSellerPermisson.setModificarPago(_tmpModificarPago);
            final int _tmpEliminarPago;
            _tmpEliminarPago = _cursor.getInt(_cursorIndexOfEliminarPago);
            _tmpSellerPermisson.setEliminarPago(_tmpEliminarPago);
            final int _tmpModificarGasto;
            _tmpModificarGasto = _cursor.getInt(_cursorIndexOfModificarGasto);
            _tmpSellerPermisson.setModificarGasto(_tmpModificarGasto);
            final int _tmpEliminarGasto;
            _tmpEliminarGasto = _cursor.getInt(_cursorIndexOfEliminarGasto);
            _tmpSellerPermisson.setEliminarGasto(_tmpEliminarGasto);
            final int _tmpModificarRetiro;
            _tmpModificarRetiro = _cursor.getInt(_cursorIndexOfModificarRetiro);
            _tmpSellerPermisson.setModificarRetiro(_tmpModificarRetiro);
            final int _tmpEliminarRetiro;
            _tmpEliminarRetiro = _cursor.getInt(_cursorIndexOfEliminarRetiro);
            _tmpSellerPermisson.setEliminarRetiro(_tmpEliminarRetiro);
            final int _tmpModificarIngreso;
            _tmpModificarIngreso = _cursor.getInt(_cursorIndexOfModificarIngreso);
            _tmpSellerPermisson.setModificarIngreso(_tmpModificarIngreso);
            final int _tmpEliminarIngreso;
            _tmpEliminarIngreso = _cursor.getInt(_cursorIndexOfEliminarIngreso);
            _tmpSellerPermisson.setEliminarIngreso(_tmpEliminarIngreso);
            final int _tmpGestionarGastos;
            _tmpGestionarGastos = _cursor.getInt(_cursorIndexOfGestionarGastos);
            _tmpSellerPermisson.setGestionarGastos(_tmpGestionarGastos);
            _result.add(_tmpSellerPermisson);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because every
      // re-run of call reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int sellerPermissionCount() {
    // Runs once on the calling thread and returns a plain number, not an observable value.
    final String _sql = "SELECT COUNT(*) FROM sellerPermission";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, giving 0 then; the else branch returns 0
      // for a cursor that has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing hands the query back to Room's pool; it must not be used after
      // this line.
      _statement.release();
    }
  }

  @Override
  public List<sellerPermission> getAllSellerPermission() {
    // Same SELECT as getAll, but read once on the calling thread into a plain list that does not
    // update when the table changes.
    final String _sql = "SELECT * FROM sellerPermission";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "idPermission");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfModificarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPrestamo");
      final int _cursorIndexOfEliminarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPrestamo");
      final int _cursorIndexOfModificarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPago");
      final int _cursorIndexOfEliminarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPago");
      final int _cursorIndexOfModificarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarGasto");
      final int _cursorIndexOfEliminarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarGasto");
      final int _cursorIndexOfModificarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarRetiro");
      final int _cursorIndexOfEliminarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarRetiro");
      final int _cursorIndexOfModificarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarIngreso");
      final int _cursorIndexOfEliminarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarIngreso");
      final int _cursorIndexOfGestionarGastos = CursorUtil.getColumnIndexOrThrow(_cursor, "gestionarGastos");
      // Rows are mapped in cursor order; no ORDER BY is given, so callers should not rely on a
      // particular order.
      final List<sellerPermission> _result = new ArrayList<sellerPermission>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final sellerPermission _item;
        _item = new sellerPermission();
        final int _tmpIdPermission;
        _tmpIdPermission = _cursor.getInt(_cursorIndexOfIdPermission);
        _item.setIdPermission(_tmpIdPermission);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final int _tmpModificarPrestamo;
        _tmpModificarPrestamo = _cursor.getInt(_cursorIndexOfModificarPrestamo);
        _item.setModificarPrestamo(_tmpModificarPrestamo);
        final int _tmpEliminarPrestamo;
        _tmpEliminarPrestamo = _cursor.getInt(_cursorIndexOfEliminarPrestamo);
        _item.setEliminarPrestamo(_tmpEliminarPrestamo);
        final int _tmpModificarPago;
        _tmpModificarPago = _cursor.getInt(_cursorIndexOfModificarPago);
        _item.setModificarPago(_tmpModificarPago);
        final int _tmpEliminarPago;
        _tmpEliminarPago = _cursor.getInt(_cursorIndexOfEliminarPago);
        _item.setEliminarPago(_tmpEliminarPago);
        final int _tmpModificarGasto;
        _tmpModificarGasto = _cursor.getInt(_cursorIndexOfModificarGasto);
        _item.setModificarGasto(_tmpModificarGasto);
        final int _tmpEliminarGasto;
        _tmpEliminarGasto = _cursor.getInt(_cursorIndexOfEliminarGasto);
        _item.setEliminarGasto(_tmpEliminarGasto);
        final int _tmpModificarRetiro;
        _tmpModificarRetiro = _cursor.getInt(_cursorIndexOfModificarRetiro);
        _item.setModificarRetiro(_tmpModificarRetiro);
        final int _tmpEliminarRetiro;
        _tmpEliminarRetiro = _cursor.getInt(_cursorIndexOfEliminarRetiro);
        _item.setEliminarRetiro(_tmpEliminarRetiro);
        final int _tmpModificarIngreso;
        _tmpModificarIngreso = _cursor.getInt(_cursorIndexOfModificarIngreso);
        _item.setModificarIngreso(_tmpModificarIngreso);
        final int _tmpEliminarIngreso;
        _tmpEliminarIngreso = _cursor.getInt(_cursorIndexOfEliminarIngreso);
        _item.setEliminarIngreso(_tmpEliminarIngreso);
        final int _tmpGestionarGastos;
        _tmpGestionarGastos = _cursor.getInt(_cursorIndexOfGestionarGastos);
        _item.setGestionarGastos(_tmpGestionarGastos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<sellerPermission> getSellerPermissionById(int idPermission) {
    // Returns every row with this id as a list, which is empty when no row matches.
    final String _sql = "SELECT * FROM sellerPermission WHERE idPermission = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder at index 1, widened from int to long.
    _statement.bindLong(_argIndex, idPermission);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "idPermission");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfModificarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPrestamo");
      final int _cursorIndexOfEliminarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPrestamo");
      final int _cursorIndexOfModificarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPago");
      final int _cursorIndexOfEliminarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPago");
      final int _cursorIndexOfModificarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarGasto");
      final int _cursorIndexOfEliminarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarGasto");
      final int _cursorIndexOfModificarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarRetiro");
      final int _cursorIndexOfEliminarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarRetiro");
      final int _cursorIndexOfModificarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarIngreso");
      final int _cursorIndexOfEliminarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarIngreso");
      final int _cursorIndexOfGestionarGastos = CursorUtil.getColumnIndexOrThrow(_cursor, "gestionarGastos");
      final List<sellerPermission> _result = new ArrayList<sellerPermission>(_cursor.getCount());
      // Each matching row becomes a new sellerPermission filled through its setters in column
      // order.
      while(_cursor.moveToNext()) {
        final sellerPermission _item;
        _item = new sellerPermission();
        final int _tmpIdPermission;
        _tmpIdPermission = _cursor.getInt(_cursorIndexOfIdPermission);
        _item.setIdPermission(_tmpIdPermission);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final int _tmpModificarPrestamo;
        _tmpModificarPrestamo = _cursor.getInt(_cursorIndexOfModificarPrestamo);
        _item.setModificarPrestamo(_tmpModificarPrestamo);
        final int _tmpEliminarPrestamo;
        _tmpEliminarPrestamo = _cursor.getInt(_cursorIndexOfEliminarPrestamo);
        _item.setEliminarPrestamo(_tmpEliminarPrestamo);
        final int _tmpModificarPago;
        _tmpModificarPago = _cursor.getInt(_cursorIndexOfModificarPago);
        _item.setModificarPago(_tmpModificarPago);
        final int _tmpEliminarPago;
        _tmpEliminarPago = _cursor.getInt(_cursorIndexOfEliminarPago);
        _item.setEliminarPago(_tmpEliminarPago);
        final int _tmpModificarGasto;
        _tmpModificarGasto = _cursor.getInt(_cursorIndexOfModificarGasto);
        _item.setModificarGasto(_tmpModificarGasto);
        final int _tmpEliminarGasto;
        _tmpEliminarGasto = _cursor.getInt(_cursorIndexOfEliminarGasto);
        _item.setEliminarGasto(_tmpEliminarGasto);
        final int _tmpModificarRetiro;
        _tmpModificarRetiro = _cursor.getInt(_cursorIndexOfModificarRetiro);
        _item.setModificarRetiro(_tmpModificarRetiro);
        final int _tmpEliminarRetiro;
        _tmpEliminarRetiro = _cursor.getInt(_cursorIndexOfEliminarRetiro);
        _item.setEliminarRetiro(_tmpEliminarRetiro);
        final int _tmpModificarIngreso;
        _tmpModificarIngreso = _cursor.getInt(_cursorIndexOfModificarIngreso);
        _item.setModificarIngreso(_tmpModificarIngreso);
        final int _tmpEliminarIngreso;
        _tmpEliminarIngreso = _cursor.getInt(_cursorIndexOfEliminarIngreso);
        _item.setEliminarIngreso(_tmpEliminarIngreso);
        final int _tmpGestionarGastos;
        _tmpGestionarGastos = _cursor.getInt(_cursorIndexOfGestionarGastos);
        _item.setGestionarGastos(_tmpGestionarGastos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public sellerPermission getPermissionsById(int idPermission) {
    // Same query as getSellerPermissionById, but only one object or null is returned.
    final String _sql = "SELECT * FROM sellerPermission WHERE idPermission = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPermission);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "idPermission");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfModificarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPrestamo");
      final int _cursorIndexOfEliminarPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPrestamo");
      final int _cursorIndexOfModificarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarPago");
      final int _cursorIndexOfEliminarPago = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarPago");
      final int _cursorIndexOfModificarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarGasto");
      final int _cursorIndexOfEliminarGasto = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarGasto");
      final int _cursorIndexOfModificarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarRetiro");
      final int _cursorIndexOfEliminarRetiro = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarRetiro");
      final int _cursorIndexOfModificarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "modificarIngreso");
      final int _cursorIndexOfEliminarIngreso = CursorUtil.getColumnIndexOrThrow(_cursor, "eliminarIngreso");
      final int _cursorIndexOfGestionarGastos = CursorUtil.getColumnIndexOrThrow(_cursor, "gestionarGastos");
      final sellerPermission _result;
      // Only the first matching row is read. If none exists, for example when id 7 has no row, the
      // method returns null, so callers must check for null before reading fields.
      if(_cursor.moveToFirst()) {
        _result = new sellerPermission();
        final int _tmpIdPermission;
        _tmpIdPermission = _cursor.getInt(_cursorIndexOfIdPermission);
        _result.setIdPermission(_tmpIdPermission);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _result.setSellerCode(_tmpSellerCode);
        final int _tmpModificarPrestamo;
        _tmpModificarPrestamo = _cursor.getInt(_cursorIndexOfModificarPrestamo);
        _result.setModificarPrestamo(_tmpModificarPrestamo);
        final int _tmpEliminarPrestamo;
        _tmpEliminarPrestamo = _cursor.getInt(_cursorIndexOfEliminarPrestamo);
        _result.setEliminarPrestamo(_tmpEliminarPrestamo);
        final int _tmpModificarPago;
        _tmpModificarPago = _cursor.getInt(_cursorIndexOfModificarPago);
        _result.setModificarPago(_tmpModificarPago);
        final int _tmpEliminarPago;
        _tmpEliminarPago = _cursor.getInt(_cursorIndexOfEliminarPago);
        _result.setEliminarPago(_tmpEliminarPago);
        final int _tmpModificarGasto;
        _tmpModificarGasto = _cursor.getInt(_cursorIndexOfModificarGasto);
        _result.setModificarGasto(_tmpModificarGasto);
        final int _tmpEliminarGasto;
        _tmpEliminarGasto = _cursor.getInt(_cursorIndexOfEliminarGasto);
        _result.setEliminarGasto(_tmpEliminarGasto);
        final int _tmpModificarRetiro;
        _tmpModificarRetiro = _cursor.getInt(_cursorIndexOfModificarRetiro);
        _result.setModificarRetiro(_tmpModificarRetiro);
        final int _tmpEliminarRetiro;
        _tmpEliminarRetiro = _cursor.getInt(_cursorIndexOfEliminarRetiro);
        _result.setEliminarRetiro(_tmpEliminarRetiro);
        final int _tmpModificarIngreso;
        _tmpModificarIngreso = _cursor.getInt(_cursorIndexOfModificarIngreso);
        _result.setModificarIngreso(_tmpModificarIngreso);
        final int _tmpEliminarIngreso;
        _tmpEliminarIngreso = _cursor.getInt(_cursorIndexOfEliminarIngreso);
        _result.setEliminarIngreso(_tmpEliminarIngreso);
        final int _tmpGestionarGastos;
        _tmpGestionarGastos = _cursor.getInt(_cursorIndexOfGestionarGastos);
        _result.setGestionarGastos(_tmpGestionarGastos);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on both the found and the null path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to int or String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
