package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.dueToCharge;

import java.util.List;

/**
 * Room DAO for the dueToCharge table; Room generates its implementation.
 */
@Dao
public interface dueToChargeInterface {

    @Insert
    void insert(dueToCharge dueToCharge);

    @Delete
    void delete(dueToCharge dueToCharge);

    @Update
    void update(dueToCharge dueToCharge);

    @Query("DELETE FROM dueToCharge")
    void nukeTable();

    @Query("SELECT * FROM dueToCharge")
    LiveData<List<dueToCharge>> getAll();

    @Query("SELECT COUNT(*) FROM dueToCharge")
    int dueToChargeCount();

    @Query("SELECT * FROM dueToCharge")
    List<dueToCharge> getAllDueToCharge();

    @Query("SELECT * FROM dueToCharge WHERE id = :id")
    List<dueToCharge> getDueToChargeById(int id);

    @Query("SELECT * FROM dueToCharge WHERE id = :id")
    dueToCharge getDueById(int id);
}
