package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.invoicesTwo;

import java.util.List;

/**
 * Room data access contract for invoicesTwo rows. getAll observes the table, while the other reads
 * are one-shot blocking queries.
 */
public interface invoicesTwoInterface {
    LiveData<List<invoicesTwo>> getAll();

    void insert(invoicesTwo invoicesTwo);

    void delete(invoicesTwo invoicesTwo);

    void update(invoicesTwo invoicesTwo);

    void nukeTable();

    int invoicesTwoCount();

    List<invoicesTwo> getAllInvoicesTwo();

    List<invoicesTwo> getInvoicesTwoById(int id);
}
