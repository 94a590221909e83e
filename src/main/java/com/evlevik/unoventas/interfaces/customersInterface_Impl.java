/*
 * Stores and reads customers rows in a Room database, turning each row into a customers object and
 * back. The constructor prepares four statement helpers: insert, delete by customerCode, full-row
 * update keyed by customerCode, and delete-all. Each write method runs one of them inside its own
 * transaction, so a throwing write is rolled back. Each read binds its arguments by 1-based
 * position, runs through DBUtil.query, and copies every cursor row column by column into a new
 * object. getAll returns LiveData that requeries when the table changes; the other queries block
 * the calling thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlevik.unoventas.bd.customers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements customersInterface for one RoomDatabase. All fields are final and set in the
 * constructor, and no row data is kept between calls. Each method starts from the table's current
 * content and leaves nothing behind but its effect on the database. The unchecked-warning
 * suppression covers the whole class, including the anonymous adapter and Callable subclasses.
 */
@SuppressWarnings("unchecked")
public final class customersInterface_Impl implements customersInterface {
  /**
   * The database every statement runs against. It also supplies the transactions used by the write
   * methods and the invalidation tracker that getAll relies on to rerun its query after changes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding of all 31 columns. The same ordered column list appears
   * in the update adapter below, so a column added to the customers table must be added to both
   * lists at matching positions, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<customers> __insertionAdapterOfcustomers;

  /**
   * Uses only customerCode to pick the row to delete. Every other field of the passed object is
   * ignored, so a stale or partly filled object still deletes the matching row.
   */
  private final EntityDeletionOrUpdateAdapter<customers> __deletionAdapterOfcustomers;

  /**
   * Rewrites every column of the row whose customerCode equals the object's customerCode, using
   * the same 31-column order as the insertion adapter plus one extra WHERE placeholder.
   */
  private final EntityDeletionOrUpdateAdapter<customers> __updateAdapterOfcustomers;

  /**
   * One compiled DELETE that nukeTable borrows and returns on each call through acquire and
   * release, instead of compiling the statement again every time the table is emptied.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Only builds the helper objects; no SQL runs here. Each helper gets its SQL text from its
   * createQuery override when it needs a compiled statement from __db.
   */
  public customersInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text with a bind method that copies one customers
    // object into the statement's 31 placeholders.
    this.__insertionAdapterOfcustomers = new EntityInsertionAdapter<customers>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate value in a uniquely
        // constrained column, abort this statement and throw. insert() then never reaches
        // setTransactionSuccessful, so the row is rolled back. The 31 placeholders follow the
        // column list in order.
        return "INSERT OR ABORT INTO `customers` (`customerCode`,`nit`,`name`,`phoneNumber`,`email`,`latitude`,`longitude`,`address`,`barrio`,`city`,`qrCode`,`latest`,`idcaptureMethod`,`photo`,`gender`,`position`,`quota`,`modalidad`,`dia`,`status`,`intervalDate`,`prestamo`,`balance`,`pending`,`idroute`,`sellerCode`,`alias`,`address2`,`phoneNumber2`,`balancePendient`,`pendientsDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, customers value) {
        // Every String field goes through this null check. A null value is bound with bindNull and
        // stored as SQL NULL, because the statement's bindString does not accept a null argument.
        if (value.getCustomerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerCode());
        }
        if (value.getNit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNit());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        // Latitude and longitude are Strings and are stored as text, so whatever characters the
        // object holds are written unchanged, with no numeric parsing or rounding here.
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getBarrio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarrio());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQrCode());
        }
        // latest is written as text. getLatest later sorts on this column, so the order it sees is
        // text order of these strings, not numeric or date order unless the strings are formatted
        // to sort that way.
        if (value.getLatest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatest());
        }
        // Primitive int getters cannot return null, so they skip the null check and go straight to
        // bindLong, which widens the int to a 64-bit integer value.
        stmt.bindLong(13, value.getIdcaptureMethod());
        if (value.getPhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoto());
        }
        // gender and position are plain ints. position is the column that the status-based queries
        // use in ORDER BY, so the value written here decides where the customer appears in those
        // lists.
        stmt.bindLong(15, value.getGender());
        stmt.bindLong(16, value.getPosition());
        // quota is a double and is stored through bindDouble as a floating-point value. prestamo,
        // balance and balancePendient below are stored the same way.
        stmt.bindDouble(17, value.getQuota());
        stmt.bindLong(18, value.getModalidad());
        stmt.bindLong(19, value.getDia());
        stmt.bindLong(20, value.getStatus());
        // intervalDate is a String like the other text fields, so it gets the same NULL-or-text
        // handling and is stored exactly as the object holds it.
        if (value.getIntervalDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIntervalDate());
        }
        stmt.bindDouble(22, value.getPrestamo());
        stmt.bindDouble(23, value.getBalance());
        // pending and idroute are ints bound with bindLong. Both are read back with getInt, so a
        // value outside the int range cannot come from this insert path.
        stmt.bindLong(24, value.getPending());
        stmt.bindLong(25, value.getIdroute());
        if (value.getSellerCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSellerCode());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAlias());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAddress2());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhoneNumber2());
        }
        // Positions 30 and 31 close the list. Any new column must take position 32 here, and the
        // update adapter's WHERE placeholder must then move from 32 to 33.
        stmt.bindDouble(30, value.getBalancePendient());
        stmt.bindLong(31, value.getPendientsDays());
      }
    };
    // The deletion adapter runs this DELETE once per object passed to handle, which returns how
    // many rows were removed. delete() discards that count.
    this.__deletionAdapterOfcustomers = new EntityDeletionOrUpdateAdapter<customers>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on customerCode alone. A null customerCode makes the condition
        // customerCode = NULL, which is never true in SQL, so such an object deletes nothing and
        // raises no error.
        return "DELETE FROM `customers` WHERE `customerCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, customers value) {
        // Only position 1 is bound: the one placeholder in the DELETE's WHERE clause.
        if (value.getCustomerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerCode());
        }
      }
    };
    // The update adapter shares the insertion adapter's column binding and adds the key binding
    // for the WHERE clause at the end.
    this.__updateAdapterOfcustomers = new EntityDeletionOrUpdateAdapter<customers>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all 31 columns, customerCode included, and WHERE takes a 32nd placeholder.
        // Both get their value from getCustomerCode, so the key is set to its own value and this
        // update cannot move a row to a new customerCode. OR ABORT throws on a constraint
        // violation and update() rolls back.
        return "UPDATE OR ABORT `customers` SET `customerCode` = ?,`nit` = ?,`name` = ?,`phoneNumber` = ?,`email` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`barrio` = ?,`city` = ?,`qrCode` = ?,`latest` = ?,`idcaptureMethod` = ?,`photo` = ?,`gender` = ?,`position` = ?,`quota` = ?,`modalidad` = ?,`dia` = ?,`status` = ?,`intervalDate` = ?,`prestamo` = ?,`balance` = ?,`pending` = ?,`idroute` = ?,`sellerCode` = ?,`alias` = ?,`address2` = ?,`phoneNumber2` = ?,`balancePendient` = ?,`pendientsDays` = ? WHERE `customerCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, customers value) {
        // Positions 1 to 31 repeat the insertion binding one for one, so the SET list receives the
        // same values an insert of this object would have written.
        if (value.getCustomerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerCode());
        }
        if (value.getNit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNit());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getBarrio() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarrio());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQrCode());
        }
        if (value.getLatest() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatest());
        }
        // The same int-to-bindLong widening as in the insert binding; idcaptureMethod, gender,
        // position, modalidad, dia and status all follow it.
        stmt.bindLong(13, value.getIdcaptureMethod());
        if (value.getPhoto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhoto());
        }
        stmt.bindLong(15, value.getGender());
        stmt.bindLong(16, value.getPosition());
        stmt.bindDouble(17, value.getQuota());
        stmt.bindLong(18, value.getModalidad());
        stmt.bindLong(19, value.getDia());
        stmt.bindLong(20, value.getStatus());
        if (value.getIntervalDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIntervalDate());
        }
        stmt.bindDouble(22, value.getPrestamo());
        stmt.bindDouble(23, value.getBalance());
        stmt.bindLong(24, value.getPending());
        stmt.bindLong(25, value.getIdroute());
        if (value.getSellerCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSellerCode());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAlias());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAddress2());
        }
        if (value.getPhoneNumber2() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhoneNumber2());
        }
        stmt.bindDouble(30, value.getBalancePendient());
        stmt.bindLong(31, value.getPendientsDays());
        // Position 32 feeds the WHERE clause. The row changed is the one whose customerCode equals
        // the object's current customerCode; if none matches, the statement changes nothing and no
        // exception is thrown.
        if (value.getCustomerCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCustomerCode());
        }
      }
    };
    // The delete-all statement has no arguments, so nothing is bound before it runs.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of customers is removed in one statement.
        final String _query = "DELETE FROM customers";
        return _query;
      }
    };
  }

  /**
   * Runs the insertion adapter inside a transaction of its own. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back, and the
   * exception reaches the caller.
   */
  @Override
  public void insert(final customers customers) {
    // Room's check that this blocking call is not being made inside a suspending (coroutine)
    // transaction; it throws in that case before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object through the insertion adapter's bind method and executes the INSERT once.
      __insertionAdapterOfcustomers.insert(customers);
      // Reached only when the insert did not throw; it marks the transaction to commit when
      // endTransaction runs.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on every path, committing after success and
      // rolling back after an exception.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, with the deletion adapter. Deleting an object whose
   * customerCode matches no row leaves the table unchanged and commits an empty transaction.
   */
  @Override
  public void delete(final customers customers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the customerCode and executes the DELETE; its affected-row count is not
      // used.
      __deletionAdapterOfcustomers.handle(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, with the update adapter. An object whose customerCode has
   * no row updates nothing and raises no error, so callers cannot tell a missing row from a
   * successful update.
   */
  @Override
  public void update(final customers customers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the UPDATE once; every column of the matched row takes the object's values, so
      // fields the caller never set overwrite the stored ones with the object's defaults.
      __updateAdapterOfcustomers.handle(customers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table with a single DELETE inside a transaction. The shared statement is taken
   * before the transaction begins and returned only after it ends.
   */
  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled DELETE. It has to be paired with the release in finally;
    // while a statement is checked out, another acquire compiles a separate one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the count is discarded, so an
      // already empty table is not reported as a failure.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned whether the delete
      // committed or threw.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Returns LiveData instead of a list. The Callable below runs when the LiveData is observed and
   * again each time the invalidation tracker reports a write to customers, so observers get a
   * fresh list after every insert, update or delete.
   */
  @Override
  public LiveData<List<customers>> getAll() {
    final String _sql = "SELECT * FROM customers";
    // The query object is created once and kept for every rerun of the Callable, so, unlike the
    // blocking reads, it is not released at the end of a run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which writes should trigger a rerun. false means the
    // Callable's query does not run inside a transaction of its own.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customers"}, false, new Callable<List<customers>>() {
      @Override
      public List<customers> call() throws Exception {
        // Each rerun opens a new cursor on the same query. false asks DBUtil not to copy the
        // cursor and null passes no cancellation signal; there are no arguments to rebind.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. getColumnIndexOrThrow throws if a
          // name is missing from the result, so a renamed column fails at once instead of reading
          // the wrong position.
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
          final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
          final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
          final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
          final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
          final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
          final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
          final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
          // The list is sized from the cursor's row count, so it does not need to grow while rows
          // are appended; with no rows the result is an empty list, not null.
          final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // ends after the last.
          while(_cursor.moveToNext()) {
            final customers _item;
            // A new object per row; fields are copied in the same order as the table's column
            // list.
            _item = new customers();
            final String _tmpCustomerCode;
            // getString returns null for a SQL NULL, so a NULL text column becomes a null field,
            // which the insert and update adapters then write back as NULL.
            _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            _item.setCustomerCode(_tmpCustomerCode);
            final String _tmpNit;
            _tmpNit = _cursor.getString(_cursorIndexOfNit);
            _item.setNit(_tmpNit);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpBarrio;
            _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
            _item.setBarrio(_tmpBarrio);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpQrCode;
            _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            _item.setQrCode(_tmpQrCode);
            final String _tmpLatest;
            _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
            _item.setLatest(_tmpLatest);
            final int _tmpIdcaptureMethod;
            // getInt returns 0 for a SQL NULL, so a NULL in this or any other int column becomes 0
            // in the object and cannot be told apart from a stored 0.
            _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
            _item.setIdcaptureMethod(_tmpIdcaptureMethod);
            final String _tmpPhoto;
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            _item.setPhoto(_tmpPhoto);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _item.setGender(_tmpGender);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final double _tmpQuota;
            // getDouble likewise returns 0.0 for a SQL NULL in quota and the other double columns.
            _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
            _item.setQuota(_tmpQuota);
            final int _tmpModalidad;
            _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
            _item.setModalidad(_tmpModalidad);
            final int _tmpDia;
            _tmpDia = _cursor.getInt(_cursorIndexOfDia);
            _item.setDia(_tmpDia);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpIntervalDate;
            _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
            _item.setIntervalDate(_tmpIntervalDate);
            final double _tmpPrestamo;
            _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
            _item.setPrestamo(_tmpPrestamo);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            _item.setBalance(_tmpBalance);
            final int _tmpPending;
            _tmpPending = _cursor.getInt(_cursorIndexOfPending);
            _item.setPending(_tmpPending);
            final int _tmpIdroute;
            _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
            _item.setIdroute(_tmpIdroute);
            final String _tmpSellerCode;
            _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
            _item.setSellerCode(_tmpSellerCode);
            final String _tmpAlias;
            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            _item.setAlias(_tmpAlias);
            final String _tmpAddress2;
            _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            _item.setAddress2(_tmpAddress2);
            final String _tmpPhoneNumber2;
            _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
            _item.setPhoneNumber2(_tmpPhoneNumber2);
            final double _tmpBalancePendient;
            _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
            _item.setBalancePendient(_tmpBalancePendient);
            final int _tmpPendientsDays;
            _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
            _item.setPendientsDays(_tmpPendientsDays);
            _result.add(_item);
          }
          // Each run delivers a new list to the LiveData; earlier lists handed to observers are
          // not modified.
          return _result;
        } finally {
          // The cursor is closed after every run, whether the copy finished or threw, so reruns do
          // not leak cursors.
          _cursor.close();
        }
      }

      // Releases the shared query only when the Callable itself is garbage-collected, after the
      // LiveData holding it is unreachable. Releasing earlier would break reruns that still read
      // _statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the rows in customers on the calling thread.
   */
  @Override
  public int customersCount() {
    // COUNT(*) counts every row, including rows with NULL in any column. It always produces
    // exactly one result row, 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM customers";
    // Taken from Room's query pool with zero arguments; it has to be returned through release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 if no row comes back. For this query that only covers a cursor
      // without rows, since the aggregate always yields one.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor before releasing the query keeps the order used by every blocking read
      // here: results first, then the pooled query object.
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of getAll: one snapshot of every row read on the calling thread. There is
   * no ORDER BY, so the row order is whatever SQLite returns and callers must not rely on it.
   */
  @Override
  public List<customers> getAllCustomers() {
    // Same SQL as getAll, but this query is run once and released; it does not react to later
    // changes.
    final String _sql = "SELECT * FROM customers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Called after the query is prepared but before it runs, so a call from inside a suspending
    // transaction throws before any cursor opens.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first and null passes no cancellation
    // signal; the cursor reads rows straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException from CursorUtil if a named column is absent, which catches
      // a table out of step with this mapping before any row is copied.
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // Sized with getCount, the number of rows the query returned.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      // Each iteration builds one object from the current row; with an empty table the loop never
      // runs and an empty list is returned.
      while(_cursor.moveToNext()) {
        final customers _item;
        _item = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        // idcaptureMethod comes back with getInt; a NULL stored by some other writer would read as
        // 0 here.
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final double _tmpQuota;
        // quota is read with getDouble, matching the bindDouble used when it was written.
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item.setPendientsDays(_tmpPendientsDays);
        _result.add(_item);
      }
      // The caller owns the returned list; it is a plain ArrayList filled in this method and tied
      // to nothing in the database.
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool; using it after this point is not allowed.
      _statement.release();
    }
  }

  /**
   * Returns every row whose customerCode equals the argument, as a list. An unknown code gives an
   * empty list. A null argument is bound as NULL, making the comparison customerCode = NULL, which
   * matches nothing, so the list is empty.
   */
  @Override
  public List<customers> getCustomersByCustomerCode(final String customerCode) {
    // One placeholder, bound below at position 1.
    final String _sql = "SELECT * FROM customers WHERE customerCode = ?";
    // acquire is told the query has one argument, which sizes its binding slots; binding position
    // 2 would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code cannot go through bindString, so it is bound as NULL instead.
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    // Arguments are bound before this check; nothing has touched the database yet.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // The list usually holds zero or one element when customerCode values are unique; if the
      // table holds duplicates, all of them are returned.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customers _item;
        _item = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item.setPendientsDays(_tmpPendientsDays);
        _result.add(_item);
      }
      // Returned as-is; getCustomerByCustomerCode below runs the same SQL but keeps only the first
      // row.
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _statement.release();
    }
  }

  /**
   * Returns the greatest latest value in the table, or null when the table is empty.
   */
  @Override
  public String getLatest() {
    // latest is text, so DESC sorts by character comparison: for values "9" and "10", "9" sorts
    // first because '9' is greater than '1'. NULLs sort lowest, so DESC places them last and they
    // are returned only if every row is NULL.
    final String _sql = "SELECT latest FROM customers ORDER BY latest DESC LIMIT 1";
    // No arguments; the query object still comes from the pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // LIMIT 1 gives at most one row; an empty table gives none and the method returns null.
      if(_cursor.moveToFirst()) {
        // Column 0 is latest, the only selected column; a NULL there also yields null.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before release matches the other blocking reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows with the given status whose customerCode is not in codes, one per
   * customerCode, ordered by position. The SQL is assembled at run time because the number of
   * placeholders depends on how many codes are passed.
   */
  @Override
  public List<customers> getCustomersByStatusWithMovement(final List<String> codes,
      final int status) {
    // The builder starts empty; the pieces appended below form the final SELECT.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The NOT IN list opens here, and appendPlaceholders fills in one placeholder per code before
    // it is closed.
    _stringBuilder.append(" FROM customers WHERE customerCode NOT IN (");
    // codes must not be null; size() on a null list throws NullPointerException before any SQL
    // runs.
    final int _inputSize = codes.size();
    // Appends n placeholders separated by commas: for three codes the text becomes "NOT IN
    // (?,?,?)". For an empty list nothing is appended, leaving "NOT IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The status placeholder comes after all code placeholders, which fixes its position at n + 1.
    _stringBuilder.append(") AND status = ");
    _stringBuilder.append("?");
    // GROUP BY customerCode keeps one row per code. If several rows shared a code, SQLite would
    // choose which row's other columns are returned. ORDER BY position sorts ascending by default.
    _stringBuilder.append(" GROUP BY customerCode ORDER BY position");
    final String _sql = _stringBuilder.toString();
    // One placeholder per code plus one for status. With codes ["A", "B"] the count is 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Codes are bound to positions 1 to n in list order, matching the placeholders appended above.
    for (String _item : codes) {
      // A null code is bound as NULL. In SQL, x NOT IN (..., NULL) is never true, so one null
      // element makes the query return no rows at all.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Status goes to position n + 1; for codes ["A", "B"] that is position 3, the placeholder
    // after ") AND status = ".
    _argIndex = 1 + _inputSize;
    // The int status is widened to a 64-bit integer and compared with the stored integer column.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // The assembled SQL and its bound arguments run together here; the text is built fresh on
    // every call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // Rows come out already ordered by position, and appending in cursor order keeps that order
      // in the list.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is the loop variable used above for the codes.
        final customers _item_1;
        _item_1 = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item_1.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item_1.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item_1.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item_1.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item_1.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item_1.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item_1.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item_1.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item_1.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item_1.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item_1.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item_1.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item_1.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item_1.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item_1.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item_1.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item_1.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item_1.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item_1.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item_1.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item_1.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item_1.setPendientsDays(_tmpPendientsDays);
        _result.add(_item_1);
      }
      // An empty list results when no customer with the status falls outside codes.
      return _result;
    } finally {
      _cursor.close();
      // The query built for this call is released to the pool along with its bound codes.
      _statement.release();
    }
  }

  /**
   * Returns the customers with the given status, one per customerCode, ordered by position
   * ascending. An unmatched status gives an empty list.
   */
  @Override
  public List<customers> getCustomersByStatus(final int status) {
    // Fixed SQL with one placeholder. ASC is explicit here; the other status queries use the same
    // ascending default.
    final String _sql = "SELECT * FROM customers WHERE status = ? GROUP BY customerCode ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // status is bound with bindLong at position 1 and matched by integer equality.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // The capacity equals the number of rows the query returned.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customers _item;
        _item = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item.setPendientsDays(_tmpPendientsDays);
        _result.add(_item);
      }
      // The list arrives in ascending position order, as sorted by the query.
      return _result;
    } finally {
      _cursor.close();
      // Released once the cursor is closed, in finally like the other blocking reads.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose customerCode equals the argument, or null if there is none. A null
   * argument never matches, as in getCustomersByCustomerCode, so it also returns null.
   */
  @Override
  public customers getCustomerByCustomerCode(final String customerCode) {
    // No LIMIT and no ORDER BY: if several rows shared a code, the one returned is the first
    // SQLite yields.
    final String _sql = "SELECT * FROM customers WHERE customerCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null goes through bindNull because bindString does not accept null.
    if (customerCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // Assigned once on each branch: a filled object or null.
      final customers _result;
      // moveToFirst returns false when there are no rows; only the first row is read, and any
      // further rows are ignored.
      if(_cursor.moveToFirst()) {
        // Built only when a row exists, so callers receive either a filled object or null, never
        // an empty one.
        _result = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _result.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _result.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _result.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _result.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _result.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _result.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _result.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _result.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _result.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _result.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _result.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _result.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _result.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _result.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _result.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _result.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _result.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _result.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _result.setPendientsDays(_tmpPendientsDays);
      } else {
        // No matching row: callers have to check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns customers with the given status whose name or alias contains text, one per
   * customerCode, ordered by position.
   */
  @Override
  public List<customers> getCustomersByStatusWithLike(final int status, final String text) {
    // '%' || ? || '%' wraps the text in wildcards, making a substring match: text "ana" matches a
    // name "Mariana". SQLite's LIKE ignores case for ASCII letters by default, and a % or _ inside
    // text works as a wildcard, since nothing here escapes them.
    final String _sql = "SELECT * FROM customers WHERE status = ? AND (name LIKE '%' || ?|| '%' OR alias LIKE '%' || ?|| '%')  GROUP BY customerCode ORDER BY position";
    // Three placeholders: status, then the text once for name and once for alias.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Status takes position 1, the first placeholder in the SQL.
    _statement.bindLong(_argIndex, status);
    // The same text is bound twice, at positions 2 and 3, because name and alias each need their
    // own placeholder.
    _argIndex = 2;
    // A null text makes '%' || NULL || '%' evaluate to NULL, and LIKE NULL is never true, so a
    // null search returns no rows. An empty text, by contrast, gives the pattern '%%', which
    // matches every non-null name or alias.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Position 3 is the alias placeholder; it receives the same value as position 2.
    _argIndex = 3;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // All three arguments are bound before the check and the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // Rows that passed both the status and the text filter, already sorted by position.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customers _item;
        _item = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item.setPendientsDays(_tmpPendientsDays);
        _result.add(_item);
      }
      // An empty list means no name or alias of a customer with this status contains the text.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the NOT IN exclusion of getCustomersByStatusWithMovement with the name or alias
   * search of getCustomersByStatusWithLike in one query, so the placeholder count again depends on
   * the size of codes.
   */
  @Override
  public List<customers> getCustomersByStatusWithMovementAndLike(final List<String> codes,
      final int status, final String text) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The excluded codes come first in the SQL, so they take the lowest placeholder positions.
    _stringBuilder.append(" FROM customers WHERE customerCode NOT IN (");
    // A null codes list throws NullPointerException here, before any SQL is built.
    final int _inputSize = codes.size();
    // n comma-separated placeholders; with an empty list the text reads "NOT IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status = ");
    _stringBuilder.append("?");
    // The text placeholders follow the status placeholder, giving them positions n + 2 and n + 3.
    _stringBuilder.append("  AND (name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append("|| '%' OR alias LIKE '%' || ");
    _stringBuilder.append("?");
    // The same grouping and ascending position order as the other status queries.
    _stringBuilder.append("|| '%') GROUP BY customerCode ORDER BY position");
    final String _sql = _stringBuilder.toString();
    // n codes plus status plus two text slots. Example: codes ["C1", "C2"], status 1, text "lu"
    // gives 5 placeholders: 1 and 2 the codes, 3 the status, 4 and 5 "lu".
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The codes fill positions 1 to n in list order.
    for (String _item : codes) {
      // As in the other NOT IN query, one null code makes the whole NOT IN condition fail, so the
      // result is empty.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Positions are set explicitly after the loop; for n = 2 status lands on 3, whatever the loop
    // counter reached.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, status);
    // The first text slot, used by name LIKE, at n + 2.
    _argIndex = 2 + _inputSize;
    // A null text binds NULL and, as in getCustomersByStatusWithLike, matches no rows.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The second text slot, used by alias LIKE, at n + 3.
    _argIndex = 3 + _inputSize;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The query runs only after every one of the n + 3 placeholders holds a value.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // The cursor holds rows that are outside codes, have the status, and match the text.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customers _item_1;
        _item_1 = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item_1.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item_1.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item_1.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item_1.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item_1.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item_1.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item_1.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item_1.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item_1.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item_1.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item_1.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item_1.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item_1.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item_1.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item_1.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item_1.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item_1.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item_1.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item_1.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item_1.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item_1.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item_1.setPendientsDays(_tmpPendientsDays);
        _result.add(_item_1);
      }
      // The list keeps the position order produced by the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The inverse of getCustomersByStatusWithMovement: keeps only the customers whose code is in
   * codes, with the given status, one per code, ordered by position.
   */
  @Override
  public List<customers> getCustomersByStatusWithPays(final List<String> codes, final int status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // IN instead of NOT IN, so codes limits the result instead of excluding from it.
    _stringBuilder.append(" FROM customers WHERE customerCode IN (");
    // A null list throws NullPointerException at size(), before any SQL is assembled.
    final int _inputSize = codes.size();
    // One placeholder per code. With an empty list the text becomes "IN ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY customerCode ORDER BY position");
    final String _sql = _stringBuilder.toString();
    // Same count as the NOT IN variant: n codes plus one status.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Codes are bound at positions 1 to n; duplicate codes just repeat a placeholder value and do
    // not duplicate rows.
    for (String _item : codes) {
      // A null code here only fails to match anything; unlike NOT IN, the other codes in the list
      // still select their rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Status at n + 1; with a single code that is position 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // At most one element per listed code, since GROUP BY customerCode collapses any duplicates.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customers _item_1;
        _item_1 = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item_1.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item_1.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item_1.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item_1.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item_1.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item_1.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item_1.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item_1.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item_1.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item_1.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item_1.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item_1.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item_1.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item_1.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item_1.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item_1.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item_1.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item_1.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item_1.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item_1.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item_1.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item_1.setPendientsDays(_tmpPendientsDays);
        _result.add(_item_1);
      }
      // Codes with no row, or whose row has another status, simply do not appear in the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the IN restriction of getCustomersByStatusWithPays with the name or alias substring
   * search, ordered by position.
   */
  @Override
  public List<customers> getCustomersByStatusWithPaysAndLike(final List<String> codes,
      final int status, final String text) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The listed codes form the allowed set; rows outside it are never returned.
    _stringBuilder.append(" FROM customers WHERE customerCode IN (");
    // Throws NullPointerException for a null list before any SQL is built.
    final int _inputSize = codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status = ");
    _stringBuilder.append("?");
    // The name pattern placeholder comes after status, at position n + 2.
    _stringBuilder.append("  AND (name LIKE '%' || ");
    _stringBuilder.append("?");
    // The alias pattern placeholder is at position n + 3; both receive the same text.
    _stringBuilder.append("|| '%' OR alias LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append("|| '%') GROUP BY customerCode ORDER BY position");
    final String _sql = _stringBuilder.toString();
    // Example: three codes give 3 + 1 + 2 = 6 placeholders, with status at 4 and the text at 5 and
    // 6.
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Codes go in at positions 1 to n; a null element is bound as NULL and selects nothing.
    for (String _item : codes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Status follows the last code at n + 1.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2 + _inputSize;
    // A null text makes both patterns NULL, so no row passes and the list is empty.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Position n + 3 repeats the text for the alias comparison.
    _argIndex = 3 + _inputSize;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // Only rows satisfying the IN list, the status and one of the two patterns reach this list.
      final List<customers> _result = new ArrayList<customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final customers _item_1;
        _item_1 = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _item_1.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _item_1.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item_1.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item_1.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _item_1.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item_1.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _item_1.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _item_1.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _item_1.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _item_1.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item_1.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item_1.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _item_1.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _item_1.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _item_1.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _item_1.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _item_1.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _item_1.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _item_1.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _item_1.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _item_1.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _item_1.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _item_1.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _item_1.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _item_1.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _item_1.setPendientsDays(_tmpPendientsDays);
        _result.add(_item_1);
      }
      // Returned in position order; empty when no listed customer matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a customer by nit and returns the first matching row or null. A null nit is bound as
   * NULL, never matches, and gives null.
   */
  @Override
  public customers getCustomersByNit(final String nit) {
    // There is no ORDER BY or LIMIT, so when several rows share a nit, the row returned is
    // whichever SQLite yields first. The trailing space in the SQL does not change the query.
    final String _sql = "SELECT * FROM customers WHERE nit = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the code lookups, null takes the bindNull path because bindString does not accept
    // it.
    if (nit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nit);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
      final int _cursorIndexOfNit = CursorUtil.getColumnIndexOrThrow(_cursor, "nit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBarrio = CursorUtil.getColumnIndexOrThrow(_cursor, "barrio");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
      final int _cursorIndexOfLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "latest");
      final int _cursorIndexOfIdcaptureMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "idcaptureMethod");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
      final int _cursorIndexOfModalidad = CursorUtil.getColumnIndexOrThrow(_cursor, "modalidad");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIntervalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalDate");
      final int _cursorIndexOfPrestamo = CursorUtil.getColumnIndexOrThrow(_cursor, "prestamo");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfIdroute = CursorUtil.getColumnIndexOrThrow(_cursor, "idroute");
      final int _cursorIndexOfSellerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sellerCode");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfPhoneNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber2");
      final int _cursorIndexOfBalancePendient = CursorUtil.getColumnIndexOrThrow(_cursor, "balancePendient");
      final int _cursorIndexOfPendientsDays = CursorUtil.getColumnIndexOrThrow(_cursor, "pendientsDays");
      // Stays null unless the cursor has at least one row.
      final customers _result;
      // Only the first row is copied; further rows with the same nit are left unread.
      if(_cursor.moveToFirst()) {
        _result = new customers();
        final String _tmpCustomerCode;
        _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
        _result.setCustomerCode(_tmpCustomerCode);
        final String _tmpNit;
        _tmpNit = _cursor.getString(_cursorIndexOfNit);
        _result.setNit(_tmpNit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpBarrio;
        _tmpBarrio = _cursor.getString(_cursorIndexOfBarrio);
        _result.setBarrio(_tmpBarrio);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpQrCode;
        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        _result.setQrCode(_tmpQrCode);
        final String _tmpLatest;
        _tmpLatest = _cursor.getString(_cursorIndexOfLatest);
        _result.setLatest(_tmpLatest);
        final int _tmpIdcaptureMethod;
        _tmpIdcaptureMethod = _cursor.getInt(_cursorIndexOfIdcaptureMethod);
        _result.setIdcaptureMethod(_tmpIdcaptureMethod);
        final String _tmpPhoto;
        _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        _result.setPhoto(_tmpPhoto);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final double _tmpQuota;
        _tmpQuota = _cursor.getDouble(_cursorIndexOfQuota);
        _result.setQuota(_tmpQuota);
        final int _tmpModalidad;
        _tmpModalidad = _cursor.getInt(_cursorIndexOfModalidad);
        _result.setModalidad(_tmpModalidad);
        final int _tmpDia;
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        _result.setDia(_tmpDia);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpIntervalDate;
        _tmpIntervalDate = _cursor.getString(_cursorIndexOfIntervalDate);
        _result.setIntervalDate(_tmpIntervalDate);
        final double _tmpPrestamo;
        _tmpPrestamo = _cursor.getDouble(_cursorIndexOfPrestamo);
        _result.setPrestamo(_tmpPrestamo);
        final double _tmpBalance;
        _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
        _result.setBalance(_tmpBalance);
        final int _tmpPending;
        _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        _result.setPending(_tmpPending);
        final int _tmpIdroute;
        _tmpIdroute = _cursor.getInt(_cursorIndexOfIdroute);
        _result.setIdroute(_tmpIdroute);
        final String _tmpSellerCode;
        _tmpSellerCode = _cursor.getString(_cursorIndexOfSellerCode);
        _result.setSellerCode(_tmpSellerCode);
        final String _tmpAlias;
        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        _result.setAlias(_tmpAlias);
        final String _tmpAddress2;
        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        _result.setAddress2(_tmpAddress2);
        final String _tmpPhoneNumber2;
        _tmpPhoneNumber2 = _cursor.getString(_cursorIndexOfPhoneNumber2);
        _result.setPhoneNumber2(_tmpPhoneNumber2);
        final double _tmpBalancePendient;
        _tmpBalancePendient = _cursor.getDouble(_cursorIndexOfBalancePendient);
        _result.setBalancePendient(_tmpBalancePendient);
        final int _tmpPendientsDays;
        _tmpPendientsDays = _cursor.getInt(_cursorIndexOfPendientsDays);
        _result.setPendientsDays(_tmpPendientsDays);
      } else {
        // No customer has this nit, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps directly to a String, int or double field, so no type
   * converter classes are needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
