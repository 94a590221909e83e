package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Visits and amount due today; row 1 is the only one used.
 */
@Entity
public class dueToCharge {
    @PrimaryKey
    private int id;
    private int pendientVisits;
    private double pendientValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPendientVisits() {
        return pendientVisits;
    }

    public void setPendientVisits(int pendientVisits) {
        this.pendientVisits = pendientVisits;
    }

    public double getPendientValue() {
        return pendientValue;
    }

    public void setPendientValue(double pendientValue) {
        this.pendientValue = pendientValue;
    }
}
