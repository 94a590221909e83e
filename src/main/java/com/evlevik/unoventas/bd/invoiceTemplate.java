package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Header of the printed receipt; row 1 is the only one used.
 */
@Entity
public class invoiceTemplate {
    @PrimaryKey
    private int idinvoiceTemplate;
    /**
     * The header texts are nullable columns. Any value never set is stored as null and has to be
     * handled when the receipt is built.
     */
    private String company;
    private String nit;
    private String address;
    private String phone;
    private String resolution;
    private String resolutionDate;
    /**
     * Numeration is text, so it is kept exactly as given, including any leading zeros.
     */
    private String numeration;
    /**
     * Status maps to a NOT NULL column and reads 0 if never set.
     */
    private int status;

    public int getIdinvoiceTemplate() {
        return idinvoiceTemplate;
    }

    public void setIdinvoiceTemplate(int idinvoiceTemplate) {
        this.idinvoiceTemplate = idinvoiceTemplate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolutionDate() {
        return resolutionDate;
    }

    public void setResolutionDate(String resolutionDate) {
        this.resolutionDate = resolutionDate;
    }

    public String getNumeration() {
        return numeration;
    }

    public void setNumeration(String numeration) {
        this.numeration = numeration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
