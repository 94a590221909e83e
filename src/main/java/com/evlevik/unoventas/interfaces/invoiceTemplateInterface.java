package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.invoiceTemplate;

import java.util.List;

/**
 * Room DAO for the invoiceTemplate table; Room generates its implementation.
 */
@Dao
public interface invoiceTemplateInterface {

    @Insert
    void insert(invoiceTemplate invoice);

    @Delete
    void delete(invoiceTemplate invoice);

    @Update
    void update(invoiceTemplate invoice);

    @Query("DELETE FROM invoiceTemplate")
    void nukeTable();

    @Query("SELECT * FROM invoiceTemplate")
    LiveData<List<invoiceTemplate>> getAll();

    @Query("SELECT COUNT(*) FROM invoiceTemplate")
    int invoiceTemplateCount();

    @Query("SELECT * FROM invoiceTemplate")
    List<invoiceTemplate> getAllInvoiceTemplate();

    @Query("SELECT * FROM invoiceTemplate WHERE idinvoiceTemplate = :id")
    List<invoiceTemplate> getInvoiceTemplateByIdList(int id);

    @Query("SELECT * FROM invoiceTemplate WHERE idinvoiceTemplate = :id")
    invoiceTemplate getInvoiceTemplateById(int id);
}
