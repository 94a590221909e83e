package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Log row of what the app did with a record.
 */
@Entity
public class audit {
    /**
     * Leave this at 0 when inserting so Room assigns the next id. A nonzero value is inserted
     * exactly as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int idaudit;
    /**
     * The date is plain text, so Room does not check its format, and sorting on this column
     * compares strings.
     */
    private String date;
    private String identifier;
    private String action;
    private String comment;

    public int getIdaudit() {
        return idaudit;
    }

    public void setIdaudit(int idaudit) {
        this.idaudit = idaudit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
