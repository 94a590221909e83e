package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.audit;

import java.util.List;

/**
 * Room DAO for the audit log. borrarLogsPorFecha removes the rows older than the given yyyy-MM-dd date.
 */
@Dao
public interface auditInterface {

    @Insert
    void insert(audit audit);

    @Delete
    void delete(audit audit);

    @Update
    void update(audit audit);

    @Query("DELETE FROM audit")
    void nukeTable();

    @Query("SELECT * FROM audit")
    LiveData<List<audit>> getAll();

    @Query("DELETE FROM audit WHERE date < :fechaLimite")
    void borrarLogsPorFecha(String fechaLimite);
}
