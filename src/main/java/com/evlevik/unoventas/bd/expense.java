package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class expense {
    public int getIdexpenses() {
        return idexpenses;
    }

    public void setIdexpenses(int idexpenses) {
        this.idexpenses = idexpenses;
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

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIdexpenseType() {
        return idexpenseType;
    }

    public void setIdexpenseType(int idexpenseType) {
        this.idexpenseType = idexpenseType;
    }

    public int getIdExpenseServer() {
        return idExpenseServer;
    }

    public void setIdExpenseServer(int idExpenseServer) {
        this.idExpenseServer = idExpenseServer;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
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

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getTimeLocation() {
        return timeLocation;
    }

    public void setTimeLocation(double timeLocation) {
        this.timeLocation = timeLocation;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Local key that Room fills in on insert when it is left at 0; idExpenseServer is a separate
     * column and is not derived from it.
     */
    @PrimaryKey(autoGenerate=true)
    private int idexpenses;
    private String date;
    private String verifyDate;
    private double value;
    private String comment;
    /**
     * Holds an expense type id; DBHelperAdapter.getExpenseName resolves such an id to its name
     * through expenseTypeRepo.
     */
    private int idexpenseType; //Concepto
    private int idExpenseServer;
    private String sellerCode;
    /**
     * A plain int, so a new expense starts at Java's default of 0 unless the code writing it sets
     * another value.
     */
    private int sent;
    private int status;  //Indica si el registro ha sido cancelado o no
    /**
     * Location and device state are kept as text for latitude, longitude, GPS and network state,
     * and as numbers for accuracy, location time and battery level; Room stores them as given,
     * without conversion.
     */
    private String latitude;
    private String longitude;
    private String address;
    private double accuracy;
    private double timeLocation;
    private String imei;
    private String gpsEnabled;
    private String networkEnabled;
    private int batteryLevel;
    /**
     * Plain text column with no uniqueness constraint declared, so the table itself does not
     * reject duplicate values.
     */
    private String guid;
}
