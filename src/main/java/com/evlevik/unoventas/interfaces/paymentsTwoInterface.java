package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.paymentsTwo;

import java.util.List;

/**
 * Room DAO for the paymentsTwo table; Room generates its implementation.
 */
@Dao
public interface paymentsTwoInterface {

    @Insert
    void insert(paymentsTwo payments);

    @Delete
    void delete(paymentsTwo payments);

    @Update
    void update(paymentsTwo payments);

    @Query("DELETE FROM paymentsTwo")
    void nukeTable();

    @Query("SELECT * FROM paymentsTwo")
    LiveData<List<paymentsTwo>> getAll();

    @Query("SELECT COUNT(*) FROM paymentsTwo")
    int paymentsTwoCount();

    @Query("SELECT * FROM paymentsTwo")
    List<paymentsTwo> getAllPaymentsTwo();

    @Query("SELECT * FROM paymentsTwo WHERE idpaymentsTwo = :paymentId")
    List<paymentsTwo> getPaymentsTwoById(int paymentId);

    @Query("SELECT * FROM paymentsTwo WHERE guid = :guid")
    List<paymentsTwo> getPaymentsTwoByGuid(String guid);

    @Query("SELECT customerCode FROM paymentsTwo WHERE DATE(date) = :date AND status = :exit GROUP BY customerCode")
    List<String> getPaymentsTwoByDate(String date, int exit);

    @Query("SELECT COUNT(*) FROM paymentsTwo WHERE customerCode = :customerCode AND DATE(date) = :date AND status = :exit")
    int getCustomerAlreadyPay(String customerCode, String date, int exit);

    @Query("SELECT SUM(value) FROM paymentsTwo WHERE customerCode = :customerCode AND sent = :sent AND status = :exit")
    double getCustomerPays(String customerCode, int sent, int exit);

    @Query("SELECT idpaymentsTwo FROM paymentsTwo WHERE date = :date AND value = :value")
    int getIdPayment(String date, double value);

    @Query("SELECT * FROM paymentsTwo WHERE idpaymentsTwo = :paymentId")
    paymentsTwo getPaymentById(int paymentId);

    @Query("SELECT * FROM paymentsTwo WHERE guid = :guid")
    paymentsTwo getPaymentByGuid(String guid);

    @Query("SELECT COUNT(*) FROM paymentsTwo WHERE sent = :sent")
    int getCountNotSendPays(int sent);

    @Query("SELECT COUNT(*) FROM paymentsTwo WHERE DATE(date) = :searchString AND status = :sent")
    int getVisited(String searchString, int sent);

    @Query("SELECT SUM(value) FROM paymentsTwo WHERE DATE(date) = :date AND status = :status")
    double getVisitedValue(String date, int status);

    @Query("SELECT * FROM paymentsTwo WHERE sent = :sent GROUP BY idpaymentsTwo")
    List<paymentsTwo> getPaymentsTwoBySend(int sent);

    @Query("SELECT idpaymentsTwo FROM paymentsTwo WHERE sent = :sent AND date BETWEEN :firstDay AND :lastDay")
    List<Integer> getNotSendIdsList(int sent, String firstDay, String lastDay);

    @Query("SELECT idpaymentsTwo FROM paymentsTwo WHERE sent = :sent")
    List<Integer> getNotSendIdsList2(int sent);

    @Query("SELECT * FROM paymentsTwo WHERE idPaymentServer = :idWeb")
    paymentsTwo getPaymentByIdWeb(int idWeb);

    @Query("SELECT idpaymentsTwo FROM paymentsTwo WHERE date = :date AND customerCode = :customerCode AND value = :value")
    int getIdPaymentSaved(String date, String customerCode, double value);

    @Query("SELECT date FROM paymentsTwo WHERE customerCode = :customerCode AND DATE(date) = :date AND status = :exit AND sent = 0")
    String getDatePayNotSend(String customerCode, String date, int exit);

    @Query("SELECT date FROM paymentsTwo WHERE customerCode = :customerCode AND DATE(date) = :date AND status = :exit AND sent = 1")
    String getDatePaySend(String customerCode, String date, int exit);
}
