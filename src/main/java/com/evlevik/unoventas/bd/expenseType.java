package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Type of expense; the ids come from the server.
 */
@Entity
public class expenseType {
    @PrimaryKey
    private int idexpenseType;
    private String name;
    private int status;

    public int getIdexpenseType() {
        return idexpenseType;
    }

    public void setIdexpenseType(int idexpenseType) {
        this.idexpenseType = idexpenseType;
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
