package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.params;

import java.util.List;

/**
 * Room DAO for the params table; Room generates its implementation.
 */
@Dao
public interface paramsInterface {

    @Insert
    void insert(params params);

    @Delete
    void delete(params params);

    @Update
    void update(params params);

    @Query("DELETE FROM params")
    void nukeTable();

    @Query("SELECT * FROM params")
    LiveData<List<params>> getAll();

    @Query("SELECT COUNT(*) FROM params")
    int paramsCount();

    @Query("SELECT * FROM params")
    List<params> getAllParams();

    @Query("SELECT * FROM params WHERE name = :name")
    List<params> getParamsByName(String name);
}
