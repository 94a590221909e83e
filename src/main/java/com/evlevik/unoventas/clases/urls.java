/*
 * Holds the full address of every server endpoint the app calls, each made by appending a fixed
 * path under /mobile_ws to a base read from the parameters table under the key urlAsigned. Callers
 * read the public fields directly. A new object's fields come from a lookup made before mApp is
 * set, so the configured base reaches them through setmApp. The field list and the assignments in
 * setmApp must stay in step, since each endpoint is written in both places.
 */
package com.evlevik.unoventas.clases;

import android.app.Application;

import com.evlevik.unoventas.bd.DBHelperAdapter;

/**
 * Endpoint URLs are built from field initializers when the object is constructed, and built
 * again when setmApp is called.
 */
public class urls {

    /**
     * Stays null until setmApp; it is still null when the initializer of lUrlServer runs, because
     * field initializers run before anything assigns it.
     */
    private Application mApp;
    /**
     * Field initializers run in declaration order, so this must stay above the endpoint fields;
     * moved below them, they would read null and concatenate to text such as
     * null/mobile_ws/registrar_pago5.php.
     */
    private String lUrlServer = DBHelperAdapter.ObtenerValorDesdeTablaParametros("urlAsigned", mApp);

    /**
     * Reads lUrlServer again with the given application and rebuilds every endpoint URL.
     */
    public void setmApp(Application application) {
        // Assigned before the lookup, because the next line reads mApp rather than the parameter.
        this.mApp= application;
        // The base is read again with the given application, so a later change to the stored
        // urlAsigned value reaches the endpoints only through another call here.
        this.lUrlServer = DBHelperAdapter.ObtenerValorDesdeTablaParametros("urlAsigned", mApp);
        // Paths are appended as they are, with no separator handling: a base stored as S gives
        // S/mobile_ws/registrar_pago5.php, and a base ending in a slash gives a double slash.
        this.registrarPago = this.lUrlServer + "/mobile_ws/registrar_pago5.php";
        this.registrarGasto = this.lUrlServer + "/mobile_ws/registrar_gasto.php";
        this.registrarPrestamo = this.lUrlServer + "/mobile_ws/registrar_prestamo2.php";
        this.registrarPendiente = this.lUrlServer + "/mobile_ws/registrar_pendiente.php";
        this.realizarLogin = this.lUrlServer + "/mobile_ws/realizar_login3.php";
        this.actualizarPendientes = this.lUrlServer + "/mobile_ws/actualizar_pendientes.php";
        this.actualizarClientes = this.lUrlServer + "/mobile_ws/actualizar_clientes.php";
        this.actualizarPagos = this.lUrlServer + "/mobile_ws/actualizar_pagos.php";
        this.actualizarPrestamoPendientes = this.lUrlServer + "/mobile_ws/actualizar_prestamos_pendientes.php";
        this.actualizarPosicionesClientes = this.lUrlServer + "/mobile_ws/actualizar_posiciones_clientes.php";
        this.actualizarCaja = this.lUrlServer + "/mobile_ws/actualizar_caja.php";
        this.realizarMovimientoCaja = this.lUrlServer + "/mobile_ws/realizar_movimiento_caja.php";
        this.resumenCierre = this.lUrlServer + "/mobile_ws/resumen_cierre.php";
        this.realizarCierreCaja = this.lUrlServer + "/mobile_ws/realizar_cierre_caja.php";
        this.actualizarTemplate = this.lUrlServer + "/mobile_ws/actualizar_template.php";
        this.resumenMovimientos = this.lUrlServer + "/mobile_ws/resumen_movimientos.php";
        this.enviarUbicacion = this.lUrlServer + "/mobile_ws/enviar_ubicacion.php";
        this.registrarNegativa = this.lUrlServer + "/mobile_ws/registrar_negativa.php";
        this.actualizarSaldoCaja = this.lUrlServer + "/mobile_ws/actualizar_saldo_caja.php";
        this.resumenCuotas = this.lUrlServer + "/mobile_ws/resumen_cuotas.php";
        this.historialLoans = this.lUrlServer + "/mobile_ws/historial_loans.php";
        this.historialPayments = this.lUrlServer + "/mobile_ws/historial_payments.php";
        this.syncroSettings = this.lUrlServer + "/mobile_ws/syncro_settings.php";
        this.updatedeleteLoan = this.lUrlServer + "/mobile_ws/update_delete_loan.php";
        this.updatedeletePayment = this.lUrlServer + "/mobile_ws/update_delete_payment.php";
        this.updatedeleteExpense = this.lUrlServer + "/mobile_ws/update_delete_expense.php";
        this.updatedeleteBox = this.lUrlServer + "/mobile_ws/update_delete_box.php";
        this.updateCustomer = this.lUrlServer + "/mobile_ws/update_customer.php";
        this.actualizarVisitasNegativas = this.lUrlServer + "/mobile_ws/actualizar_visitas_negativas.php";
        // Field name and file name differ here (solicitarSaldoWeb, solicitar_saldo.php), so a
        // search for either one alone misses the other.
        this.solicitarSaldoWeb = this.lUrlServer + "/mobile_ws/solicitar_saldo.php";
        this.actualizarTraslados = this.lUrlServer + "/mobile_ws/actualizar_traslados.php";
        this.cambiarPass = this.lUrlServer + "/mobile_ws/cambiar_pass.php";
        this.consultar_cliente = this.lUrlServer + "/mobile_ws/consultar_cliente.php";
        this.imagen = this.lUrlServer + "/mobile_ws/imagen.php";
        // urlServer takes the same base, so after this call it agrees with every endpoint above.
        this.urlServer = this.lUrlServer;
    }

    /**
     * Initial values built at construction from the first lookup; each path here is repeated in
     * setmApp and both copies must match, or an endpoint changes address once setmApp runs.
     */
    public String registrarPago = this.lUrlServer + "/mobile_ws/registrar_pago5.php";
    public String registrarGasto = this.lUrlServer + "/mobile_ws/registrar_gasto.php";
    public String registrarPrestamo = this.lUrlServer + "/mobile_ws/registrar_prestamo2.php";
    public String registrarPendiente = this.lUrlServer + "/mobile_ws/registrar_pendiente.php";
    public String realizarLogin = this.lUrlServer + "/mobile_ws/realizar_login3.php";
    public String actualizarPendientes = this.lUrlServer + "/mobile_ws/actualizar_pendientes.php";
    public String actualizarClientes = this.lUrlServer + "/mobile_ws/actualizar_clientes.php";
    public String actualizarPagos = this.lUrlServer + "/mobile_ws/actualizar_pagos.php";
    public String actualizarPrestamoPendientes = this.lUrlServer + "/mobile_ws/actualizar_prestamos_pendientes.php";
    public String actualizarPosicionesClientes = this.lUrlServer + "/mobile_ws/actualizar_posiciones_clientes.php";
    public String actualizarCaja = this.lUrlServer + "/mobile_ws/actualizar_caja.php";
    public String realizarMovimientoCaja = this.lUrlServer + "/mobile_ws/realizar_movimiento_caja.php";
    public String resumenCierre = this.lUrlServer + "/mobile_ws/resumen_cierre.php";
    public String realizarCierreCaja = this.lUrlServer + "/mobile_ws/realizar_cierre_caja.php";
    public String actualizarTemplate = this.lUrlServer + "/mobile_ws/actualizar_template.php";
    public String resumenMovimientos = this.lUrlServer + "/mobile_ws/resumen_movimientos.php";
    public String enviarUbicacion = this.lUrlServer + "/mobile_ws/enviar_ubicacion.php";
    public String registrarNegativa = this.lUrlServer + "/mobile_ws/registrar_negativa.php";
    public String actualizarSaldoCaja = this.lUrlServer + "/mobile_ws/actualizar_saldo_caja.php";
    public String resumenCuotas = this.lUrlServer + "/mobile_ws/resumen_cuotas.php";
    public String historialLoans = this.lUrlServer + "/mobile_ws/historial_loans.php";
    public String historialPayments = this.lUrlServer + "/mobile_ws/historial_payments.php";
    public String syncroSettings = this.lUrlServer + "/mobile_ws/syncro_settings.php";
    public String updatedeleteLoan = this.lUrlServer + "/mobile_ws/update_delete_loan.php";
    public String updatedeletePayment = this.lUrlServer + "/mobile_ws/update_delete_payment.php";
    public String updatedeleteExpense = this.lUrlServer + "/mobile_ws/update_delete_expense.php";
    public String updatedeleteBox = this.lUrlServer + "/mobile_ws/update_delete_box.php";
    public String updateCustomer = this.lUrlServer + "/mobile_ws/update_customer.php";
    public String actualizarVisitasNegativas = this.lUrlServer + "/mobile_ws/actualizar_visitas_negativas.php";
    public String solicitarSaldoWeb = this.lUrlServer + "/mobile_ws/solicitar_saldo.php";
    public String actualizarTraslados = this.lUrlServer + "/mobile_ws/actualizar_traslados.php";
    public String cambiarPass = this.lUrlServer + "/mobile_ws/cambiar_pass.php";
    public String consultar_cliente = this.lUrlServer + "/mobile_ws/consultar_cliente.php";
    /**
     * A new endpoint needs a field here and the matching assignment in setmApp.
     */
    public String imagen = this.lUrlServer + "/mobile_ws/imagen.php";
    /**
     * Raw base address as last read.
     */
    public String urlServer = this.lUrlServer;

}
