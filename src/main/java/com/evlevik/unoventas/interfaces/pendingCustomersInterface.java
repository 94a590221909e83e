package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.pendingCustomers;

import java.util.List;

/**
 * Room DAO for loan requests waiting for authorisation. The count by customer takes the rows
 * whose status is below the given one, so passing 3 counts the pending and the approved requests.
 */
@Dao
public interface pendingCustomersInterface {

    @Insert
    void insert(pendingCustomers pendingCustomers);

    @Delete
    void delete(pendingCustomers pendingCustomers);

    @Update
    void update(pendingCustomers pendingCustomers);

    @Query("DELETE FROM pendingCustomers")
    void nukeTable();

    @Query("SELECT * FROM pendingCustomers")
    LiveData<List<pendingCustomers>> getAll();

    @Query("SELECT COUNT(*) FROM pendingCustomers")
    int pendingCustomersCount();

    @Query("SELECT * FROM pendingCustomers")
    List<pendingCustomers> getAllPendingCustomers();

    @Query("SELECT * FROM pendingCustomers WHERE idnewCustomer = :id")
    List<pendingCustomers> getPendingCustomersById(int id);

    @Query("SELECT * FROM pendingCustomers WHERE idnewCustomer = :id")
    pendingCustomers getPendingCustomerById(int id);

    @Query("SELECT * FROM pendingCustomers WHERE guid = :guid")
    List<pendingCustomers> getPendingCustomersByGuid(String guid);

    @Query("SELECT * FROM pendingCustomers WHERE guid = :guid")
    pendingCustomers getPendingCustomerByGuid(String guid);

    @Query("SELECT * FROM pendingCustomers WHERE status = :status")
    List<pendingCustomers> getPendingCustomersByStatus(int status);

    @Query("SELECT * FROM pendingCustomers WHERE status = :status AND (name LIKE '%' || :text || '%' OR alias LIKE '%' || :text || '%')")
    List<pendingCustomers> getPendingCustomersByStatusWithLike(int status, String text);

    @Query("SELECT COUNT(*) FROM pendingCustomers WHERE customerCode = :customerCode AND status < :status")
    int pendingCustomersCountByCustomerCode(String customerCode, int status);
}
