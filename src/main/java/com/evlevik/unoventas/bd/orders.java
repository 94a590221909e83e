package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Visit to a customer; negative and blank visits are stored here with their visit concept.
 */
@Entity
public class orders {
    @PrimaryKey(autoGenerate = true)
    private long idOrder;
    private String date;
    private String verifyDate;
    private String sellerCode;
    private String customerCode;
    private String comment;
    private int priority;
    private int idordertype;
    private String delivery;
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Timelocation and accuracy are NOT NULL doubles. When unset they read 0, which looks the same
     * as a real 0 reading.
     */
    private double timelocation;
    /**
     * The GPS and network flags are stored as text, not booleans. Comparisons must match the exact
     * stored strings.
     */
    private String gpsEnabled;
    private String networkEnabled;
    private double accuracy;
    private String imei;
    /**
     * Battery level reads 0 if never set, indistinguishable from an empty battery.
     */
    private int batteryLevel;
    private String expiration;
    private int idpaymentType;
    /**
     * The invoice number has no unique constraint, so Room accepts two orders with the same
     * number.
     */
    private int invoiceNumber;
    /**
     * This is separate from idOrder. The local key comes from Room, while this one is stored as
     * given and reads 0 until set.
     */
    private int idOrderServer;
    private int idorderOperation;
    /**
     * Sent and status default to 0 in a new row until they are set explicitly.
     */
    private int sent;
    private int status;
    /**
     * Mode is an int here but text in newCustomers.
     */
    private int mode;
    /**
     * Guid has no unique constraint, so Room allows two orders to share one.
     */
    private String guid;
    /**
     * Negative and blank visits carry a visit concept here. An order without one reads 0, since
     * the column is NOT NULL.
     */
    private int idVisitconcept;

    public long getIdOrder() {
        return idOrder;
    }

    public void setIdOrder(long idOrder) {
        this.idOrder = idOrder;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        this.verifyDate = verifyDate;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getIdordertype() {
        return idordertype;
    }

    public void setIdordertype(int idordertype) {
        this.idordertype = idordertype;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getTimelocation() {
        return timelocation;
    }

    public void setTimelocation(double timelocation) {
        this.timelocation = timelocation;
    }

    public String getGpsEnabled() {
        return gpsEnabled;
    }

    public void setGpsEnabled(String gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public String getNetworkEnabled() {
        return networkEnabled;
    }

    public void setNetworkEnabled(String networkEnabled) {
        this.networkEnabled = networkEnabled;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public int getIdpaymentType() {
        return idpaymentType;
    }

    public void setIdpaymentType(int idpaymentType) {
        this.idpaymentType = idpaymentType;
    }

    public int getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(int invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public int getIdOrderServer() {
        return idOrderServer;
    }

    public void setIdOrderServer(int idOrderServer) {
        this.idOrderServer = idOrderServer;
    }

    public int getIdorderOperation() {
        return idorderOperation;
    }

    public void setIdorderOperation(int idorderOperation) {
        this.idorderOperation = idorderOperation;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getIdVisitconcept() {
        return idVisitconcept;
    }

    public void setIdVisitconcept(int idVisitconcept) {
        this.idVisitconcept = idVisitconcept;
    }
}
