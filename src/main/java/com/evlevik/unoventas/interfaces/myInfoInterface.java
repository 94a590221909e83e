/*
 * Declares the Room DAO for the myInfo table: insert, delete and update of one row, clearing the
 * table, an observable and a plain list of all rows, a row count, and lookup by id_myInfo as one
 * object or as a list.
 */
package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.myInfo;

import java.util.List;

@Dao
public interface myInfoInterface {

    @Insert
    void insert(myInfo mi);

    @Delete
    void delete(myInfo mi);

    @Update
    void update(myInfo mi);

    @Query("DELETE FROM myInfo")
    void nukeTable();

    @Query("SELECT * FROM myInfo")
    LiveData<List<myInfo>> getAll();

    @Query("SELECT COUNT(*) FROM myInfo")
    int myInfoCount();

    @Query("SELECT * FROM myInfo")
    List<myInfo> getAllMyInfo();

    @Query("SELECT * FROM myInfo WHERE id_myInfo = :id")
    myInfo getMyInfoById(int id);

    @Query("SELECT * FROM myInfo WHERE id_myInfo = :id")
    List<myInfo> getMyInfoListById(int id);

}
