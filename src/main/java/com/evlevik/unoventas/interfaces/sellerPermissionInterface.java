package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.sellerPermission;

import java.util.List;

/**
 * Room DAO for the sellerPermission table; Room generates its implementation.
 */
@Dao
public interface sellerPermissionInterface {

    @Insert
    void insert(sellerPermission sellerPermission_);

    @Delete
    void delete(sellerPermission sellerPermission_);

    @Update
    void update(sellerPermission sellerPermission_);

    @Query("DELETE FROM sellerPermission")
    void nukeTable();

    @Query("SELECT * FROM sellerPermission")
    LiveData<List<sellerPermission>> getAll();

    @Query("SELECT COUNT(*) FROM sellerPermission")
    int sellerPermissionCount();

    @Query("SELECT * FROM sellerPermission")
    List<sellerPermission> getAllSellerPermission();

    @Query("SELECT * FROM sellerPermission WHERE idPermission = :idPermission")
    List<sellerPermission> getSellerPermissionById(int idPermission);

    @Query("SELECT * FROM sellerPermission WHERE idPermission = :idPermission")
    sellerPermission getPermissionsById(int idPermission);
}
