package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.orders;

import java.util.List;

/**
 * Room DAO for the orders table; Room generates its implementation.
 */
@Dao
public interface ordersInterface {

    @Insert
    void insert(orders order);

    @Delete
    void delete(orders order);

    @Update
    void update(orders order);

    @Query("DELETE FROM orders")
    void nukeTable();

    @Query("SELECT * FROM orders")
    LiveData<List<orders>> getAll();

    @Query("SELECT COUNT(*) FROM orders")
    int ordersCount();

    @Query("SELECT * FROM orders")
    List<orders> getAllOrders();

    @Query("SELECT * FROM orders WHERE idOrder = :id")
    List<orders> getOrdersById(int id);

    @Query("SELECT * FROM orders WHERE guid = :guid")
    List<orders> getOrdersByGuid(String guid);

    @Query("SELECT customerCode FROM orders WHERE DATE(date) = :d AND mode = :mode  GROUP BY customerCode")
    List<String> getOrdersByDate(String d, int mode);

    @Query("SELECT COUNT(*) FROM orders WHERE customerCode = :cc AND DATE(date) = :d AND mode = :mode")
    int getCustomerAlreadyVisit(String cc, String d, int mode);

    @Query("SELECT * FROM orders WHERE idOrder = :idOrder")
    orders getOrderById(long idOrder);

    @Query("SELECT * FROM orders WHERE guid = :guid")
    orders getOrderByGuid(String guid);

    @Query("SELECT idOrder FROM orders WHERE customerCode = :sCode AND date = :d AND idVisitconcept = :idV")
    long getLastInsertId(String sCode, String d, int idV);
}
