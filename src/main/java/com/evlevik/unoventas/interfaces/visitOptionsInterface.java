package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.visitOptions;

import java.util.List;

/**
 * Room DAO for the visitOptions table; Room generates its implementation.
 */
@Dao
public interface visitOptionsInterface {

    @Insert
    void insert(visitOptions visitOptions);

    @Delete
    void delete(visitOptions visitOptions);

    @Update
    void update(visitOptions visitOptions);

    @Query("DELETE FROM visitOptions")
    void nukeTable();

    @Query("SELECT * FROM visitOptions")
    LiveData<List<visitOptions>> getAll();
}
