/*
 * Declares the Room data access contract for the invoicesTwo table: a LiveData feed and a plain
 * list of all rows, insert, delete and update of one entity, a delete of the whole table, a row
 * count and a lookup by id.
 */
package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.invoicesTwo;

import java.util.List;

@Dao
public interface invoicesTwoInterface {
    @Query("SELECT * FROM invoicesTwo")
    LiveData<List<invoicesTwo>> getAll();

    @Insert
    void insert(invoicesTwo invoicesTwo);

    @Delete
    void delete(invoicesTwo invoicesTwo);

    @Update
    void update(invoicesTwo invoicesTwo);

    @Query("DELETE FROM invoicesTwo")
    void nukeTable();

    @Query("SELECT COUNT(*) FROM invoicesTwo")
    int invoicesTwoCount();

    @Query("SELECT * FROM invoicesTwo")
    List<invoicesTwo> getAllInvoicesTwo();

    /**
     * :id binds the int argument; when no row matches, the result is an empty list.
     */
    @Query("SELECT * FROM invoicesTwo WHERE idinvoicesTwo = :id")
    List<invoicesTwo> getInvoicesTwoById(int id);
}
