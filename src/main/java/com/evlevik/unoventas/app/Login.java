/*
 * Authenticates a seller against a remote endpoint and, on success, copies the returned profile,
 * permissions, parameters and catalog rows into the local database before opening the cloud
 * screen. Releasing the login button calls login, which posts a Volley JSON request whose reply
 * goes to ProcesarRespuesta. A failed request is retried once, then the code falls back to
 * OfflineConnection, which checks the typed credentials against those saved by an earlier
 * successful login. Fields such as onLoading, lReintentos and mUsuarioEnBd carry state between the
 * touch handler, the request callbacks and the response parser.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.dueToCharge;
import com.evlevik.unoventas.bd.expenseType;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.bd.sellerPermission;
import com.evlevik.unoventas.bd.visitConcept;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.dueToChargeRepo;
import com.evlevik.unoventas.repositories.expenseTypeRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;
import com.evlevik.unoventas.repositories.visitConceptRepo;
import com.evlevik.unoventas.utils.utilidades;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Login extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    Context mContext;
    Application mApp;
    ProgressBar progressBar;
    /**
     * mUsuarioLogin is the identification typed at the last online attempt, and mUsuarioEnBd is
     * the stored mobile user read at that same moment. ProcesarRespuesta compares them to decide
     * whether to wipe local movement data. mGuidInicial is the per-install identifier sent with
     * every login.
     */
    String mUsuarioLogin = "", mUsuarioMovil = "", mUsuarioEnBd, mGuidInicial = "";
    EditText et_identification, et_password;
    LinearLayout l_login;
    /**
     * onLoading stops the button from starting a new login while a request or retry is in
     * progress. It is cleared on error responses, on exceptions and on failed offline checks.
     */
    boolean sending = false, onMessage = false, onLoading = false;
    /**
     * Counts failed attempts for the current button press. It is reset to 0 before each press, so
     * one press makes at most two requests.
     */
    int lReintentos;
    /**
     * Hold the arrays from the last successful response so that saveExpenseType and
     * saveVisitConcept can read them. They are set just before those methods run.
     */
    JSONArray expenseTypeJson;
    JSONArray visitConceptJson;

    TextView t_messagebox;
    public LinearLayout panel_message, panel_register, panel_traslucido, panel_loading, panel_confirmation;
    TextView bt_confirmation;
    TextView t_confirmation;
    ImageView img_confirmation;
    /**
     * True only when onCreate had to create the GUID. In that case login sends "Nueva" as
     * nuevaInstalacion and the session log marks a new installation.
     */
    boolean nuevaInstalacion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login);

        Intent currentIntent = getIntent();
        // finishAffinity closes this task's activities, but onCreate does not return here, so the
        // rest of the setup still runs before the activity goes away.
        Boolean wantExit = currentIntent.getBooleanExtra("EXIT", false);
        if (wantExit) {
            ActivityCompat.finishAffinity(Login.this);
        }

        mContext = getApplicationContext();
        mApp = getApplication();

        // Prefers the stored mobile user for prefilling the identification field. When it is null,
        // the stored seller code is used instead.
        mUsuarioMovil = DBHelperAdapter.ObtenerUsuarioMovil(getApplication());
        if (mUsuarioMovil == null)
            mUsuarioMovil = DBHelperAdapter.ObtenerSellerCode(getApplication());


        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        et_identification = (EditText) findViewById(R.id.et_identification);
        et_password = (EditText) findViewById(R.id.et_password);
        l_login = (LinearLayout) this.findViewById(R.id.l_login);
        l_login.setOnClickListener(this);
        l_login.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int evt = event.getAction();

                switch (evt) {
                    case MotionEvent.ACTION_DOWN:
                        // setBackground needs API 16, so older devices keep the default background
                        // and only the login logic runs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_login.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        }
                        break;

                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_login.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;

                    // Releasing the button is the only place a login starts. It requires both
                    // fields to be non-empty and no request in progress.
                    case MotionEvent.ACTION_UP:

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_login.setBackground(getResources().getDrawable(R.drawable.button_blue0));

                        if (et_identification.getText().toString().length() > 0 && et_password.getText().toString().length() > 0 && onLoading == false) {
                            // In offline device mode (matched ignoring case) no request is made,
                            // and the credentials are checked locally right away.
                            if (!DBHelperAdapter.ObtenerValorDesdeTablaParametros("deviceMode", mApp).equalsIgnoreCase("offLine")) {
                                mUsuarioLogin = et_identification.getText().toString();
                                mUsuarioEnBd = DBHelperAdapter.ObtenerUsuarioMovil(mApp);
                                // Retries are reset per press. mUsuarioEnBd is captured now so
                                // ProcesarRespuesta can tell whether a different user logged in.
                                lReintentos = 0;
                                login();
                            } else {
                                OfflineConnection();
                            }

                        }
                        break;
                }

                // Returning true consumes every event, so the view's own click handling is never
                // reached and onClick stays idle.
                return true;
            }
        });

        bt_confirmation = (TextView) findViewById(R.id.bt_confirmation);
        bt_confirmation.setOnClickListener(this);
        bt_confirmation.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int evt = event.getAction();

                switch (evt) {
                    case MotionEvent.ACTION_DOWN:
                        bt_confirmation.setTextColor(Color.parseColor("#3CC676"));
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        break;

                    // Releasing the confirmation button hides the panel and overlay that showError
                    // displayed.
                    case MotionEvent.ACTION_UP:
                        bt_confirmation.setTextColor(Color.parseColor("#48A4FF"));
                        panel_confirmation.setVisibility(View.INVISIBLE);
                        panel_traslucido.setVisibility(View.INVISIBLE);

                }

                return true;
            }
        });

        t_messagebox = (TextView) findViewById(R.id.t_messagebox);
        panel_message = (LinearLayout) this.findViewById(R.id.panel_message);
        panel_register = (LinearLayout) this.findViewById(R.id.panel_register);
        panel_loading = (LinearLayout) this.findViewById(R.id.panel_loading);
        panel_confirmation = (LinearLayout) this.findViewById(R.id.panel_confirmation);

        img_confirmation = (ImageView) this.findViewById(R.id.img_confirmation);
        t_confirmation = (TextView) this.findViewById(R.id.t_confirmation);

        panel_traslucido = (LinearLayout) this.findViewById(R.id.panel_traslucido);
        panel_traslucido.setOnClickListener(this);
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int evt = event.getAction();

                switch (evt) {

                    case MotionEvent.ACTION_UP:
                        // The overlay closes the message panel only when onMessage is set.
                        // Otherwise touches on the overlay are simply absorbed.
                        if (onMessage) {

                            panel_message.setVisibility(View.INVISIBLE);
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            onMessage = false;
                        }
                        break;
                }

                return true;
            }
        });

        Bundle extras = getIntent().getExtras();

        // When the "status" extra equals "unregistered" (ignoring case), the device vibrates for
        // 700 ms on opening.
        if (extras != null) {
            String gcmRegisterStatus = (String) extras.get("status");
            if (gcmRegisterStatus != null && gcmRegisterStatus.equalsIgnoreCase("unregistered")) {
                Vibrator vibrador = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrador.vibrate(700);
            }
        }

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Prefills the user and moves focus to the password when a user is known. The literal
        // "none" and the empty string both count as no user.
        if (!mUsuarioMovil.equalsIgnoreCase("none") && mUsuarioMovil.length() > 0) {
            et_identification.setText(mUsuarioMovil);
            et_password.requestFocus();
        }

        // Requires row 1 of myInfo to exist, because get(0) on an empty list throws.
        myInfoRepo mir = new myInfoRepo(getApplication());
        myInfo mi = mir.GetMyInfoByIdInterfaceList(1).get(0);

        mGuidInicial = mi.getGuidInicial();

        // An empty stored GUID marks a first run. The code generates a GUID, saves it to row 1 so
        // later launches reuse it, and flags the login as a new installation.
        if (mGuidInicial.length() <= 0) {
            nuevaInstalacion = true;
            utilidades ut = new utilidades();
            mi.setGuidInicial(mGuidInicial = ut.GenerarGuid());
            mir.update(mi);
        }
    }

    /**
     * Shows the loading overlay, builds the login payload from the form and the parameter table,
     * and queues a POST. The response goes to ProcesarRespuesta. Volley errors and exceptions both
     * follow the same retry rule. For example, a first failure raises lReintentos to 1 and calls
     * login again. A second failure brings it to 2, which shows the offline toast and runs
     * OfflineConnection.
     */
    public void login() {
        try {
            sending = true;
            onLoading = true;

            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            String instalacion = "";
            if (nuevaInstalacion == true)
                instalacion = "Nueva";

            urls uw = new urls();
            String url = uw.realizarLogin;

            Map<String, String> parametros = new HashMap<String, String>();
            utilidades ut = new utilidades();
            // The "" + prefix turns each value into a string, and a null value becomes the text
            // "null".
            parametros.put("identification", "" + et_identification.getText());
            parametros.put("password", "" + et_password.getText());
            parametros.put("imei", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            parametros.put("pushKey", ut.getPushKey(mContext));
            parametros.put("appVersion", ut.getVersionApp(mContext));
            parametros.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            parametros.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            parametros.put("guidInicial", "" + mGuidInicial);
            parametros.put("mobileDateTime", "" + ut.getDateTime());
            parametros.put("nuevaInstalacion", "" + instalacion);


            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(new JsonObjectRequest
                    (Request.Method.POST,
                            url,
                            new JSONObject(parametros),
                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuesta(response);
                                }
                            }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_loading.setVisibility(View.INVISIBLE);

                            lReintentos++;
                            error.printStackTrace();

                            // The test lReintentos < 2 allows exactly one retry per press.
                            // onLoading is cleared here, and login sets it back to true on entry.
                            if (lReintentos < 2) {
                                onLoading = false;
                                login();

                            } else {
                                Toast.makeText(mContext, "Conexión fuera de linea", Toast.LENGTH_SHORT).show();
                                OfflineConnection();
                            }


                        }
                    }
                    ));

        } catch (Exception e) {

            // Exceptions while building or queuing the request follow the same
            // one-retry-then-offline rule as network errors.
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_loading.setVisibility(View.INVISIBLE);

            lReintentos++;

            if (lReintentos < 2) {
                onLoading = false;
                login();

            } else {
                Toast.makeText(mContext, "Conexión fuera de linea", Toast.LENGTH_SHORT).show();
                OfflineConnection();
            }
        }
    }

    /**
     * Parses the server reply. A status containing "success" stores all returned data and moves to
     * the cloud screen. A status containing "error" shows the server message and unlocks the form.
     * A missing key or a wrong type throws a JSONException, which is caught at the end and unlocks
     * the form. Rows updated before the throw stay updated.
     */
    public void ProcesarRespuesta(JSONObject response) {
        try {

            String mMessage, status = response.getString("status");

            // contains is a substring test, so any status text that includes "success" takes this
            // branch.
            if (status.contains("success")) {

                //si se logueó con un usuario diferente al guardado en tb_myInfo,
                //limpiar la bd antes de grabar el usuario que se logueó
                if (!mUsuarioLogin.equalsIgnoreCase(mUsuarioEnBd)) {
                    //limpiar las tablas del repositorio de las interfaces
                    initializeBDCambioUsuario();

                    //desactivar el modo avion
                    DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "false", getApplication());
                }

                //definir y guardar variables
                myInfoRepo mir = new myInfoRepo(getApplication());
                // Each repository below edits its row 1 in place, and that row must already exist
                // for get(0) to succeed.
                myInfo mi = mir.GetMyInfoByIdInterfaceList(1).get(0);

                mi.setSellerCode(response.getString("sellerCode"));
                mi.setName(response.getString("name"));
                mi.setIdcaptureMethod(response.getInt("idcaptureMethod"));
                mi.setIdsellerType(response.getInt("idsellerType"));
                mi.setPhoneNumber(response.getString("phoneNumber"));
                mi.setEmail(response.getString("eMail"));
                // The password comes from the form, not from the response. OfflineConnection
                // compares against this stored value when the server cannot be reached.
                mi.setPassword("" + et_password.getText().toString());
                mi.setUsuarioMovil(response.getString("usuarioMovil"));
                mi.setCurrentDateState(response.getString("dayState"));
                mi.setCurrentDate(response.getString("currentDate"));
                mi.setLimiteprestamo(response.getDouble("limiteprestamo"));
                mi.setLimitegasto(response.getDouble("limitegasto"));
                mi.setCurrentBalance(response.getDouble("initialBalance"));
                mi.setTimeOut(response.getInt("timeOut"));
                mi.setPrestamoRequiereAutorizacion(response.getInt("prestamorequiereautorizacion"));
                mi.setClientePermitirModificar(response.getInt("clientePermitirModificar"));
                mi.setPrestamoSupereLimiteReqAutorizacion(response.getInt("prestamosSupereLimiteReqAutorizacion"));

                mir.update(mi);

                //Controlar los cobros pendientes de la tabla tb_dueToCharge
                dueToChargeRepo dcr = new dueToChargeRepo(getApplication());
                // The server's pending collection count and amount overwrite the values in row 1.
                dueToCharge dc = dcr.GetdueToChargeByIdInterfaceList(1).get(0);

                dc.setPendientVisits(response.getInt("cobrosAFecha"));
                dc.setPendientValue(response.getDouble("valorPendiente"));

                dcr.update(dc);

                //Guardar permisos del seller
                sellerPermissionRepo spr = new sellerPermissionRepo(getApplication());
                // Permission flags are stored as the integers the server sends.
                sellerPermission sp = spr.GetSellerPermissionByIdInterfaceList(1).get(0);

                sp.setSellerCode(response.getString("sellerCode"));
                sp.setModificarPrestamo(response.getInt("modificarPrestamo"));
                sp.setEliminarPrestamo(response.getInt("eliminarPrestamo"));
                sp.setModificarPago(response.getInt("modificarPago"));
                sp.setEliminarPago(response.getInt("eliminarPago"));
                sp.setModificarGasto(response.getInt("modificarGasto"));
                sp.setEliminarGasto(response.getInt("eliminarGasto"));
                sp.setModificarRetiro(response.getInt("modificarRetiro"));
                sp.setEliminarRetiro(response.getInt("eliminarRetiro"));
                sp.setModificarIngreso(response.getInt("modificarIngreso"));
                sp.setEliminarIngreso(response.getInt("eliminarIngreso"));
                sp.setGestionarGastos(response.getInt("gestionarGastos"));

                spr.update(sp);

                //Guardar variables en la tabla de parámetros
                DBHelperAdapter.ActualizarParametroEnBD("currencySimbol", response.getString("currencySimbol"), getApplication());
                // The returned settings are written to the parameter table as strings. The
                // databaseServer value stored here is what the next login sends as "database".
                DBHelperAdapter.ActualizarParametroEnBD("interest", response.getString("interest"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("numCuotas", response.getString("numCuotas"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("decimals", response.getString("decimals"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("multiplier", response.getString("multiplier"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("printInvoice", response.getString("printInvoice"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("printPayment", response.getString("printPayment"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("paymentMethod", response.getString("paymentMethod"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("databaseServer", response.getString("database"), getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("incognitoMode", response.getString("modoincognito"), getApplication());

                //guardar tabla de gastos
                expenseTypeJson = response.getJSONArray("expenseType");
                // An empty array skips the save and leaves existing rows untouched. The key itself
                // must be present, or getJSONArray throws.
                if (expenseTypeJson.length() > 0)
                    saveExpenseType();

                //guardar tabla de conceptos de visitas
                visitConceptJson = response.getJSONArray("visitConcept");
                if (visitConceptJson.length() > 0)
                    saveVisitConcept();

                //inicializar la ruta seleccionada
                DBHelperAdapter.ActualizarParametroEnBD("selectedRoute", "0", getApplication());

                // Only the success path opens activityCloud, with operation "start". finish
                // removes the login screen so Back does not return to it.
                Intent boardForm = new Intent(Login.this, activityCloud.class);
                boardForm.putExtra("operation", "start");
                startActivity(boardForm);

                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);

            } else if (status.contains("error")) {
                // On error the form is unlocked so the user can try again. No retry or offline
                // fallback happens on this path.
                mMessage = response.getString("message");

                Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();

                sending = false;
                onLoading = false;

                panel_loading.setVisibility(View.INVISIBLE);
                panel_traslucido.setVisibility(View.INVISIBLE);
            }

            // This block runs after both the success and the error branch. If the reply has no
            // sellerCode, getString throws, the catch unlocks the form, and no log is written. The
            // detail holds the device time, the time zone, the user and "Guid: <guid>", and on a
            // first run it is prefixed with a new-installation note.
            String sellerLogin = response.getString("sellerCode");
            utilidades ut = new utilidades();
            String gmKey = ut.ObtenerTimeZone();
            String gmDesc = "Guid: " + mGuidInicial;
            if (nuevaInstalacion)
                gmDesc = "Nueva instalación, nuevo " +gmDesc;

            String detail = "Fecha y Hora del movil:" + ut.getDateTime() +
                    " | Zona Horaria: " + gmKey +
                    " | Usuario: " + sellerLogin + " | " + gmDesc;
            String log = "Inició Sesión: " + detail;
            ut.RegistrarLog(mGuidInicial, "IniciarSesion", log, mApp);
        } catch (Exception e) {
            e.printStackTrace();
            sending = false;
            onLoading = false;

            panel_loading.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Upserts each server expense type by idexpenseType. An existing row gets its name and status
     * updated, and otherwise a new row is inserted. Rows absent from the array are left as they
     * are.
     */
    public void saveExpenseType() {
        expenseTypeRepo etr = new expenseTypeRepo(getApplication());
        expenseType expT;
        int length = expenseTypeJson.length();
        for (int i = 0; i < length; i++) {
            // An exception on one element is swallowed, so the loop continues with the next
            // element.
            try {
                JSONObject json_restExpenseType = expenseTypeJson.getJSONObject(i);
                int lngIdExpenseType = json_restExpenseType.getInt("idexpenseType");

                List<expenseType> lstExpenseType = etr.GetExpenseTypeByIdInterfaceList(lngIdExpenseType);

                if (lstExpenseType.size() > 0) {
                    expT = lstExpenseType.get(0);

                    //actualiza
                    expT.setName(json_restExpenseType.getString("name"));
                    expT.setStatus(json_restExpenseType.getInt("status"));

                    etr.update(expT);
                } else {
                    expT = new expenseType();

                    //insert
                    expT.setIdexpenseType(json_restExpenseType.getInt("idexpenseType"));
                    expT.setName(json_restExpenseType.getString("name"));
                    expT.setStatus(json_restExpenseType.getInt("status"));

                    etr.insert(expT);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Upserts each visit concept by idvisitConcept, using the same update-or-insert rule as
     * saveExpenseType. Rows absent from the array are left unchanged.
     */
    public void saveVisitConcept() {
        visitConceptRepo vcr = new visitConceptRepo(getApplication());
        visitConcept vc;

        int length = visitConceptJson.length();
        for (int i = 0; i < length; i++) {
            // A failure on one element is swallowed, and the remaining elements are still
            // processed.
            try {
                JSONObject json_restVisitConcept = visitConceptJson.getJSONObject(i);
                int lngIdVisitConcept = json_restVisitConcept.getInt("idvisitConcept");

                List<visitConcept> lstExpenseType = vcr.GetVisitConceptByIdInterfaceList(lngIdVisitConcept);

                if (lstExpenseType.size() > 0) {
                    vc = lstExpenseType.get(0);

                    //actualiza
                    vc.setName(json_restVisitConcept.getString("name"));
                    vc.setStatus(json_restVisitConcept.getInt("status"));

                    vcr.update(vc);
                } else {
                    vc = new visitConcept();

                    //insert
                    vc.setIdvisitConcept(json_restVisitConcept.getInt("idvisitConcept"));
                    vc.setName(json_restVisitConcept.getString("name"));
                    vc.setStatus(json_restVisitConcept.getInt("status"));

                    vcr.insert(vc);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Clicks on the registered views never arrive here, because their touch listeners consume
     * every event.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Vibrates for 500 ms and shows the confirmation panel with the error image and the
     * wrong-password string. The bt_confirmation touch listener hides the panel again.
     */
    public void showError(String message) {

        Vibrator vibrador = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrador.vibrate(500);

        panel_confirmation.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        img_confirmation.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_error));
        t_confirmation.setText(getResources().getString(R.string.contrasena_incorrecta));
    }

    /**
     * Checks the credentials locally. The typed identification must match the stored mobile user
     * ignoring case, and the password must match the stored one exactly. A match opens boardForm
     * directly. Any mismatch shows the error panel, unlocks the form and toasts the invalid-data
     * message.
     */
    private void OfflineConnection() {

        String bdUsuarioMovil = DBHelperAdapter.ObtenerUsuarioMovil(getApplication());
        String bdPassword = DBHelperAdapter.ObtenerPassword(getApplication());

        if (bdUsuarioMovil.equalsIgnoreCase(et_identification.getText().toString())) {

            if (bdPassword.equals(et_password.getText().toString())) {
                Intent boardForm = new Intent(Login.this, boardForm.class);
                startActivity(boardForm);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);

            } else {
                showError("");
                onLoading = false;

                Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.datos_incorrectos), Toast.LENGTH_SHORT).show();
            }

        } else {
            showError("");
            onLoading = false;

            Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.datos_incorrectos), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wipes local movement data when a user other than the stored one logs in successfully.
     */
    private void initializeBDCambioUsuario() {
        try {

            //limpiar datos de movimientos
            DBHelperAdapter.LimpiarDatosMovimiento(getApplication());

        } catch (Exception e) {
            // Error is not a subclass of Exception, so it escapes the catch in ProcesarRespuesta
            // and is not handled there.
            throw new Error("Unable to create database", e);
        }
    }
}
