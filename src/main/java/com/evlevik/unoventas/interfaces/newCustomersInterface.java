package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.newCustomers;

import java.util.List;

/**
 * Room DAO for newCustomers. The sent column is compared against a caller-supplied flag value.
 */
@Dao
public interface  newCustomersInterface  {

    @Insert
    void insert(newCustomers nc);

    @Delete
    void delete(newCustomers nc);

    @Update
    void update(newCustomers nc);

    @Query("DELETE FROM newCustomers")
    void nukeTable();

    @Query("SELECT * FROM newCustomers")
    LiveData<List<newCustomers>> getAll();

    @Query("SELECT COUNT(*) FROM newCustomers")
    int newCustomersCount();

    /**
     * The name says "not sent", but the query counts rows whose sent equals the given value. The
     * caller chooses the flag.
     */
    @Query("SELECT COUNT(*) FROM newCustomers WHERE sent = :sended")
    int newCustomersNotSendCount(int sended);

    @Query("SELECT COUNT(*) FROM newCustomers WHERE customerCode = :customerCode AND sent = :sended")
    int newCustomersNotSendByCustomerCodeCount(String customerCode, int sended);

    /* new customer add questions */

    @Query("SELECT * FROM newCustomers")
    List<newCustomers> getAllNewCustomers();

    /**
     * Returns null when the id is absent.
     */
    @Query("SELECT * FROM newCustomers WHERE idnewCustomer = :newCustomersId")
    newCustomers getNewCustomerById(int newCustomersId);

    @Query("SELECT * FROM newCustomers WHERE idnewCustomer = :newCustomersId")
    List<newCustomers> getNewCustomersById(int newCustomersId);

    /**
     * Looks up a row by guid. If several rows share a guid, only one of them is returned.
     */
    @Query("SELECT * FROM newCustomers WHERE guid = :id")
    newCustomers getNewCustomerByGuid(String id);

    @Query("SELECT * FROM newCustomers WHERE sent = :sended")
    List<newCustomers> getNewCustomersBySend(int sended);

    /**
     * Value and prestamo are matched exactly as doubles, so any rounding difference misses the
     * row.
     */
    @Query("SELECT idnewCustomer FROM newCustomers " +
            "WHERE  date = :date AND name = :name AND  value = :value AND prestamo = :prestamo")
    int getIdNewCustomerSaved(String date, String name, double value, double prestamo);

    /**
     * Any NULL column never matches a bound value with "=", so a customer saved with a null field
     * is never found here.
     */
    @Query("SELECT idnewCustomer FROM newCustomers " +
            "WHERE  DATE(date) = :date AND name = :name AND address = :address AND " +
            "barrio = :barrio AND phoneNumber = :phone AND nit = :nit AND alias = :alias AND " +
            " value = :value AND prestamo = :prestamo")
    int getIdNewCustomerAlreadySaved(String date, String name, String address, String barrio, String phone, String nit, String alias, double value, double prestamo);

    /* delivery status questions */

    @Query("SELECT idnewCustomer FROM newCustomers " +
            "WHERE sent = :sended AND date BETWEEN :startDate AND :endDate")
    List<Integer> getNotSendIdsList(int sended, String startDate, String endDate);

    /**
     * Unlike the query above it, this one does not filter by date.
     */
    @Query("SELECT idnewCustomer FROM newCustomers " +
            "WHERE sent = :sended")
    List<Integer> getNotSendIdsList2(int sended);

}
