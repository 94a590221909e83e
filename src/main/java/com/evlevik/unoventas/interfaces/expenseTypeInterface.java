package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.expenseType;

import java.util.List;

/**
 * Room DAO for the expenseType table; Room generates its implementation.
 */
@Dao
public interface expenseTypeInterface {

    @Insert
    void insert(expenseType expenseType);

    @Delete
    void delete(expenseType expenseType);

    @Update
    void update(expenseType expenseType);

    @Query("DELETE FROM expenseType")
    void nukeTable();

    @Query("SELECT * FROM expenseType")
    LiveData<List<expenseType>> getAll();

    @Query("SELECT COUNT(*) FROM expenseType")
    int expenseTypeCount();

    @Query("SELECT * FROM expenseType")
    List<expenseType> getAllExpenseType();

    @Query("SELECT * FROM expenseType WHERE idexpenseType = :id")
    List<expenseType> getExpenseTypeByIdList(int id);

    @Query("SELECT * FROM expenseType WHERE idexpenseType = :id")
    expenseType getExpenseTypeById(int id);

    @Query("SELECT name FROM expenseType WHERE idexpenseType = :id")
    String getExpenseTypeNameById(int id);
}
