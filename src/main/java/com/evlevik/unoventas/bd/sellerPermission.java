/*
 * Room entity storing one row of action permissions for a seller: eleven int columns, one per
 * modify, delete or manage action, tied to the seller through sellerCode. Room maps each private
 * field to a column of the same name through the getter and setter pairs below, so each pair must
 * keep matching its field's name and type.
 */
package com.evlevik.unoventas.bd;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class sellerPermission {
    @PrimaryKey
    private int idPermission;
    /**
     * Plain text column with no index or uniqueness rule declared here, so nothing in this class
     * stops several rows carrying the same seller code.
     */
    private String sellerCode;
    /**
     * The eleven flag fields run in the same order as the codes 1 to 11 in constantes; adding or
     * retyping a flag column changes the table schema and so needs the database version raised.
     */
    private int modificarPrestamo;
    private int eliminarPrestamo;
    private int modificarPago;
    private int eliminarPago;
    private int modificarGasto;
    private int eliminarGasto;
    private int modificarRetiro;
    private int eliminarRetiro;
    private int modificarIngreso;
    private int eliminarIngreso;
    private int gestionarGastos;

    public int getIdPermission() {
        return idPermission;
    }

    public void setIdPermission(int idPermission) {
        this.idPermission = idPermission;
    }

    public String getSellerCode() {
        return sellerCode;
    }

    public void setSellerCode(String sellerCode) {
        this.sellerCode = sellerCode;
    }

    public int getModificarPrestamo() {
        return modificarPrestamo;
    }

    public void setModificarPrestamo(int modificarPrestamo) {
        this.modificarPrestamo = modificarPrestamo;
    }

    public int getEliminarPrestamo() {
        return eliminarPrestamo;
    }

    public void setEliminarPrestamo(int eliminarPrestamo) {
        this.eliminarPrestamo = eliminarPrestamo;
    }

    public int getModificarPago() {
        return modificarPago;
    }

    public void setModificarPago(int modificarPago) {
        this.modificarPago = modificarPago;
    }

    public int getEliminarPago() {
        return eliminarPago;
    }

    public void setEliminarPago(int eliminarPago) {
        this.eliminarPago = eliminarPago;
    }

    public int getModificarGasto() {
        return modificarGasto;
    }

    public void setModificarGasto(int modificarGasto) {
        this.modificarGasto = modificarGasto;
    }

    public int getEliminarGasto() {
        return eliminarGasto;
    }

    public void setEliminarGasto(int eliminarGasto) {
        this.eliminarGasto = eliminarGasto;
    }

    public int getModificarRetiro() {
        return modificarRetiro;
    }

    public void setModificarRetiro(int modificarRetiro) {
        this.modificarRetiro = modificarRetiro;
    }

    public int getEliminarRetiro() {
        return eliminarRetiro;
    }

    public void setEliminarRetiro(int eliminarRetiro) {
        this.eliminarRetiro = eliminarRetiro;
    }

    public int getModificarIngreso() {
        return modificarIngreso;
    }

    public void setModificarIngreso(int modificarIngreso) {
        this.modificarIngreso = modificarIngreso;
    }

    public int getEliminarIngreso() {
        return eliminarIngreso;
    }

    public void setEliminarIngreso(int eliminarIngreso) {
        this.eliminarIngreso = eliminarIngreso;
    }

    public int getGestionarGastos() {
        return gestionarGastos;
    }

    public void setGestionarGastos(int gestionarGastos) {
        this.gestionarGastos = gestionarGastos;
    }
}
