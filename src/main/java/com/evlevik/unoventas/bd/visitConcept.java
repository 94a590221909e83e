package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Reason of a visit; the ids come from the server.
 */
@Entity
public class visitConcept {
    @PrimaryKey
    private int idvisitConcept;
    private String name;
    private int status;

    public int getIdvisitConcept() {
        return idvisitConcept;
    }

    public void setIdvisitConcept(int idvisitConcept) {
        this.idvisitConcept = idvisitConcept;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
