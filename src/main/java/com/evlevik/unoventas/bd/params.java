package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Named setting of the app, stored as text.
 */
@Entity
public class params {
    @PrimaryKey(autoGenerate = true)
    private int idparams;
    private String name;
    private String value;

    public int getIdparams() {
        return idparams;
    }

    public void setIdparams(int idparams) {
        this.idparams = idparams;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
