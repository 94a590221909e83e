/*
 * Declares the Room DAO for the notifications table: single-row insert, delete and update,
 * clearing every row, an observable list of all rows, and count, list and single-row lookups.
 */
package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.notifications;

import java.util.List;

@Dao
public interface notificationsInterface {

    @Insert
    void insert(notifications notifications);

    @Delete
    void delete(notifications notifications);

    @Update
    void update(notifications notifications);

    @Query("DELETE FROM notifications")
    void nukeTable();

    @Query("SELECT * FROM notifications")
    LiveData<List<notifications>> getAll();

    /**
     * Counts only rows whose status equals the given value, so each status needs its own call.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE status = :status")
    int notificationsStatusCount(int status);

    @Query("SELECT * FROM notifications WHERE status = :status")
    List<notifications> getNotificationsByStatus(int status);

    @Query("SELECT * FROM notifications WHERE idnotifications = :id")
    notifications getNotificationsById(int id);

}
