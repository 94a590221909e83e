package com.evlevik.unoventas.bd;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Customer of the seller's route, as downloaded from the server and kept up to date by payments and loans.
 */
@Entity
public class customers {
    @PrimaryKey
    @NonNull
    private String customerCode;
    private String nit;
    private String name;
    private String phoneNumber;
    private String email;
    /**
     * Coordinates are kept as text, so callers must parse them before using them as numbers. A
     * null or blank value stays as stored.
     */
    private String latitude;
    private String longitude;
    private String address;
    private String barrio;
    private String city;
    private String qrCode;
    private String latest;
    /**
     * Primitive fields map to NOT NULL columns and read back 0 when never set. That 0 cannot be
     * told apart from a real 0. String fields are nullable.
     */
    private int idcaptureMethod;
    private String photo;
    private int gender;
    private int position;
    private double quota;
    private int modalidad;
    private int dia;
    private int status;
    private String intervalDate;
    /**
     * The loan and balance amounts are stored only as given. Nothing in this class recomputes one
     * from another, so whoever updates a payment must keep them consistent.
     */
    private double prestamo;
    private double balance;
    private int pending;
    /**
     * This holds the route and seller for the row. It is a plain column with no foreign key, so
     * Room does not check that the route or seller exists.
     */
    private int idroute;
    private String sellerCode;
    private String alias;
    private String address2;
    private String phoneNumber2;
    private double balancePendient;
    private int pendientsDays;

    /**
     * Room reads and writes the private fields through these accessors. Each getter and setter
     * name must match its field, or Room cannot map the column.
     */
    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getBarrio() {
        return barrio;
    }

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getLatest() {
        return latest;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public int getIdcaptureMethod() {
        return idcaptureMethod;
    }

    public void setIdcaptureMethod(int idcaptureMethod) {
        this.idcaptureMethod = idcaptureMethod;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public int getModalidad() {
        return modalidad;
    }

    public void setModalidad(int modalidad) {
        this.modalidad = modalidad;
    }

    public int getDia() {
        return dia;
    }

    public void setDia(int dia) {
        this.dia = dia;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIntervalDate() {
        return intervalDate;
    }

    public void setIntervalDate(String intervalDate) {
        this.intervalDate = intervalDate;
    }

    public double getPrestamo() {
        return prestamo;
    }

    public void setPrestamo(double prestamo) {
        this.prestamo = prestamo;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getIdroute() {
        return idroute;
    }

    public void setIdroute(int idroute) {
        this.idroute = idroute;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public double getBalancePendient() {
        return balancePendient;
    }

    public void setBalancePendient(double balancePendient) {
        this.balancePendient = balancePendient;
    }

    public int getPendientsDays() {
        return pendientsDays;
    }

    public void setPendientsDays(int pendientsDays) {
        this.pendientsDays = pendientsDays;
    }
}
