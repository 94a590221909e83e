package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.customers;

import java.util.List;

/**
 * Room DAO for the customers table; Room generates its implementation.
 */
@Dao
public interface customersInterface {

    @Insert
    void insert(customers customers);

    @Delete
    void delete(customers customers);

    @Update
    void update(customers customers);

    @Query("DELETE FROM customers")
    void nukeTable();

    @Query("SELECT * FROM customers")
    LiveData<List<customers>> getAll();

    @Query("SELECT COUNT(*) FROM customers")
    int customersCount();

    @Query("SELECT * FROM customers")
    List<customers> getAllCustomers();

    @Query("SELECT * FROM customers WHERE customerCode = :customerCode")
    List<customers> getCustomersByCustomerCode(String customerCode);

    @Query("SELECT latest FROM customers ORDER BY latest DESC LIMIT 1")
    String getLatest();

    @Query("SELECT * FROM customers WHERE customerCode NOT IN (:codes) AND status = :status GROUP BY customerCode ORDER BY position")
    List<customers> getCustomersByStatusWithMovement(List<String> codes, int status);

    @Query("SELECT * FROM customers WHERE status = :status GROUP BY customerCode ORDER BY position ASC")
    List<customers> getCustomersByStatus(int status);

    @Query("SELECT * FROM customers WHERE customerCode = :customerCode")
    customers getCustomerByCustomerCode(String customerCode);

    @Query("SELECT * FROM customers WHERE status = :status AND (name LIKE '%' || :text|| '%' OR alias LIKE '%' || :text|| '%')  GROUP BY customerCode ORDER BY position")
    List<customers> getCustomersByStatusWithLike(int status, String text);

    @Query("SELECT * FROM customers WHERE customerCode NOT IN (:codes) AND status = :status  AND (name LIKE '%' || :text|| '%' OR alias LIKE '%' || :text|| '%') GROUP BY customerCode ORDER BY position")
    List<customers> getCustomersByStatusWithMovementAndLike(List<String> codes, int status, String text);

    @Query("SELECT * FROM customers WHERE customerCode IN (:codes) AND status = :status GROUP BY customerCode ORDER BY position")
    List<customers> getCustomersByStatusWithPays(List<String> codes, int status);

    @Query("SELECT * FROM customers WHERE customerCode IN (:codes) AND status = :status  AND (name LIKE '%' || :text|| '%' OR alias LIKE '%' || :text|| '%') GROUP BY customerCode ORDER BY position")
    List<customers> getCustomersByStatusWithPaysAndLike(List<String> codes, int status, String text);

    @Query("SELECT * FROM customers WHERE nit = :nit ")
    customers getCustomersByNit(String nit);
}
