package com.evlevik.unoventas.bd;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Message for the seller shown on the board.
 */
@Entity
public class notifications {
    /**
     * The column is named idnotifications, not after the field, so raw queries must use
     * idnotifications. Leave the id at 0 on insert so Room assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "idnotifications")
    private int idNotification;
    private String comment;
    /**
     * Status is a NOT NULL int and reads 0 when never set.
     */
    private int status;

    public int getIdNotification() {
        return idNotification;
    }

    public void setIdNotification(int idNotification) {
        this.idNotification = idNotification;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
