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
 * Room DAO for newCustomers. The IsSend column is compared against a caller-supplied flag value.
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
     * The name says "not sent", but the query counts rows whose IsSend equals the given value. The
     * caller chooses the flag.
     */
    @Query("SELECT COUNT(*) FROM newCustomers WHERE IsSend = :value")
    int newCustomersNotSendCount(int value);

    @Query("SELECT COUNT(*) FROM newCustomers WHERE CustomerCode = :CustomerCode AND IsSend = :value")
    int newCustomersNotSendByCustomerCodeCount(String CustomerCode, int value);

    /* new customer add questions */

    @Query("SELECT * FROM newCustomers")
    List<newCustomers> getAllNewCustomers();

    /**
     * Returns null when the id is absent.
     */
    @Query("SELECT * FROM newCustomers WHERE idnewCustomers = :id")
    newCustomers getNewCustomerById(int id);

    @Query("SELECT * FROM newCustomers WHERE idnewCustomers = :id")
    List<newCustomers> getNewCustomersById(int id);

    /**
     * Looks up a row by gdn. If several rows share a gdn, only one of them is returned.
     */
    @Query("SELECT * FROM newCustomers WHERE gdn = :gdn")
    newCustomers getNewCustomerByGuid(String gdn);

    @Query("SELECT * FROM newCustomers WHERE isSend = :value")
    List<newCustomers> getNewCustomersBySend(int value);

    /**
     * Latitude and longitude are matched exactly as doubles, so any rounding difference misses the
     * row. LIMIT 1 picks an arbitrary row when duplicates exist.
     */
    @Query("SELECT idnewCustomers FROM newCustomers " +
            "WHERE name = :name AND lastname = :lastname AND lati = :lati AND longi = :longi LIMIT 1")
    int getIdNewCustomerSaved(String name, String lastname, double lati, double longi);

    /**
     * Any NULL column never matches a bound value with "=", so a customer saved with a null field
     * is never found here.
     */
    @Query("SELECT idnewCustomers FROM newCustomers " +
            "WHERE name = :name AND lastname = :lastname AND address = :address AND " +
            "phone = :phone AND email = :email AND city = :city AND state = :state AND " +
            "lati = :lati AND longi = :longi LIMIT 1")
    int getIdNewCustomerAlreadySaved(String name, String lastname, String address, String phone, String email, String city, String state, double lati, double longi);

    /* delivery status questions */

    @Query("SELECT idnewCustomers FROM newCustomers " +
            "WHERE IsSend = :IsSendFlag AND CustomerCode = :CustomerCode AND gdn != :gdn")
    List<Integer> getNotSendIdsList(int IsSendFlag, String CustomerCode, String gdn);

    /**
     * Unlike the query above it, this one does not filter by customer code or exclude a gdn.
     */
    @Query("SELECT idnewCustomers FROM newCustomers " +
            "WHERE IsSend = :IsSendFlag")
    List<Integer> getNotSendIdsList2(int IsSendFlag);

}
