package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class paymentsTwo {
    /**
     * Local key that Room fills in on insert when it is left at 0; idPaymentServer is a separate
     * column and is not derived from it.
     */
    @PrimaryKey(autoGenerate = true)
    private int idpaymentsTwo;
    /**
     * Text date; VerifyIfPaymentTimeDuplicated passes a date string and the value as text to the
     * repository lookup, so duplicate detection depends on how this field is written.
     */
    private String date;
    private String verifyDate;
    private double value;
    private int idPaymentServer;
    private String paymentNumber;
    private String sellerCode;
    private String customerCode;
    /**
     * Has the same name as the key of invoicesTwo; no foreign key is declared, so Room does not
     * check that the invoice exists.
     */
    private int idinvoicesTwo;
    private double balance; //Indica el saldo que aun falta por pagar
    private int sent;
    private int status;  //Indica si el registro ha sido cancelado o no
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
     * The field name starts with a capital letter, so its column is RespuestaServidor, while the
     * getter and setter use the usual camel case; renaming the field renames the column.
     */
    private String RespuestaServidor;
    /**
     * Holds a visit concept id; DBHelperAdapter.getVisitConceptName turns such an id into a name.
     */
    private int idvisitConcept;
    private String guid;

    public int getIdpaymentsTwo() {
        return idpaymentsTwo;
    }

    public void setIdpaymentsTwo(int idpaymentsTwo) {
        this.idpaymentsTwo = idpaymentsTwo;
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

    public int getIdPaymentServer() {
        return idPaymentServer;
    }

    public void setIdPaymentServer(int idPaymentServer) {
        this.idPaymentServer = idPaymentServer;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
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

    public int getIdinvoicesTwo() {
        return idinvoicesTwo;
    }

    public void setIdinvoicesTwo(int idinvoicesTwo) {
        this.idinvoicesTwo = idinvoicesTwo;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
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

    public int getIdvisitConcept() {
        return idvisitConcept;
    }

    public void setIdvisitConcept(int idvisitConcept) {
        this.idvisitConcept = idvisitConcept;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getRespuestaServidor() {
        return RespuestaServidor;
    }

    public void setRespuestaServidor(String respuestaServidor) {
        this.RespuestaServidor = respuestaServidor;
    }
}
