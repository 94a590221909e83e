package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class invoicesTwo {
    @PrimaryKey(autoGenerate=true)
    private int idinvoicesTwo;
    private String alias;
    private String customerCode;
    private String latest;
    private String expiration;
    /**
     * value and balance are separate doubles; nothing in this class keeps balance at or below
     * value.
     */
    private double value;
    private double balance;
    private String qrCode;
    private int idloan;
    private int status;

    public int getIdinvoicesTwo() {
        return idinvoicesTwo;
    }

    public void setIdinvoicesTwo(int idinvoicesTwo) {
        this.idinvoicesTwo = idinvoicesTwo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getLatest() {
        return latest;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getIdloan() {
        return idloan;
    }

    public void setIdloan(int idloan) {
        this.idloan = idloan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
