/*
 * Room entity for one visit option row: a name, a visit type id, a status and a text field named
 * latest.
 */
package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class visitOptions {
    @PrimaryKey
    private int idvisitOptions;
    private String name;
    /**
     * Plain int with no foreign-key rule declared here.
     */
    private int idvisitType;
    private String latest;
    private int status;

    public int getIdvisitOptions() {
        return idvisitOptions;
    }

    public void setIdvisitOptions(int idvisitOptions) {
        this.idvisitOptions = idvisitOptions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdvisitType() {
        return idvisitType;
    }

    public void setIdvisitType(int idvisitType) {
        this.idvisitType = idvisitType;
    }

    public String getLatest() {
        return latest;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
