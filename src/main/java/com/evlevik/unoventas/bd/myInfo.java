/*
 * Room entity holding the seller's profile, session values and login-time settings.
 * DBHelperAdapter reads only the row with id 1 and serves its fields through helpers such as
 * ObtenerSellerCode, ObtenerTimeOut, LimitePrestamo and FechaCierreDia. The integer flags use 1
 * and 0 as described beside each field, and the limits are doubles with no range check here. Room
 * maps each private field that has a getter and setter to a column of the same name, including the
 * two fields declared after the others.
 */
package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class myInfo {

    public int getId_myInfo() {
        return id_myInfo;
    }

    public void setId_myInfo(int id_myInfo) {
        this.id_myInfo = id_myInfo;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdcaptureMethod() {
        return idcaptureMethod;
    }

    public void setIdcaptureMethod(int idcaptureMethod) {
        this.idcaptureMethod = idcaptureMethod;
    }

    public int getIdsellerType() {
        return idsellerType;
    }

    public void setIdsellerType(int idsellerType) {
        this.idsellerType = idsellerType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getCurrentDateState() {
        return currentDateState;
    }

    public void setCurrentDateState(String currentDateState) {
        this.currentDateState = currentDateState;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public String getUsuarioMovil() {
        return usuarioMovil;
    }

    public void setUsuarioMovil(String usuarioMovil) {
        this.usuarioMovil = usuarioMovil;
    }

    public double getLimiteprestamo() {
        return limiteprestamo;
    }

    public void setLimiteprestamo(double limiteprestamo) {
        this.limiteprestamo = limiteprestamo;
    }

    public double getLimitegasto() {
        return limitegasto;
    }

    public void setLimitegasto(double limitegasto) {
        this.limitegasto = limitegasto;
    }

    public int getPrestamoRequiereAutorizacion() {
        return prestamoRequiereAutorizacion;
    }

    public void setPrestamoRequiereAutorizacion(int prestamoRequiereAutorizacion) {
        this.prestamoRequiereAutorizacion = prestamoRequiereAutorizacion;
    }

    public int getClientePermitirModificar() {
        return clientePermitirModificar;
    }

    public void setClientePermitirModificar(int clientePermitirModificar) {
        this.clientePermitirModificar = clientePermitirModificar;
    }

    public int getPrestamoSupereLimiteReqAutorizacion() {
        // The backing field starts with a capital letter, so its column is named
        // PrestamoSupereLimiteReqAutorizacion while the accessors use the usual camel case;
        // renaming the field changes the stored column name.
        return PrestamoSupereLimiteReqAutorizacion;
    }

    public void setPrestamoSupereLimiteReqAutorizacion(int prestamoSupereLimiteReqAutorizacion) {
        // No this. prefix is needed here because the parameter name differs from the field in the
        // case of its first letter.
        PrestamoSupereLimiteReqAutorizacion = prestamoSupereLimiteReqAutorizacion;
    }

    @PrimaryKey(autoGenerate=true)
    private int id_myInfo;
    private String sellerCode;
    private String name;
    private int idcaptureMethod;
    private int idsellerType;
    private String phoneNumber;
    //Base64Image
    private String photo;
    private String email;
    /**
     * Stored as plain text and returned unchanged by DBHelperAdapter.ObtenerPassword.
     */
    private String password;
    private int status;
    private String currentDate;
    /**
     * Returned as is by DBHelperAdapter.FechaCierreDia and kept as a text column separate from
     * currentDate.
     */
    private String currentDateState;
    private double currentBalance;
    //Seconds
    private int timeOut;
    private String usuarioMovil;
    //Indica el monto máximo de prestamo
    private double limiteprestamo;
    /**
     * Expense limit returned by DBHelperAdapter.LimiteGasto; like limiteprestamo, it is not
     * checked against any other value in this class.
     */
    private double limitegasto;
    //Variable login.  1 = Es necesario enviar al servidor la solicitud que se
    //necesita autorizar, 0 = Directamente el servidor debe autorizar la solicitud
    private int prestamoRequiereAutorizacion;
    /*1 = Se permitirá que user modifique cliente, 0 = No se permitirá que
     * user modifique cliente*/
    private int clientePermitirModificar;
    //1 = Se tendra en cuenta si el prestamo supera el limite, 0 = No se tendra en cuenta
    private int PrestamoSupereLimiteReqAutorizacion;
    //Validar IMEI
    private String guidInicial;
    //Indica si ya se envio el control de mensajeria al servidor
    private int envioDB;

    public String getGuidInicial() {
        return guidInicial;
    }

    public void setGuidInicial(String guidInicial) {
        this.guidInicial = guidInicial;
    }

    public int getEnvioDB() {
        return envioDB;
    }

    public void setEnvioDB(int envioDB) {
        this.envioDB = envioDB;
    }
}
