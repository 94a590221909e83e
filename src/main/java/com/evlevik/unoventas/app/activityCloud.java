/*
 * Runs a one-shot synchronization with the server when the activity is created, then closes
 * itself. onCreate first uploads a copy of the local database if a pending flag is set. It then
 * queues two independent Volley POSTs: one refreshes the invoice template on a background thread,
 * the other starts a chain of steps covering settings, transfers, customers, payments, pending
 * loans and negative visits. Each step moves on to the next both after handling its reply and
 * after a network or JSON error, and the last step calls toPrincipalMain, which navigates or
 * refreshes other screens according to the operation extra and finishes. Fields carry the seller
 * code, the operation and JSON arrays between a handler and the methods it calls.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.dueToCharge;
import com.evlevik.unoventas.bd.expenseType;
import com.evlevik.unoventas.bd.invoiceTemplate;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.bd.orders;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.bd.sellerPermission;
import com.evlevik.unoventas.bd.visitConcept;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.dueToChargeRepo;
import com.evlevik.unoventas.repositories.expenseTypeRepo;
import com.evlevik.unoventas.repositories.invoiceTemplateRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.ordersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;
import com.evlevik.unoventas.repositories.visitConceptRepo;
import com.evlevik.unoventas.utils.tareasEnSegundoPlano;
import com.evlevik.unoventas.utils.utilidades;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity with no user input of its own: all work starts in onCreate and ends in toPrincipalMain,
 * which calls finish.
 */
public class activityCloud extends Activity
{
    Context mContext;
    /**
     * Application kept for the invoice-template worker thread, which builds its repository from it
     * outside the activity's methods.
     */
    Application mApp;
    /**
     * Shared helper whose current date downloadPayments, downloadLoanPendients and
     * downloadNegativeVisits send as their fecha parameter, so it must exist before the chain
     * reaches them.
     */
    utilidades oUtilidades;
    /**
     * Repository used by getLatest to count customers and read their most recent change; the
     * handlers build their own repositories.
     */
    customersRepo mCustomersRepo;
    activityCloud oActivityCloud;
    /**
     * Launch mode read from the intent extras; toPrincipalMain acts on "start", "all" and
     * "simple", and getLatest forces a full customer download for "all".
     */
    String operation ="";
    /**
     * Seller code sent with every chain request after settings, and stamped on downloaded
     * customers, payments and pending loans.
     */
    String sellerCode ="";
    /**
     * Arrays taken from the settings reply; ProcesarRespuestaSettings assigns them before calling
     * saveExpenseType and saveVisitConcept, which read them from here instead of taking a
     * parameter.
     */
    JSONArray expenseTypeJson,visitConceptJson;
    /**
     * Template reply handed from the Volley callback to the worker thread started in
     * ProcesarRespuestaTemplate.
     */
    JSONObject mInvoiceTemplateResponse;
    ProgressBar progressBar;
    /**
     * Status line rewritten at the start of each step so the user sees which stage is running.
     */
    TextView t_progress;
    String turnOperation = "";

    /**
     * Views, sellerCode and oUtilidades are set up before EnviarDB and the requests, because
     * EnviarDB writes to t_progress and the later download steps read the seller code and date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        mContext = getApplicationContext();
        mApp = getApplication();
        mCustomersRepo = new customersRepo(getApplication());

        // When the intent carries no extras, operation stays empty, so getLatest uses the stored
        // cutoff and toPrincipalMain only finishes the activity.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            operation = (String) extras.get("operation");
        }
        oActivityCloud = this;
        progressBar = findViewById(R.id.progressBar);
        t_progress = findViewById(R.id.t_progress);
        // The lookup is repeated up to two more times while it returns null; if all three return
        // null the field stays null.
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        if (sellerCode == null) {
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        if (sellerCode == null) {
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }
        // Created here, before any request, because the download steps read today's date from it.
        oUtilidades = new utilidades();
        turnOperation = "customers";
        //enviar base de datos antes que cualquier sincronizacion
        EnviarDB();
        // The settings and template requests are queued back to back and run independently of each
        // other; the template reply may arrive after the chain has already finished the activity.
        Syncrosettings();
        updateInvoiceTemplate();
    }

    /**
     * Runs synchronously on the UI thread before any request is queued. Reads row 1 of myInfo;
     * when its EnvioDB flag is 1 it copies the database file into the cache directory, hands the
     * copy to an upload task and resets the flag to 0. Any failure, including an empty myInfo list
     * that makes get(0) throw, is reported in a long toast and does not stop the sync that
     * follows.
     */
    private void EnviarDB()
    {
        try {
            myInfoRepo oMyInfoRepo = new myInfoRepo(getApplication());
            myInfo oMyInfo = oMyInfoRepo.GetMyInfoByIdInterfaceList(1).get(0);
            if(oMyInfo.getEnvioDB() == 1)
            {
                // The pending-upload text is shown before the copy and replaced with a success
                // message once the upload task has been started.
                t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +"envio de base de datos pendiente");
                File sd = getCacheDir();
                if (sd != null)
                {
                    utilidades oUtilidades = new utilidades();
                    // These locals shadow the fields of the same names with fresh values.
                    String sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
                    String RutaInicial = getDatabasePath(constantes.bdMovil).getPath();
                    // The copy name joins seller code, an unformatted timestamp from utilidades
                    // and the database name with underscores, e.g. seller S and stamp T give S_T_
                    // followed by the database name.
                    String RutaFinal = sellerCode + "_" + oUtilidades.getFechaSinFormato()+"_" + constantes.bdMovil;
                    File dbact = new File(RutaInicial);
                    File actbd = new File(sd, RutaFinal);
                    settingsForm.copyBD(dbact, actbd);
                    /* Enviar el archivo al web service */
                    tareasEnSegundoPlano oArchivoEnSegundoPlano = new tareasEnSegundoPlano();
                    // The upload URL is the server address stored under urlAsigned in the
                    // parameters table plus a fixed script path.
                    oArchivoEnSegundoPlano.setpURL(DBHelperAdapter.ObtenerValorDesdeTablaParametros("urlAsigned",getApplication())+"/backup_android/get_android_copy.php");
                    oArchivoEnSegundoPlano.setpRutaArchivo(RutaFinal);
                    oArchivoEnSegundoPlano.setpArchivo(actbd);
                    oArchivoEnSegundoPlano.execute();

                    // The flag is cleared right after the task is started, without waiting for the
                    // upload result.
                    oMyInfo.setEnvioDB(0);
                    oMyInfoRepo.update(oMyInfo);
                    t_progress.setText("Se envió base de datos exitosamente");
                }
            }else
            {
                t_progress.setText("No hay envio de base de datos pentiente");
            }
        }catch (Exception error)
        {
            // The toast includes the exception text; onCreate continues with the settings request
            // either way.
            Toast.makeText(getBaseContext(),"No se logró completar el envio de la base de datos: "+error, Toast.LENGTH_LONG).show();
        }
    }

    /* Consumo de servicio actualizacion de ajustes */
    public void Syncrosettings()
    {
        // First link of the sync chain. Posts the stored user, password, timezone and database
        // name to the settings service; the reply goes to ProcesarRespuestaSettings, while a
        // network error or an exception while building the request goes straight to traslados so
        // the rest of the sync still runs.
        try
        {
            t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +"ajustes");
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            // Each value is prefixed with an empty string, so a null from the parameters table is
            // sent as the text "null".
            params.put("identification", ""+DBHelperAdapter.ObtenerUsuarioMovil(getApplication()));
            params.put("password", ""+DBHelperAdapter.ObtenerPassword(getApplication()));
            params.put("timezone", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone",getApplication()));
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.syncroSettings,new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaSettings(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed settings request is not retried; the local settings stay as they
                    // were and the chain moves on.
                    traslados();
                }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
            traslados();
        }
    }

    /* Manejar la respuesta de la actualización de ajustes */
    private void ProcesarRespuestaSettings(JSONObject response)
    {
        // Copies server settings into three local single-row tables, each read as row 1 (myInfo,
        // dueToCharge and sellerPermission), then into the parameters table, then stores expense
        // types and visit concepts. Only a status containing "success" or "error" passes control
        // to traslados; any other status ends the handler without calling the next step. A missing
        // key or an empty table throws, and the catch also moves on to traslados, keeping whatever
        // was saved before the failure.
        try
        {
            String succesfully = response.getString("status");
            // contains, not equals, is used, so any status text that includes "success" counts as
            // success.
            if (succesfully.contains("success"))
            {
                /* Actualizar el estado del día */
                myInfoRepo oMyInfoRepo = new myInfoRepo(getApplication());
                myInfo oMyInfo = oMyInfoRepo.GetMyInfoByIdInterfaceList(1).get(0);
                oMyInfo.setCurrentDateState(response.getString("dayState"));
                oMyInfo.setCurrentDate(response.getString("currentDate"));
                // getDouble and getInt also accept numeric strings in org.json; a non-numeric
                // value throws and sends control to traslados through the catch.
                oMyInfo.setLimiteprestamo(response.getDouble("limiteprestamo"));
                oMyInfo.setLimitegasto( response.getDouble("limitegasto"));
                oMyInfo.setTimeOut( response.getInt("timeOut"));
                oMyInfo.setPrestamoRequiereAutorizacion( response.getInt("prestamorequiereautorizacion"));
                oMyInfo.setClientePermitirModificar( response.getInt("clientePermitirModificar"));
                oMyInfo.setPrestamoSupereLimiteReqAutorizacion( response.getInt("prestamosSupereLimiteReqAutorizacion"));
                oMyInfoRepo.update(oMyInfo);

                dueToChargeRepo oDueToChargeRepo = new dueToChargeRepo(getApplication());
                dueToCharge oDueToCharge = oDueToChargeRepo.GetdueToChargeByIdInterfaceList(1).get(0);
                // cobrosAFecha becomes the pending visit count and valorPendiente the pending
                // amount of the single dueToCharge row.
                oDueToCharge.setPendientVisits(response.getInt("cobrosAFecha"));
                oDueToCharge.setPendientValue(response.getDouble("valorPendiente"));
                oDueToChargeRepo.update(oDueToCharge);

                sellerPermissionRepo oSellerPermissionRepo = new sellerPermissionRepo(getApplication());
                sellerPermission oSellerPermission = oSellerPermissionRepo.GetSellerPermissionByIdInterfaceList(1).get(0);
                // Each permission arrives as an int and is stored as is; no range is checked here.
                oSellerPermission.setModificarPrestamo(response.getInt("modificarPrestamo"));
                oSellerPermission.setEliminarPrestamo(response.getInt("eliminarPrestamo"));
                oSellerPermission.setModificarPago(response.getInt("modificarPago"));
                oSellerPermission.setEliminarPago(response.getInt("eliminarPago"));
                oSellerPermission.setModificarGasto(response.getInt("modificarGasto"));
                oSellerPermission.setEliminarGasto(response.getInt("eliminarGasto"));
                oSellerPermission.setModificarRetiro(response.getInt("modificarRetiro"));
                oSellerPermission.setEliminarRetiro(response.getInt("eliminarRetiro"));
                oSellerPermission.setModificarIngreso(response.getInt("modificarIngreso"));
                oSellerPermission.setEliminarIngreso(response.getInt("eliminarIngreso"));
                oSellerPermission.setGestionarGastos(response.getInt("gestionarGastos"));
                oSellerPermissionRepo.update(oSellerPermission);

                // These values are stored as strings in the parameters table; the server key
                // modoincognito is saved under incognitoMode.
                DBHelperAdapter.ActualizarParametroEnBD("interest",response.getString("interest"),getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("numCuotas",response.getString("numCuotas"),getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("incognitoMode",response.getString("modoincognito"),getApplication());

                // getJSONArray throws when the key is missing, so a reply without expenseType also
                // skips the visit concepts and reaches traslados through the catch.
                expenseTypeJson = response.getJSONArray("expenseType");
                if(expenseTypeJson.length() > 0)
                {
                    /* Almacenar los tipos de gastos */
                    saveExpenseType();
                }

                visitConceptJson = response.getJSONArray("visitConcept");
                if(visitConceptJson.length() > 0)
                {
                    /* Almacenar los conceptos de visita */
                    saveVisitConcept();
                }
                traslados();
            }else if( succesfully.contains("error"))
            {
                traslados();
            }
        }catch (Exception error)
        {
            traslados();
        }
    }

    /* Almacenar los tipos de gastos */
    public void saveExpenseType()
    {
        // Upserts each expense type by idexpenseType: an existing row gets the new name and
        // status, otherwise a new row with the server id is inserted. Each entry has its own try,
        // so a malformed entry is skipped silently and the others are still saved. Rows absent
        // from the reply are not deleted.
        expenseTypeRepo oExpenseTypeRepo = new expenseTypeRepo(getApplication());
        int cantDatat = expenseTypeJson.length();
        for (int a = 0; a < cantDatat; a++)
        {
            try
            {
                JSONObject json_data = expenseTypeJson.getJSONObject(a);
                List<expenseType> oExpenseTypeList = oExpenseTypeRepo.GetExpenseTypeByIdInterfaceList(json_data.getInt("idexpenseType"));
                if(oExpenseTypeList.size() > 0)
                {
                    expenseType oExpenseType = oExpenseTypeList.get(0);
                    oExpenseType.setName(json_data.getString("name"));
                    oExpenseType.setStatus(json_data.getInt("status"));
                    oExpenseTypeRepo.update(oExpenseType);
                }else
                {
                    /* Insertar el gasto al SQLITE */
                    expenseType oExpenseType = new expenseType();
                    oExpenseType.setIdexpenseType(json_data.getInt("idexpenseType"));
                    oExpenseType.setName(json_data.getString("name"));
                    oExpenseType.setStatus(json_data.getInt("status"));
                    oExpenseTypeRepo.insert(oExpenseType);
                }
            }catch (Exception error)
            {}
        }
    }

    /* Almacenar los conceptos de visita */
    public void saveVisitConcept()
    {
        // Same upsert as saveExpenseType, keyed by idvisitConcept over visitConceptJson: bad
        // entries are skipped and rows missing from the reply stay in the table.
        visitConceptRepo oVisitConceptRepo = new visitConceptRepo(getApplication());
        int cantDatat = visitConceptJson.length();
        for (int a = 0; a < cantDatat; a++)
        {
            try
            {
                JSONObject json_data = visitConceptJson.getJSONObject(a);
                List<visitConcept> oVisitConceptList = oVisitConceptRepo.GetVisitConceptByIdInterfaceList(json_data.getInt("idvisitConcept"));
                if(oVisitConceptList.size() > 0)
                {
                    visitConcept oVisitConcep = oVisitConceptList.get(0);
                    oVisitConcep.setName(json_data.getString("name"));
                    oVisitConcep.setStatus(json_data.getInt("status"));
                    oVisitConceptRepo.update(oVisitConcep);
                }else
                {
                    /* Insertar el concepto de visita al SQLITE */
                    visitConcept oVisitConcept = new visitConcept();
                    oVisitConcept.setIdvisitConcept(json_data.getInt("idvisitConcept"));
                    oVisitConcept.setName(json_data.getString("name"));
                    oVisitConcept.setStatus(json_data.getInt("status"));
                    oVisitConceptRepo.insert(oVisitConcept);
                }
            }catch (Exception error)
            {}
        }
    }

    /* Comprobar que el template de las facturas no se hayan modificado en la web */
    public void updateInvoiceTemplate()
    {
        // Runs beside the sync chain rather than inside it: only the database name is sent, the
        // reply goes to ProcesarRespuestaTemplate and a network error is ignored, so a failure
        // here neither delays nor stops the chain.
        try
        {
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.actualizarTemplate,new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaTemplate(response);
                }
            },
            new Response.ErrorListener() {
               @Override
               public void onErrorResponse(VolleyError error) {

               }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
        }
    }

    /* Manejar la respuesta del servicio de actualizacion de facturas */
    public void ProcesarRespuestaTemplate(JSONObject response)
    {
        // The reply is kept in a field because the anonymous Runnable reads it from there; the
        // delete and insert then run on a new thread, away from the UI thread.
        mInvoiceTemplateResponse = response;
        new Thread(new Runnable()
        {
            @Override
            public void run()/* procesar en un hilo aparte del UI */
            {
                try
                {
                    // Only a reply whose estado contains "1" replaces the template; otherwise the
                    // stored template is kept.
                    if(mInvoiceTemplateResponse.getString("estado").contains("1"))
                    {
                        /* Se ha obtenido información, borrar del sqlite */
                        invoiceTemplate oInvoiceTemplate = new invoiceTemplate();
                        invoiceTemplateRepo oInvoiceTemplateRepo = new invoiceTemplateRepo(mApp);
                        // All stored templates are removed before the single new one is inserted,
                        // so one template row remains after a successful run. A missing key after
                        // this point throws before the insert and leaves the table empty.
                        invoiceTemplateRepo.deleteAllInvoiceTemplateInterface();
                        /* Ahora insertar al sqlite */
                        oInvoiceTemplate.setIdinvoiceTemplate(1);
                        oInvoiceTemplate.setCompany(mInvoiceTemplateResponse.getString("company"));
                        oInvoiceTemplate.setNit(mInvoiceTemplateResponse.getString("nit"));
                        oInvoiceTemplate.setAddress(mInvoiceTemplateResponse.getString("address"));
                        oInvoiceTemplate.setPhone(mInvoiceTemplateResponse.getString("phone"));
                        oInvoiceTemplate.setResolution("");
                        oInvoiceTemplate.setResolutionDate("");
                        oInvoiceTemplate.setNumeration("");
                        oInvoiceTemplate.setStatus(1);
                        oInvoiceTemplateRepo.insert(oInvoiceTemplate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /* Consumo de servicio de traslados */
    public void traslados()
    {
        // Posts the seller code and database name to the transfer service; the reply goes to
        // ProcesarRespuestaTraslados, and a network error or an exception moves on to
        // sendDataCustomers.
        try
        {
            t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +"traslados");
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("sellerCode", ""+sellerCode);
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.actualizarTraslados,new JSONObject(params), new Response.Listener<JSONObject>() {
               @Override
               public void onResponse(JSONObject response) {
                   ProcesarRespuestaTraslados(response);
               }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    sendDataCustomers();
                }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
            sendDataCustomers();
        }
    }

    /* Manejar la respuesta del servicio de actualizacion de traslados */
    private void ProcesarRespuestaTraslados(JSONObject response)
    {
        // Deletes the local customers listed in the reply, matched by customer code, before fresh
        // customers are downloaded. Success, an empty list, a reply without estado "1" and a
        // JSONException all end by calling sendDataCustomers. Codes with no local match are
        // ignored, and only the first matching row of each code is deleted.
        customersRepo oCustomersRepo= new customersRepo(getApplication());
        try
        {
            // contains("1") treats any estado that includes a 1, such as "1" or "10", as success.
            if(response.getString("estado").contains("1"))
            {
                JSONArray datos = response.getJSONArray("clientes");
                int cantDatat = datos.length();
                if(cantDatat > 0)
                {
                    for (int a = 0; a < cantDatat; a++)
                    {
                        JSONObject json_data = datos.getJSONObject(a);
                        // One entry may hold a single code or several codes joined by commas.
                        String customersCodes = json_data.getString("customersCodes");
                        /* En caso de que envien varios customerCode separados por comas */
                        if(customersCodes.contains(","))
                        {
                            // The number of commas plus one is the number of codes. For "A1,B2,C3"
                            // this gives 2, so b runs from 0 to 2 and reaches all three parts of
                            // split. A trailing comma, as in "A1,", gives 1, while split drops the
                            // empty last part, so b also stays below the length of split.
                            int cantCustomerCodes = contarCaracteres(customersCodes,',');
                            for (int b = 0; b <= cantCustomerCodes && b < customersCodes.split(",").length; b++)
                            {
                                List<customers> oCustomersDelete = oCustomersRepo.GetCustomersByCustomerCodeInterfaceList(customersCodes.split(",")[b]);
                                if(oCustomersDelete.size() > 0)
                                {
                                    oCustomersRepo.delete(oCustomersDelete.get(0));
                                }
                            }
                        }else
                        {
                            List<customers> oCustomersDelete = oCustomersRepo.GetCustomersByCustomerCodeInterfaceList(customersCodes);
                            if(oCustomersDelete.size() > 0)
                            {
                                oCustomersRepo.delete(oCustomersDelete.get(0));
                            }
                        }
                    }
                    sendDataCustomers();
                }else
                {
                    sendDataCustomers();
                }
            }else /* No hay traslados*/
            {
                sendDataCustomers();
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
            sendDataCustomers();
        }
    }

    /* Consumo de servicio de actualizacion de clientes */
    public void sendDataCustomers()
    {
        // Asks for customers changed after the cutoff from getLatest; the reply goes to
        // ProcesarRespuestaClientes, and a network error or an exception, including one thrown by
        // getLatest, moves on to downloadPayments.
        try
        {
            t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +getResources().getString(R.string.clientes));
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("sellerCode", ""+sellerCode);
            params.put("latest", ""+getLatest());
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.actualizarClientes,new JSONObject(params), new Response.Listener<JSONObject>() {
               @Override
               public void onResponse(JSONObject response) {
                   ProcesarRespuestaClientes(response);
               }
            },
            new Response.ErrorListener() {
               @Override
               public void onErrorResponse(VolleyError error) {
                   downloadPayments();
               }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
            downloadPayments();
        }
    }

    /* Manejar la respuesta del servicio de actualizacion de clientes */
    private void ProcesarRespuestaClientes(JSONObject response)
    {
        // Inserts or updates each customer in the reply, matched by customerCode, copying every
        // field from the server and stamping the local seller code. Success, an empty list, a
        // reply without estado "1" and a JSONException all lead to downloadPayments; a
        // JSONException partway keeps the customers already saved.
        customersRepo oCustomersRepo= new customersRepo(getApplication());
        try
        {
            if(response.getString("estado").contains("1"))
            {
                JSONArray datos = response.getJSONArray("clientes");
                int cantDatat = datos.length();
                if(cantDatat > 0)
                {
                    for (int a = 0; a < cantDatat; a++)
                    {
                        JSONObject json_data = datos.getJSONObject(a);
                        List<customers> oCustomersList = oCustomersRepo.GetCustomersByCustomerCodeInterfaceList(json_data.getString("customerCode"));
                        // update is 1 for a new customer, which selects insert below; 0 means the
                        // existing row is updated.
                        int update = 0;
                        customers oCustomers = null;

                        if(oCustomersList.size() > 0)
                        {
                            oCustomers= oCustomersList.get(0);
                        }else
                        {
                            oCustomers= new customers();
                            update = 1;
                            // The code is set only on new rows; existing rows keep theirs because
                            // it was the lookup key.
                            oCustomers.setCustomerCode(json_data.getString("customerCode"));
                        }

                        oCustomers.setNit(json_data.getString("nit"));
                        oCustomers.setName(json_data.getString("name"));
                        oCustomers.setAlias(json_data.getString("alias"));
                        oCustomers.setPhoneNumber(json_data.getString("phoneNumber"));
                        oCustomers.setPhoneNumber2(json_data.getString("phoneNumber2"));
                        oCustomers.setEmail(json_data.getString("email"));
                        oCustomers.setLatitude(json_data.getString("latitude"));
                        oCustomers.setLongitude(json_data.getString("longitude"));
                        oCustomers.setAddress(json_data.getString("address"));
                        oCustomers.setAddress2(json_data.getString("address2"));
                        oCustomers.setBarrio(json_data.getString("barrio"));
                        oCustomers.setLatest(json_data.getString("latest"));
                        oCustomers.setIdcaptureMethod(json_data.getInt("idcaptureMethod"));
                        oCustomers.setGender(json_data.getInt("gender"));
                        oCustomers.setPosition(json_data.getInt("position"));
                        oCustomers.setStatus(json_data.getInt("status"));
                        oCustomers.setQuota(json_data.getDouble("quota"));
                        oCustomers.setModalidad(json_data.getInt("loanName"));
                        oCustomers.setDia(json_data.getInt("day"));
                        // Start and finish dates are joined as text, e.g. startDate "S" and
                        // finishDate "F" store "S a F".
                        oCustomers.setIntervalDate(json_data.getString("startDate")+" a "+ json_data.getString("finishDate"));
                        oCustomers.setPrestamo(json_data.getDouble("value"));
                        oCustomers.setBalance(json_data.getDouble("balance"));
                        oCustomers.setPending(json_data.getInt("pendients"));
                        oCustomers.setBalancePendient(json_data.getDouble("balancePendient"));
                        oCustomers.setPendientsDays(json_data.getInt("pendientsDays"));
                        // The customer is bound to this device's seller code, not to a value from
                        // the reply.
                        oCustomers.setSellerCode(""+sellerCode);
                        if(update == 1)
                        {
                            oCustomersRepo.insert(oCustomers);
                        }else
                        {
                            oCustomersRepo.update(oCustomers);
                        }
                    }
                    downloadPayments();
                }else
                {
                    downloadPayments();
                }
            }else /* No hay clientes */
            {
                downloadPayments();
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
            downloadPayments();
        }
    }

    /* Consumo de servicio de actualizacion de pagos */
    public void downloadPayments()
    {
        // Sends the seller code, today's date from utilidades and the database name; the reply
        // goes to ProcesarRespuestaPagos, and a network error or an exception moves on to
        // downloadLoanPendients.
        try
        {
            t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +getResources().getString(R.string.pagos));
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("sellerCode", ""+sellerCode);
            params.put("fecha",""+oUtilidades.getDate());
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.actualizarPagos,new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaPagos(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    downloadLoanPendients();
                }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
            downloadLoanPendients();
        }
    }

    /* Manejar la respuesta del servicio de actualizacion de Pagos */
    public void ProcesarRespuestaPagos(JSONObject response)
    {
        // Matches each payment by guid. A known payment only gets value, balance and status
        // refreshed; an unknown one is inserted as already sent, with timing, GPS, accuracy and
        // battery fields zeroed and visit concept 1. Success, an empty list, a reply without
        // estado "1" and a JSONException all continue to downloadLoanPendients.
        paymentsTwoRepo oPaymentsTwoRepo = new paymentsTwoRepo(getApplication());
        try
        {
            if(response.getString("estado").contains("1"))
            {
                JSONArray datos = response.getJSONArray("pagos");
                int cantDatat = datos.length();
                if(cantDatat > 0)
                {
                    for (int a = 0; a < cantDatat; a++)
                    {
                        JSONObject json_data = datos.getJSONObject(a);
                        // guid is the key that links a server payment to a local one, so a payment
                        // already stored is refreshed instead of being inserted again.
                        List<paymentsTwo> oPaymentsTwoList = oPaymentsTwoRepo.GetPaymentsTwoByGuidInterfaceList(json_data.getString("guid"));
                        paymentsTwo oPaymentsTwo;
                        if(oPaymentsTwoList.size() > 0)
                        {
                            oPaymentsTwo = oPaymentsTwoList.get(0);
                            oPaymentsTwo.setValue(json_data.getDouble("value"));
                            oPaymentsTwo.setBalance(json_data.getDouble("balance"));
                            oPaymentsTwo.setStatus(json_data.getInt("status"));
                            oPaymentsTwoRepo.update(oPaymentsTwo);
                        }else
                        {
                            // The server id becomes the local id only when no local payment
                            // already holds it; otherwise the local id keeps the entity's default.
                            // The server id is always kept in IdPaymentServer and as the payment
                            // number text, e.g. 57 gives "57".
                            int idx = json_data.getInt("idpaymentsTwo");
                            List<paymentsTwo> oPaymentsObtainById = oPaymentsTwoRepo.GetPaymentsTwoByIdInterfaceList(idx);
                            oPaymentsTwo = new paymentsTwo();
                            if (oPaymentsObtainById.size() == 0) {
                                oPaymentsTwo.setIdpaymentsTwo(json_data.getInt("idpaymentsTwo"));
                            }
                            oPaymentsTwo.setDate(json_data.getString("date"));
                            oPaymentsTwo.setVerifyDate(json_data.getString("mobileDate"));
                            oPaymentsTwo.setValue(json_data.getDouble("value"));
                            oPaymentsTwo.setIdPaymentServer(json_data.getInt("idpaymentsTwo"));
                            oPaymentsTwo.setPaymentNumber(""+json_data.getInt("idpaymentsTwo"));
                            oPaymentsTwo.setSellerCode(sellerCode);
                            oPaymentsTwo.setCustomerCode(json_data.getString("customerCode"));
                            // Downloaded payments are linked to invoice 0 and take the imei stored
                            // in the parameters table.
                            oPaymentsTwo.setIdinvoicesTwo(0);
                            oPaymentsTwo.setSent(1);
                            oPaymentsTwo.setStatus(json_data.getInt("status"));
                            oPaymentsTwo.setLatitude(json_data.getString("latitude"));
                            oPaymentsTwo.setLongitude(json_data.getString("longitude"));
                            oPaymentsTwo.setAddress(json_data.getString("address"));
                            oPaymentsTwo.setTimeLocation(0);
                            oPaymentsTwo.setGpsEnabled("0");
                            oPaymentsTwo.setNetworkEnabled("0");
                            oPaymentsTwo.setAccuracy(0);
                            oPaymentsTwo.setImei(""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei",getApplication()));
                            oPaymentsTwo.setBatteryLevel(0);
                            oPaymentsTwo.setIdvisitConcept(1);
                            oPaymentsTwo.setGuid(json_data.getString("guid"));
                            oPaymentsTwoRepo.insert(oPaymentsTwo);
                        }
                        oPaymentsTwo.setBalance(json_data.getDouble("balance"));
                    }
                    downloadLoanPendients();
                }else
                {
                    downloadLoanPendients();
                }
            }else /* No hay pagos */
            {
                downloadLoanPendients();
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
            downloadLoanPendients();
        }
    }

    /* Consumo de servicio de actualización de lista de prestamos pendientes */
    public void downloadLoanPendients()
    {
        // Same request shape as downloadPayments, sent to the pending-loans service; the reply
        // goes to ProcesarRespuestaPendientes, and a network error or an exception moves on to
        // downloadNegativeVisits.
        try
        {
            t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +getResources().getString(R.string.lista_prestamos_pendientes));
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("sellerCode", ""+sellerCode);
            params.put("fecha",""+oUtilidades.getDate());
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.actualizarPrestamoPendientes,new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaPendientes(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    downloadNegativeVisits();
                }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
            downloadNegativeVisits();
        }
    }

    /* Manejar la respuesta del servicio de actualizacion de Lista de prestamos pendientes */
    public void ProcesarRespuestaPendientes(JSONObject response)
    {
        // Inserts pending loan requests whose guid is not stored yet; entries already present are
        // left unchanged, not updated. Each new row is marked sent, gets idnewCustomer 0 and route
        // 0, and takes the local seller code. Success, an empty list, a reply without estado "1"
        // and a JSONException all continue to downloadNegativeVisits.
        pendingCustomersRepo oPendingCustomersRepo = new pendingCustomersRepo(getApplication());
        try
        {
            if(response.getString("estado").contains("1"))
            {
                JSONArray datos = response.getJSONArray("pendientes");
                int cantDatat = datos.length();
                if(cantDatat > 0)
                {
                    for (int a = 0; a < cantDatat; a++)
                    {
                        JSONObject json_data = datos.getJSONObject(a);
                        List<pendingCustomers> oPendingCustomersList = oPendingCustomersRepo.GetPendingCustomersByGuidInterfaceList(json_data.getString("guid"));
                        /* En caso de no existir el nuevo cliente */
                        if(oPendingCustomersList.size() == 0)
                        {
                            pendingCustomers oPendingCustomers = new pendingCustomers();
                            oPendingCustomers.setIdnewCustomer(0);
                            oPendingCustomers.setDate(json_data.getString("fechaMovil"));
                            oPendingCustomers.setSellerCode(sellerCode);
                            oPendingCustomers.setCustomerCode(json_data.getString("customerCode"));
                            oPendingCustomers.setName(json_data.getString("name"));
                            oPendingCustomers.setAlias(json_data.getString("alias"));
                            oPendingCustomers.setPhoneNumber(json_data.getString("phoneNumber"));
                            oPendingCustomers.setPhoneNumber2(json_data.getString("phoneNumber2"));
                            oPendingCustomers.setLatitude(json_data.getString("latitude"));
                            oPendingCustomers.setLongitude(json_data.getString("longitude"));
                            oPendingCustomers.setAddress(json_data.getString("address"));
                            oPendingCustomers.setAddress2(json_data.getString("address2"));
                            oPendingCustomers.setBarrio(json_data.getString("barrio"));
                            oPendingCustomers.setGender(json_data.getInt("gender"));
                            oPendingCustomers.setPosition(json_data.getInt("position"));
                            oPendingCustomers.setValue(json_data.getDouble("value"));
                            oPendingCustomers.setPrestamo(json_data.getDouble("prestamo"));
                            oPendingCustomers.setNum_dias(json_data.getInt("numDias"));
                            oPendingCustomers.setCuota(json_data.getDouble("cuota"));
                            oPendingCustomers.setModalidad(json_data.getInt("modalidad"));
                            oPendingCustomers.setDia(json_data.getInt("dia"));
                            oPendingCustomers.setSent(1);
                            oPendingCustomers.setStatus(json_data.getInt("status"));
                            oPendingCustomers.setInterest(json_data.getDouble("interest"));
                            // The server's operation field is kept as the row's mode.
                            oPendingCustomers.setMode(json_data.getString("operation"));
                            oPendingCustomers.setIdroute(0);
                            oPendingCustomers.setNit(json_data.getString("nit"));
                            oPendingCustomers.setGuid(json_data.getString("guid"));
                            oPendingCustomersRepo.insert(oPendingCustomers);
                        }
                    }
                    downloadNegativeVisits();
                }else
                {
                    downloadNegativeVisits();
                }
            }else /* No hay prestamos pendientes */
            {
                downloadNegativeVisits();
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
            downloadNegativeVisits();
        }
    }

    /* Consumo de servicio de actualización de lista de visitas negativas */
    public void downloadNegativeVisits()
    {
        // Last request of the chain; the reply goes to ProcesarRespuestaNegativeVisits, and a
        // network error or an exception ends the sync through toPrincipalMain.
        try
        {
            t_progress.setText(getResources().getString(R.string.sincronizando)+ " " +getResources().getString(R.string.lista_visitas_negativas));
            urls oURL = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("sellerCode", ""+sellerCode);
            params.put("fecha",""+oUtilidades.getDate());
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest jsArrayRequest = new JsonObjectRequest(Request.Method.POST,oURL.actualizarVisitasNegativas,new JSONObject(params), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaNegativeVisits(response);
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    toPrincipalMain();
                }
            });
            // Access the RequestQueue through your singleton class.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(jsArrayRequest);
        }catch (Exception error)
        {
            toPrincipalMain();
        }
    }

    /* Manejar la respuesta del servicio de actualizacion de Lista de visitas negativas */
    public void ProcesarRespuestaNegativeVisits(JSONObject response)
    {
        // Inserts negative visits as orders when their guid is unknown; existing orders are left
        // untouched. Here the seller code comes from each entry, while location, GPS, accuracy and
        // battery values come from the device's stored parameters, not from the server. Success,
        // an empty list, a reply without estado "1" and a JSONException all end in
        // toPrincipalMain.
        ordersRepo oOrdersRepo = new ordersRepo(getApplication());
        try
        {
            if(response.getString("estado").contains("1"))
            {
                JSONArray datos = response.getJSONArray("negativas");
                int cantDatat = datos.length();
                // The parameters are read once and shared by every order inserted below, so all
                // orders from one reply carry the same location snapshot.
                String latitude   = DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude",getApplication());
                String longitude  = DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude",getApplication());
                String address    = DBHelperAdapter.ObtenerValorDesdeTablaParametros("address",getApplication());
                String statusGPS  = DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled",getApplication());
                String statusNetwork = DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled",getApplication());
                String time          = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timeLocation",getApplication());
                String accuracy      = DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy",getApplication());
                String batteryLevel  = DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel",getApplication());

                if(cantDatat > 0)
                {
                    for (int a = 0; a < cantDatat; a++)
                    {
                        JSONObject json_data = datos.getJSONObject(a);
                        List<orders> oOrdersList = oOrdersRepo.GetOrdersByGuidInterfaceList(json_data.getString("guid"));

                        if(oOrdersList.size() == 0)
                        {
                            orders order = new orders();
                            // idorder fills both the local order id and the server order id.
                            order.setIdOrder(json_data.getInt("idorder"));
                            order.setDate(json_data.getString("date"));
                            order.setVerifyDate(json_data.getString("mobiledate"));
                            order.setSellerCode(json_data.getString("sellerCode"));
                            order.setCustomerCode(json_data.getString("customerCode"));
                            order.setComment(json_data.getString("comment"));
                            order.setPriority(0);
                            order.setIdordertype(1);
                            order.setDelivery("0000-00-00 00:00:00");
                            order.setLatitude(latitude);
                            order.setLongitude(longitude);
                            order.setAddress(address);
                            // time and accuracy are parsed as doubles and batteryLevel as an int
                            // from their stored text, e.g. "12.5" becomes 12.5.
                            order.setTimelocation(Double.parseDouble(time));
                            order.setGpsEnabled(statusGPS);
                            order.setNetworkEnabled(statusNetwork);
                            order.setAccuracy(Double.parseDouble(accuracy));
                            order.setImei(DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei",getApplication()));
                            order.setBatteryLevel(Integer.parseInt(batteryLevel));
                            order.setExpiration("");
                            order.setIdpaymentType(0);
                            order.setInvoiceNumber(0);
                            order.setIdOrderServer(json_data.getInt("idorder"));
                            // Fixed values mark the order as type 1, operation 3 and already sent,
                            // with a zero delivery timestamp, payment type 0 and invoice 0.
                            order.setIdorderOperation(3);
                            order.setSent(1);
                            order.setMode(json_data.getInt("mode"));
                            order.setGuid(json_data.getString("guid"));
                            order.setIdVisitconcept(json_data.getInt("idvisitConcept"));
                            oOrdersRepo.insert(order);
                        }
                    }
                    toPrincipalMain();
                }else
                {
                    toPrincipalMain();
                }
            }else /* No hay registros */
            {
                toPrincipalMain();
            }
        }catch (JSONException e)
        {
            e.printStackTrace();
            toPrincipalMain();
        }
    }

    /* Consultar la ultima operacion */
    public String getLatest()
    {
        // Returns the cutoff sent as latest to the customers service. It starts from a fixed early
        // timestamp and uses the repository's most recent value only when customers exist and the
        // lookup doesn't throw; operation "all" sets it back to the early value.
        String latest = "2000-01-01 00:00:00";
        int totalRecords =  mCustomersRepo.GetcustomersInterfaceCount();
        if(totalRecords > 0)
        {
            try {
                latest = mCustomersRepo.GetLatestInterfaceList();
            }catch (Exception error)
            {
                latest = "2000-01-01 00:00:00";
            }

        }else
        {
            latest = "2000-01-01 00:00:00";
        }

        /* Si es all, latest siempre debe ser 2000... para que jale todo */
        if(operation.equals("all"))
        {
            latest = "2000-01-01 00:00:00";
        }

        return latest;
    }

    /* Saltar al principalMain de acuerdo a la operacion */
    public void toPrincipalMain()
    {
        // Ends the sync. "start" opens the board screen; "all" and "simple" refresh the customer
        // list and board screens through their static instances when those exist, then show a
        // completion toast; any other value does neither. The activity finishes afterwards in
        // every case, with a slide transition.
        if(operation.equals("start"))
        {
            startActivity(new Intent(this,boardForm.class));
        }else if(operation.equals("all") || operation.equals("simple"))
        {
            if(customerList.oCustomerList != null)
            {
                // The list reloads with its own current operation, so its active filter is kept.
                customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
            }
            if(boardForm.oBoardForm != null)
            {
                boardForm.oBoardForm.updateCustomers();
                boardForm.oBoardForm.ActualizarDebidoCobrar();
            }

            Toast.makeText(getBaseContext(),""+getResources().getString(R.string.proceso_completado), Toast.LENGTH_SHORT).show();
        }
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /* Contar la cantidad de apariciones del delimitador */
    private int contarCaracteres(String linea, char delimeter)
    {
        // Counts occurrences by jumping from one match to the next with indexOf, e.g. ",," gives 2
        // and a string without the delimiter gives 0. ProcesarRespuestaTraslados uses the count to
        // bound its loop over the split codes.
        int total = 0;
        int i = linea.indexOf(delimeter);
        while(i != -1) {
            total++;
            i = linea.indexOf(delimeter, i+1);
        }
        return total;
    }
}
