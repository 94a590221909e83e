/*
 * Uploads locally queued loans, payments and expenses to the server every five minutes and writes
 * the server's replies back into the local tables. A CountDownTimer started in onCreate fires
 * onFinish, which counts unsent rows in each table, calls the matching upload method, then
 * restarts itself. Each upload posts one Volley JSON request per row id, and the response callback
 * parses an "estado" code and updates the customer, new-customer, pending, payment or expense
 * rows, looked up by guid. The repositories, the counters and the payment log fields are fields
 * shared by all these callbacks.
 */
package com.evlevik.unoventas.services;

import android.app.Application;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.notifications;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.notificationsRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.utils.utilidades;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service with no binding. Its whole life is the repeating timer cycle set up in onCreate.
 */
public class SynchronizationService extends Service {

    Application mApp;
    pendingCustomersRepo mPendingsRepo;
    newCustomersRepo mNewCustomersRepo;
    customersRepo mCustomersRepo;
    expensesRepo mExpensesRepo;
    paymentsTwoRepo mPaymentsRepo;
    notificationsRepo mNotificationsRepo;
    String fechaASubir;
    utilidades util;
    Contador counter;
    Context mContext;

    /**
     * Overwritten with the server-assigned code each time GuardarDatosCliente handles a successful
     * loan reply.
     */
    String newCustomerCode = "";
    String customerCodePosition;
    /**
     * Unsent row counts for the current cycle, refreshed at the start of each onFinish before
     * deciding which uploads to run.
     */
    int lCantidadGastos = 0, lCantidadPrestamos = 0, lCantidadPagos = 0;
    /**
     * Guid and text summary of the payment most recently prepared by EnviarPago, reused in the log
     * entries written by its callbacks.
     */
    String mGuidMovimiento;
    String mDatosMovimiento;

    /**
     * Server "estado" codes are compared as text in the switch statements, so "1" matches EXITO
     * but "01" matches no case.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    private final String APROBACION_PENDIENTE = "3";

    public SynchronizationService() {
    }

    @Override
    public void onCreate() {
        // Application context and repositories must exist before the timer starts, because
        // onFinish uses them on the first cycle.
        mContext = getApplicationContext();
        mApp = super.getApplication();
        mPendingsRepo = new pendingCustomersRepo(mApp);
        mNewCustomersRepo = new newCustomersRepo(mApp);
        mCustomersRepo = new customersRepo(mApp);
        mExpensesRepo = new expensesRepo(mApp);
        mPaymentsRepo = new paymentsTwoRepo(mApp);
        mNotificationsRepo = new notificationsRepo(mApp);
        util = new utilidades();
        fechaASubir = util.getDate();
        // 300000 ms is five minutes until onFinish, with a tick every 1000 ms. onTick does
        // nothing, so only the end of the countdown matters.
        counter = new Contador(300000, 1000);
        counter.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Timer that drives each sync cycle: it waits five minutes, uploads, then restarts, giving one
     * cycle roughly every five minutes for as long as the service lives.
     */
    public class Contador extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public Contador(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Counts use constantes.NOT_SEND. Each upload kind runs only when its count is above
            // zero, so a cycle with nothing pending sends no requests.
            lCantidadGastos = mExpensesRepo.GetExpensesNotSendInterfaceCount(constantes.NOT_SEND);
            lCantidadPrestamos = mNewCustomersRepo.GetNewCustomersNotSendInterfaceCount(constantes.NOT_SEND);
            lCantidadPagos = mPaymentsRepo.GetPaymentsTwoNotSendInterfaceCount(constantes.NOT_SEND);

            if (lCantidadPrestamos > 0) {
                uploadCustomer();
            }
            if (lCantidadPagos > 0) {
                uploadPayments();
            }
            if (lCantidadGastos > 0) {
                uploadExpenses();
            }
            // Requests are only queued by this point, not answered, so the next countdown starts
            // without waiting for server replies.
            restartCounter();
        }
    }

    /**
     * Sends one loan request per id returned for argument 0. Requests are queued in list order,
     * but replies may arrive in any order.
     */
    private void uploadCustomer() {
        List<Integer> lIds = mNewCustomersRepo.GetNotSendIdsInterfaceList2(0);
        if (lIds.size() > 0) {
            for (int i = 0; i < lIds.size(); i++) {
                EnviarCliente(lIds.get(i));
            }
        }
    }

    /**
     * Same pattern as uploadCustomer, for payment rows.
     */
    private void uploadPayments() {
        List<Integer> lIds = mPaymentsRepo.GetNotSendIdsInterfaceList2(0);
        if (lIds.size() > 0) {
            for (int i = 0; i < lIds.size(); i++) {
                EnviarPago(lIds.get(i));
            }
        }
    }

    /**
     * Same pattern as uploadCustomer, for expense rows.
     */
    private void uploadExpenses() {
        List<Integer> lIds = mExpensesRepo.GetNotSendIdsInterfaceList2(0);
        if (lIds.size() > 0) {
            for (int i = 0; i < lIds.size(); i++) {
                EnviarGasto(lIds.get(i));
            }
        }
    }

    //////// Clientes\\\\\
    private void EnviarCliente(int idDato) {
        String url;
        try {
            urls oUrls = new urls();
            DBHelperAdapter.ObtenerSellerCode(mApp);
            Map<String, String> params = new HashMap();
            // Every value below becomes a string through "" + concatenation, so a null field is
            // sent as the text "null".
            newCustomers mNewCustomers = mNewCustomersRepo.GetNewCustomerByIdInterface(idDato);
            params.put("idMovil", "" + idDato);
            params.put("sellerCode", "" + mNewCustomers.getSellerCode());
            params.put("customerCode", "" + mNewCustomers.getCustomerCode());
            params.put("name", "" + mNewCustomers.getName());
            params.put("nit", "" + mNewCustomers.getNit());
            params.put("guid", "" + mNewCustomers.getGuid());
            params.put("address", "" + mNewCustomers.getAddress());
            params.put("barrio", "" + mNewCustomers.getBarrio());
            params.put("phoneNumber", "" + mNewCustomers.getPhoneNumber());
            params.put("latitude", "" + mNewCustomers.getLatitude());
            params.put("longitude", "" + mNewCustomers.getLongitude());
            params.put("position", "" + mNewCustomers.getPosition());
            params.put("gender", "" + mNewCustomers.getGender());

            params.put("value", "" +  mNewCustomers.getValue());
            params.put("prestamo", "" + mNewCustomers.getPrestamo());
            params.put("num_dias", "" + mNewCustomers.getNum_dias());
            params.put("cuota", "" + mNewCustomers.getCuota());
            params.put("modalidad", "" + mNewCustomers.getModalidad());
            params.put("day", "" + mNewCustomers.getDia());
            params.put("idroute", "" + mNewCustomers.getIdroute());
            params.put("interest", "" + mNewCustomers.getInterest());
            // imei, timezone and database name come from the local parameters table, not from the
            // loan row.
            params.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            params.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            params.put("operation", "" + mNewCustomers.getMode());
            params.put("mobileDate", "" + mNewCustomers.getDate());

            // When the parameters say loans need authorization (value 1), the row goes to the
            // pending-registration endpoint; any other value uses the direct loan endpoint.
            if (DBHelperAdapter.PrestamoRequiereAutorizacion(mApp) == 1) {
                url = oUrls.registrarPendiente;
            } else {
                url = oUrls.registrarPrestamo;
            }
            // The JSON body is built from the string map, so numbers travel as strings. The reply
            // is handled on the Volley callback in ProcesarRespuestaPrestamo.
            VolleySingleton.getInstance(mContext).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ProcesarRespuestaPrestamo(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }));
        } catch (Exception ex) {

        }
    }

    /**
     * Maps the loan reply to local updates. Codes below 5 are handled as registered and codes of 7
     * as rejected; any other value, such as 5 or 9, changes nothing.
     */
    private void ProcesarRespuestaPrestamo(JSONObject response) {
        try {

            // "estado" must be numeric text, because it is parsed with Integer.parseInt before any
            // branch is chosen.
            String lEstado = response.getString("estado");

            if (Integer.parseInt(lEstado) < 5) {
                String lGuid = response.getString("guid");
                switch (lEstado) {
                    // On success the customer row is written before the reply text, and both are
                    // looked up through the same guid.
                    case EXITO: // Registro de prestamo exitoso
                        GuardarDatosCliente(response);
                        ActualizarRespuestaServidor(lGuid, "Exito");
                        break;
                    case DUPLICADO: // Cliente Duplicado
                        ActualizarRespuestaServidor(lGuid, "Duplicado");
                        break;
                    // The reply is stored first, then a pending-customer row is created from the
                    // same JSON, which must also carry the loan fields.
                    case APROBACION_PENDIENTE: // Prestamo requiere aprobacion en el servidor
                        ActualizarRespuestaServidor(lGuid, "Aprobacion pendiente");
                        GuardarPrestamoPendiente(response);
                        break;
                    default:
                        break;
                }
                // Runs for every code below 5, including an unmatched "4", so the new-customer row
                // is marked sent even when no case applied.
                ActualizarRegistroPrestamoEnviado(lGuid);
            } else if (Integer.parseInt(lEstado) == 7) {
                String lGuid = response.getString("guid");
                String lError = response.getString("Info");
                GuardarNotificacion("No se guardó el prestamo: " + lGuid);
                ActualizarRespuestaServidor(lGuid, lError);
                ActualizarRegistroPrestamoEnviado(lGuid);
                ActualizarClienteQueTienePrestamoActivo(response);
            }
        } catch (JSONException e) {
            // Only JSON key errors are caught here; the row keeps its earlier state for whichever
            // steps did not run.
            e.printStackTrace();
        }
    }

    /**
     * Stores an unread notification (status 0) and, when the board screen's static instance
     * exists, asks it to refresh its notification display.
     */
    private void GuardarNotificacion(String mensaje) {
        notifications oNotifications = new notifications();
        oNotifications.setComment(mensaje);
        oNotifications.setStatus(0);
        mNotificationsRepo.insert(oNotifications);
        if (boardForm.oBoardForm != null) {
            boardForm.oBoardForm.notificaciones();
        }
    }

    /**
     * Stores the server's reply text on the new-customer row found by guid. If the lookup or
     * update throws, the text is simply not saved.
     */
    private void ActualizarRespuestaServidor(String guid, String mensaje) {
        try {
            newCustomers mNewCustomers = mNewCustomersRepo.GetNewCustomerByGuidInterface(guid);
            mNewCustomers.setRespuestaServidor(mensaje);
            mNewCustomersRepo.update(mNewCustomers);
        } catch (Exception ex) {

        }
    }

    /**
     * Sets the sent flag to 1 on the row, while the upload lists are requested with argument 0. It
     * then refreshes the board screen's queue display if that screen is open.
     */
    public void ActualizarRegistroPrestamoEnviado(String guid) {
        try {
            newCustomers mNewCustomer = mNewCustomersRepo.GetNewCustomerByGuidInterface(guid);
            mNewCustomer.setSent(1);
            mNewCustomersRepo.update(mNewCustomer);
            if (boardForm.oBoardForm != null) {
                boardForm.oBoardForm.setQueueNotify();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Overwrites the local customer with the active-loan data returned in a code 7 reply. Status
     * becomes 1, and the interval joins the two dates, so startDate "X" and finishDate "Y" give "X
     * a Y".
     */
    public void ActualizarClienteQueTienePrestamoActivo(JSONObject mJSON) {
        try {
            customers mCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(mJSON.getString("customerCode"));
            mCustomer.setStatus(1);
            // The plan type is read from the key "loanName" here, while GuardarDatosCliente reads
            // it from "modalidad".
            mCustomer.setModalidad(mJSON.getInt("loanName"));
            mCustomer.setQuota(mJSON.getDouble("quota"));
            mCustomer.setDia(mJSON.getInt("day"));
            mCustomer.setIntervalDate(mJSON.getString("startDate") + " a " + mJSON.getString("finishDate"));
            mCustomer.setPrestamo(mJSON.getDouble("value"));
            mCustomer.setBalance(mJSON.getDouble("balance"));
            mCustomer.setPending(mJSON.getInt("pendients"));
            mCustomer.setBalancePendient(mJSON.getDouble("balancePendient"));
            mCustomer.setPendientsDays(mJSON.getInt("pendientsDays"));
            mCustomersRepo.update(mCustomer);
        } catch (Exception ex) {

        }
    }

    /**
     * Creates or updates the local customer from a successful loan reply, then copies the assigned
     * customer code back onto the originating new-customer row. A missing key aborts the rest, so
     * the customer may be saved while the code copy is skipped.
     */
    public void GuardarDatosCliente(JSONObject mJSON) {
        try {
            newCustomerCode = mJSON.getString("customerCode");
            customerCodePosition = mJSON.getString("position");
            boolean lNuevoRegistro = true;
            // Only the first match is used when several customers share the code; an empty list
            // means a new customer is inserted with that code.
            List<customers> lLista = mCustomersRepo.GetCustomersByCustomerCodeInterfaceList(mJSON.getString("customerCode"));
            customers mCustomer;
            if (lLista.size() > 0) {
                lNuevoRegistro = false;
                mCustomer = lLista.get(0);
            } else {
                lNuevoRegistro = true;
                mCustomer = new customers();
                mCustomer.setCustomerCode(mJSON.getString("customerCode"));
            }
            mCustomer.setNit(mJSON.getString("nit"));
            mCustomer.setName(mJSON.getString("name"));
            mCustomer.setAlias(mJSON.getString("alias"));
            // Email, city and QR code are blanked on every save, even when an existing customer is
            // updated.
            mCustomer.setEmail("");
            mCustomer.setPhoneNumber(mJSON.getString("phoneNumber"));
            mCustomer.setLatitude(mJSON.getString("latitude"));
            mCustomer.setLongitude(mJSON.getString("longitude"));
            mCustomer.setAddress(mJSON.getString("address"));
            mCustomer.setBarrio(mJSON.getString("barrio"));
            mCustomer.setCity("");
            mCustomer.setQrCode("");
            mCustomer.setLatest(mJSON.getString("latest"));
            mCustomer.setIdcaptureMethod(1);
            mCustomer.setGender(mJSON.getInt("gender"));
            mCustomer.setPosition(mJSON.getInt("position"));
            mCustomer.setStatus(1);
            mCustomer.setQuota(mJSON.getDouble("quota"));
            mCustomer.setModalidad(mJSON.getInt("modalidad"));
            mCustomer.setDia(mJSON.getInt("dia"));
            mCustomer.setIntervalDate(mJSON.getString("intervalDate"));
            mCustomer.setPrestamo(mJSON.getDouble("prestamo"));
            // A new loan starts with balance and pending balance equal to the loan amount and no
            // arrears: for prestamo 1200, prestamo, balance and balancePendient are all 1200,
            // pending and pendientsDays 0.
            mCustomer.setBalance(mJSON.getDouble("prestamo"));
            mCustomer.setPending(0);
            mCustomer.setBalancePendient(mJSON.getDouble("prestamo"));
            mCustomer.setPendientsDays(0);
            // Route is reset to 0 here regardless of what the upload sent.
            mCustomer.setIdroute(0);
            mCustomer.setSellerCode(mJSON.getString("sellerCode"));
            if (lNuevoRegistro) {
                mCustomersRepo.insert(mCustomer);
            } else {
                mCustomersRepo.update(mCustomer);
            }
            // Lookup by the guid echoed in the reply; this must match the guid posted from the
            // local row.
            newCustomers mNewCustomers = mNewCustomersRepo.GetNewCustomerByGuidInterface(mJSON.getString("guid"));
            // The new-customer record gets the customer code the server assigned.
            mNewCustomers.setCustomerCode(newCustomerCode);
            mNewCustomersRepo.update(mNewCustomers);
        } catch (Exception ex) {

        }
    }

    /**
     * Builds a local pending-loan record from a code 3 reply so the request can be shown while
     * approval is outstanding. Any missing key skips the insert entirely.
     */
    private void GuardarPrestamoPendiente(JSONObject mJSONResponse) {
        try {
            pendingCustomers oPendingCustomer = new pendingCustomers();
            oPendingCustomer.setCustomerCode(mJSONResponse.getString("customerCode"));
            // The date comes from the "fechaMovil" key of the reply, not "mobileDate" as posted.
            oPendingCustomer.setDate(mJSONResponse.getString("fechaMovil"));
            oPendingCustomer.setName(mJSONResponse.getString("name"));
            oPendingCustomer.setAlias(mJSONResponse.getString("alias"));
            oPendingCustomer.setAddress(mJSONResponse.getString("address"));
            oPendingCustomer.setAddress2(mJSONResponse.getString("address2"));
            oPendingCustomer.setBarrio(mJSONResponse.getString("barrio"));
            oPendingCustomer.setPhoneNumber(mJSONResponse.getString("phoneNumber"));
            oPendingCustomer.setPhoneNumber2(mJSONResponse.getString("phoneNumber2"));
            oPendingCustomer.setGender(mJSONResponse.getInt("gender"));
            oPendingCustomer.setPosition(mJSONResponse.getInt("position"));
            oPendingCustomer.setLatitude(mJSONResponse.getString("latitude"));
            oPendingCustomer.setLongitude(mJSONResponse.getString("longitude"));


            oPendingCustomer.setValue(mJSONResponse.getDouble("value"));
            oPendingCustomer.setPrestamo(mJSONResponse.getDouble("prestamo"));
            oPendingCustomer.setNum_dias(mJSONResponse.getInt("num_dias"));
            // Installment is read from "quota" although the upload posted it as "cuota"; the reply
            // must use the "quota" key.
            oPendingCustomer.setCuota(mJSONResponse.getDouble("quota"));
            oPendingCustomer.setModalidad(mJSONResponse.getInt("modalidad"));
            oPendingCustomer.setDia(mJSONResponse.getInt("dia"));
            // New pending rows start unsent with status 1 and route 0.
            oPendingCustomer.setSent(0);
            oPendingCustomer.setStatus(1);
            oPendingCustomer.setInterest(mJSONResponse.getDouble("interest"));
            oPendingCustomer.setMode(mJSONResponse.getString("operation"));
            oPendingCustomer.setIdroute(0);

            oPendingCustomer.setSellerCode(mJSONResponse.getString("sellerCode"));
            oPendingCustomer.setNit(mJSONResponse.getString("nit"));
            oPendingCustomer.setGuid(mJSONResponse.getString("guid"));

            mPendingsRepo.insert(oPendingCustomer);
        } catch (Exception ex) {

        }
    }

    ////////// Pagos \\\\\\\\
    private void EnviarPago(int idDato) {
        utilidades oUtilidades = new utilidades();
        // The log fields are cleared first so an exception before they are set logs empty values
        // rather than a previous payment's data.
        mGuidMovimiento = "";
        mDatosMovimiento = "";
        try {
            paymentsTwo mPayment = mPaymentsRepo.GetPaymentByIdInterface(idDato);
            // An id with no matching row is skipped silently.
            if(mPayment != null)
            {
                urls oUrls = new urls();
                Map<String, String> params = new HashMap();
                mGuidMovimiento = mPayment.getGuid();
                String lSellerCode = mPayment.getSellerCode();
                String lCustomerCode = mPayment.getCustomerCode();
                String lTimezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
                params.put("mobilePayment", "" + mPayment.getIdpaymentsTwo());
                params.put("mobileDate", "" + mPayment.getDate());
                params.put("verifyDate", "" + mPayment.getVerifyDate());
                params.put("value", "" + mPayment.getValue());
                params.put("sellerCode", "" + lSellerCode);
                params.put("customerCode", "" + lCustomerCode);
                params.put("idinvoicesTwo", "" + mPayment.getIdinvoicesTwo());
                params.put("balance", "" + mPayment.getBalance());
                params.put("latitude", "" + mPayment.getLatitude());
                params.put("longitude", "" + mPayment.getLongitude());
                params.put("address", "" + mPayment.getAddress());
                params.put("accuracy", "" + mPayment.getAccuracy());
                params.put("timeLocation", "" + mPayment.getTimeLocation());
                params.put("imei", "" + mPayment.getImei());
                params.put("gpsEnabled", "" + mPayment.getGpsEnabled());
                params.put("networkEnabled", "" + mPayment.getNetworkEnabled());
                params.put("batteryLevel", "" + mPayment.getBatteryLevel());
                params.put("idvisitConcept", "" + mPayment.getIdvisitConcept());
                params.put("guid", "" + mPayment.getGuid());
                params.put("timezone", "" + lTimezone);
                params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                // Human-readable summary reused by the attempt log, the error listener and the
                // exception handler.
                mDatosMovimiento = "Guid: " + mGuidMovimiento + " | SellerCode: " + lSellerCode + " | CustomerCode:" + lCustomerCode + " |  value: " + mPayment.getValue() + " | mobileDate: " + mPayment.getDate() + " |  timezone: " + lTimezone;

                String lMotivoLog = "Envio Pago desde Service"
                        + ", Datos del movimiento: " + mDatosMovimiento;

                // The attempt is logged before queueing, so every sent payment has a log entry
                // even when no reply ever arrives.
                oUtilidades.RegistrarLog(mGuidMovimiento, "EnviaPagoService", lMotivoLog, mApp);

                VolleySingleton.getInstance(mContext).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, oUrls.registrarPago, new JSONObject(params),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                ProcesarRespuestaPago(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        String lMotivoLog = "Error en Service, ";
                        // The error log records whether the device had internet at failure time,
                        // separating network loss from server-side failures.
                        if (oUtilidades.HayConexionInternet()) {
                            lMotivoLog += "no se logro enviar al servidor ( Si internet )";
                        } else {
                            lMotivoLog += "no se logro enviar al servidor ( No internet )";
                        }

                        lMotivoLog += ", Datos del movimiento: Pago " + mDatosMovimiento;

                        oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorEnviarPagoService", lMotivoLog, mApp);
                    }
                }));
            }

        } catch (Exception ex) {
            // Exceptions while building the request are logged with whatever summary had been
            // built so far.
            String lMotivoLog = "Exception: " + ex + ", Datos del movimiento: Pago" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionEnviarPagoService", lMotivoLog, mApp);
        }
    }

    /**
     * Applies the payment reply. Codes below 5 mark the payment sent with its server id and
     * balance; code 15 means the server refused a payment with a repeated value that day. Other
     * codes change nothing.
     */
    private void ProcesarRespuestaPago(JSONObject mJSON) {

        utilidades oUtilidades = new utilidades();

        try {
            String lEstado = mJSON.getString("estado");
            if (Integer.parseInt(lEstado) < 5) {
                String lGuid = mJSON.getString("guid");
                // "idWeb" and "balance" are required for every code below 5, not only for success.
                String id = mJSON.getString("idWeb");
                String lBalance = mJSON.getString("balance");
                switch (lEstado) {
                    case EXITO: // registro de pago exitoso
                        // Only code 1 refreshes the customer's balance and arrears; a duplicate
                        // (2) still reaches the sent update below.
                        updateCustomer(mJSON.getString("customerCode"), lBalance, mJSON.getString("pendients"), mJSON.getString("balancePendient"), mJSON.getString("pendientsDays"));
                        break;
                    case DUPLICADO:
                        break;
                    default:
                        break;
                }
                ActualizarRegistroPagoEnviado(lGuid, id, lBalance);

                oUtilidades.RegistrarLog(lGuid, "PagoProcesadoService", "Pago procesado exitosamente desde Service", mApp);

            } else if (Integer.parseInt(lEstado) == 15) {
                String lGuid = mJSON.getString("guid");
                // The stored reply joins code and server message, e.g. "15" and "E" give "15_E".
                String lEstadoString = mJSON.getString("estado") + "_" + mJSON.getString("Error");

                String lAdicional = "Se intentó registrar un pago con un valor repetido el día de hoy, CustomerCode: " + mJSON.getString("customerCode") + " SellerCode: " + mJSON.getString("sellerCode");
                oUtilidades.RegistrarLog(mGuidMovimiento, "ValorRepetido", lAdicional, mApp);

                String lMensaje = "No se logró enviar el pago: \n\n" + mJSON.getString("Error");

                // The refused payment is marked sent with the error text, so later cycles do not
                // resend it, and the board queue is not refreshed.
                ActualizarRegistroPagoEnviadoConErrorSinCola(lGuid, lEstadoString);

                // Toast from the service context shows the server's refusal text to the user.
                Toast.makeText(mContext, lMensaje, Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the error text and sets sent to 1 on the payment with that guid, without notifying
     * the board screen.
     */
    public void ActualizarRegistroPagoEnviadoConErrorSinCola(String guid, String lEstado) {
        try {
            paymentsTwo mPayment = mPaymentsRepo.GetPaymentByGuidInterface(guid);
            mPayment.setRespuestaServidor(lEstado);
            mPayment.setSent(1);
            mPaymentsRepo.update(mPayment);
        } catch (Exception ex) {

        }
    }

    /**
     * Marks the payment sent and stores the server id and the balance the server returned. "idWeb"
     * must be integer text and balance decimal text, or the parse throws and nothing is saved.
     */
    public void ActualizarRegistroPagoEnviado(String guid, String id, String lBalance) {
        try {
            paymentsTwo mPayment = mPaymentsRepo.GetPaymentByGuidInterface(guid);
            mPayment.setSent(1);
            mPayment.setIdPaymentServer(Integer.parseInt(id));
            mPayment.setBalance(Double.parseDouble(lBalance));
            mPaymentsRepo.update(mPayment);
            if (boardForm.oBoardForm != null) {
                boardForm.oBoardForm.setQueueNotify();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Copies the server's balance and arrears onto the local customer. The strings must parse as
     * numbers or the whole update is skipped.
     */
    public void updateCustomer(String customerCode, String balance, String pendiente, String balancePend, String days) {
        try {
            customers mCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(customerCode);
            mCustomer.setBalance(Double.parseDouble(balance));
            mCustomer.setPending(Integer.parseInt(pendiente));
            mCustomer.setBalancePendient(Double.parseDouble(balancePend));
            mCustomer.setPendientsDays(Integer.parseInt(days));
            ContentValues result = new ContentValues();
            // Status 2 is set only when balance is exactly the text "0"; a reply of "0.0" leaves
            // the status as it was.
            if (balance.equals("0")) {
                mCustomer.setStatus(2);
            }
            mCustomersRepo.update(mCustomer);
        } catch (Exception ex) {

        }
    }

    ////////// Gastos \\\\\\\\
    private void EnviarGasto(int idDato) {
        try {
            expense mExpense = mExpensesRepo.GetExpenseByIdInterface(idDato);
            if(mExpense != null)
            {
                urls oUrls = new urls();
                Map<String, String> params = new HashMap();
                // Server expects dates, location and device data as strings; each value is
                // stringified with "".
                params.put("mobileDate", "" + mExpense.getDate());
                params.put("verifyDate", "" + mExpense.getVerifyDate());
                params.put("value", "" + mExpense.getValue());
                params.put("comment", "" + mExpense.getComment());
                params.put("idexpenseType", "" + mExpense.getIdexpenseType());
                params.put("mobileExpense", "" + mExpense.getIdexpenses());
                params.put("sellerCode", "" + mExpense.getSellerCode());
                params.put("latitude", "" + mExpense.getLatitude());
                params.put("longitude", "" + mExpense.getLongitude());
                params.put("address", "" + mExpense.getAddress());
                params.put("accuracy", "" + mExpense.getAccuracy());
                params.put("timeLocation", "" + mExpense.getTimeLocation());
                params.put("imei", "" + mExpense.getImei());
                params.put("gpsEnabled", "" + mExpense.getGpsEnabled());
                params.put("networkEnabled", "" + mExpense.getNetworkEnabled());
                params.put("batteryLevel", "" + mExpense.getBatteryLevel());
                params.put("guid", "" + mExpense.getGuid());
                params.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
                params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                VolleySingleton.getInstance(mContext).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, oUrls.registrarGasto, new JSONObject(params),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                ProcesarRespuestaGasto(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }));
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Any reply carrying "idExpense" and "guid" marks the expense sent, whatever its estado value.
     */
    private void ProcesarRespuestaGasto(JSONObject mJSON) {
        try {
            String lEstado = mJSON.getString("estado");
            verifySend(mJSON.getString("idExpense"), mJSON.getString("guid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets sent to 1 and stores the server id on the expense with that guid, then refreshes the
     * board queue display. "idExpense" must be integer text for the update to happen.
     */
    public void verifySend(String id, String guid) {
        try {
            expense mExpense = mExpensesRepo.GetExpenseByGuidInterface(guid);
            mExpense.setSent(1);
            mExpense.setIdExpenseServer(Integer.parseInt(id));
            mExpensesRepo.update(mExpense);
            if (boardForm.oBoardForm != null) {
                boardForm.oBoardForm.setQueueNotify();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Restarts the same timer object, starting a fresh five-minute countdown.
     */
    public void restartCounter() {
        counter.start();
    }
}
