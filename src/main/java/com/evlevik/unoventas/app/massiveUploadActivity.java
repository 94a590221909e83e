/*
 * Uploads the salesperson's queued loans, payments and expenses for one chosen day to the server,
 * then records each server verdict in the local database. A date picked in onDateSet and the three
 * checkboxes drive ejecutarEnvios, which looks up that day's unsent ids and sends one Volley POST
 * per record through EnviarCliente, EnviarPago and EnviarGasto. Each response is handled by a
 * ProcesarRespuesta method that updates the customer, payment, expense or pending-loan rows and
 * increments totalSubidos on success. A CountDownTimer sized from the pending count then reports
 * how many records were confirmed, refreshes other open screens and resets the form. Responses
 * that arrive after the timer ends still update the database but are not counted in that report.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.DatePickerFragment;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.utils.utilidades;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks on the send button are handled by an anonymous listener set in onCreate, so the onClick
 * and onTouch implemented here do nothing; the date arrives through onDateSet.
 */
public class massiveUploadActivity extends Activity implements View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener {
    Context mContext;
    pendingCustomersRepo mPendingsRepo;
    newCustomersRepo mNewCustomersRepo;
    customersRepo mCustomersRepo;
    expensesRepo mExpensesRepo;
    paymentsTwoRepo mPaymentsRepo;
    Application mApp;
    String customerCodePosition;

    /**
     * Values of the server's "estado" field that the response handlers compare against; both
     * handlers read other codes, such as 7, 15 and 20, as bare numbers.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    private final String APROBACION_PENDIENTE = "3";
    private final String ERROR = "9";
    /**
     * Overwritten by each successful loan response in GuardarDatosCliente, so after several
     * uploads it holds only the last code received.
     */
    String newCustomerCode = "";
    /**
     * Counts of queued expenses, loans and payments, read again on every press of the send button.
     */
    int lCantidadGastos = 0;
    int lCantidadPrestamos = 0;
    int lCantidadPagos = 0;
    /**
     * Holds the pending-record count and then, after the margin is added, the timer length in
     * milliseconds used by ejecutarEnvios.
     */
    long totalPendientes = 0;
    /**
     * Incremented by response callbacks for each confirmed upload; reset to zero in onCreate and
     * when the timer finishes.
     */
    long totalSubidos = 0;
    TextView fechaSel;
    Button enviarMasivamente;
    CheckBox prestamos;
    CheckBox pagos;
    CheckBox gastos;
    ProgressBar progressBarMassive;
    utilidades oUtilidades;
    /**
     * Shared by EnviarPago and EnviarGasto, which overwrite both fields at the start of every
     * call.
     */
    String mGuidMovimiento;
    String mDatosMovimiento;

    /**
     * Builds the repositories on the Application, binds the views and wires the send button; the
     * progress bar starts hidden until an upload begins.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.massiveupload);
        mContext = this.getApplicationContext();
        mPendingsRepo = new pendingCustomersRepo(this.getApplication());
        mNewCustomersRepo = new newCustomersRepo(this.getApplication());
        mCustomersRepo = new customersRepo(this.getApplication());
        mExpensesRepo = new expensesRepo(this.getApplication());
        mPaymentsRepo = new paymentsTwoRepo(this.getApplication());
        mApp = this.getApplication();
        // Registers the activity with ApplicationLock; onResume and onRestart repeat this and
        // onPause reverses it.
        ApplicationLock.activityStarted();
        oUtilidades = new utilidades();
        fechaSel = (TextView)findViewById(R.id.lblFechaSel);
        enviarMasivamente = (Button) findViewById(R.id.btnSubirMasivamente);
        prestamos = (CheckBox) findViewById(R.id.chkPrestamos);
        pagos = (CheckBox) findViewById(R.id.chkPagos);
        gastos = (CheckBox) findViewById(R.id.chkGastos);
        progressBarMassive = (ProgressBar)findViewById(R.id.progressBarMassive);
        totalSubidos = 0;
        progressBarMassive.setVisibility(View.INVISIBLE);
        enviarMasivamente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is empty until onDateSet fills it, so a length above one means a date
                // has been chosen.
                if(fechaSel.getText().length() > 1) {
                    // These counts take only the not-sent flag, not the chosen date or the
                    // checkboxes, so totalPendientes covers every queued record of all three
                    // kinds.
                    lCantidadGastos = mExpensesRepo.GetExpensesNotSendInterfaceCount(constantes.NOT_SEND);
                    lCantidadPrestamos = mNewCustomersRepo.GetNewCustomersNotSendInterfaceCount(constantes.NOT_SEND);
                    lCantidadPagos = mPaymentsRepo.GetPaymentsTwoNotSendInterfaceCount(constantes.NOT_SEND);

                    totalPendientes = lCantidadGastos + lCantidadPrestamos + lCantidadPagos;

                    if (totalPendientes > 0) {
                        // Example: 2 expenses, 3 loans and 0 payments give 5 pending, so the timer
                        // runs 5005 ms, about five seconds.
                        totalPendientes = totalPendientes + 5000;
                        ejecutarEnvios();
                    } else {
                        Toast.makeText(getApplicationContext(), "No hay registros en cola", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "Fecha no seleccionada", Toast.LENGTH_SHORT).show();
                }
                // Cleared after every press, whether or not anything was sent, so the next upload
                // needs a new date.
                fechaSel.setText("");
            }
        });

    }

    /**
     * Required by View.OnClickListener; the send button uses its own listener instead.
     */
    @Override
    public void onClick(View v) {

    }



    /**
     * Opens a DatePickerFragment built with this activity, which implements
     * DatePickerDialog.OnDateSetListener, so the chosen date is delivered to onDateSet.
     */
    public void showDatePickerDialog(View v) {

        DatePickerFragment mDateFragment = DatePickerFragment.newInstance(this);

        mDateFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * DatePicker months are zero-based, so month is incremented before printing, and the four
     * branches pad a single-digit month or day with "0". Example: month 2 and day 5 give year +
     * "-03-05".
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {

        if((month+1) < 10) {
            if (day < 10) {
                month++;
                String date = year + "-" + "0" + month + "-" +"0" + day;
                fechaSel.setText(date);
            } else {
                month++;
                String date = year + "-" + "0" +month + "-" + day ;
                fechaSel.setText(date);
            }
        }else{
            if (day < 10) {
                month++;
                String date = year + "-" + month + "-" +"0" + day;
                fechaSel.setText(date);
            } else {
                month++;
                String date = year + "-" + month + "-" + day ;
                fechaSel.setText(date);
            }
        }
    }

    /**
     * Looks up the ids of that day's queued new-customer loans and sends each one; sending is
     * asynchronous, so the method returns before any response.
     */
    private void uploadCustomer(String mFecha){
        String[] lparam = new String[3];


        // The first value is the not-sent flag; the other two bound the whole chosen day, from
        // midnight to the last second.
        lparam[0] = "0";
        lparam[1] = mFecha+" 00:00:00";
        lparam[2] = mFecha+" 23:59:59";

        List<Integer> oClientes = mNewCustomersRepo.GetNotSendIdsInterfaceList(lparam);

        if (oClientes.size() > 0) {
            for (int x = 0; x < oClientes.size(); x++) {
                EnviarCliente(oClientes.get(x));
            }
        }

    }

    /**
     * Same day-range lookup as uploadCustomer, applied to queued payments.
     */
    private void uploadPayments(String mFecha){
        String[] lparam = new String[3];


        lparam[0] = "0";
        lparam[1] = mFecha+" 00:00:00";
        lparam[2] = mFecha+" 23:59:59";

        List<Integer> oPagos = mPaymentsRepo.GetNotSendIdsInterfaceList(lparam);

        if (oPagos.size() > 0) {
            for (int x = 0; x < oPagos.size(); x++) {
                EnviarPago(oPagos.get(x));
            }
        }

    }

    /**
     * Same day-range lookup as uploadCustomer, applied to queued expenses.
     */
    private void uploadExpenses(String mFecha){
        String[] lparam = new String[3];


        lparam[0] = "0";
        lparam[1] = mFecha+" 00:00:00";
        lparam[2] = mFecha+" 23:59:59";

        List<Integer> oGastos = mExpensesRepo.GetNotSendIdsInterfaceList(lparam);

        if (oGastos.size() > 0) {
            for (int x = 0; x < oGastos.size(); x++) {
                EnviarGasto(oGastos.get(x));
            }
        }

    }

    /**
     * Reads one queued loan by its local id, copies its fields into a JSON body and posts it; the
     * response goes to ProcesarRespuestaPrestamo. Failures to read or build the request are
     * swallowed, and the record stays queued.
     */
    private void EnviarCliente(int lIdMovil) {

        try {
            urls Url = new urls();
            HashMap<String, String> params = new HashMap<String, String>();

            newCustomers oNewCustomers = mNewCustomersRepo.GetNewCustomerByIdInterface(lIdMovil);

            params.put("idMovil", "" + lIdMovil);
            params.put("sellerCode", "" + oNewCustomers.getSellerCode());
            params.put("customerCode", "" + oNewCustomers.getCustomerCode());
            params.put("name", "" + oNewCustomers.getName());
            params.put("nit", "" + oNewCustomers.getNit());
            params.put("guid", "" + oNewCustomers.getGuid());
            params.put("address", "" + oNewCustomers.getAddress());
            params.put("barrio", "" + oNewCustomers.getBarrio());
            params.put("phoneNumber", "" + oNewCustomers.getPhoneNumber());
            params.put("latitude", "" + oNewCustomers.getLatitude());
            params.put("longitude", "" + oNewCustomers.getLongitude());
            params.put("position", "" + oNewCustomers.getPosition());
            params.put("gender", "" + oNewCustomers.getGender());
            params.put("value", "" + oNewCustomers.getValue());
            params.put("prestamo", "" + oNewCustomers.getPrestamo());
            params.put("num_dias", "" + oNewCustomers.getNum_dias());
            params.put("cuota", "" + oNewCustomers.getCuota());
            params.put("modalidad", "" + oNewCustomers.getModalidad());
            params.put("day", "" + oNewCustomers.getDia());
            params.put("idroute", "" + oNewCustomers.getIdroute());
            params.put("interest", "" + oNewCustomers.getInterest());
            // Device, timezone and server database values come from the local parameters table,
            // not from the loan row.
            params.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            params.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            params.put("operation", "" + oNewCustomers.getMode());
            params.put("mobileDate", "" + oUtilidades.getDateTime());

            String url = Url.registrarPrestamo;

            // When loans need authorization the same body goes to the pending-approval endpoint
            // instead of the direct registration one.
            int iRequiereAprobacionPrestamo = DBHelperAdapter.PrestamoRequiereAutorizacion(getApplication());

            if (iRequiereAprobacionPrestamo == 1){
                url = Url.registrarPendiente;
            }

            // The request is queued on the shared Volley queue; Volley delivers the listener
            // callbacks on the main thread, so the counters and views are touched from one thread.
            VolleySingleton.getInstance(mContext).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            ProcesarRespuestaPrestamo(response);

                        }
                    }, new Response.ErrorListener() {
                // A network failure leaves the loan unsent, so it is picked up again by the next
                // upload for that date.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }));

        } catch (Exception e) {

        }

    }

    /**
     * Codes below 5 go through the switch and then always mark the loan sent by its guid, so a
     * duplicate also leaves the queue. Code 7 marks it sent and refreshes the existing customer's
     * loan data; any other code leaves the loan queued.
     */
    private void ProcesarRespuestaPrestamo(JSONObject response) {

        try {

            String estado = response.getString("estado");

            // Example: "1" saves the customer and counts one upload, "2" only marks the loan sent,
            // and "3" stores a pending-approval copy before marking it sent.
            if (Integer.parseInt(estado) < 5) {

                String getGuid = response.getString("guid");

                switch (estado) {
                    case EXITO:

                        GuardarDatosCliente(response);

                        totalSubidos++;

                        break;

                    case DUPLICADO:

                        break;

                    case APROBACION_PENDIENTE:

                        GuardarPrestamoPendiente(response);

                        break;

                    case ERROR:

                        break;
                }

                // Runs after the switch so that it applies to every code below 5, not only to
                // success.
                ActualizarRegistroPrestamoEnviado(getGuid);

            } else {
                if (Integer.parseInt(estado) == 7) {

                    ActualizarRegistroPrestamoEnviado(response.getString("guid"));

                    ActualizarClienteQueTienePrestamoActivo(response);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Sets the sent flag on the new-customer row with this guid. Any exception is swallowed,
     * leaving the row unchanged.
     */
    public void ActualizarRegistroPrestamoEnviado(String getGuid) {

        try {

            newCustomers oCustomers = mNewCustomersRepo.GetNewCustomerByGuidInterface(getGuid);

            oCustomers.setSent(1);

            mNewCustomersRepo.update(oCustomers);

        } catch (Exception e) {

        }
    }

    /**
     * Copies the server's current loan figures onto the local customer found by customerCode and
     * sets status 1. The response key names differ from the setters: "loanName" feeds the modality
     * and "pendients" the pending count.
     */
    public void ActualizarClienteQueTienePrestamoActivo(JSONObject response) {

        try {

            customers oCustomers = mCustomersRepo.GetCustomerByCustomerCodeInterface(response.getString("customerCode"));

            oCustomers.setStatus(1);

            oCustomers.setModalidad(response.getInt("loanName"));

            oCustomers.setQuota(response.getDouble("quota"));

            oCustomers.setDia(response.getInt("day"));

            // Example: startDate "A" and finishDate "B" give the interval text "A a B".
            oCustomers.setIntervalDate(response.getString("startDate") + " a " + response.getString("finishDate"));

            oCustomers.setPrestamo(response.getDouble("value"));

            oCustomers.setBalance((response.getDouble("balance")));

            oCustomers.setPending(response.getInt("pendients"));

            oCustomers.setBalancePendient(response.getDouble("balancePendient"));

            oCustomers.setPendientsDays(response.getInt("pendientsDays"));

            // The update is the last step, so a missing response key makes the method save
            // nothing.
            mCustomersRepo.update(oCustomers);

        } catch (Exception e) {

        }
    }

    /**
     * Refreshes the board screen through its static reference; the null check skips the refresh
     * when that screen is not alive.
     */
    void ActualizarClientes() {
        if (boardForm.oBoardForm != null) {
            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
            boardForm.oBoardForm.ActualizarDebidoCobrar();
        }
    }

    /**
     * Reloads the customer list with its own current operation, only when that screen holds a live
     * reference.
     */
    void ActualizarListaClientes() {
        if (customerList.oCustomerList != null) {
            customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
        }
    }

    /**
     * Inserts or updates the local customer named by the server's customerCode, then writes that
     * code back onto the matching new-customer row. The first match is reused if the code already
     * exists; otherwise a new row is built and inserted.
     */
    public void GuardarDatosCliente(JSONObject response) {

        try {

            newCustomerCode = response.getString("customerCode");
            customerCodePosition = response.getString("position");
            customers oCustomers = null;
            List<customers> lCustomers = mCustomersRepo.GetCustomersByCustomerCodeInterfaceList(response.getString("customerCode"));
            int lInsert = 0;

            if (lCustomers.size() > 0) {
                oCustomers = lCustomers.get(0);
                lInsert = 0;
            } else {
                oCustomers = new customers();
                oCustomers.setCustomerCode(response.getString("customerCode"));
                lInsert = 1;
            }

            oCustomers.setNit(response.getString("nit"));
            oCustomers.setName(response.getString("name"));
            oCustomers.setAlias(response.getString("alias"));
            oCustomers.setEmail("");
            oCustomers.setPhoneNumber(response.getString("phoneNumber"));
            oCustomers.setLatitude(response.getString("latitude"));
            oCustomers.setLongitude(response.getString("longitude"));
            oCustomers.setAddress(response.getString("address"));
            oCustomers.setBarrio(response.getString("barrio"));
            oCustomers.setCity("");
            oCustomers.setQrCode("");
            oCustomers.setLatest(response.getString("latest"));
            oCustomers.setIdcaptureMethod(1);
            oCustomers.setGender(response.getInt("gender"));
            oCustomers.setPosition(response.getInt("position"));
            oCustomers.setStatus(1);
            oCustomers.setQuota(response.getDouble("quota"));
            oCustomers.setModalidad(response.getInt("modalidad"));
            oCustomers.setDia(response.getInt("dia"));
            oCustomers.setIntervalDate(response.getString("intervalDate"));
            oCustomers.setPrestamo(response.getDouble("prestamo"));
            // A new loan starts with its balance and pending balance both equal to the loan amount
            // and no pending days.
            oCustomers.setBalance((response.getDouble("prestamo")));
            oCustomers.setPending(0);
            oCustomers.setBalancePendient(response.getDouble("prestamo"));
            oCustomers.setPendientsDays(0);
            oCustomers.setIdroute(0);
            oCustomers.setSellerCode(response.getString("sellerCode"));

            // lInsert records which branch built the object, so an existing customer is updated
            // rather than inserted twice.
            if (lInsert != 0) {
                mCustomersRepo.insert(oCustomers);
            } else {
                mCustomersRepo.update(oCustomers);
            }

            newCustomers oNewCustomers = mNewCustomersRepo.GetNewCustomerByGuidInterface(response.getString("guid"));

            // The new-customer row gets the server's customer code in its customerCode field. A
            // missing key in the response aborts this step and the upsert above, because they
            // share one try block.
            oNewCustomers.setCustomerCode(newCustomerCode);

            mNewCustomersRepo.update(oNewCustomers);

        } catch (Exception e) {

        }
    }

    /**
     * Stores a local copy of a loan the server holds for approval, with sent 0 and status 1. Every
     * field is read from the response, so a single missing key skips the insert and no pending
     * copy exists.
     */
    private void GuardarPrestamoPendiente(JSONObject response){
        try
        {


            pendingCustomers oPendingCustomers = new pendingCustomers();

            oPendingCustomers.setCustomerCode(response.getString("customerCode"));
            oPendingCustomers.setDate(response.getString("fechaMovil"));
            oPendingCustomers.setName(response.getString("name"));
            oPendingCustomers.setAlias(response.getString("alias"));
            oPendingCustomers.setAddress(response.getString("address"));
            oPendingCustomers.setAddress2(response.getString("address2"));
            oPendingCustomers.setBarrio(response.getString("barrio"));
            oPendingCustomers.setPhoneNumber(response.getString("phoneNumber"));
            oPendingCustomers.setPhoneNumber2(response.getString("phoneNumber2"));
            oPendingCustomers.setGender(response.getInt("gender"));
            oPendingCustomers.setPosition(response.getInt("position"));
            oPendingCustomers.setLatitude(response.getString("latitude"));
            oPendingCustomers.setLongitude(response.getString("longitude"));
            oPendingCustomers.setValue(response.getDouble("value"));
            oPendingCustomers.setPrestamo(response.getDouble("prestamo"));
            oPendingCustomers.setNum_dias(response.getInt("num_dias"));
            // The quota is read from the "quota" key, while the request carried it as "cuota".
            oPendingCustomers.setCuota(response.getDouble("quota"));
            oPendingCustomers.setModalidad(response.getInt("modalidad"));
            oPendingCustomers.setDia(response.getInt("dia"));
            oPendingCustomers.setSent(0);
            oPendingCustomers.setStatus(1);
            oPendingCustomers.setInterest(response.getDouble("interest"));
            oPendingCustomers.setMode(response.getString("operation"));
            oPendingCustomers.setIdroute(0);
            oPendingCustomers.setSellerCode(response.getString("sellerCode"));
            oPendingCustomers.setNit(response.getString("nit"));
            oPendingCustomers.setGuid(response.getString("guid"));

            mPendingsRepo.insert(oPendingCustomers);


        }catch (Exception e){

        }
    }

    /**
     * Reads one queued payment by local id, logs what is about to be sent and posts it; the
     * response goes to ProcesarRespuestaPago.
     */
    private void EnviarPago(int lIdMovil) {

        // Reset first so that the exception log below never shows a previous payment's data.
        mDatosMovimiento = "";
        mGuidMovimiento = "";
        try {

            paymentsTwo oPayment = mPaymentsRepo.GetPaymentByIdInterface(lIdMovil);

            mGuidMovimiento = oPayment.getGuid();
            String sellerCode = oPayment.getSellerCode();
            String customerCode = oPayment.getCustomerCode();
            String timezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());

            if (oPayment != null) {

                urls Url = new urls();
                HashMap<String, String> params = new HashMap<String, String>();

                params.put("mobilePayment", "" + oPayment.getIdpaymentsTwo());
                params.put("mobileDate", "" + oPayment.getDate());
                params.put("verifyDate", "" + oPayment.getVerifyDate());
                params.put("value", "" + oPayment.getValue());
                params.put("sellerCode", "" + sellerCode);
                params.put("customerCode", "" + customerCode);
                params.put("idinvoicesTwo", "" + oPayment.getIdinvoicesTwo());
                params.put("balance", "" + oPayment.getBalance());
                params.put("latitude", "" + oPayment.getLatitude());
                params.put("longitude", "" + oPayment.getLongitude());
                params.put("address", "" + oPayment.getAddress());
                params.put("accuracy", "" + oPayment.getAccuracy());
                params.put("timeLocation", "" + oPayment.getTimeLocation());
                params.put("imei", "" + oPayment.getImei());
                params.put("gpsEnabled", "" + oPayment.getGpsEnabled());
                params.put("networkEnabled", "" + oPayment.getNetworkEnabled());
                params.put("batteryLevel", "" + oPayment.getBatteryLevel());
                params.put("idvisitConcept", "" + oPayment.getIdvisitConcept());
                params.put("guid", "" + oPayment.getGuid());
                params.put("timezone", "" + timezone);
                params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                // Summary text reused in the send log and, through datosPago, in the failure log.
                mDatosMovimiento = "Guid: " + mGuidMovimiento +
                        " SellerCode: " + sellerCode +
                        " CustomerCode:" + customerCode +
                        " value: " + oPayment.getValue() +
                        " mobileDate: " + oPayment.getDate() +
                        " timezone: " + timezone;

                String descripcionLog = "Envio Pago, Datos del movimiento: " + mDatosMovimiento;

                oUtilidades.RegistrarLog(mGuidMovimiento, "EnviaPago", descripcionLog, mApp);

                // The shared fields are overwritten by the next payment in the upload loop before
                // any response arrives, so the error listener needs these per-request copies.
                final String guidPago = mGuidMovimiento;
                final String datosPago = mDatosMovimiento;

                VolleySingleton.getInstance(mContext).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, Url.registrarPago, new JSONObject(params),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                ProcesarRespuestaPago(response);

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The failure log notes whether a connection existed when the request
                        // failed.
                        String descripcionLog = "No se logro enviar al servidor";

                        if (oUtilidades.HayConexionInternet()) {

                            descripcionLog = "No se logro enviar al servidor" + " ( Si internet )";

                        } else {

                            descripcionLog = "No se logro enviar al servidor" + " ( No internet )";

                        }

                        String descripcionLogCompleta = descripcionLog + ", Datos del movimiento: Pago " + datosPago;

                        oUtilidades.RegistrarLog(guidPago, "ErrorEnviaPago", descripcionLogCompleta, mApp);

                        // Stores the failure text on the payment without setting sent, so it stays
                        // queued for a later upload.
                        ActualizarRegistroPagoEnviadoConError(guidPago, descripcionLog);

                    }
                }));
            }

        } catch (Exception e) {

            // Both the log text and guid come from the shared fields, which hold whatever was set
            // before the failure.
            String descripcionLog = "Exception: " + e + ", Datos del movimientos: Pago " + mDatosMovimiento;

            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionEnviarPago", descripcionLog, mApp);

        }

    }

    /**
     * Routes a payment response by its estado code. The check lets codes below 5 and the error
     * code "9" reach the switch; 15 and 20 are handled below, and other codes change nothing.
     */
    private void ProcesarRespuestaPago(JSONObject response) {

        try {
            String estado = response.getString("estado");
            String getGuid = response.getString("guid");

            if (Integer.parseInt(estado) < 5 || ERROR.equals(estado)) {

                switch (estado) {
                    case EXITO:
                        // On success the customer's balances come from the server and the payment
                        // row gets the server id and current balance.
                        String idPaymentServer = response.getString("idWeb");
                        String deudaActual = response.getString("balance");

                        updateCustomer(response.getString("customerCode"),
                                response.getString("balance"),
                                response.getString("pendients"),
                                response.getString("balancePendient"),
                                response.getString("pendientsDays"));


                        // Counted before the payment row is updated, so the report counts a
                        // success even if that local update fails.
                        totalSubidos++;


                        ActualizarRegistroPagoEnviado(getGuid, idPaymentServer, deudaActual);

                        break;

                    case DUPLICADO:

                        break;

                    case APROBACION_PENDIENTE:

                        break;

                    case ERROR:

                        // Example: estado "9" with Error "X" stores "9_X" as the server reply
                        // while the payment keeps its not-sent flag, so it is retried.
                        String estadoError = response.getString("estado") + "_" + response.getString("Error");
                        String errorMensaje = "No se logro enviar el pago: \n\n" + response.getString("Error");

                        ActualizarRegistroPagoEnviadoConError(getGuid, estadoError);

                        String descripcionLog = "Mensaje: " + errorMensaje +
                                "CustomerCode: " + response.getString("customerCode") +
                                " SellerCode: " + response.getString("sellerCode");

                        oUtilidades.RegistrarLog(getGuid, "AgregarPago", descripcionLog, mApp);

                        break;
                }


            } else {

                // Code 15 reports a repeated payment value for the day; the payment is marked sent
                // with the error text so it leaves the queue instead of being retried.
                if (Integer.parseInt(estado) == 15) {

                    String estadoError = response.getString("estado") + "_" + response.getString("Error");

                    //Muestra el mensaje si se uso el valor repetido
                    String mensaje = "Se intentó registrar un pago con un valor repetido el día de hoy, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                    oUtilidades.RegistrarLog(mGuidMovimiento, "ValorRepetido", mensaje, mApp);

                    mensaje = "No se logró enviar el pago: \n\n" + response.getString("Error");

                    ActualizarRegistroPagoEnviadoConErrorSinCola(getGuid, estadoError);

                    Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();

                } else {

                    // Code 20 is handled like 15, then closes the board screen and every activity
                    // in this task, ending the session on the device.
                    if (Integer.parseInt(estado) == 20) {

                        String estadoError = response.getString("estado") + "_" + response.getString("Error");

                        String mensaje = "Se intentó registrar un pago despues de un cambio de contraseña sin cierre de sesion en el dispositivo, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                        oUtilidades.RegistrarLog(mGuidMovimiento, "CambioPass", mensaje, mApp);

                        mensaje = "No se logró enviar el pago: \n\n" + response.getString("Error");

                        ActualizarRegistroPagoEnviadoConErrorSinCola(getGuid, estadoError);

                        Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();

                        if (boardForm.oBoardForm != null) {
                            boardForm.oBoardForm.finish();
                            // Clearing the static reference keeps other screens from calling into
                            // the finished board.
                            boardForm.oBoardForm = null;
                        }

                        finishAffinity();

                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the server error and sets sent to 1, removing the payment from the queue;
     * ActualizarRegistroPagoEnviadoConError does the same but keeps it queued.
     */
    public void ActualizarRegistroPagoEnviadoConErrorSinCola(String getGuid, String error) {

        try {

            paymentsTwo oPayment = mPaymentsRepo.GetPaymentByGuidInterface(getGuid);

            oPayment.setRespuestaServidor(error);

            oPayment.setSent(1);

            mPaymentsRepo.update(oPayment);

        } catch (Exception e) {

        }
    }

    /**
     * Marks the payment sent and stores the server id and balance. The update comes last, so a
     * value that fails to parse leaves the row unchanged.
     */
    public void ActualizarRegistroPagoEnviado(String getGuid, String idPaymentServer, String deudaActual) {

        try {

            paymentsTwo oPayment = mPaymentsRepo.GetPaymentByGuidInterface(getGuid);

            oPayment.setSent(1);

            oPayment.setIdPaymentServer(Integer.parseInt(idPaymentServer));

            oPayment.setBalance(Double.parseDouble(deudaActual));

            mPaymentsRepo.update(oPayment);

        } catch (Exception e) {

        }
    }

    /**
     * Writes the server's balance and pending figures onto the local customer. All inputs arrive
     * as strings and are parsed here; any parse failure skips the save.
     */
    public void updateCustomer(String codigoCliente, String balance, String pending, String balancePendient, String pendientsDays) {
        try {
            customers oCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(codigoCliente);

            oCustomer.setBalance(Double.parseDouble(balance));

            oCustomer.setPending(Integer.parseInt(pending));

            oCustomer.setBalancePendient(Double.parseDouble(balancePendient));

            oCustomer.setPendientsDays(Integer.parseInt(pendientsDays));

            ContentValues n = new ContentValues();

            // A balance of zero or less marks the loan as paid: status 2, no pending installments
            // and a zero quota. Example: balance "0" gives status 2.
            if (Double.parseDouble(balance) <= 0) {
                oCustomer.setStatus(2);
                oCustomer.setPending(0);
                oCustomer.setQuota(0);

            }

            mCustomersRepo.update(oCustomer);

        } catch (Exception e) {

        }
    }

    /**
     * Reads one queued expense by local id, logs it and posts it; the response goes to
     * ProcesarRespuestaGasto.
     */
    private void EnviarGasto(int lIdGasto) {

        // This local instance shadows the oUtilidades field, and the anonymous error listener
        // below uses it.
        utilidades oUtilidades = new utilidades();

        // Reset first so that the logs never carry a previous expense's data.
        mGuidMovimiento = "";
        mDatosMovimiento = "";

        try {

            expense oGasto = mExpensesRepo.GetExpenseByIdInterface(lIdGasto);

            if (oGasto != null) {

                urls Url = new urls();
                HashMap<String, String> params = new HashMap<String, String>();

                mGuidMovimiento = oGasto.getGuid();
                String sellerCode = oGasto.getSellerCode();
                String timezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
                String comment = oGasto.getComment();

                params.put("mobileDate", "" + oGasto.getDate());
                params.put("verifyDate", "" + oGasto.getVerifyDate());
                params.put("value", "" + oGasto.getValue());
                params.put("comment", "" + comment);
                params.put("idexpenseType", "" + oGasto.getIdexpenseType());
                params.put("mobileExpense", "" + oGasto.getIdexpenses());
                params.put("sellerCode", "" + sellerCode);
                params.put("latitude", "" + oGasto.getLatitude());
                params.put("longitude", "" + oGasto.getLongitude());
                params.put("address", "" + oGasto.getAddress());
                params.put("accuracy", "" + oGasto.getAccuracy());
                params.put("timeLocation", "" + oGasto.getTimeLocation());
                params.put("imei", "" + oGasto.getImei());
                params.put("gpsEnabled", "" + oGasto.getGpsEnabled());
                params.put("networkEnabled", "" + oGasto.getNetworkEnabled());
                params.put("batteryLevel", "" + oGasto.getBatteryLevel());
                params.put("guid", "" + oGasto.getGuid());
                params.put("timezone", "" + timezone);
                params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                mDatosMovimiento = "Guid: " + mGuidMovimiento +
                        " SellerCode: " + sellerCode +
                        " value: " + oGasto.getValue() +
                        " comment: " + comment +
                        " mobileDate: " + oGasto.getDate() +
                        " timezone: " + timezone;

                String descripcionLog = "Registrar gasto, Datos del movimiento: " + mDatosMovimiento;

                oUtilidades.RegistrarLog(mGuidMovimiento, "RegistrarGasto", descripcionLog, mApp);


                VolleySingleton.getInstance(mContext).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, Url.registrarGasto, new JSONObject(params),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                ProcesarRespuestaGasto(response);

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                        String descripcionLog = "No se logro enviar el gasto al servidor";

                        if (oUtilidades.HayConexionInternet()) {

                            descripcionLog = "No se logro enviar el gasto al servidor" + " ( Si internet )";

                        } else {

                            descripcionLog = "No se logro enviar el gasto al servidor" + " ( No internet )";

                        }

                        descripcionLog = descripcionLog + ", Datos del movimiento: gasto " + mDatosMovimiento;

                        oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorRegistrarGasto", descripcionLog, mApp);

                    }
                }));
            }

        } catch (Exception e) {

            String descripcionLog = "Registrar gasto Exception: " + e + ", Datos del movimiento: gasto" + mDatosMovimiento;

            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionRegistrarGasto", descripcionLog, mApp);

        }
    }

    /**
     * Marks the expense sent and counts one upload whenever the response carries idExpense and
     * guid; a missing key skips both steps.
     */
    private void ProcesarRespuestaGasto(JSONObject response) {

        try {
            String estado = response.getString("estado");

            // The order matters: if verifySend's keys are missing the exception jumps past the
            // counter.
            verifySend(response.getString("idExpense"), response.getString("guid"));

            totalSubidos++;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves the error text on the payment and leaves its sent flag unchanged.
     */
    public void ActualizarRegistroPagoEnviadoConError(String getGuid, String error) {

        try {

            paymentsTwo oPayment = mPaymentsRepo.GetPaymentByGuidInterface(getGuid);

            oPayment.setRespuestaServidor(error);

            mPaymentsRepo.update(oPayment);

        } catch (Exception e) {

        }
    }

    /**
     * Looks up an expense by guid, sets its sent flag and stores the server id; the update is
     * last, so a non-numeric id saves nothing.
     */
    public void verifySend(String idPayment, String guidPayment)
    {
        try {

            expense oExpense = mExpensesRepo.GetExpenseByGuidInterface(guidPayment);

            oExpense.setSent(1);

            oExpense.setIdExpenseServer(Integer.parseInt(idPayment));

            mExpensesRepo.update(oExpense);

        } catch (Exception e) {

        }
    }


    /**
     * Starts the upload for each checked kind in the order loans, payments, expenses, then starts
     * the timer that reports and resets. All three calls only queue requests, so this method
     * returns almost at once.
     */
    void ejecutarEnvios(){
        progressBarMassive.setVisibility(View.VISIBLE);
        enviarMasivamente.setActivated(false);
        // Unchecked kinds are skipped, but their pending counts still lengthen the timer.
        if(prestamos.isChecked()){
            uploadCustomer(fechaSel.getText().toString());
        }

        if(pagos.isChecked()){
            uploadPayments(fechaSel.getText().toString());
        }

        if(gastos.isChecked()){
            uploadExpenses(fechaSel.getText().toString());
        }

        // Waits one millisecond per pending record plus a fixed margin before reporting the result
        new CountDownTimer(totalPendientes, 1000) {

            // Nothing happens per tick; the timer is used only for its finish time.
            public void onTick(long millisUntilFinished) {


            }

            // Shows the number of uploads confirmed so far, refreshes other screens only when that
            // number is positive, then clears the checkboxes and the counter for the next run.
            public void onFinish() {

                Toast.makeText(getApplicationContext(), totalSubidos+" Datos subidos correctamente", Toast.LENGTH_SHORT).show();

                if (totalSubidos > 0) {

                    ActualizarClientes();

                    ActualizarListaClientes();
                }

                progressBarMassive.setVisibility(View.INVISIBLE);
                prestamos.setChecked(false);
                pagos.setChecked(false);
                gastos.setChecked(false);
                // Reset here so the next run's report starts from zero; responses that arrive
                // later still raise it.
                totalSubidos = 0;

                // The board's queue indicator is refreshed even when nothing was uploaded.
                if(boardForm.oBoardForm != null){
                    boardForm.oBoardForm.setQueueNotify();
                }
                enviarMasivamente.setActivated(true);


            }

        }.start();
    }

    /**
     * Re-registers the activity as started each time it returns to the foreground.
     */
    @Override
    protected void onResume(){
        super.onResume();
        ApplicationLock.activityStarted();
    }

    /**
     * Hands ApplicationLock the context and Application before marking the activity stopped, so
     * the lock has them when the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart(){

        super.onRestart();
        ApplicationLock.activityStarted();
    }

    /**
     * Returns false so touch events are not consumed and views handle them normally.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Finishes without going through the default back handling and applies a left-slide
     * transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
