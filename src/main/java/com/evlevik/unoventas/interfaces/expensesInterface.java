package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.expense;

import java.util.List;

/**
 * Room DAO for the expense table; Room generates its implementation.
 */
@Dao
public interface expensesInterface {

    @Insert
    void insert(expense ex);

    @Delete
    void delete(expense ex);

    @Update
    void update(expense ex);

    @Query("DELETE FROM expense")
    void nukeTable();

    @Query("SELECT * FROM expense")
    LiveData<List<expense>> getAll();

    @Query("SELECT COUNT(*) FROM expense")
    int expensesCount();

    @Query("SELECT * FROM expense")
    List<expense> getAllExpenses();

    @Query("SELECT * FROM expense WHERE idexpenses = :id")
    List<expense> getExpensesById(int id);

    @Query("SELECT COUNT(*) FROM expense WHERE sent = :sent")
    int expensesNotSendCount(int sent);

    @Query("SELECT * FROM expense WHERE idexpenses = :id")
    expense getExpenseById(int id);

    @Query("SELECT * FROM expense WHERE guid = :guid")
    expense getExpenseByGuid(String guid);

    @Query("SELECT * FROM expense WHERE sent = :sent AND DATE(date) = :time")
    List<expense> getExpensesBySendAndDate(int sent, String time);

    @Query("SELECT idexpenses FROM expense WHERE sent = :sent AND date BETWEEN :startDate AND :endDate")
    List<Integer> getNotSendIdsList(int sent, String startDate, String endDate);

    @Query("SELECT idexpenses FROM expense WHERE sent = :sent")
    List<Integer> getNotSendIdsList2(int sent);

    @Query("SELECT * FROM expense WHERE idExpenseServer = :idWeb")
    expense getExpensesByIdWeb(int idWeb);

    @Query("SELECT idexpenses FROM expense WHERE date = :date AND idexpenseType = :expenseType AND value = :value")
    Integer getExpenseIdSaved(String date, int expenseType, double value);
}
