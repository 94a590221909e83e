/*
 * Stores, changes and reads rows of the newCustomers table for the newCustomersInterface contract,
 * working on the Room database passed to the constructor. The constructor builds three entity
 * adapters and one shared statement, and later calls reuse them. Each write runs in its own
 * transaction on that database. Most reads bind their arguments into a pooled query, run it, and
 * map each cursor row field by field into a newCustomers object, an id or a count. They then close
 * the cursor and return the query to the pool. getAll instead returns a LiveData that reruns its
 * query whenever the table is written.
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

import com.evlevik.unoventas.bd.newCustomers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on what the
 * code does at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class newCustomersInterface_Impl implements newCustomersInterface {
  // The single database every member works on; each adapter and statement below is built against
  // it, and each method runs its transaction or query through it.
  private final RoomDatabase __db;

  // Reused for every insert; its SQL and its bind method must stay in step, because the column at
  // position k in the INSERT list takes bind index k.
  private final EntityInsertionAdapter<newCustomers> __insertionAdapterOfnewCustomers;

  // Removes a row by its idnewCustomer value alone; the other fields of the entity passed in play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<newCustomers> __deletionAdapterOfnewCustomers;

  // Rewrites all 29 columns of the row whose idnewCustomer matches; bind index 30 carries the key
  // used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<newCustomers> __updateAdapterOfnewCustomers;

  // Holds the table-wide DELETE used by nukeTable; each use must pair acquire with release so the
  // one compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds every write helper up front and keeps them for the object's life; each helper compiles
  // its SQL through createQuery when it is first acquired, not here.
  public newCustomersInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfnewCustomers = new EntityInsertionAdapter<newCustomers>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a repeated key, stop the statement
        // with an exception instead of replacing or skipping the row. The first placeholder is
        // wrapped in nullif(?, 0), so an entity whose id is 0 is written with NULL in
        // idnewCustomer rather than 0, while any other id is written as given. Example: id 0 binds
        // NULL, id 7 binds 7.
        return "INSERT OR ABORT INTO `newCustomers` (`idnewCustomer`,`customerCode`,`date`,`name`,`address`,`barrio`,`phoneNumber`,`gender`,`position`,`latitude`,`longitude`,`value`,`prestamo`,`num_dias`,`cuota`,`modalidad`,`dia`,`sent`,`status`,`mode`,`interest`,`idroute`,`sellerCode`,`nit`,`guid`,`alias`,`address2`,`phoneNumber2`,`RespuestaServidor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, newCustomers value) {
        // The id is always bound as a number here; turning 0 into NULL happens in the SQL, not in
        // this line.
        stmt.bindLong(1, value.getIdnewCustomer());
        // Each nullable text field follows this pattern: a null getter result binds SQL NULL,
        // because Android's bindString rejects a null argument with an exception.
        if (value.getCustomerCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getBarrio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarrio());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        // gender and position are bound as whole numbers; the readers below take them back with
        // getInt.
        stmt.bindLong(8, value.getGender());
        stmt.bindLong(9, value.getPosition());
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
        // Indexes 12 to 15 are bound as doubles, num_dias included, and the readers also take
        // num_dias back as a double.
        stmt.bindDouble(12, value.getValue());
        stmt.bindDouble(13, value.getPrestamo());
        stmt.bindDouble(14, value.getNum_dias());
        stmt.bindDouble(15, value.getCuota());
        // modalidad, dia, sent and status go in as integers; sent is the value the count and list
        // queries further down filter on.
        stmt.bindLong(16, value.getModalidad());
        stmt.bindLong(17, value.getDia());
        stmt.bindLong(18, value.getSent());
        stmt.bindLong(19, value.getStatus());
        if (value.getMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMode());
        }
        // interest is a double and idroute an integer; the order of these calls must track the
        // column list, since a swap would store values in the wrong columns without any error.
        stmt.bindDouble(21, value.getInterest());
        stmt.bindLong(22, value.getIdroute());
        if (value.getSellerCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSellerCode());
        }
        if (value.getNit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNit());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGuid());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAlias());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAddress2());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhoneNumber2());
        }
        // RespuestaServidor fills the 29th and last placeholder; adding a column means extending
        // both the SQL list and this binding sequence, keeping the same order.
        if (value.getRespuestaServidor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRespuestaServidor());
        }
      }
    };
    // Deletes by idnewCustomer only; if no row has that id the table is left unchanged and no
    // error is raised.
    this.__deletionAdapterOfnewCustomers = new EntityDeletionOrUpdateAdapter<newCustomers>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `newCustomers` WHERE `idnewCustomer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, newCustomers value) {
        // Only the id is bound, so an entity whose other fields are stale or empty still removes
        // the row with that id.
        stmt.bindLong(1, value.getIdnewCustomer());
      }
    };
    this.__updateAdapterOfnewCustomers = new EntityDeletionOrUpdateAdapter<newCustomers>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets every column, the key included, to the entity's values for the row
        // matched in WHERE. Any text field left null on the entity overwrites the stored text with
        // NULL, and a constraint conflict stops the statement with an exception.
        return "UPDATE OR ABORT `newCustomers` SET `idnewCustomer` = ?,`customerCode` = ?,`date` = ?,`name` = ?,`address` = ?,`barrio` = ?,`phoneNumber` = ?,`gender` = ?,`position` = ?,`latitude` = ?,`longitude` = ?,`value` = ?,`prestamo` = ?,`num_dias` = ?,`cuota` = ?,`modalidad` = ?,`dia` = ?,`sent` = ?,`status` = ?,`mode` = ?,`interest` = ?,`idroute` = ?,`sellerCode` = ?,`nit` = ?,`guid` = ?,`alias` = ?,`address2` = ?,`phoneNumber2` = ?,`RespuestaServidor` = ? WHERE `idnewCustomer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, newCustomers value) {
        // Indexes 1 to 29 mirror the insert binding one for one, except that the id here is bound
        // as is with no nullif, so an id of 0 is written as 0.
        stmt.bindLong(1, value.getIdnewCustomer());
        if (value.getCustomerCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerCode());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getBarrio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBarrio());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        stmt.bindLong(8, value.getGender());
        stmt.bindLong(9, value.getPosition());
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
        stmt.bindDouble(12, value.getValue());
        stmt.bindDouble(13, value.getPrestamo());
        stmt.bindDouble(14, value.getNum_dias());
        stmt.bindDouble(15, value.getCuota());
        stmt.bindLong(16, value.getModalidad());
        stmt.bindLong(17, value.getDia());
        stmt.bindLong(18, value.getSent());
        stmt.bindLong(19, value.getStatus());
        if (value.getMode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMode());
        }
        stmt.bindDouble(21, value.getInterest());
        stmt.bindLong(22, value.getIdroute());
        if (value.getSellerCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSellerCode());
        }
        if (value.getNit() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNit());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGuid());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAlias());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAddress2());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPhoneNumber2());
        }
        if (value.getRespuestaServidor() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRespuestaServidor());
        }
        // Index 30 fills the WHERE clause with the same id as index 1; an entity whose id matches
        // no row changes nothing.
        stmt.bindLong(30, value.getIdnewCustomer());
      }
    };
    // One compiled DELETE with no WHERE clause, reused by each call to nukeTable to empty the
    // whole table.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM newCustomers";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction in the finally block rolls the row back. The key the database ends
  // up with is not returned. getIdNewCustomerAlreadySaved and getIdNewCustomerSaved read an id
  // back by matching stored values instead.
  @Override
  public void insert(final newCustomers newCustomer) {
    // Room's check that this blocking call is not being made inside one of its suspending
    // transactions; it runs before the transaction opens, so a failure here leaves nothing to roll
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the insertion adapter's bind method and executes INSERT OR ABORT;
      // a constraint conflict throws from this call.
      __insertionAdapterOfnewCustomers.insert(newCustomer);
      // Marks success only after the insert has returned; without this line endTransaction would
      // roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when success was marked and rolling back otherwise, so an
      // exception does not leave this transaction open.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert. handle binds only the id and runs the DELETE. Its
  // affected-row count is discarded, so the caller can't tell whether a row was actually removed.
  @Override
  public void delete(final newCustomers newCustomer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfnewCustomers.handle(newCustomer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert. handle runs the full-row UPDATE for the entity's id. Its
  // changed-row count is dropped, so an entity whose id is not stored goes unnoticed.
  @Override
  public void update(final newCustomers newCustomer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfnewCustomers.handle(newCustomer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the newCustomers table with one DELETE inside a transaction; on an empty table it
  // removes zero rows and returns normally.
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction opens so the same compiled statement is reused across calls; it
    // has to be given back with release once the delete is done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the shared statement goes back for
      // reuse even when the delete throws.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // Returns an observable list rather than a one-time result. The query runs when the LiveData
  // gains an active observer, and it runs again each time Room's invalidation tracker sees a write
  // to newCustomers. Each run delivers a fresh list.
  @Override
  public LiveData<List<newCustomers>> getAll() {
    final String _sql = "SELECT * FROM newCustomers";
    // Acquired once and kept for the LiveData's whole life, because the Callable below reruns this
    // same query on every refresh; it has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which writes make the data stale, and false means the
    // query is not wrapped in a transaction. insert, update, delete and nukeTable in this class
    // all write newCustomers, so each of them causes observers to receive a reloaded list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"newCustomers"}, false, new Callable<List<newCustomers>>() {
      @Override
      public List<newCustomers> call() throws Exception {
        // Runs off the caller's thread whenever the LiveData refreshes. The false argument asks
        // for the cursor without a copy, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the row loop stays correct
          // whatever order SELECT * returns the columns in; a column missing from the table makes
          // this throw IllegalArgumentException.
          final int _cursorIndexOfIdnewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idnewCustomer");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
          final int _cursorIndexOfNumDias = CursorUtil.getColumnIndexOrThrow(_cursor, "num_dias");
          final int _cursorIndexOfCuota = CursorUtil.getColumnIndexOrThrow(_cursor, "cuota");
          final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
          final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
          final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
          final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
          // Presized to the cursor's row count; an empty table yields an empty list rather than
          // null.
          final List<newCustomers> _result = new ArrayList<newCustomers>(_cursor.getCount());
          // Each row becomes a new newCustomers object filled through its setters. Text columns
          // may come back null, and numeric columns are read with getInt or getDouble to match the
          // types used when binding.
          while(_cursor.moveToNext()) {
            final newCustomers _item;
            _item = new newCustomers();
            final int _tmpIdnewCustomer;
            _tmpIdnewCustomer = _cursor.getInt(_cursorIndexOfIdnewCustomer);
            _item.setIdnewCustomer(_tmpIdnewCustomer);
            final String _tmpCustomerCode;
            _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            _item.setCustomerCode(_tmpCustomerCode);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpBarrio;
            _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
            _item.setBarrio(_tmpBarrio);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _item.setPhoneNumber(_tmpPhoneNumber);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final double _tmpPrestamo;
            _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
            _item.setPrestamo(_tmpPrestamo);
            final double _tmpNum_dias;
            _tmpNum_dias = _cursor.getDouble(_cursorIndexOfNumDias);
            _item.setNum_dias(_tmpNum_dias);
            final double _tmpCuota;
            _tmpCuota = _cursor.getDouble(_cursorIndexOfCuota);
            _item.setCuota(_tmpCuota);
            final int _tmpModalidad;
            _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
            _item.setModalidad(_tmpModalidad);
            final int _tmpDia;
            _tmpDia = _cursor.getInt(_cursorIndexOfDia);
            _item.setDia(_tmpDia);
            final int _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent);
            _item.setSent(_tmpSent);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            _item.setMode(_tmpMode);
            final double _tmpInterest;
            _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
            _item.setInterest(_tmpInterest);
            final int _tmpIdroute;
            _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
            _item.setIdroute(_tmpIdroute);
            final String _tmpSellerCode;
            _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
            _item.setSellerCode(_tmpSellerCode);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            _item.setGuid(_tmpGuid);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _item.setAlias(_tmpAlias);
            final String _tmpAddress2;
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            _item.setAddress2(_tmpAddress2);
            final String _tmpPhoneNumber2;
            _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
            _item.setPhoneNumber2(_tmpPhoneNumber2);
            final String _tmpRespuestaServidor;
            _tmpRespuestaServidor = _cursor.getString(_cursorIndexOfRespuestaServidor);
            _item.setRespuestaServidor(_tmpRespuestaServidor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in the finally block so an exception during mapping still frees the cursor. The
          // query object is not released here, because the next refresh reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool once the Callable is garbage-collected; until
        // then the pooled query stays held by this LiveData.
        _statement.release();
      }
    });
  }

  // Counts every row with one blocking query and returns the number directly.
  @Override
  public int newCustomersCount() {
    final String _sql = "SELECT COUNT(*) FROM newCustomers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as in the write methods; it applies to reads too, because this query blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, giving 0 there; the else branch only
      // covers a cursor that has no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed on every path, including when getInt
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // One-time counterpart of getAll: the same SQL and the same field mapping, run once on the
  // calling thread and returned directly, so later writes do not show up in the list it returns.
  @Override
  public List<newCustomers> getAllNewCustomers() {
    final String _sql = "SELECT * FROM newCustomers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A blocking read; Room's query path rejects a call from the main thread unless the database
    // was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdnewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idnewCustomer");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfNumDias = CursorUtil.getColumnIndexOrThrow(_cursor, "num_dias");
      final int _cursorIndexOfCuota = CursorUtil.getColumnIndexOrThrow(_cursor, "cuota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      // Presized from getCount; a table with no rows gives an empty list.
      final List<newCustomers> _result = new ArrayList<newCustomers>(_cursor.getCount());
      // Rows arrive in whatever order SQLite scans them, because the query has no ORDER BY, so
      // callers must not rely on list position.
      while(_cursor.moveToNext()) {
        final newCustomers _item;
        _item = new newCustomers();
        final int _tmpIdnewCustomer;
        _tmpIdnewCustomer = _cursor.getInt(_cursorIndexOfIdnewCustomer);
        _item.setIdnewCustomer(_tmpIdnewCustomer);
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpNum_dias;
        _tmpNum_dias = _cursor.getDouble(_cursorIndexOfNumDias);
        _item.setNum_dias(_tmpNum_dias);
        final double _tmpCuota;
        _tmpCuota = _cursor.getDouble(_cursorIndexOfCuota);
        _item.setCuota(_tmpCuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        _item.setSent(_tmpSent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final double _tmpInterest;
        _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
        _item.setInterest(_tmpInterest);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpRespuestaServidor;
        _tmpRespuestaServidor = _cursor.getString(_cursorIndexOfRespuestaServidor);
        _item.setRespuestaServidor(_tmpRespuestaServidor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing puts the statement back in Room's pool, so it must not be touched after this
      // line.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose idnewCustomer equals the argument, as a list. The list is empty when
  // nothing matches, unlike getNewCustomerById, which returns null in that case.
  @Override
  public List<newCustomers> getNewCustomersById(final int newCustomersId) {
    final String _sql = "SELECT * FROM newCustomers WHERE idnewCustomer = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to a long for binding at index 1, so every int value is passed without
    // loss.
    _statement.bindLong(_argIndex, newCustomersId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdnewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idnewCustomer");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfNumDias = CursorUtil.getColumnIndexOrThrow(_cursor, "num_dias");
      final int _cursorIndexOfCuota = CursorUtil.getColumnIndexOrThrow(_cursor, "cuota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      // Presized from the row count, which is zero when no row has the id.
      final List<newCustomers> _result = new ArrayList<newCustomers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final newCustomers _item;
        _item = new newCustomers();
        final int _tmpIdnewCustomer;
        _tmpIdnewCustomer = _cursor.getInt(_cursorIndexOfIdnewCustomer);
        _item.setIdnewCustomer(_tmpIdnewCustomer);
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpNum_dias;
        _tmpNum_dias = _cursor.getDouble(_cursorIndexOfNumDias);
        _item.setNum_dias(_tmpNum_dias);
        final double _tmpCuota;
        _tmpCuota = _cursor.getDouble(_cursorIndexOfCuota);
        _item.setCuota(_tmpCuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        _item.setSent(_tmpSent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final double _tmpInterest;
        _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
        _item.setInterest(_tmpInterest);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpRespuestaServidor;
        _tmpRespuestaServidor = _cursor.getString(_cursorIndexOfRespuestaServidor);
        _item.setRespuestaServidor(_tmpRespuestaServidor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose sent column equals the argument exactly; the caller chooses which sent value
  // to count. Example: with three rows whose sent values are 0, 0 and 1, passing 0 returns 2 and
  // passing 1 returns 1.
  @Override
  public int newCustomersNotSendCount(final int sended) {
    final String _sql = "SELECT COUNT(*) FROM newCustomers WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter value is bound as a number, so it compares equal only to rows whose sent was
    // stored as that same integer.
    _statement.bindLong(_argIndex, sended);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Single-object version of getNewCustomersById: it maps only the first matching row and returns
  // null when nothing matches, so callers must check for null before use.
  @Override
  public newCustomers getNewCustomerById(final int newCustomersId) {
    final String _sql = "SELECT * FROM newCustomers WHERE idnewCustomer = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newCustomersId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdnewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idnewCustomer");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfNumDias = CursorUtil.getColumnIndexOrThrow(_cursor, "num_dias");
      final int _cursorIndexOfCuota = CursorUtil.getColumnIndexOrThrow(_cursor, "cuota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final newCustomers _result;
      // moveToFirst is false on an empty result, which leads to the null branch; if several rows
      // shared the id, all but the first would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new newCustomers();
        final int _tmpIdnewCustomer;
        _tmpIdnewCustomer = _cursor.getInt(_cursorIndexOfIdnewCustomer);
        _result.setIdnewCustomer(_tmpIdnewCustomer);
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _result.setCustomerCode(_tmpCustomerCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _result.setBarrio(_tmpBarrio);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _result.setPrestamo(_tmpPrestamo);
        final double _tmpNum_dias;
        _tmpNum_dias = _cursor.getDouble(_cursorIndexOfNumDias);
        _result.setNum_dias(_tmpNum_dias);
        final double _tmpCuota;
        _tmpCuota = _cursor.getDouble(_cursorIndexOfCuota);
        _result.setCuota(_tmpCuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _result.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _result.setDia(_tmpDia);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        _result.setSent(_tmpSent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _result.setMode(_tmpMode);
        final double _tmpInterest;
        _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
        _result.setInterest(_tmpInterest);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _result.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _result.setSellerCode(_tmpSellerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _result.setNit(_tmpNit);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _result.setGuid(_tmpGuid);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _result.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpRespuestaServidor;
        _tmpRespuestaServidor = _cursor.getString(_cursorIndexOfRespuestaServidor);
        _result.setRespuestaServidor(_tmpRespuestaServidor);
      } else {
        // null, not an empty object, is what tells the caller that no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a row up by the text in its guid column and returns the first match, or null when there
  // is none.
  @Override
  public newCustomers getNewCustomerByGuid(final String id) {
    final String _sql = "SELECT * FROM newCustomers WHERE guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid binds SQL NULL, and guid = NULL is never true in SQL, so a null argument always
    // yields a null result, even when stored rows have a null guid.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdnewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idnewCustomer");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfNumDias = CursorUtil.getColumnIndexOrThrow(_cursor, "num_dias");
      final int _cursorIndexOfCuota = CursorUtil.getColumnIndexOrThrow(_cursor, "cuota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      final newCustomers _result;
      // Only the first matching row is mapped; the rest of the cursor is left unread and closed
      // below.
      if(_cursor.moveToFirst()) {
        _result = new newCustomers();
        final int _tmpIdnewCustomer;
        _tmpIdnewCustomer = _cursor.getInt(_cursorIndexOfIdnewCustomer);
        _result.setIdnewCustomer(_tmpIdnewCustomer);
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _result.setCustomerCode(_tmpCustomerCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _result.setBarrio(_tmpBarrio);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _result.setPrestamo(_tmpPrestamo);
        final double _tmpNum_dias;
        _tmpNum_dias = _cursor.getDouble(_cursorIndexOfNumDias);
        _result.setNum_dias(_tmpNum_dias);
        final double _tmpCuota;
        _tmpCuota = _cursor.getDouble(_cursorIndexOfCuota);
        _result.setCuota(_tmpCuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _result.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _result.setDia(_tmpDia);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        _result.setSent(_tmpSent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _result.setMode(_tmpMode);
        final double _tmpInterest;
        _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
        _result.setInterest(_tmpInterest);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _result.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _result.setSellerCode(_tmpSellerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _result.setNit(_tmpNit);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _result.setGuid(_tmpGuid);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _result.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpRespuestaServidor;
        _tmpRespuestaServidor = _cursor.getString(_cursorIndexOfRespuestaServidor);
        _result.setRespuestaServidor(_tmpRespuestaServidor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the id of a stored row whose nine fields all equal the arguments, returning 0 when no
  // row matches. Text fields must match exactly, and value and prestamo are compared as exact
  // doubles. Example: 10.0 matches a stored 10, but 10.000001 does not.
  @Override
  public int getIdNewCustomerAlreadySaved(final String date, final String name,
      final String address, final String barrio, final String phone, final String nit,
      final String alias, final double value, final double prestamo) {
    // DATE(date) reduces the stored value to its year-month-day text, so a stored date that also
    // carries a time still matches an argument naming only that day. The argument itself is not
    // passed through DATE, so it must already be in that short form. A stored value DATE cannot
    // parse becomes NULL and never matches.
    final String _sql = "SELECT idnewCustomer FROM newCustomers WHERE "
            + " DATE(date) = ? AND name = ? AND address = ? AND barrio = ? AND phoneNumber = ? AND nit = ? AND alias = ? AND "
            + " value = ? AND prestamo = ?";
    // Nine placeholders, bound below in the order they appear in the SQL; adding or moving a
    // condition means renumbering the indexes that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // Each null text argument binds NULL, and any comparison with NULL is false, so a single null
    // among the seven text arguments makes the lookup return 0.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    _argIndex = 4;
    if (barrio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barrio);
    }
    _argIndex = 5;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 6;
    if (nit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nit);
    }
    _argIndex = 7;
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    _argIndex = 8;
    // value and prestamo are bound as doubles for exact equality with the stored doubles; no
    // rounding or tolerance is applied.
    _statement.bindDouble(_argIndex, value);
    _argIndex = 9;
    _statement.bindDouble(_argIndex, prestamo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When several rows match, only the first id the cursor returns is used; with no match the
      // result is 0.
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

  // Counts rows that have both the given customerCode and the given sent value; a row meeting only
  // one of the two conditions is not counted.
  @Override
  public int newCustomersNotSendByCustomerCodeCount(final String customerCode, final int sended) {
    final String _sql = "SELECT COUNT(*) FROM newCustomers WHERE customerCode = ? AND sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null customerCode binds NULL, and customerCode = NULL is never true, so the count is 0 in
    // that case.
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, sended);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row here, so the normal result is that row's number, 0 when
      // nothing matches.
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

  // Returns full rows whose sent value equals the argument, as a list that is empty when none
  // match. Each row is mapped field for field in the same way as in the other list readers.
  @Override
  public List<newCustomers> getNewCustomersBySend(final int sended) {
    final String _sql = "SELECT * FROM newCustomers WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sended);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdnewCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "idnewCustomer");
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfNumDias = CursorUtil.getColumnIndexOrThrow(_cursor, "num_dias");
      final int _cursorIndexOfCuota = CursorUtil.getColumnIndexOrThrow(_cursor, "cuota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfRespuestaServidor = CursorUtil.getColumnIndexOrThrow(_cursor, "RespuestaServidor");
      // Presized from the number of matching rows.
      final List<newCustomers> _result = new ArrayList<newCustomers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final newCustomers _item;
        _item = new newCustomers();
        final int _tmpIdnewCustomer;
        _tmpIdnewCustomer = _cursor.getInt(_cursorIndexOfIdnewCustomer);
        _item.setIdnewCustomer(_tmpIdnewCustomer);
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpNum_dias;
        _tmpNum_dias = _cursor.getDouble(_cursorIndexOfNumDias);
        _item.setNum_dias(_tmpNum_dias);
        final double _tmpCuota;
        _tmpCuota = _cursor.getDouble(_cursorIndexOfCuota);
        _item.setCuota(_tmpCuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
        _item.setSent(_tmpSent);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpMode;
        _tmpMode = _cursor.getString(_cursorIndexOfMode);
        _item.setMode(_tmpMode);
        final double _tmpInterest;
        _tmpInterest = _cursor.getDouble(_cursorIndexOfInterest);
        _item.setInterest(_tmpInterest);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _item.setGuid(_tmpGuid);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final String _tmpRespuestaServidor;
        _tmpRespuestaServidor = _cursor.getString(_cursorIndexOfRespuestaServidor);
        _item.setRespuestaServidor(_tmpRespuestaServidor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the ids of rows that have the given sent value and whose date lies in the
  // inclusive range from startDate to endDate.
  @Override
  public List<Integer> getNotSendIdsList(final int sended, final String startDate,
      final String endDate) {
    // BETWEEN includes both ends, and text values are compared character by character. The bounds
    // must therefore use the same textual form as the stored dates. Example: a stored value made
    // of a day plus a time sorts after the bare text of that day, so an endDate holding only the
    // day leaves out rows stored later on that same day.
    final String _sql = "SELECT idnewCustomer FROM newCustomers WHERE sent = ? AND date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sended);
    _argIndex = 2;
    // A null bound binds NULL, which makes BETWEEN false for every row, so the list comes back
    // empty.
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
      // Presized to the row count; each id is boxed as an Integer.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL id becomes a null element rather than being skipped, so the list length equals
        // the number of matched rows and callers unboxing elements must allow for null.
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

  // Same id list as getNotSendIdsList but without a date range, so every row with the given sent
  // value is included.
  @Override
  public List<Integer> getNotSendIdsList2(final int sended) {
    final String _sql = "SELECT idnewCustomer FROM newCustomers WHERE sent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sended);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // NULL handling matches the ranged version: a null entry stands for a matched row whose id
        // column is NULL.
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

  // Looser lookup than getIdNewCustomerAlreadySaved: it matches on date, name, value and prestamo
  // only, and returns the first matching id or 0 when nothing matches.
  @Override
  public int getIdNewCustomerSaved(final String date, final String name, final double value,
      final double prestamo) {
    // Here date is compared as stored, with no DATE() call, so the argument must equal the stored
    // text exactly, any time part included. Rows that share all four values can't be told apart,
    // and the first one found wins.
    final String _sql = "SELECT idnewCustomer FROM newCustomers WHERE "
            + " date = ? AND name = ? AND "
            + " value = ? AND prestamo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // As in the other lookups, a null date or name binds NULL and the equality can never hold, so
    // the result is 0.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // value and prestamo are compared as exact doubles, so a value that differs only in its last
    // fractional digit does not match.
    _statement.bindDouble(_argIndex, value);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, prestamo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The first row's single column is the id; with no match the result falls back to 0.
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

  // Lists the type converters this class needs; the list is empty because every mapped field is an
  // int, a double or a String that binds and reads directly.
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
