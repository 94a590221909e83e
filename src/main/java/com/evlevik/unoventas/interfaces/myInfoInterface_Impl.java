/*
 * Reads and writes rows of the SQLite table myInfo through Room, turning each row into a myInfo
 * object and back. Writes use statement holders built once in the constructor (insert, delete by
 * id_myInfo, full-row update by id_myInfo, and delete every row), and each runs inside its own
 * transaction that commits only when the statement does not throw. Reads acquire a
 * RoomSQLiteQuery, run it with DBUtil, copy each cursor row into a new myInfo through its setters,
 * then close the cursor and release the query. getAll wraps that same mapping in LiveData that
 * reruns whenever Room sees the myInfo table change, while the other reads run once on the calling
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

import com.evlevik.unoventas.bd.myInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked generic warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class myInfoInterface_Impl implements myInfoInterface {
  /**
   * The single database handle used by every adapter, query and transaction in this class, so all
   * of them share its connection and invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT for myInfo and binds an object's fields into it on each insert call.
   */
  private final EntityInsertionAdapter<myInfo> __insertionAdapterOfmyInfo;

  /**
   * Holds the prepared DELETE; its bind uses only the id_myInfo value of the object passed in.
   */
  private final EntityDeletionOrUpdateAdapter<myInfo> __deletionAdapterOfmyInfo;

  /**
   * Holds the prepared UPDATE that rewrites every column of the row whose id_myInfo matches the
   * object's id.
   */
  private final EntityDeletionOrUpdateAdapter<myInfo> __updateAdapterOfmyInfo;

  /**
   * Holds the DELETE with no WHERE clause that nukeTable runs; it is acquired and released around
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Only builds the statement holders; no SQL runs against the database here, so construction does
   * not touch the table.
   */
  public myInfoInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfmyInfo = new EntityInsertionAdapter<myInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting insert, such as an id_myInfo already in use, fail the
        // statement with an exception, and insert() then leaves its transaction unmarked so it
        // rolls back. The 22 placeholders are filled by position in bind below, so a column added
        // or moved here must be matched there. The id is stored exactly as the object holds it,
        // with nothing assigned in its place.
        return "INSERT OR ABORT INTO `myInfo` (`id_myInfo`,`sellerCode`,`name`,`idcaptureMethod`,`idsellerType`,`phoneNumber`,`photo`,`email`,`password`,`status`,`currentDate`,`currentDateState`,`currentBalance`,`timeOut`,`usuarioMovil`,`limiteprestamo`,`limitegasto`,`prestamoRequiereAutorizacion`,`clientePermitirModificar`,`PrestamoSupereLimiteReqAutorizacion`,`guidInicial`,`envioDB`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, myInfo value) {
        stmt.bindLong(1, value.getId_myInfo());
        if (value.getSellerCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSellerCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getIdcaptureMethod());
        stmt.bindLong(5, value.getIdsellerType());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getCurrentDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentDate());
        }
        if (value.getCurrentDateState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentDateState());
        }
        // Balance and the two limits at 16 and 17 are stored as REAL with bindDouble, and the
        // readers below restore them with getDouble.
        stmt.bindDouble(13, value.getCurrentBalance());
        stmt.bindLong(14, value.getTimeOut());
        if (value.getUsuarioMovil() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUsuarioMovil());
        }
        stmt.bindDouble(16, value.getLimiteprestamo());
        stmt.bindDouble(17, value.getLimitegasto());
        stmt.bindLong(18, value.getPrestamoRequiereAutorizacion());
        stmt.bindLong(19, value.getClientePermitirModificar());
        stmt.bindLong(20, value.getPrestamoSupereLimiteReqAutorizacion());
        if (value.getGuidInicial() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGuidInicial());
        }
        // The last placeholder, 22, must stay in step with the 22 question marks in the INSERT
        // text. A count mismatch makes SQLite reject the bind or leave a column unbound.
        stmt.bindLong(22, value.getEnvioDB());
      }
    };
    this.__deletionAdapterOfmyInfo = new EntityDeletionOrUpdateAdapter<myInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key alone, so other fields of the object passed in do not matter. If no
        // row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `myInfo` WHERE `id_myInfo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, myInfo value) {
        // The id is the only value bound, at the single placeholder of the DELETE.
        stmt.bindLong(1, value.getId_myInfo());
      }
    };
    this.__updateAdapterOfmyInfo = new EntityDeletionOrUpdateAdapter<myInfo>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all 22 columns from the object, including id_myInfo itself, for the row
        // selected by the 23rd placeholder. Both the first and the last placeholder get
        // getId_myInfo(), so the key stays the same. If no row matches, zero rows change and no
        // exception is thrown. OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `myInfo` SET `id_myInfo` = ?,`sellerCode` = ?,`name` = ?,`idcaptureMethod` = ?,`idsellerType` = ?,`phoneNumber` = ?,`photo` = ?,`email` = ?,`password` = ?,`status` = ?,`currentDate` = ?,`currentDateState` = ?,`currentBalance` = ?,`timeOut` = ?,`usuarioMovil` = ?,`limiteprestamo` = ?,`limitegasto` = ?,`prestamoRequiereAutorizacion` = ?,`clientePermitirModificar` = ?,`PrestamoSupereLimiteReqAutorizacion` = ?,`guidInicial` = ?,`envioDB` = ? WHERE `id_myInfo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, myInfo value) {
        // Indexes 1 to 22 follow the same column order as the insert binding, so the two bind
        // methods must be changed together.
        stmt.bindLong(1, value.getId_myInfo());
        if (value.getSellerCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSellerCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getIdcaptureMethod());
        stmt.bindLong(5, value.getIdsellerType());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassword());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getCurrentDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentDate());
        }
        if (value.getCurrentDateState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentDateState());
        }
        stmt.bindDouble(13, value.getCurrentBalance());
        stmt.bindLong(14, value.getTimeOut());
        if (value.getUsuarioMovil() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUsuarioMovil());
        }
        stmt.bindDouble(16, value.getLimiteprestamo());
        stmt.bindDouble(17, value.getLimitegasto());
        stmt.bindLong(18, value.getPrestamoRequiereAutorizacion());
        stmt.bindLong(19, value.getClientePermitirModificar());
        stmt.bindLong(20, value.getPrestamoSupereLimiteReqAutorizacion());
        if (value.getGuidInicial() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGuidInicial());
        }
        stmt.bindLong(22, value.getEnvioDB());
        // Index 23 is the WHERE key; it reuses the object's id to pick the row being rewritten.
        stmt.bindLong(23, value.getId_myInfo());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in myInfo is removed in one statement.
        final String _query = "DELETE FROM myInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final myInfo myInfo) {
    // Throws if called while a suspending Room transaction is active, because this blocking call
    // would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Starts a transaction so the insert commits or rolls back as one unit together with any
    // enclosing transaction on the same database.
    __db.beginTransaction();
    try {
      __insertionAdapterOfmyInfo.insert(myInfo);
      // Reached only if the insert did not throw. Without this mark, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed on both success and failure; a thrown insert
      // error still propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final myInfo myInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, which is discarded here, so a caller cannot
      // tell whether the row existed.
      __deletionAdapterOfmyInfo.handle(myInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final myInfo myInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here as well, so updating an id with no stored row
      // silently does nothing.
      __updateAdapterOfmyInfo.handle(myInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts and is given
    // back in the finally block, so another call can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Runs the unconditional DELETE; the returned count of removed rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is only handed back once the
      // transaction that used it is closed.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<myInfo>> getAll() {
    // Same query as getAllMyInfo, but the result is observed instead of read once.
    final String _sql = "SELECT * FROM myInfo";
    // The zero argument count matches the SQL, which has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker watches the table named myInfo and reruns the Callable when
    // writes through this database change it. The Callable runs when the LiveData becomes active
    // and again after each such change. The false flag means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"myInfo"}, false, new Callable<List<myInfo>>() {
      @Override
      public List<myInfo> call() throws Exception {
        // The same _statement object is run on every rerun, so it cannot be released after a
        // single call, unlike in the one-shot reads below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row. A missing
          // column, for example after a schema change that drops one, throws here before any
          // object is built.
          final int _cursorIndexOfIdMyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_myInfo");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
          final int _cursorIndexOfIdsellerType = CursorUtil.getColumnIndexOrThrow(_cursor, "idsellerType");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
          final int _cursorIndexOfCurrentDateState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDateState");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
          final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
          final int _cursorIndexOfUsuarioMovil = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarioMovil");
          final int _cursorIndexOfLimiteprestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "limiteprestamo");
          final int _cursorIndexOfLimitegasto = CursorUtil.getColumnIndexOrThrow(_cursor, "limitegasto");
          final int _cursorIndexOfPrestamoRequiereAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamoRequiereAutorizacion");
          final int _cursorIndexOfClientePermitirModificar = CursorUtil.getColumnIndexOrThrow(_cursor, "clientePermitirModificar");
          final int _cursorIndexOfPrestamoSupereLimiteReqAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PrestamoSupereLimiteReqAutorizacion");
          final int _cursorIndexOfGuidInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "guidInicial");
          final int _cursorIndexOfEnvioDB = CursorUtil.getColumnIndexOrThrow(_cursor, "envioDB");
          // Sized to the row count to avoid growing the list. An empty table yields an empty list,
          // never null.
          final List<myInfo> _result = new ArrayList<myInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final myInfo _item;
            _item = new myInfo();
            // getString gives back null for a NULL column, so null strings survive the round trip.
            // The int and double columns always receive a value, since insert and update never
            // bind NULL for them.
            _item.setId_myInfo(_cursor.getInt(_cursorIndexOfIdMyInfo));
            _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setIdcaptureMethod(_cursor.getInt(_cursorIndexOfIdcaptureMethod));
            _item.setIdsellerType(_cursor.getInt(_cursorIndexOfIdsellerType));
            _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
            _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setCurrentDate(_cursor.getString(_cursorIndexOfCurrentDate));
            _item.setCurrentDateState(_cursor.getString(_cursorIndexOfCurrentDateState));
            _item.setCurrentBalance(_cursor.getDouble(_cursorIndexOfCurrentBalance));
            _item.setTimeOut(_cursor.getInt(_cursorIndexOfTimeOut));
            _item.setUsuarioMovil(_cursor.getString(_cursorIndexOfUsuarioMovil));
            _item.setLimiteprestamo(_cursor.getDouble(_cursorIndexOfLimiteprestamo));
            _item.setLimitegasto(_cursor.getDouble(_cursorIndexOfLimitegasto));
            _item.setPrestamoRequiereAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoRequiereAutorizacion));
            _item.setClientePermitirModificar(_cursor.getInt(_cursorIndexOfClientePermitirModificar));
            _item.setPrestamoSupereLimiteReqAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoSupereLimiteReqAutorizacion));
            _item.setGuidInicial(_cursor.getString(_cursorIndexOfGuidInicial));
            _item.setEnvioDB(_cursor.getInt(_cursorIndexOfEnvioDB));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or setter throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // The query is released only when this Callable is finalized, because the LiveData may run
      // it any number of times while it is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int myInfoCount() {
    // COUNT(*) has no placeholders, so the query is acquired with zero arguments.
    final String _sql = "SELECT COUNT(*) FROM myInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT(*) query produces one row, and column 0 holds the count. The else branch returns 0
      // if the cursor comes back with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room for reuse, so _statement must not be touched
      // after this line.
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of getAll: it runs the query once on the calling thread and returns a
   * plain list, which Room does not refresh when the table changes.
   */
  @Override
  public List<myInfo> getAllMyInfo() {
    final String _sql = "SELECT * FROM myInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after the query is acquired; if this check throws, the query is never released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdMyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_myInfo");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfIdsellerType = CursorUtil.getColumnIndexOrThrow(_cursor, "idsellerType");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      final int _cursorIndexOfCurrentDateState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDateState");
      final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
      final int _cursorIndexOfUsuarioMovil = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarioMovil");
      final int _cursorIndexOfLimiteprestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "limiteprestamo");
      final int _cursorIndexOfLimitegasto = CursorUtil.getColumnIndexOrThrow(_cursor, "limitegasto");
      final int _cursorIndexOfPrestamoRequiereAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamoRequiereAutorizacion");
      final int _cursorIndexOfClientePermitirModificar = CursorUtil.getColumnIndexOrThrow(_cursor, "clientePermitirModificar");
      final int _cursorIndexOfPrestamoSupereLimiteReqAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PrestamoSupereLimiteReqAutorizacion");
      final int _cursorIndexOfGuidInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "guidInicial");
      final int _cursorIndexOfEnvioDB = CursorUtil.getColumnIndexOrThrow(_cursor, "envioDB");
      // Empty table gives an empty list. Each row becomes a distinct new myInfo object, in the
      // order the cursor returns the rows.
      final List<myInfo> _result = new ArrayList<myInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final myInfo _item;
        _item = new myInfo();
        _item.setId_myInfo(_cursor.getInt(_cursorIndexOfIdMyInfo));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIdcaptureMethod(_cursor.getInt(_cursorIndexOfIdcaptureMethod));
        _item.setIdsellerType(_cursor.getInt(_cursorIndexOfIdsellerType));
        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCurrentDate(_cursor.getString(_cursorIndexOfCurrentDate));
        _item.setCurrentDateState(_cursor.getString(_cursorIndexOfCurrentDateState));
        _item.setCurrentBalance(_cursor.getDouble(_cursorIndexOfCurrentBalance));
        _item.setTimeOut(_cursor.getInt(_cursorIndexOfTimeOut));
        _item.setUsuarioMovil(_cursor.getString(_cursorIndexOfUsuarioMovil));
        _item.setLimiteprestamo(_cursor.getDouble(_cursorIndexOfLimiteprestamo));
        _item.setLimitegasto(_cursor.getDouble(_cursorIndexOfLimitegasto));
        _item.setPrestamoRequiereAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoRequiereAutorizacion));
        _item.setClientePermitirModificar(_cursor.getInt(_cursorIndexOfClientePermitirModificar));
        _item.setPrestamoSupereLimiteReqAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoSupereLimiteReqAutorizacion));
        _item.setGuidInicial(_cursor.getString(_cursorIndexOfGuidInicial));
        _item.setEnvioDB(_cursor.getInt(_cursorIndexOfEnvioDB));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the query, both in finally so a mapping failure still frees both.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id_myInfo equals the argument, as a list instead of a single object.
   */
  @Override
  public List<myInfo> getMyInfoListById(final int id_myInfo) {
    final String _sql = "SELECT * FROM myInfo WHERE id_myInfo = ?";
    // One argument slot is reserved to match the single question mark in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1, and the int id is widened to long for binding.
    _statement.bindLong(_argIndex, id_myInfo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdMyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_myInfo");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfIdsellerType = CursorUtil.getColumnIndexOrThrow(_cursor, "idsellerType");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      final int _cursorIndexOfCurrentDateState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDateState");
      final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
      final int _cursorIndexOfUsuarioMovil = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarioMovil");
      final int _cursorIndexOfLimiteprestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "limiteprestamo");
      final int _cursorIndexOfLimitegasto = CursorUtil.getColumnIndexOrThrow(_cursor, "limitegasto");
      final int _cursorIndexOfPrestamoRequiereAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamoRequiereAutorizacion");
      final int _cursorIndexOfClientePermitirModificar = CursorUtil.getColumnIndexOrThrow(_cursor, "clientePermitirModificar");
      final int _cursorIndexOfPrestamoSupereLimiteReqAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PrestamoSupereLimiteReqAutorizacion");
      final int _cursorIndexOfGuidInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "guidInicial");
      final int _cursorIndexOfEnvioDB = CursorUtil.getColumnIndexOrThrow(_cursor, "envioDB");
      // No matching row gives an empty list; callers that need one object must check the size
      // first.
      final List<myInfo> _result = new ArrayList<myInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final myInfo _item;
        _item = new myInfo();
        _item.setId_myInfo(_cursor.getInt(_cursorIndexOfIdMyInfo));
        _item.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setIdcaptureMethod(_cursor.getInt(_cursorIndexOfIdcaptureMethod));
        _item.setIdsellerType(_cursor.getInt(_cursorIndexOfIdsellerType));
        _item.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _item.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setCurrentDate(_cursor.getString(_cursorIndexOfCurrentDate));
        _item.setCurrentDateState(_cursor.getString(_cursorIndexOfCurrentDateState));
        _item.setCurrentBalance(_cursor.getDouble(_cursorIndexOfCurrentBalance));
        _item.setTimeOut(_cursor.getInt(_cursorIndexOfTimeOut));
        _item.setUsuarioMovil(_cursor.getString(_cursorIndexOfUsuarioMovil));
        _item.setLimiteprestamo(_cursor.getDouble(_cursorIndexOfLimiteprestamo));
        _item.setLimitegasto(_cursor.getDouble(_cursorIndexOfLimitegasto));
        _item.setPrestamoRequiereAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoRequiereAutorizacion));
        _item.setClientePermitirModificar(_cursor.getInt(_cursorIndexOfClientePermitirModificar));
        _item.setPrestamoSupereLimiteReqAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoSupereLimiteReqAutorizacion));
        _item.setGuidInicial(_cursor.getString(_cursorIndexOfGuidInicial));
        _item.setEnvioDB(_cursor.getInt(_cursorIndexOfEnvioDB));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getMyInfoListById, but only the first returned row is mapped into an object.
   */
  @Override
  public myInfo getMyInfoById(final int id_myInfo) {
    final String _sql = "SELECT * FROM myInfo WHERE id_myInfo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the single placeholder; any later rows with the same id are never read.
    _statement.bindLong(_argIndex, id_myInfo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdMyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "id_myInfo");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfIdsellerType = CursorUtil.getColumnIndexOrThrow(_cursor, "idsellerType");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
      final int _cursorIndexOfCurrentDateState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDateState");
      final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBalance");
      final int _cursorIndexOfTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOut");
      final int _cursorIndexOfUsuarioMovil = CursorUtil.getColumnIndexOrThrow(_cursor, "usuarioMovil");
      final int _cursorIndexOfLimiteprestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "limiteprestamo");
      final int _cursorIndexOfLimitegasto = CursorUtil.getColumnIndexOrThrow(_cursor, "limitegasto");
      final int _cursorIndexOfPrestamoRequiereAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamoRequiereAutorizacion");
      final int _cursorIndexOfClientePermitirModificar = CursorUtil.getColumnIndexOrThrow(_cursor, "clientePermitirModificar");
      final int _cursorIndexOfPrestamoSupereLimiteReqAutorizacion = CursorUtil.getColumnIndexOrThrow(_cursor, "PrestamoSupereLimiteReqAutorizacion");
      final int _cursorIndexOfGuidInicial = CursorUtil.getColumnIndexOrThrow(_cursor, "guidInicial");
      final int _cursorIndexOfEnvioDB = CursorUtil.getColumnIndexOrThrow(_cursor, "envioDB");
      final myInfo _result;
      // moveToFirst is false when no row matches, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new myInfo();
        _result.setId_myInfo(_cursor.getInt(_cursorIndexOfIdMyInfo));
        _result.setSellerCode(_cursor.getString(_cursorIndexOfSellerCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setIdcaptureMethod(_cursor.getInt(_cursorIndexOfIdcaptureMethod));
        _result.setIdsellerType(_cursor.getInt(_cursorIndexOfIdsellerType));
        _result.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setPhoto(_cursor.getString(_cursorIndexOfPhoto));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setCurrentDate(_cursor.getString(_cursorIndexOfCurrentDate));
        _result.setCurrentDateState(_cursor.getString(_cursorIndexOfCurrentDateState));
        _result.setCurrentBalance(_cursor.getDouble(_cursorIndexOfCurrentBalance));
        _result.setTimeOut(_cursor.getInt(_cursorIndexOfTimeOut));
        _result.setUsuarioMovil(_cursor.getString(_cursorIndexOfUsuarioMovil));
        _result.setLimiteprestamo(_cursor.getDouble(_cursorIndexOfLimiteprestamo));
        _result.setLimitegasto(_cursor.getDouble(_cursorIndexOfLimitegasto));
        _result.setPrestamoRequiereAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoRequiereAutorizacion));
        _result.setClientePermitirModificar(_cursor.getInt(_cursorIndexOfClientePermitirModificar));
        _result.setPrestamoSupereLimiteReqAutorizacion(_cursor.getInt(_cursorIndexOfPrestamoSupereLimiteReqAutorizacion));
        _result.setGuidInicial(_cursor.getString(_cursorIndexOfGuidInicial));
        _result.setEnvioDB(_cursor.getInt(_cursorIndexOfEnvioDB));
      } else {
        // A missing id yields null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, matching the order used in the other one-shot reads.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning this class needs no type converters: every column maps directly
   * to an int, double or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
