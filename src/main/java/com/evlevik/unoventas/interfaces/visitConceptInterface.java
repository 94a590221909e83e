/*
 * Room data-access contract for the visitConcept table: single-object writes, clearing the table,
 * a count, reads of all rows or rows filtered by id, name or status, and a LiveData list that
 * updates when the table changes.
 */
package com.evlevik.unoventas.interfaces;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evlevik.unoventas.bd.visitConcept;

import java.util.List;

@Dao
public interface visitConceptInterface {

    @Insert
    void insert (visitConcept visitConcept);

    @Delete
    void delete (visitConcept visitConcept);

    @Update
    void update (visitConcept visitConcept);

    @Query("DELETE FROM visitConcept")
    void nukeTable();

    @Query("SELECT * from visitConcept")
    LiveData<List<visitConcept>> getAll();

    @Query("SELECT COUNT(*) FROM visitConcept")
    int visitConceptCount();

    @Query("SELECT * FROM visitConcept")
    List<visitConcept> getAllVisitConcept();

    @Query("SELECT name FROM visitConcept where idVisitConcept = :id")
    String getVisitConceptNameById(int id);

    /**
     * SQLite ignores case in keywords and table names, so SElECT and VISITCONCEPT refer to the
     * same visitConcept table.
     */
    @Query("SElECT * FROM VISITCONCEPT where idVisitConcept = :id")
    List<visitConcept> getVisitConceptById(int id);

    @Query("SElECT idVisitConcept FROM VISITCONCEPT where name = :name")
    int getIdByName(String name);

    @Query("SELECT * FROM VISITCONCEPT where status = :statusC")
    List<visitConcept> getVisitConceptByStatus(int statusC);
}
