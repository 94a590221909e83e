/*
 * Drives the main route screen of a field collection app. It shows one customer at a time from the
 * locally stored active list, lets the seller step through that list with arrow buttons or the
 * volume keys, and records payments against the shown customer. A payment starts at the slider or
 * the payment panel, is entered in et_value and confirmed through the shared confirmar dialog.
 * onDialogPositiveClick then validates it, stores it with savePayment and, unless offline mode is
 * on, posts it with sendPayment. ProcesarRespuesta compares the server's balance with
 * lSaldoActual, then either marks the record sent or asks RealizarSolicitudDeSaldo for a fresh
 * balance. The static oBoardForm reference lets callbacks refresh the screen through
 * ActualizarClientes, and the on* flags record which overlay panel is open.
 */
package com.evlevik.unoventas.app;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.audit;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.dueToCharge;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.bd.notifications;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.auditRepo;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.dueToChargeRepo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.notificationsRepo;
import com.evlevik.unoventas.repositories.ordersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.services.LocationSender;
import com.evlevik.unoventas.services.SynchronizationService;
import com.evlevik.unoventas.utils.SolicitarPermisoDialog;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.imprimirPayment;
import com.evlevik.unoventas.utils.requestPermissionClass;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

///////////////////////////////////// Grupo 2 - Activity /////////////////////////////////////////
public class boardForm extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, confirmar.NoticeDialogListener {
    Application mApp;
    Context mContext;
    /**
     * Set in onCreate and cleared only in the status-20 branch of ProcesarRespuesta;
     * ActualizarClientes and onDialogPositiveClick refresh the screen through it, so once it is
     * null those refreshes are skipped.
     */
    public static boardForm oBoardForm;  // referencia a la misma clase
    /**
     * A single dialog instance serves two purposes: option 1 confirms a payment and option 9
     * confirms leaving the app. onDialogPositiveClick reads getOpcion to decide which action to
     * run, so the option must be set before each show.
     */
    confirmar mensajeConfirmacion = new confirmar();
    /**
     * Filled by GetCustomers and indexed by currentCustomer. It may be null or empty, which is why
     * navigation and the options menu check it before use.
     */
    List<customers> customers;
    customersRepo mCustomersRepo;
    paymentsTwoRepo mPaymentsRepo;
    ordersRepo mOrdersRepo;
    newCustomersRepo mNewCustomersRepo;
    expensesRepo mExpensesRepo;
    dueToChargeRepo mDueToChargeRepo;
    auditRepo mAuditRepo;
    notificationsRepo mNotificationsRepo;
    /**
     * Kept as a field so the touch handlers and validarDatos can check whether the working day is
     * open and whether a payment exceeds the stored balance.
     */
    utilidades mCierreUtilidades = new utilidades();

    /**
     * Matched in onActivityResult to pick out the speech recognizer's result from any other
     * returned activity.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1; //Evento del boton del microfono

    /**
     * Compared as strings against the server's "estado" value in the switch of ProcesarRespuesta;
     * "1" updates the customer's figures from the response, "2" only looks up the customer code by
     * guid.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";

    //   controles visuales
    LinearLayout panel_traslucido, panel_select, panel_loading, panel_options, panel_value, panel_negative, panel_route; //Paneles ocultos

    /**
     * Only looked up when the server URL is the testing address, so outside that case it stays
     * null.
     */
    LinearLayout bar_body; // barra superiror de modificacion

    TextView t_counter, t_name, t_customerCode, t_alias, t_address, t_phone, t_address2, t_phone2, t_interval, t_prestamo, t_value, text_customer, t_vencido, t_modalidad, t_cuotas; //Información de cliente
    TextView txtDC_Cobrar, txtDC_Porcentaje, txtDC_Valor, t_dateTime, t_routename, t_airplane;
    EditText et_value;

    ImageView bt_navl, bt_micro, bt_navr, bt_reprogramado; //Botones de Navegar
    ImageView btd_plus, btd_less; //Botones de digitar Pago en menu digitar pago

    LinearLayout l_main, l_new, l_list, l_more, l_calc, l_whatsapp, l_cancel, l_confirm, l_payment, l_pendients, l_queue, l_reprogramar; //Botones de navegar entre form principal

    ListView op_options, op_select, op_negative, op_route; //lista de items menu 2C2

    // Barra de carga para debido cobrar
    ProgressBar pbDebidoCobrar;

    //  ends controles visuales

    ad_menu2c2 adapterOptions, adapterSelect;

    String[][] route; // ruta
    /**
     * onLoading is true while a payment post is in flight, and every touch action checks it first,
     * so the seller can't start a second operation until the response or error arrives. oneMode
     * marks a payment started from the slider for exactly one quota, and airplaneMode decides
     * whether confirmed payments are posted at once or only stored.
     */
    boolean onNegative = false, onOptions = false, onSelect = false, onValue = false, onLoading = false, onRoute = false, airplaneMode = false, oneMode = false, mPagoNoEnviado = false; // aux
    paymentsTwo payment = null;
    //  parametros
    List<String> mPaymentsCustomers, mOrdersCustomers;
    /**
     * lhoraPago is stamped when a payment starts and prefixes every log line of that payment, so
     * the log steps A to H of one payment can be grouped. mDatosMovimiento and mGuidMovimiento are
     * shared between sendPayment and its asynchronous callbacks.
     */
    String currencySimbol = "", sellerCode = "", lhoraPago = "", lGuid, mDatosMovimiento, mGuidMovimiento;
    /**
     * multiplier scales between stored amounts and amounts typed on screen: entries are multiplied
     * by it before saving, and quotas are divided by it before filling et_value. With multiplier
     * 100, a stored quota of 2500 shows as 25.00 and a typed 25 is saved as 2500.
     */
    int customerSize = 0, currentCustomer = 0, multiplier = 1, selectedRoute = 0;
    private SeekBar sb;// Control carga Completa
    /**
     * lSaldoActual holds the expected balance after the payment being sent, computed in
     * savePayment and compared with the server's balance in ProcesarRespuesta. A stored balance of
     * 500 and a payment of 50 give 450. mNuevosaldo is the balance last confirmed by the server.
     */
    double mNuevosaldo = 0, lSaldoActual, lSaldoWeb, valorPagado = 0; // nuevo saldo despues del pago Web, del cte
    /**
     * Taken from the "idLoan" field of the last payment response and sent back when
     * RealizarSolicitudDeSaldo asks for the balance.
     */
    int mIdLoanTemp = 0;
    /**
     * Groups thousands and keeps at most two decimals, using the default locale's symbols; with
     * comma grouping and a dot separator, 1234.5 formats as "1,234.5" and 1000 as "1,000".
     */
    DecimalFormat formateador2 = new DecimalFormat("##,###.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        borrarLogsHaceDosMeses();
        super.onCreate(savedInstanceState); // guarda todos los estados originales de una interfaz de usuario
        setContentView(R.layout.board_form); // Ubicación de los elementos dentro de la vista
        // The application context outlives this activity, so toasts and services started through
        // it don't depend on this screen staying alive.
        mContext = this.getApplicationContext(); // almacenar informacion en el contexto de todas las clases
        mApp = this.getApplication(); // almacenar la informacion en el contexto de la aplicacion global
        // Must be assigned before anything calls ActualizarClientes, which refreshes through this
        // static reference.
        oBoardForm = this;

        // Every repository is built on the Application object rather than on this activity.
        mCustomersRepo = new customersRepo(mApp);
        mPaymentsRepo = new paymentsTwoRepo(mApp);
        mOrdersRepo = new ordersRepo(mApp);
        mNewCustomersRepo = new newCustomersRepo(mApp);
        mExpensesRepo = new expensesRepo(mApp);
        mDueToChargeRepo = new dueToChargeRepo(mApp);
        mAuditRepo = new auditRepo(mApp);
        mNotificationsRepo = new notificationsRepo(mApp);

        urls mUrl = new urls(); //Nueva instancia global de URL
        // Tints the top bar when the configured server is the testing one, so a test install can't
        // be mistaken for a live one.
        if (mUrl.urlServer.equals("http://servidor.example/Testing")) {
            bar_body = (LinearLayout) findViewById(R.id.bar_body);
            bar_body.setBackgroundColor(Color.parseColor("#E99E9C"));
        }

        //     Bloquear el menu settings y recientes
        ApplicationLock.activityStarted();

        //      Establecer los permisos para la versión de Android 6.0 o superior
        if (!isFinishing()) {
            SolicitarPermisoDialog solicitarPermisoDialog1 = new SolicitarPermisoDialog();
            solicitarPermisoDialog1.setmContext(mContext);
            solicitarPermisoDialog1.setApp(this);
            solicitarPermisoDialog1.setPermission(Manifest.permission.READ_PHONE_STATE);
            solicitarPermisoDialog1.execute();
        }

        //      iniciar rastreo de la ubicacion en segundo plano
        Intent locationSerice = new Intent(mContext, LocationSender.class);
        // Starts the background location sender on every onCreate. savePayment later reads the
        // coordinates, accuracy and battery level from the parameter table.
        mContext.startService(locationSerice);

        //     Servicio en segundo plano para pagos no enviados
        Intent syncService = new Intent(mContext, SynchronizationService.class);
        // Starts the synchronization service on every onCreate alongside the location service.
        mContext.startService(syncService);

        sb = (SeekBar) findViewById(R.id.myseek); // control  de carga completa

        //      Verificar si modo fuera de línea
        String vAirplaneMode = DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", getApplication());
        // Reads offline mode from the parameter table. "true" turns it on and any other non-empty
        // value turns it off. An empty value means the parameter was never set, so it is written
        // as "false" and the field keeps its default false.
        if (!(vAirplaneMode.equals(""))) {
            if ((vAirplaneMode.equals("true"))) {
                airplaneMode = true;
            } else {
                airplaneMode = false;
            }
        } else {
            ContentValues contentvalue = new ContentValues();// Para agregar el parámetro
            contentvalue.put("name", "airplaneMode");
            contentvalue.put("value", "false");
            String airplane = "false";
            DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", airplane, getApplication()); // activa modo avion en false
        }


        //      Proceso de login
        if ((sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication())) == null)              //Verificar si vendedor ha iniciado sesión
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());                         //y asignar el valor a la variable

        if (sellerCode == null)
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());

        // Previene la perdida de informacion en la memoria (verifica el inicio de sesion y si el usuario ha puesto a tomar decciones en la app)
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());
        // The parameter must hold an integer string, because parseInt throws on anything else; the
        // value scales amounts between storage and display.
        multiplier = Integer.parseInt((DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication()))); // factor multiplicador para pagos % o manual por ajustes.
        utilidades mUtilidades = new utilidades();
        // The device id and app version are rewritten on every start, so savePayment and
        // RealizarSolicitudDeSaldo read current values from the parameter table.
        String vimei = mUtilidades.getPhoneImei(mContext);          //Asignar imei del móvil a la variable
        DBHelperAdapter.ActualizarParametroEnBD("imei", vimei, getApplication());    //Guardar el imei en Base de Datos
        DBHelperAdapter.ActualizarParametroEnBD("appVersion", utilidades.versionApp(mContext), getApplication());
        bt_reprogramado = (ImageView) findViewById(R.id.bt_reprogramado); //Boton para reprogramar visitas

        // Applies the custom drawable to the progress bar that ActualizarDebidoCobrar fills with
        // the collected percentage.
        Drawable progressDrawable = getResources().getDrawable(R.drawable.customprogressbar);
        pbDebidoCobrar = (ProgressBar) findViewById(R.id.pbDebidoCobrar);
        pbDebidoCobrar.setProgressDrawable(progressDrawable);

        //      levantar los controlles en memoria (ligar clase java con vista)
        //      Paneles ocultos
        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_select = (LinearLayout) findViewById(R.id.panel_select);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_options = (LinearLayout) findViewById(R.id.panel_options);
        panel_value = (LinearLayout) findViewById(R.id.panel_value);
        panel_negative = (LinearLayout) findViewById(R.id.panel_negative);
        panel_route = (LinearLayout) findViewById(R.id.panel_route);
        //      Información del Cliente
        t_counter = (TextView) findViewById(R.id.t_counter);
        t_name = (TextView) findViewById(R.id.t_name);
        t_customerCode = (TextView) findViewById(R.id.t_customerCode);
        t_alias = (TextView) findViewById(R.id.t_alias);
        t_address = (TextView) findViewById(R.id.t_address);
        t_phone = (TextView) findViewById(R.id.t_phone);
        t_address2 = (TextView) findViewById(R.id.t_address2);
        t_phone2 = (TextView) findViewById(R.id.t_phone2);
        t_interval = (TextView) findViewById(R.id.t_interval);
        t_prestamo = (TextView) findViewById(R.id.t_prestamo);
        t_vencido = (TextView) findViewById(R.id.t_vencido);
        t_cuotas = (TextView) findViewById(R.id.t_cuotas);
        t_modalidad = (TextView) findViewById(R.id.t_modalidad);
        t_value = (TextView) findViewById(R.id.t_value);
        text_customer = (TextView) findViewById(R.id.text_customer); //Opción contextual de Lista de Pagos B-R-N
        t_routename = (TextView) findViewById(R.id.t_routename);
        t_airplane = (TextView) findViewById(R.id.t_airplane);
        et_value = (EditText) findViewById(R.id.et_value);
        //Información de visitas y cobros
        txtDC_Cobrar = (TextView) findViewById(R.id.txtVisitas);
        txtDC_Porcentaje = (TextView) findViewById(R.id.txtPorcentajeVisitas);
        txtDC_Valor = (TextView) findViewById(R.id.txtValorVisitas);

        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        t_dateTime.setText("" + mUtilidades.getDateTime());
        //   menu superior
        l_main = (LinearLayout) findViewById(R.id.l_main);
        l_main.setOnClickListener(this);
        // Each menu button follows the same touch pattern. ACTION_DOWN shows the pressed
        // background, while ACTION_UP and ACTION_OUTSIDE restore it, and only ACTION_UP runs the
        // action. Returning true consumes the event, so the empty onClick is never the one that
        // acts.
        l_main.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_main.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_main.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_main.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        // Navigation is blocked while a payment post is pending, so the screen
                        // stays in place until the response handler clears onLoading.
                        if (!onLoading) {
                            Intent bForm = new Intent(boardForm.this, menuFormSquare.class);
                            startActivity(bForm);
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }
                        break;
                }
                return true;
            }
        });
        l_new = (LinearLayout) findViewById(R.id.l_new);
        l_new.setOnClickListener(this);
        l_new.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_new.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_new.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_new.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            // New customers can only be added while the working day is open;
                            // otherwise only a toast is shown.
                            if (mCierreUtilidades.VerificarDiaAbierto(mApp)) {
                                showSelect();
                            } else {
                                Toast.makeText(mContext, "El dia se encuentra Cerrado", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        l_queue = (LinearLayout) findViewById(R.id.l_queue);
        l_queue.setOnClickListener(this);
        l_queue.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_queue.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_queue.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_queue.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            // Opens the screen for items still waiting to be sent; the button
                            // itself is shown or hidden by setQueueNotify.
                            Intent qMenu = new Intent(boardForm.this, queueMenu.class);
                            startActivity(qMenu);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        }
                        break;
                }
                return true;
            }
        });
        l_pendients = (LinearLayout) findViewById(R.id.l_pendients);
        l_pendients.setOnClickListener(this);
        l_pendients.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_pendients.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_pendients.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_pendients.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            Intent qMenu = new Intent(boardForm.this, updatePendients.class);
                            startActivity(qMenu);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        }
                        break;
                }
                return true;
            }
        });
        l_list = (LinearLayout) findViewById(R.id.l_list);
        l_list.setOnClickListener(this);
        l_list.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_list.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_list.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_list.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            // The "operation" extra tells customerList which listing to load; this
                            // button asks for the full list, while the select menu asks for
                            // "disponibles".
                            Intent listForm = new Intent(boardForm.this, customerList.class);
                            listForm.putExtra("operation", "list");
                            startActivity(listForm);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        }
                        break;
                }
                return true;
            }
        });
        l_more = (LinearLayout) findViewById(R.id.l_more);
        l_more.setOnClickListener(this);
        l_more.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_more.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_more.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_more.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            // showOptions reads customers.size(), so the options menu is not
                            // opened when no customer list was loaded.
                            if (customers != null) {
                                showOptions();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        bt_micro = (ImageView) findViewById(R.id.bt_micro);
        bt_micro.setOnClickListener(this);
        bt_micro.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        bt_micro.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_micro0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        bt_micro.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_micro1));
                        break;
                    case MotionEvent.ACTION_UP:
                        bt_micro.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_micro0));
                        if (!onLoading) {
                            // The spoken text comes back through onActivityResult, which opens the
                            // customer list filtered by it.
                            startVoiceRecognitionActivity();
                        }
                        break;
                }
                return true;
            }
        });
        //   menu inferior
        l_calc = (LinearLayout) findViewById(R.id.l_calc);
        l_calc.setOnClickListener(this);
        l_calc.setOnTouchListener(new View.OnTouchListener() {

            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_calc.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_calc.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_calc.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            Intent calcForm = new Intent(boardForm.this, calculatorForm.class);
                            // Opens the calculator with the "mode" extra set to "0".
                            calcForm.putExtra("mode", "0");
                            startActivity(calcForm);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        }
                        break;
                }
                return true;
            }
        });
        l_whatsapp = (LinearLayout) findViewById(R.id.l_whatsapp);
        l_whatsapp.setOnClickListener(this);
        l_whatsapp.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_whatsapp.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_whatsapp.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_whatsapp.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        if (!onLoading) {
                            // The launch intent is looked up by package name. When that package
                            // isn't installed, the lookup returns null and startActivity throws,
                            // and the empty catch leaves the screen unchanged.
                            try {
                                PackageManager pm = mContext.getPackageManager();
                                Intent waIntent = pm.getLaunchIntentForPackage("com.whatsapp");
                                mContext.startActivity(waIntent);
                            } catch (Exception e) {

                            }
                        }
                        break;
                }
                return true;
            }
        });
        bt_navl = (ImageView) findViewById(R.id.bt_navl);
        bt_navl.setOnClickListener(this);
        bt_navl.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        bt_navl.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_navl0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        bt_navl.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_navl1));
                        break;
                    case MotionEvent.ACTION_UP:
                        bt_navl.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_navl0));
                        if (!onLoading) {
                            // Option 0 moves to the previous customer, wrapping to the last one;
                            // bt_navr below uses option 1 to move to the next.
                            if (customers != null && customers.size() > 0) {
                                setCurrentcustomer(0);
                            }
                        }
                        break;
                }
                return true;
            }
        });
        bt_navr = (ImageView) findViewById(R.id.bt_navr);
        bt_navr.setOnClickListener(this);
        bt_navr.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        bt_navr.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_navr0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        bt_navr.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_navr1));
                        break;
                    case MotionEvent.ACTION_UP:
                        bt_navr.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bt_navr0));
                        if (!onLoading) {
                            if (customers != null && customers.size() > 0) {
                                setCurrentcustomer(1);
                            }
                        }
                        break;
                }
                return true;
            }
        });
        btd_less = (ImageView) findViewById(R.id.btd_less);
        btd_less.setOnClickListener(this);
        btd_less.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        btd_less.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btd_less0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        btd_less.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btd_less1));
                        break;
                    case MotionEvent.ACTION_UP:
                        btd_less.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btd_less0));
                        if (!onLoading) {
                            // Subtracts one quota from the typed amount, but only when the result
                            // stays above zero. With quota 25 and 60 typed, the field becomes
                            // 35.00. With 20 typed, 20 - 25 is negative, so the field keeps 20. A
                            // non-numeric entry is reset to "0".
                            if (utilidades.isNumeric(et_value.getText().toString())) {
                                double cuotaTemp = customers.get(currentCustomer).getQuota() / (double) multiplier;
                                double valorTemp = Double.valueOf(et_value.getText().toString());
                                double valorIngresado = valorTemp;
                                valorTemp -= cuotaTemp;
                                if (valorTemp > 0) {
                                    BigDecimal bd = new BigDecimal(valorTemp);
                                    // new BigDecimal(double) carries the binary expansion of the
                                    // double, so setScale trims it to two places before it is
                                    // shown.
                                    bd = bd.setScale(2, RoundingMode.HALF_DOWN); //Redondeo a dos decimales, variable temporal utilizada
                                    et_value.setText("" + bd);
                                    valorIngresado = valorTemp;
                                }
                                // A disabled field means the slider's one-quota mode is active, so
                                // the label also shows how many whole quotas the amount covers.
                                if (!et_value.isEnabled()) {
                                    // Integer division truncates, so 35 with a quota of 25 counts
                                    // as 1 quota, and anything below one quota counts as 0 and
                                    // resets the field.
                                    int multi = (int) (valorIngresado / cuotaTemp); // numero de cuotas
                                    if (multi == 0)
                                        et_value.setText("0");

                                    // Names longer than 26 characters are cut to their first 25,
                                    // so the name and the amount prompt fit on two lines.
                                    if (customers.get(currentCustomer).getName().length() > 26) t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.valor_a_pagar) + " " + multi + " " + getResources().getString(R.string.cuotas));
                                    else t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.valor_a_pagar) + " " + multi + " " + getResources().getString(R.string.cuotas));
                                } else {
                                    if (customers.get(currentCustomer).getName().length() > 26)
                                        t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.valor_a_pagar));
                                    else
                                        t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.valor_a_pagar));
                                }
                            } else {
                                et_value.setText("0");
                            } // validamos que sea un numero valido
                        }
                        break;
                }
                return true;
            }
        });
        btd_plus = (ImageView) findViewById(R.id.btd_plus);
        btd_plus.setOnClickListener(this);
        btd_plus.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        btd_plus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btd_plus0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        btd_plus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btd_plus1));
                        break;
                    case MotionEvent.ACTION_UP:
                        btd_plus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.btd_plus0));
                        if (!onLoading) {
                            // Adds one quota to the typed amount, capped at the customer's balance
                            // after dividing by multiplier. With balance 100, quota 25 and 90
                            // typed, 115 exceeds the cap, so the field becomes 100.00 and the
                            // label shows 4 quotas.
                            if (utilidades.isNumeric(et_value.getText().toString())) {
                                double cuotaTemp = customers.get(currentCustomer).getQuota() / (double) multiplier;
                                double valorTemp = Double.valueOf(et_value.getText().toString());

                                double balanceTemp = 0;
                                try {
                                    balanceTemp = customers.get(currentCustomer).getBalance() / (double) multiplier;
                                } catch (NumberFormatException e) {
                                }

                                double valorIngresado = valorTemp;
                                valorTemp += cuotaTemp;

                                if (valorTemp <= balanceTemp) {
                                    BigDecimal bd = new BigDecimal(valorTemp);
                                    bd = bd.setScale(2, RoundingMode.HALF_DOWN); //Redondeo a dos decimales, variable temporal utilizada
                                    et_value.setText("" + bd);
                                } else { //mayor
                                    // valorIngresado + (balanceTemp - valorIngresado) reduces to
                                    // balanceTemp, so an amount past the balance is replaced by
                                    // the balance itself.
                                    valorTemp = valorIngresado + (balanceTemp - valorIngresado);
                                    BigDecimal bd = new BigDecimal(valorTemp);
                                    bd = bd.setScale(2, RoundingMode.HALF_DOWN); //Redondeo a dos decimales, variable temporal utilizada
                                    et_value.setText("" + bd);
                                }

                                if (!et_value.isEnabled()) {
                                    // Counts quotas from the new amount valorTemp, unlike the
                                    // minus button, which counts from the amount after
                                    // subtraction; 100 / 25 gives 4.
                                    int multi = (int) (valorTemp / cuotaTemp); // numero de cuotas
                                    if (customers.get(currentCustomer).getName().length() > 26) t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.valor_a_pagar) + " " + multi + " " + getResources().getString(R.string.cuotas));
                                    else t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.valor_a_pagar) + " " + multi + " " + getResources().getString(R.string.cuotas));
                                } else {
                                    if (customers.get(currentCustomer).getName().length() > 26)
                                        t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.valor_a_pagar));
                                    else
                                        t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.valor_a_pagar));
                                }
                            } else {
                                et_value.setText("0");
                            } // validamos que sea un numero valido
                        }
                        break;
                }
                return true;
            }
        });
        // BTN Activar panel valor
        l_payment = (LinearLayout) findViewById(R.id.l_payment);
        l_payment.setOnClickListener(this);
        l_payment.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_payment.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_payment.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 11)
                            l_payment.setBackground(getResources().getDrawable(R.drawable.selected_false));

                        if (!onLoading) {
                            if (mCierreUtilidades.VerificarDiaAbierto(mApp)) {

                                // Stamps the start time used as the prefix of every later log line
                                // of this payment; step "A" marks the start of a manual payment.
                                lhoraPago = mUtilidades.getHoraSinFormato();
                                mDatosMovimiento = "";
                                mDatosMovimiento = "CustomerCode:" + customers.get(currentCustomer).getCustomerCode();
                                mUtilidades.RegistrarLog("N.A", "IniciaPago", lhoraPago + "A Seleccion\u00f3 opcion de pago diferente a 1 cuota: " + mDatosMovimiento, mApp);
                                if (customers != null) {
                                    if (customers.get(currentCustomer).getName().length() > 26)
                                        t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.valor_a_pagar));
                                    else
                                        t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.valor_a_pagar));

                                    // Manual mode clears and enables the field so any amount can
                                    // be typed, and turns off oneMode, which the slider sets.
                                    et_value.setText("");
                                    et_value.setEnabled(true);

                                    onValue = true;
                                    panel_value.setVisibility(View.VISIBLE);
                                    panel_traslucido.setVisibility(View.VISIBLE);
                                    InputMethodManager ipm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // The flag 1 is InputMethodManager.SHOW_IMPLICIT, so the
                                    // keyboard opens as if the user had not asked for it
                                    // explicitly.
                                    ipm.showSoftInput(et_value, 1);
                                    et_value.requestFocus();
                                    oneMode = false;
                                }
                            } else {
                                Toast.makeText(mContext, "El dia se encuentra Cerrado", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        //----- valor -------
        l_cancel = (LinearLayout) findViewById(R.id.l_cancel);
        l_cancel.setOnClickListener(this);
        l_cancel.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        if (!onLoading) {
                            // Closes the amount panel and keyboard without saving anything, and
                            // logs step "B" with the customer code.
                            onValue = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_value.setVisibility(View.INVISIBLE);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_value.getWindowToken(), 0);

                            mDatosMovimiento = "";
                            mDatosMovimiento = "CustomerCode:" + customers.get(currentCustomer).getCustomerCode();
                            mUtilidades.RegistrarLog("N.A", "CancelarPago:", lhoraPago + "B Presion\u00f3 boton de cancelar pago " + mDatosMovimiento, mApp);

                        }
                        break;
                }
                return true;
            }
        });
        //---- confirmar-----
        l_confirm = (LinearLayout) findViewById(R.id.l_confirm);
        l_confirm.setOnClickListener(this);
        l_confirm.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        if (!onLoading) {
                            // Only a non-empty numeric entry closes the panel. The stored value is
                            // the entry times multiplier, so 25.00 with multiplier 100 becomes
                            // 2500.0. A zero result keeps the panel closed and shows an
                            // invalid-amount toast.
                            if (et_value.getText().toString().length() > 0 && utilidades.isNumeric(et_value.getText().toString())) {
                                onValue = false;
                                panel_value.setVisibility(View.INVISIBLE);
                                panel_traslucido.setVisibility(View.INVISIBLE);
                                valorPagado = Double.parseDouble(et_value.getText().toString()) * (double) multiplier;

                                //Guardar en BD, enviar a servidor y actualizar informacion de pago
                                if (valorPagado > 0) {

                                    mDatosMovimiento = "";
                                    mDatosMovimiento = "CustomerCode:" + customers.get(currentCustomer).getCustomerCode() + " | Valor Pagado: " + valorPagado;
                                    mUtilidades.RegistrarLog("N.A", "AceptarPago:", lhoraPago + "B Presion\u00f3 boton de aceptar pago " + mDatosMovimiento, mApp);

                                    // The isVisible check stops a second tap from showing the
                                    // dialog twice; option 1 makes onDialogPositiveClick run the
                                    // payment path.
                                    if (!mensajeConfirmacion.isVisible()) {
                                        mensajeConfirmacion.setOpcion(1);
                                        mensajeConfirmacion.setTitulo("Confirmar El Pago");
                                        mensajeConfirmacion.setMensaje("Desea Aceptar el pago por: $" + valorPagado);
                                        mensajeConfirmacion.show(getFragmentManager(), null);
                                    }
                                } else
                                    Toast.makeText(getBaseContext(), "Valor de abono no valido", Toast.LENGTH_SHORT).show();
                            } else {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                                et_value.requestFocus();
                                Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.debe_digitar_cantidad), Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }

                return true;
            }
        });

        // The Enter key runs the same checks as the confirm button but writes no step "B" log
        // line. It returns true only for Enter key-down, so other keys still reach the field.
        et_value.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER) && !onLoading) {
                    if (et_value.getText().toString().length() > 0 && utilidades.isNumeric(et_value.getText().toString())) {
                        onValue = false;
                        panel_value.setVisibility(View.INVISIBLE);
                        panel_traslucido.setVisibility(View.INVISIBLE);
                        valorPagado = Double.parseDouble(et_value.getText().toString()) * (double) multiplier;

                        //Guardar en BD, enviar a servidor y actualizar informacion de pago
                        if (valorPagado > 0) {
                            if (!mensajeConfirmacion.isVisible()) {
                                mensajeConfirmacion.setOpcion(1);
                                mensajeConfirmacion.setTitulo("Confirmar El Pago");
                                mensajeConfirmacion.setMensaje("Desea Aceptar el pago por: $" + valorPagado);
                                mensajeConfirmacion.show(getFragmentManager(), null);
                            }
                        } else
                            Toast.makeText(getBaseContext(), "Valor de abono no valido", Toast.LENGTH_SHORT).show();
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                        et_value.requestFocus();
                        Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.debe_digitar_cantidad), Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });

        //---- traslucido-------
        panel_traslucido.setOnClickListener(this);
        // A tap on the dimmed backdrop closes whichever of the select, options or negative panels
        // is open, checked in that order. The amount and route panels are not closed here; only
        // their own buttons or Back close them.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (onSelect) {
                            onSelect = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_select.setVisibility(View.INVISIBLE);
                        } else if (onOptions) {
                            onOptions = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_options.setVisibility(View.INVISIBLE);
                        } else if (onNegative) {
                            panel_negative.setVisibility(View.INVISIBLE);
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            onNegative = false;
                        }
                        break;
                }
                return true;
            }
        });

        //Listener del control de carga completa (slider) Evento en lugar del click para ajustar la barra
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            // Acts only when the thumb is released. Below 15 records a blank visit, above 85 opens
            // a one-quota payment, and 15 to 85 does nothing. Customers with status 3 get the
            // in-queue toast instead of either action.
            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                try {
                    int sbProgress = sb.getProgress();
                    System.out.println(sbProgress);

                    if (!onLoading) {
                        if (sbProgress <= 85) {
                            // Se visita en blanco
                            if (sbProgress < 15) {
                                if (customers != null && customers.size() > 0) {
                                    if (customers.get(currentCustomer).getStatus() == 3) {
                                        Toast.makeText(mContext, "" + getResources().getString(R.string.este_cliente_esta_en_cola), Toast.LENGTH_LONG).show();
                                    } else
                                        marcarVisitaEnblanco();
                                }
                            }
                        } else { //Se realiza un pagpo sencillo

                            if (customers != null && customers.size() > 0) {
                                if (customers.get(currentCustomer).getStatus() == 3) {
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.este_cliente_esta_en_cola), Toast.LENGTH_LONG).show();
                                } else {
                                    oneMode = true;
                                    if (customers.get(currentCustomer).getName().length() > 26)
                                        t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.valor_a_pagar) + " 1 " + getResources().getString(R.string.cuotas));
                                    else
                                        t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.valor_a_pagar) + " 1 " + getResources().getString(R.string.cuotas));
                                    //---------- add ------------
                                    double valor = customers.get(currentCustomer).getQuota() / (double) multiplier;
                                    BigDecimal bd = new BigDecimal(valor);
                                    bd = bd.setScale(2, RoundingMode.HALF_DOWN); //Redondeo a dos decimales, variable temporal utilizada
                                    et_value.setText("" + bd);
                                    // Disabling the field locks the amount to the quota; the plus
                                    // and minus buttons read isEnabled to know they are in
                                    // one-quota mode.
                                    et_value.setEnabled(false);
                                    onValue = true;
                                    panel_value.setVisibility(View.VISIBLE);
                                    panel_traslucido.setVisibility(View.VISIBLE);

                                    //Registro el log de inicio de debido cobrar
                                    lhoraPago = mUtilidades.getHoraSinFormato();
                                    mDatosMovimiento = "";
                                    String vCustomerCodeTemp = customers.get(currentCustomer).getCustomerCode();
                                    mDatosMovimiento = "CustomerCode:" + vCustomerCodeTemp;
                                    mUtilidades.RegistrarLog("N.A", "IniciaPago:", lhoraPago + "A Desliz\u00f3 bola de pago " + mDatosMovimiento, mApp);

                                    //---------- fin add ---------
                                }
                            }
                        }
                    }

                    // The thumb returns to the middle after every release, so each drag starts
                    // again from 50.
                    sb.setProgress(50);
                } catch (Exception e) {

                    // Any failure in the slider handler is logged rather than propagated, so the
                    // thumb reset above may be skipped in that case.
                    lhoraPago = mUtilidades.getHoraSinFormato();
                    mUtilidades.RegistrarLog("N.A", "Excepcion", lhoraPago + "A Error al deslizar bola de pago: " + e, mApp);

                }
            }
        });

        route = null;
        if (route != null) {
            selectedRoute = Integer.parseInt("" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("selectedRoute", getApplication()));
            if (selectedRoute == 0) {
                selectedRoute = Integer.parseInt(route[0][0]);
                DBHelperAdapter.ActualizarParametroEnBD("selectedRoute", "" + selectedRoute, getApplication());
                DBHelperAdapter.ActualizarParametroEnBD("selectedRouteName", "" + route[0][1], getApplication());
            }
        } else {
            t_routename.setVisibility(View.INVISIBLE);
            selectedRoute = 0;
        }
        // ObtenerListiewOpciones
        op_options = (ListView) findViewById(R.id.lm_options);
        op_options.setOnItemClickListener(this);
        op_select = (ListView) findViewById(R.id.lm_select);
        op_select.setOnItemClickListener(this);
        op_route = (ListView) findViewById(R.id.lm_route);
        op_route.setOnItemClickListener(this);
        op_negative = (ListView) findViewById(R.id.lm_negative);
        op_negative.setOnItemClickListener(this);
        //   clientes
        GetCustomers();
        if (customers != null) {
            l_payment.setVisibility(View.VISIBLE); //Si hay clientes muestra el l_payment
            customerSize = customers.size(); // numero clientes en ruta
            currentCustomer = -1; // aun no asigna el siguiente clientes
            if (customers.size() > 0) setCurrentcustomer(1);
            else { // mensaje en pantalla no hay clientes en la ruta
                // With an empty or missing list, the card shows the no-customers text and the
                // payment button is hidden, so no payment can start without a selected customer.
                t_name.setText("" + getResources().getString(R.string.no_hay_clientes));
                t_alias.setText("");
                t_address.setText("");
                t_phone.setText("");
                t_address2.setText("");
                t_phone2.setText("");
                t_interval.setText("");
                t_modalidad.setText("");
                t_prestamo.setText("");
                t_vencido.setText("");
                t_cuotas.setText("");
                t_counter.setText("0 " + getResources().getString(R.string.de) + " " + "0");
                l_payment.setVisibility(View.INVISIBLE);
            }
        } else { // mensaje en pantalla no hay clientes en la ruta
            t_name.setText("" + getResources().getString(R.string.no_hay_clientes));
            t_alias.setText("");
            t_address.setText("");
            t_phone.setText("");
            t_address2.setText("");
            t_phone2.setText("");
            t_interval.setText("");
            t_modalidad.setText("");
            t_prestamo.setText("");
            t_vencido.setText("");
            t_cuotas.setText("");
            t_counter.setText("0 " + getResources().getString(R.string.de) + " " + "0");
            l_payment.setVisibility(View.INVISIBLE);
        }

        //Verificar modo fuera de línea
        if (airplaneMode) {
            t_airplane.setVisibility(View.VISIBLE);
            Toast.makeText(mContext, "" + getResources().getString(R.string.modo_fuera_de_linea_activado), Toast.LENGTH_SHORT).show();
        } else {
            t_airplane.setVisibility(View.INVISIBLE);
        }


        //Actualizar la informacion de la barra de debido cobrar
        ActualizarDebidoCobrar();

        //Actualizar estado de la cola de pendientes (si hay o no)
        setQueueNotify();

        //Obtener la zona horaria del dispositivo y almacenar en parámetros
        DBHelperAdapter.ActualizarParametroEnBD("timezone", mUtilidades.ObtenerTimeZone(), getApplication());
        VerificarZonaHoraria(); //Verificar que la zona horaria sea valida
    }


    //Funciones para microfono en busqueda por voz
    private void startVoiceRecognitionActivity() {
        // Free-form recognition with a search prompt; the result arrives in onActivityResult under
        // VOICE_RECOGNITION_REQUEST_CODE.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Buscar Cliente...");
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    public void setQueueNotify() {
        // The queue button is shown when any of the three repositories counts at least one record
        // with interface status 0 (payments, expenses or new customers), and hidden otherwise.
        if (((mPaymentsRepo.GetPaymentsTwoNotSendInterfaceCount(0) > 0) || (mExpensesRepo.GetExpensesNotSendInterfaceCount(0) > 0)) || (mNewCustomersRepo.GetNewCustomersNotSendInterfaceCount(0) > 0)) {
            l_queue.setVisibility(View.VISIBLE);
        } else {
            l_queue.setVisibility(View.INVISIBLE);
        }
    }

    public void notificaciones() {
        try {
            // Shows every notification with interface status 0 in its own warning dialog and marks
            // each one as status 1, so it is not shown again. The dialogs stack, one per
            // notification, and any failure is reported as a toast.
            if (mNotificationsRepo.GetNotificationsStatusInterfaceCount(0) > 0) {
                List<notifications> notificaciones = mNotificationsRepo.GetNotificationsByStatusInterfaceList(0);
                int vNotification;
                String vComment;
                //Mostrar notificaciones
                if (notificaciones.size() > 0) {
                    for (int i = 0; i < notificaciones.size(); i++) {
                        vComment = "" + notificaciones.get(i).getComment();
                        vNotification = notificaciones.get(i).getIdNotification();

                        MostrarMensajeAdvertencia(vComment);

                        //Marcar como "leido"
                        notifications oNotification = mNotificationsRepo.GetNotificationsByIdInterface(vNotification);
                        oNotification.setStatus(1);
                        mNotificationsRepo.update(oNotification);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    public void updateCustomers() {
        // Checks only unsent payments. ActualizarClientes calls setQueueNotify right after this
        // method, so the wider three-way check there decides the final visibility.
        if (mPaymentsRepo.GetPaymentsTwoNotSendInterfaceCount(0) > 0) { //Actualiza estado de la cola (si hay o no pendientes)
            l_queue.setVisibility(View.VISIBLE);
        } else {
            l_queue.setVisibility(View.INVISIBLE);
        }
        GetCustomers();
        if (customers != null) {
            l_payment.setVisibility(View.VISIBLE); //Si hay clientes muestra el l_payment
            customerSize = customers.size(); // numero clientes en ruta
            // Keeps the current position across a reload, but falls back to the first customer
            // when the list has shrunk below it. Option 2 then redraws the card without moving.
            if (currentCustomer >= customerSize)
                currentCustomer = 0;
            if (customers.size() > 0) setCurrentcustomer(2);
            else { // mensaje en pantalla no hay clientes en la ruta

                t_name.setText("" + getResources().getString(R.string.no_hay_clientes));
                t_alias.setText("");
                t_address.setText("");
                t_phone.setText("");
                t_address2.setText("");
                t_phone2.setText("");
                t_interval.setText("");
                t_modalidad.setText("");
                t_prestamo.setText("");
                t_vencido.setText("");
                t_cuotas.setText("");
                t_counter.setText("0 " + getResources().getString(R.string.de) + " " + "0");
                l_payment.setVisibility(View.INVISIBLE);

            }
        } else { // mensaje en pantalla no hay clientes en la ruta
            t_name.setText("" + getResources().getString(R.string.no_hay_clientes));
            t_alias.setText("");
            t_address.setText("");
            t_phone.setText("");
            t_address2.setText("");
            t_phone2.setText("");
            t_interval.setText("");
            t_modalidad.setText("");
            t_prestamo.setText("");
            t_vencido.setText("");
            t_cuotas.setText("");
            t_counter.setText("0 " + getResources().getString(R.string.de) + " " + "0");
            l_payment.setVisibility(View.INVISIBLE);
        }
    }

    public void setCurrentcustomer(int option) { // rectificar el cliente actual de la ruta
        oneMode = false;
        // Option 1 moves forward and option 0 moves back, both wrapping around with a 200 ms
        // vibration at the ends. Any other option, such as 2, only redraws. With 5 customers at
        // index 4, option 1 vibrates and goes to 0.
        if (option == 1) { // si es option uno es de izquierda a derecha
            if (currentCustomer < (customerSize - 1)) { // mientras no sea el ultimo customer ir sumando
                currentCustomer += 1;
            } else {  //		si si es mayor al Sise es el Ultimo, nos lleva al Primer cliente  ora el customerSize comienza desde 1
                //----- vibrar ------
                Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                mVibrator.vibrate(200);
                //------------
                currentCustomer = 0;
            }
        } else if (option == 0) { //Si opcion es 0 pasamos hacia la derecha
            if (currentCustomer > 0) { // Si current customers >0
                currentCustomer -= 1;
            } else {
                //----- vibrar ------
                Vibrator mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                mVibrator.vibrate(200);
                //------------
                currentCustomer = (customerSize - 1); //adi si me paso el limite por la izquierda, entra aqui al ultimo customer
            }
        }

        utilidades mUtilidades = new utilidades();

        // Callers make sure customers is non-null and non-empty before calling, since every line
        // below indexes the list.
        int arrLen = customers.size();

        // Corrects an index equal to the list size or negative back to 0; updateCustomers already
        // handles larger indexes before calling.
        if (arrLen == currentCustomer) {
            currentCustomer = 0;
        } else if (currentCustomer < 0) {
            currentCustomer = 0;
        }

        t_name.setText("" + customers.get(currentCustomer).getName());
        t_customerCode.setText("ID CLIENTE: " + customers.get(currentCustomer).getCustomerCode());

        String vAlias = customers.get(currentCustomer).getAlias();
        if (vAlias != null && !(vAlias.equals("")))
            t_alias.setText("" + customers.get(currentCustomer).getAlias()); //Alias
        else
            t_alias.setText("");

        String vDireccion = customers.get(currentCustomer).getAddress();
        if (vDireccion != null) {
            // Addresses longer than 20 characters are cut to their first 20 for the card.
            if (customers.get(currentCustomer).getAddress().length() > 20) {
                t_address.setText("Direcci\u00f3n: " + customers.get(currentCustomer).getAddress().substring(0, 20)); //Direccion 1

            } else
                t_address.setText("Direcci\u00f3n: " + customers.get(currentCustomer).getAddress()); //Direccion 1
        } else
            t_address.setText("Direcci\u00f3n: ");

        if (customers.get(currentCustomer).getAddress2() != null)
            t_address2.setText("Direcci\u00f3n 2: " + customers.get(currentCustomer).getAddress2()); //Direccion 2
        else
            t_address2.setText("Direcci\u00f3n 2: ");

        // Looks up today's visit record for this customer by customer code and date. When one
        // exists, "(En Blanco)" is appended after the phone number.
        String[] claves = new String[]{
                customers.get(currentCustomer).getCustomerCode(),
                mUtilidades.getDate()
        };

        int visitaExiste = mOrdersRepo.GetCustomerAlreadyVisitInterfaceCount(claves);

        if (visitaExiste > 0)
            t_phone.setText("Tel: " + customers.get(currentCustomer).getPhoneNumber() + "      (En Blanco)"); //Telefono 1

        else
            t_phone.setText("Tel: " + customers.get(currentCustomer).getPhoneNumber()); //Telefono 1

        if (customers.get(currentCustomer).getPhoneNumber2() != null)
            t_phone2.setText("Tel 2: " + customers.get(currentCustomer).getPhoneNumber2()); //Telefono 2
        else
            t_phone2.setText("Tel 2: ");

        t_interval.setText(customers.get(currentCustomer).getIntervalDate()); //Rangos de Mora y Punto de equilibrio

        // Status 3 customers get their interval text in red and all others in blue; the slider
        // also refuses to take payments for status 3.
        if (customers.get(currentCustomer).getStatus() == 3) {
            t_interval.setTextColor(Color.parseColor("#FF4D4D"));
        } else {
            t_interval.setTextColor(Color.parseColor("#497CAC"));
        }

        // Amounts on the card are formatted as stored, without dividing by multiplier, unlike the
        // amount panel.
        BigDecimal bdPrestamo = new BigDecimal(customers.get(currentCustomer).getPrestamo());
        t_prestamo.setText(getResources().getString(R.string.prestamo) + " " + currencySimbol + " " + formateador2.format(bdPrestamo));

        // A negative balance is shown as 0, and the pending balance below follows the same rule.
        BigDecimal bdBalance = (customers.get(currentCustomer).getBalance() > 0) ? new BigDecimal(customers.get(currentCustomer).getBalance()) : new BigDecimal(Double.parseDouble("0"));
        t_vencido.setText(getResources().getString(R.string.saldo) + " " + currencySimbol + " " + formateador2.format(bdBalance));

        BigDecimal bdQuota = new BigDecimal(customers.get(currentCustomer).getQuota());
        t_modalidad.setText("Cuota " + utilidades.GetModalidad(customers.get(currentCustomer).getModalidad()) + " - " + currencySimbol + " " + formateador2.format(bdQuota));

        BigDecimal bdBalancePendient = (customers.get(currentCustomer).getBalancePendient() > 0) ? new BigDecimal(customers.get(currentCustomer).getBalancePendient()) : new BigDecimal(Double.parseDouble("0"));

        int diasAtraso = 0;

        // Only a positive pending-days value is shown; zero or negative shows 0 days late.
        if (customers.get(currentCustomer).getPendientsDays() > 0)
            diasAtraso = customers.get(currentCustomer).getPendientsDays();

        t_cuotas.setText(getResources().getString(R.string.cuotas_vencidas) + " " + customers.get(currentCustomer).getPending() + " - " + "Saldo Vencido" + " " + currencySimbol + " " + formateador2.format(bdBalancePendient) + " - " + "Dias Atraso: " + diasAtraso);

        // The counter is 1-based, so index 0 of 12 customers reads as "1" then the "de" string
        // then "12".
        t_counter.setText((currentCustomer + 1) + " " + getResources().getString(R.string.de) + " " + customerSize);
    }

    /**
     * Builds the two-entry add menu. Its positions must match onItemClick: 0 opens the
     * new-customer form and 1 opens the available-customers list.
     */
    public void showSelect() {
        panel_select.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);
        if (op_select == null) {
            op_select = (ListView) findViewById(R.id.lm_select);
            op_select.setOnItemClickListener(this);
        }
        ArrayList<String> ltitle = new ArrayList<String>(2);
        ArrayList<String> lcaption = new ArrayList<String>(2);
        ArrayList<String> lcolor = new ArrayList<String>(2);
        Bitmap[] licon = new Bitmap[2];

        ltitle.add("" + getResources().getString(R.string.cliente_nuevo));
        lcaption.add("" + getResources().getString(R.string.seleccionar));
        lcolor.add("#78C2FF");
        licon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_add_option);
        ltitle.add("" + getResources().getString(R.string.clientes_disponibles));
        lcaption.add("" + getResources().getString(R.string.seleccionar));
        lcolor.add("#78C2FF");
        licon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);

        adapterSelect = new ad_menu2c2(boardForm.this, android.R.layout.simple_list_item_1, ltitle, lcaption, lcolor, licon);
        op_select.setAdapter(adapterSelect);
        onSelect = true;
    }

    public void showOptions() {
        if (customers.size() > 0) {
            // Asks for the phone-call permission whenever the menu opens, so that the call entry
            // can work once it is granted.
            SolicitarPermisoDialog solicitarPermisoDialog1 = new SolicitarPermisoDialog();
            solicitarPermisoDialog1.setmContext(mContext);
            solicitarPermisoDialog1.setApp(this);
            solicitarPermisoDialog1.setPermission(Manifest.permission.CALL_PHONE);
            solicitarPermisoDialog1.execute();
            text_customer.setText(customers.get(currentCustomer).getName() + ":");
            panel_options.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            if (op_options == null) {
                op_options = (ListView) findViewById(R.id.lm_options);
                op_options.setOnItemClickListener(this);
            }

            // Builds five entries, and their order is what onItemClick relies on: 0 call, 1 blank
            // visit, 2 paid quotas, 3 pending quotas, 4 all quotas.
            ArrayList<String> ltitle = new ArrayList<String>(5);
            ArrayList<String> lcaption = new ArrayList<String>(5);
            ArrayList<String> lcolor = new ArrayList<String>(5);
            Bitmap[] licon = new Bitmap[5];

            ltitle.add("" + getResources().getString(R.string.llamar));
            lcaption.add("" + getResources().getString(R.string.seleccionar));
            lcolor.add("#4DA6FF");
            licon[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_call);
            ltitle.add("" + getResources().getString(R.string.visita_en_blanco));
            lcaption.add("" + getResources().getString(R.string.seleccionar));
            lcolor.add("#FF7373");
            licon[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_cancel);
            ltitle.add("" + getResources().getString(R.string.pagos_realizados));
            lcaption.add("" + getResources().getString(R.string.seleccionar));
            lcolor.add("#B4D500");
            licon[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_ok);
            ltitle.add("" + getResources().getString(R.string.cuotas_pendientes));
            lcaption.add("" + getResources().getString(R.string.seleccionar));
            lcolor.add("#FFCA00");
            licon[3] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_wait);
            ltitle.add("" + getResources().getString(R.string.todas_las_cuotas));
            lcaption.add("" + getResources().getString(R.string.seleccionar));
            lcolor.add("#BDC3C7");
            licon[4] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_all);

            adapterOptions = new ad_menu2c2(boardForm.this, android.R.layout.simple_list_item_1, ltitle, lcaption, lcolor, licon);
            op_options.setAdapter(adapterOptions);
            onOptions = true;
        }
    }

    public void callTo() {
        // The call is placed only when CALL_PHONE is granted; otherwise nothing happens.
        // FLAG_ACTIVITY_NEW_TASK is set because the call is started from the application context
        // rather than from this activity.
        if (mContext.checkPermission(android.Manifest.permission.CALL_PHONE, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(Intent.ACTION_CALL);
            i.setData(Uri.parse("tel:" + customers.get(currentCustomer).getPhoneNumber()));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionClass mRequestPermission = new requestPermissionClass();
                mRequestPermission.showPhoneStatePermission(mContext, android.Manifest.permission.CALL_PHONE);
                return;
            }
            mContext.startActivity(i);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Dispatches on which list was tapped. Each branch closes its own panel and clears its
        // flag, so Back and the backdrop don't see a stale panel.
        if (parent.getId() == op_select.getId()) {
            if (position == 0) {
                Intent mList = new Intent(boardForm.this, newCustomer.class);
                startActivity(mList);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else {
                Intent mList = new Intent(boardForm.this, customerList.class);
                mList.putExtra("operation", "disponibles");
                startActivity(mList);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
            onSelect = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_select.setVisibility(View.INVISIBLE);
        } else if (parent.getId() == op_options.getId()) {
            if (position == 0) {
                callTo();
            } else if (position == 1) {
                Intent qMenu = new Intent(boardForm.this, negativeVisit.class);
                // The blank-visit entry opens the same negative-visit screen with the same extras
                // as a slider release below 15.
                qMenu.putExtra("operation", "wallet");
                qMenu.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                startActivity(qMenu);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (position == 2) {
                // Entries 2 to 4 open the same invoice list for this customer, differing only in
                // the "operation" extra: "paid", "pending" or "all".
                Intent qMenu = new Intent(boardForm.this, invoiceList.class);
                qMenu.putExtra("operation", "paid");
                qMenu.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                qMenu.putExtra("value", "0");
                startActivity(qMenu);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (position == 3) {
                Intent qMenu = new Intent(boardForm.this, invoiceList.class);
                qMenu.putExtra("operation", "pending");
                qMenu.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                qMenu.putExtra("value", "0");
                startActivity(qMenu);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (position == 4) {
                Intent qMenu = new Intent(boardForm.this, invoiceList.class);
                qMenu.putExtra("operation", "all");
                qMenu.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                qMenu.putExtra("value", "0");
                startActivity(qMenu);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
            onOptions = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_options.setVisibility(View.INVISIBLE);
        } else if (parent.getId() == op_negative.getId()) {
            panel_negative.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            onNegative = false;
        } else if (parent.getId() == op_route.getId()) {
            panel_route.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            onRoute = false;
            // Route entries are pairs of id and name. The chosen pair is stored as parameters, and
            // the customer list is reloaded from the first customer.
            selectedRoute = Integer.parseInt("" + route[position][0]);
            DBHelperAdapter.ActualizarParametroEnBD("selectedRoute", route[position][0], getApplication());
            DBHelperAdapter.ActualizarParametroEnBD("selectedRouteName", route[position][1], getApplication());
            t_routename.setText("" + route[position][1]);
            Toast.makeText(mContext, getResources().getString(R.string.seleccionada) + " " + route[position][1], Toast.LENGTH_SHORT).show();

            GetCustomers();
            if (customers != null) {
                l_payment.setVisibility(View.VISIBLE); //Si hay clientes muestra el l_payment
                customerSize = customers.size(); // numero clientes en ruta
                currentCustomer = -1; // aun no asigna el siguiente clientes
                if (customers.size() > 0) setCurrentcustomer(1);
                else { // mensaje en pantalla no hay clientes en la ruta
                    t_name.setText("" + getResources().getString(R.string.no_hay_clientes));
                    t_alias.setText("");
                    t_address.setText("");
                    t_phone.setText("");
                    t_interval.setText("");
                    t_modalidad.setText("");
                    t_prestamo.setText("");
                    t_vencido.setText("");
                    t_cuotas.setText("");
                    t_counter.setText("0 " + getResources().getString(R.string.de) + " " + "0");
                    l_payment.setVisibility(View.INVISIBLE);
                }
            } else { // mensaje en pantalla no hay clientes en la ruta
                t_name.setText("" + getResources().getString(R.string.no_hay_clientes));
                t_alias.setText("");
                t_address.setText("");
                t_phone.setText("");
                t_interval.setText("");
                t_modalidad.setText("");
                t_prestamo.setText("");
                t_vencido.setText("");
                t_cuotas.setText("");
                t_counter.setText("0 " + getResources().getString(R.string.de) + " " + "0");
                l_payment.setVisibility(View.INVISIBLE);
            }
            setQueueNotify();
        }
    }


    /**
     * Left empty because every clickable view's touch listener consumes its events and performs
     * the action itself.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up moves to the next customer and volume down to the previous one. Both keys are
        // consumed even with no customers, so they never change the volume on this screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (customers != null && customers.size() > 0) {
                    setCurrentcustomer(1);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (customers != null && customers.size() > 0) {
                    setCurrentcustomer(0);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost open panel, checked in the order select, options, amount,
        // negative, route. Only when none is open does it ask, through option 9, whether to leave
        // the app.
        if (onSelect) {
            onSelect = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_select.setVisibility(View.INVISIBLE);
        } else if (onOptions) {
            onOptions = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_options.setVisibility(View.INVISIBLE);
        } else if (onValue) {
            onValue = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_value.setVisibility(View.INVISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_value.getWindowToken(), 0);
        } else if (onNegative) {
            panel_negative.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            onNegative = false;
        } else if (onRoute) {
            panel_route.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            onRoute = false;
        } else {
            //----- exit ------
            mensajeConfirmacion.setOpcion(9);
            mensajeConfirmacion.setTitulo("Salir");
            mensajeConfirmacion.setMensaje("Desea salir de la aplicaci\u00f3n");
            mensajeConfirmacion.show(getFragmentManager(), null);
            //----- exit fin ---
        }
    }


    //     Almacenar el pago y vaciarlo en BD, no subirlo el servidor.
    public int savePayment(Double value) {

        lSaldoActual = 0;
        lSaldoWeb = 0;
        int idPaymentSaved = 0;
        String vSellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        String vLatitude = DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude", getApplication());
        String vLongitude = DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude", getApplication());
        String vAddress = DBHelperAdapter.ObtenerValorDesdeTablaParametros("address", getApplication());
        String vGpsEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled", getApplication());
        String vNetworkEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled", getApplication());
        String vTimeLocation = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timeLocation", getApplication());
        String vAccuracy = DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy", getApplication());
        String vBatteryLevel = DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel", getApplication());
        utilidades mutilidades = new utilidades();
        // The GUID identifies this payment in sendPayment, in server responses and in every later
        // record update.
        lGuid = mutilidades.GenerarGuid(); //GUID para identificar el registro
        String mDateTime = mutilidades.getDateTime();

        String vCustomerCodeSaldo = customers.get(currentCustomer).getCustomerCode();
        // Sets the expected post-payment balance that ProcesarRespuesta compares with the server's
        // balance; 500 stored minus 50 paid gives 450.
        lSaldoActual = DBHelperAdapter.SaldoCliente(vCustomerCodeSaldo, mApp);
        double vValue = (value);  //multiplicado desde afuera por multiplier
        lSaldoActual = (lSaldoActual - (vValue)); // saldo actual menos el valor pagado


        try {
            paymentsTwo oPayment = new paymentsTwo();
            oPayment.setDate(mDateTime);
            oPayment.setVerifyDate(mutilidades.getDateTime());
            oPayment.setValue(value);
            oPayment.setIdPaymentServer(0);
            oPayment.setPaymentNumber("0");
            oPayment.setSellerCode(vSellerCode);
            oPayment.setCustomerCode(customers.get(currentCustomer).getCustomerCode());
            oPayment.setIdinvoicesTwo(0); // por defecto 0 por no tener asigna una col de programacion
            // Balance and server id start at 0 and sent at 0; ActualizarRegistroPagoEnviado or
            // ProcesarRespuestaSaldo fill them once the server confirms.
            oPayment.setBalance(0); // se pone en 0 por defecto y esta se actualizara al confirmar la recepcion del pago
            oPayment.setSent(0); // 0 recien creado
            oPayment.setStatus(1);
            oPayment.setLatitude(vLatitude);
            oPayment.setLongitude(vLongitude);
            oPayment.setAddress(vAddress);
            oPayment.setTimeLocation(Double.parseDouble(vTimeLocation));
            oPayment.setGpsEnabled(vGpsEnabled);
            oPayment.setNetworkEnabled(vNetworkEnabled);
            oPayment.setAccuracy(Double.parseDouble(vAccuracy));
            oPayment.setImei(DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            oPayment.setBatteryLevel(Integer.parseInt(vBatteryLevel));
            oPayment.setIdvisitConcept(1);
            oPayment.setGuid(lGuid);

            // A payment with the same date and value already stored counts as a duplicate, so
            // nothing is inserted and 0 is returned.
            if (DBHelperAdapter.VerifyIfPaymentTimeDuplicated(oPayment.getDate(), oPayment.getValue(), mPaymentsRepo)) { //Si es un pago duplicado
                return idPaymentSaved;
            }
            mPaymentsRepo.insert(oPayment); //Guardar en BD
            String[] customerPaymentFilter = new String[]{oPayment.getDate(), oPayment.getCustomerCode(), "" + oPayment.getValue()};
            // The new row's id is read back by matching date, customer code and value, because
            // insert returns nothing here.
            idPaymentSaved = mPaymentsRepo.GetIdPaymentSavedInterface(customerPaymentFilter);
        } catch (Exception e) {
            return idPaymentSaved;
        }
        // The toast is wrapped so that a display failure can't turn a stored payment into a
        // returned 0.
        try {
            Toast.makeText(this, "" + getResources().getString(R.string.registro_guardado), Toast.LENGTH_SHORT).show();//Mensaje
        } catch (Exception e) {
        }
        return idPaymentSaved;
    }

    //    Envio del pago al servidor
    public void sendPayment(String indexPayment) {
        // onLoading blocks every touch action until the success or error callback clears it.
        onLoading = true;
        urls cUrl = new urls();
        utilidades oUtilidades = new utilidades();
        mGuidMovimiento ="";
        mDatosMovimiento = "";

        try {
            int index = Integer.parseInt(indexPayment);
            // Reloads the stored record by id, so the post carries exactly what savePayment saved.
            payment = mPaymentsRepo.GetPaymentByIdInterface(index);

            if (payment != null) {

                       String guidInicial = "";
                       HashMap<String, String> map = new HashMap<String, String>(); //usar cuando hagas tu calls por este metodo
                       mGuidMovimiento = payment.getGuid();
                      String sellerCode = payment.getSellerCode();
                      String customerCode = payment.getCustomerCode();
                      myInfoRepo oUserInfo = new myInfoRepo(getApplication());
                      // Reads the guidInicial value from the first myInfo row and sends it with
                      // the payment.
                      guidInicial = oUserInfo.GetMyInfoByIdInterfaceList(1).get(0).getGuidInicial();

                      //------------ Se obtine los parametros segun la ubicacion del dispositivo -------------
                      String timezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
                      //-------------

                      map.put("guidInicial", "" + guidInicial);
                      map.put("mobilePayment", "" + payment.getIdpaymentsTwo());        //id de pago movil
                      map.put("mobileDate", "" + payment.getDate());                    // fecha de movil
                      map.put("verifyDate", "" + payment.getVerifyDate());              // fecha para verificar
                      map.put("value", "" + payment.getValue());                        //value del pago
                      map.put("sellerCode", "" + sellerCode);                           //código del vendedor
                      map.put("customerCode", "" + customerCode);                       //código del customer
                      map.put("idinvoicesTwo", "" + payment.getIdinvoicesTwo());        // id factura
                      map.put("balance", "" + payment.getBalance());                    //saldo
                      map.put("latitude", "" + payment.getLatitude());                  //latitud
                      map.put("longitude", "" + payment.getLongitude());                //longitud
                      map.put("address", "" + payment.getAddress());                    //dirección posicion geo
                      map.put("accuracy", "" + payment.getAccuracy());                  //precisión
                      map.put("timeLocation", "" + payment.getTimeLocation());          //tiempo localizacion
                      map.put("imei", "" + payment.getImei());                          //id de dispositivo
                      map.put("gpsEnabled", "" + payment.getGpsEnabled());              //si gps encendido
                      map.put("networkEnabled", "" + payment.getNetworkEnabled());      //si red encendida
                      map.put("batteryLevel", "" + payment.getBatteryLevel());          //nivel de bateria
                      map.put("idvisitConcept", "" + payment.getIdvisitConcept());
                      map.put("guid", "" + mGuidMovimiento);
                      map.put("timezone", "" + timezone);  //Zona horaria del movil
                      // The "database" parameter tells the server which database holds this
                      // customer's balance.
                      map.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication())); //Nombre de base de datos en donde se encuentra el saldo del cliente

                      mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + sellerCode + " CustomerCode:" + customerCode + " value: " + payment.getValue() + " mobileDate: " + payment.getDate() + " timezone: " + timezone;

                      String detalle = lhoraPago + "D Envio Pago, Datos del movimiento: " + mDatosMovimiento;
                      // Logs step "D" under the payment's GUID before the request is queued, so a
                      // send with no later "E" line shows it never got a response.
                      oUtilidades.RegistrarLog(mGuidMovimiento, "EnviaPago", detalle, mApp);

                      // Volley posts the map as a JSON body asynchronously. Success goes to
                      // ProcesarRespuesta, and a failure keeps the record unsent with the error
                      // text stored.
                      VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(

                        new JsonObjectRequest(Request.Method.POST, cUrl.registrarPago, new JSONObject(map),
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        utilidades oUtilidades = new utilidades();
                                        oUtilidades.RegistrarLog("N.A", "RespuestaDePagoOK", lhoraPago + "E Respuesta recibida exitosamente: " + mDatosMovimiento, mApp);
                                        ProcesarRespuesta(response);
                                        onLoading = false;
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                String mensaje = "";
                                // The logged and stored message records whether the device had
                                // internet access when the post failed.
                                if (oUtilidades.HayConexionInternet()) {
                                    mensaje = "No se logro enviar al servidor" + " ( Si internet )";
                                } else {
                                    mensaje = "No se logro enviar al servidor" + " ( No internet )";
                                }
                                String detalle = lhoraPago + "E" + mensaje + ", Datos del movimiento: Pago " + mDatosMovimiento;
                                oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorEnviarPago", detalle, mApp);

                                // Stores the message but leaves sent unchanged, so the payment
                                // still counts as not sent; the screen is then refreshed.
                                ActualizarRegistroPagoEnviadoConError(mGuidMovimiento, mensaje);
                                ActualizarClientes();
                                Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                onLoading = false;
                            }
                        }
                ));
            }
        } catch (Exception e) {
            // A failure while building the request is reported as a connection error and still
            // clears onLoading, so the screen is not left locked.
            ActualizarClientes();
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
            String detalle = lhoraPago + "D Exception: " + e + ", Datos del movimiento: Pago" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionEnviarPago", detalle, mApp);
            onLoading = false;
        }
    }

    /**
     * Handles the payment post's reply by its "estado" code. Below 5, the record is reconciled
     * through the balance check. 11 means the day is closed, and the payment stays queued while
     * the day state is resynced. 15 and 20 take the payment out of the queue, and 20 also closes
     * the app. Any other code keeps it queued and shows the error.
     */
    private void ProcesarRespuesta(JSONObject response) {
        try {
            new audit();
            utilidades oUtilidades = new utilidades();
            String resultado = response.getString("estado");
            String balanceWeb;
            String mensaje = "";
            String guid = "";
            String codigo = "";

            int estado = Integer.parseInt(resultado);

            // For codes below 5 the reply must carry guid, idWeb and balance, or getString throws
            // and the catch only logs the failure.
            if (estado < 5) {
                //---------
                guid = response.getString("guid");
                String idweb = response.getString("idWeb");
                balanceWeb = response.getString("balance");
                String customerCode = "";
                //---------
                switch (resultado) {
                    case EXITO:
                        // For a success, the server's balance, pending quotas, pending balance and
                        // days late overwrite the local customer, and mIdLoanTemp keeps the loan
                        // id for a later balance request.
                        customerCode = response.getString("customerCode");
                        String vPendiente = response.getString("pendients");
                        String vSaldoPendiente = response.getString("balancePendient");
                        String vDiasPendientes = response.getString("pendientsDays");
                        mIdLoanTemp = response.getInt("idLoan");
                        mensaje = "" + getResources().getString(R.string.registro_enviado);
                        Toast.makeText(mContext, mensaje, Toast.LENGTH_SHORT).show();
                        //---------- recalcular su saldo y pending local como lo hace el server -----------
                        updateCustomer(customerCode, balanceWeb, vPendiente, vSaldoPendiente, vDiasPendientes);
                        //---------- end recalcular ----------
                        ActualizarListaClientes(); // actualiza la lista de clientes
                        break;
                    case DUPLICADO:
                        // For a duplicate, the customer code comes from the local record with the
                        // same GUID, and the loan id is kept when the reply omits it.
                        customerCode = mPaymentsRepo.GetPaymentByGuidInterface(guid).getCustomerCode();
                        mIdLoanTemp = response.optInt("idLoan", mIdLoanTemp);
                        Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();
                        break;
                }

                // Codes below 5 other than 1 and 2 leave customerCode empty, and it is passed on
                // empty if the balance request below runs.
                double vBalanceWeb = Double.parseDouble(balanceWeb);

                //Verifico si el saldo Web es el mismo que al inicio del cobro
                if (vBalanceWeb == lSaldoActual)
                {
                    ActualizarRegistroPagoEnviado(guid, idweb, balanceWeb);
                    oUtilidades.RegistrarLog(guid, "PagoProcesado", lhoraPago + "F Pago procesado exitosamente", mApp);
                } else {
                    // Waits 1.5 seconds before asking the server for the balance again.
                    Thread.sleep(1500); //espera 1.5 segundos

                    // Solicitar el saldo al servidor
                    RealizarSolicitudDeSaldo(guid, customerCode);

                    String detalle2 = lhoraPago + "F Se ha solicitado el saldo web porque no concuerda con el saldo actual en el m\u00f3vil del cliente" + customerCode;
                    oUtilidades.RegistrarLog(mGuidMovimiento, "SolicitudSaldo", detalle2, mApp);
                }

            } else if (Integer.parseInt(resultado) == 11) {  //Día cerrado
                guid = response.getString("guid");
                // The stored error code joins estado and the server's Error text with an
                // underscore.
                codigo = response.getString("estado") + "_" + response.getString("Error");
                String detalle2 = "Se intent\u00f3 registrar un pago en d\u00eda cerrado, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                oUtilidades.RegistrarLog(mGuidMovimiento, "DiaCerrado", detalle2, mApp);

                mensaje = "No se logr\u00f3 enviar el pago: \n\n" + response.getString("Error");
                ActualizarRegistroPagoEnviadoConError(guid, codigo);
                Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();
                // After a closed-day rejection, the day state is fetched again so that later
                // payments are blocked locally.
                SyncroDiaCerrado();
            } else if (Integer.parseInt(resultado) == 15) {  // valor repetido
                guid = response.getString("guid");
                codigo = response.getString("estado") + "_" + response.getString("Error");
                String detalle2 = "Se intent\u00f3 registrar un pago con un valor repetido el d\u00eda de hoy, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                oUtilidades.RegistrarLog(mGuidMovimiento, "ValorRepetido", detalle2, mApp);

                mensaje = "No se logr\u00f3 enviar el pago: \n\n" + response.getString("Error");
                // A repeated-value rejection is final, so the record is marked sent to leave the
                // queue, and its error text is kept.
                ActualizarRegistroPagoEnviadoConErrorSinCola(guid, codigo);
                Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();
            } else if (Integer.parseInt(resultado) == 20) { //Se intento insertar un movimiento en un dispositivo desautorizado
                guid = response.getString("guid");
                codigo = response.getString("estado") + "_" + response.getString("Error");
                String detalle2 = "Se intent\u00f3 registrar un pago despues de un cambio de contrase\u00f1a sin cierre de sesion en el dispositivo, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                oUtilidades.RegistrarLog(mGuidMovimiento, "CambioPass", detalle2, mApp);

                mensaje = "No se logr\u00f3 enviar el pago: \n\n" + response.getString("Error");
                ActualizarRegistroPagoEnviadoConErrorSinCola(guid, codigo);
                Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();

                //Hacer finish de esta instancia para obligar al usuario a ingresar con la nueva clave
                if (oBoardForm != null) {
                    oBoardForm.finish();
                    oBoardForm = null;
                }
                finishAffinity();
            } else {
                guid = response.getString("guid");
                codigo = response.getString("estado") + "_" + response.getString("Error");
                String detalle2 = "No se logr\u00f3 enviar el pago, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                oUtilidades.RegistrarLog(mGuidMovimiento, "AgregarPago", detalle2, mApp);

                mensaje = "No se logr\u00f3 enviar el pago: \n\n" + response.getString("Error");
                ActualizarRegistroPagoEnviadoConError(guid, codigo);
                MostrarMensajeAdvertencia(mensaje);
            }
            // Refreshes the card, the queue button and the collection bar for every outcome
            // handled above.
            ActualizarClientes();
        } catch (JSONException | InterruptedException e) {
            utilidades oUtilidades = new utilidades();
            String detalle = lhoraPago + "F Exception: " + e + ", Datos del movimiento: Pago" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "Exception", detalle, mApp);
            e.printStackTrace();
        }
    }

    public void ActualizarRegistroPagoEnviado(String guidIn, String idWebIn, String balanceIn) {
        try {
            paymentsTwo paymentTemp = mPaymentsRepo.GetPaymentByGuidInterface(guidIn);
            // The balance is parsed before the record is updated, so the toast shows the server's
            // balance even if the record lookup fails.
            mNuevosaldo = Double.parseDouble(balanceIn);

            paymentTemp.setSent(1);
            paymentTemp.setIdPaymentServer(Integer.parseInt(idWebIn));
            // Marks the record sent and stores the server id and the confirmed balance; any
            // failure is swallowed.
            paymentTemp.setBalance(mNuevosaldo);

            mPaymentsRepo.update(paymentTemp);
        } catch (Exception oE) {
        }

        Toast.makeText(mContext, "Su nuevo saldo es $" + formateador2.format(mNuevosaldo), Toast.LENGTH_LONG).show();
    }

    public void ActualizarRegistroPagoEnviadoConError(String guidIn, String errorIn) {
        try {
            // Only the server's message is stored, and the sent flag is left as it was, so the
            // payment stays in the queue.
            paymentsTwo paymentTemp = mPaymentsRepo.GetPaymentByGuidInterface(guidIn);
            paymentTemp.setRespuestaServidor(errorIn);
            mPaymentsRepo.update(paymentTemp);
        } catch (Exception oE) {
        }
    }

    public void ActualizarRegistroPagoEnviadoConErrorSinCola(String guidIn, String errorIn)  //Actualiza el Status= Enviado para quitar de la cola
    {
        try {
            paymentsTwo paymentTemp = mPaymentsRepo.GetPaymentByGuidInterface(guidIn);
            paymentTemp.setRespuestaServidor(errorIn);
            paymentTemp.setSent(1); //Quitar de la cola
            mPaymentsRepo.update(paymentTemp);

        } catch (Exception oE) {
        }
    }

    public void updateCustomer(String customerCode,
                               String customerBalance,
                               String customerPending,
                               String customerBalancePendient,
                               String customerPendientDays) {
        // Overwrites the local customer with the figures the server calculated. A balance at or
        // below zero also sets status 2 with zero pending quotas and quota 0.
        try {
            customers customer = mCustomersRepo.GetCustomerByCustomerCodeInterface(customerCode);
            customer.setBalance(Double.parseDouble(customerBalance));
            customer.setPending(Integer.parseInt(customerPending));
            customer.setBalancePendient(Double.parseDouble(customerBalancePendient));
            customer.setPendientsDays(Integer.parseInt(customerPendientDays));

            if (Double.parseDouble(customerBalance) <= 0) {
                customer.setStatus(2);  // si saldo cliente es 0 lo pinta como cancelado, al pagar localmente
                customer.setPending(0);
                customer.setQuota(0.0);
            }
            mCustomersRepo.update(customer);

        } catch (Exception oE) {
        }
    }

    // Borra los logs con mas de dos meses de antiguedad
    public void borrarLogsHaceDosMeses() {
        try {
            // The cutoff is today minus two calendar months in yyyy-MM-dd form, and log entries
            // dated before it are cleared by DBHelperAdapter. Calendar.add clamps the day, so the
            // 31st moved into a 30-day month gives the 30th.
            Date d1 = new Date();
            Calendar now = Calendar.getInstance();
            now.setLenient(false);
            now.setTime(d1);
            now.add(Calendar.MONTH, -2);   // meses a borrar atras
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateInString = formatter.format(now.getTime());
            auditRepo oLogsRepo = new auditRepo(mApp);
            DBHelperAdapter.LimpiarLogsMovimientos(dateInString, mApp);

        } catch (Exception e) {
            System.out.print(e);
        }
    }


    // Centraliza la actualizacion de la pantalla principal
    void ActualizarClientes() {
        // Refreshes through the static reference, so asynchronous callbacks reach the live
        // instance, and does nothing once that reference has been cleared.
        if (oBoardForm != null) {
            oBoardForm.updateCustomers();
            oBoardForm.setQueueNotify();
            oBoardForm.ActualizarDebidoCobrar();
        }
    }

    void VerificarZonaHoraria() {
        try {
            utilidades mUtilidades = new utilidades();
            String id = mUtilidades.ObtenerTimeZone();
            // Warns when the device time zone id doesn't contain "America": "America/Bogota"
            // passes, while "Europe/Madrid" or "UTC" triggers the dialog.
            if (!(id.contains("America"))) {
                MostrarMensajeAdvertencia("La actual zona horaria definida es " + id + " puede tener problemas al momento de registrar la informaci\u00f3n en el servidor. \n\n Se sugiere cambiar a la zona horaria de su pa\u00eds en configuraciones del m\u00f3vil");
            }
        } catch (Exception e) {

        }
    }

    // Metodo para actualizar el estado de los clientes en su lista
    void ActualizarListaClientes() {
        // Reloads the customer list screen's static instance, if one exists, keeping its current
        // operation.
        if (customerList.oCustomerList != null) {
            //Actualizar la lista
            customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
        }
    }


    /**
     * Asks the server for the customer's balance when it differs from the one expected on the
     * device. The request sends the loan id from the last reply and lSaldoActual as the device
     * balance, and the reply goes to ProcesarRespuestaSaldo.
     */
    void RealizarSolicitudDeSaldo(String guid, String customerCode) {
        utilidades oUtilidades = new utilidades();
        try {
            urls cUrl = new urls();

            HashMap<String, String> map = new HashMap<String, String>(); //usar cuando hagas tu calls por este metodo

            String sellerCode = DBHelperAdapter.ObtenerSellerCode(mApp);

            map.put("sellerCode", "" + sellerCode);
            map.put("idLoan", "" + mIdLoanTemp);  //Enviar el id del prestamo
            map.put("customerCode", "" + customerCode);
            map.put("balanceMobile", "" + lSaldoActual);
            map.put("appVersion", "" + utilidades.versionApp(mContext));
            map.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", mApp));
            map.put("guid", "" + guid);
            map.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication())); //Nombre de base de datos en donde se encuentra el saldo del cliente
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(

                    new JsonObjectRequest(Request.Method.POST, cUrl.solicitarSaldoWeb, new JSONObject(map),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    utilidades oUtilidades = new utilidades();
                                    oUtilidades.RegistrarLog("N.A", "RespuestaDeSaldoOK", lhoraPago + "G Respuesta recibida exitosamente: " + mDatosMovimiento, mApp);
                                    ProcesarRespuestaSaldo(response);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ActualizarClientes();
                            String mensaje = "";
                            if (oUtilidades.HayConexionInternet()) {
                                mensaje = "No se logro enviar al servidor" + " ( Si internet )";
                            } else {
                                mensaje = "No se logro enviar al servidor" + " ( No internet )";
                            }

                            String detalle = lhoraPago + "G" + mensaje + ", Datos del movimiento: Pago " + mDatosMovimiento;
                            oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorSolicitudSaldo", detalle, mApp);

                            // On failure, the error is recorded under the GUID of the payment
                            // being sent, and the payment stays unsent.
                            ActualizarRegistroPagoEnviadoConError(mGuidMovimiento, mensaje);
                            Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                        }
                    }
            ));
        } catch (Exception e) {
            ActualizarClientes();
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();

            String detalle = lhoraPago + "G Exception: " + e + ", Datos del movimiento: Pago" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionEnviarPago", detalle, mApp);
        }
    }

    private void ProcesarRespuestaSaldo(JSONObject response) {
        try {
            String balanceWeb;
            int estado = Integer.parseInt((response.getString("estado")));
            String customerCode;
            String guid;

            // Below 5, the balance in "lBalanceWeb" replaces the customer's balance with the same
            // paid-off rule as updateCustomer, and the payment is marked sent with that balance.
            // At 5 or above, only the server's Error text is shown.
            if (estado < 5) {

                //---------
                balanceWeb = response.getString("lBalanceWeb");
                customerCode = response.getString("customerCode");
                guid = response.getString("guid");
                //---------

                //---------- recalcular su saldo y pending local como lo hace el server -----------
                customers customer = mCustomersRepo.GetCustomerByCustomerCodeInterface(customerCode);
                customer.setBalance(Double.parseDouble(balanceWeb));

                if (Double.parseDouble(balanceWeb) <= 0) {
                    customer.setStatus(2);  // si saldo cliente es 0 lo pinta como cancelado, al pagar localmente
                    customer.setPending(0);
                    customer.setQuota(0.0);
                }
                mCustomersRepo.update(customer); //Actualizar el saldo

                paymentsTwo paymentTemp = mPaymentsRepo.GetPaymentByGuidInterface(guid);
                mNuevosaldo = Double.parseDouble(balanceWeb);

                paymentTemp.setSent(1);
                paymentTemp.setBalance(mNuevosaldo);
                mPaymentsRepo.update(paymentTemp);
                //---------- end recalcular ----------
            } else { //Si es mayor o igual a 5 es porque hay un error
                String error = response.getString("Error");
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
            ActualizarClientes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> voiceResults = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);

            // Only the first recognition result is used to search the customer list.
            String voiceResult = voiceResults.get(0).toString();
            Log.d("Buscar Cliente:", "Buscar Cliente: " + voiceResult);
            if (voiceResult.length() > 0) {
                Intent mList = new Intent(boardForm.this, customerList.class);
                mList.putExtra("operation", "list");
                mList.putExtra("finder", "" + voiceResult);
                startActivity(mList);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }
    }

    public void marcarVisitaEnblanco()
    {
        // Opens the negative-visit screen for the shown customer with "operation" set to "wallet".
        Intent qMenu = new Intent(boardForm.this, negativeVisit.class);
        qMenu.putExtra("operation", "wallet");
        qMenu.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
        startActivity(qMenu);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    private boolean validarDatos() {
        boolean mvalidarDatos = true;
        try {
            // Both checks run even when the first fails, so both toasts can appear; one or more
            // failures make the method return false and log step "D".
            int mContErrores = 0;

            if (!mCierreUtilidades.VerificarDiaAbierto(mApp)) // dia cerrado
            {
                mContErrores += 1;
                Toast.makeText(mContext, "El dia se encuentra cerrado", Toast.LENGTH_SHORT).show();
            }
            // valorPagado is already in stored units, so it is compared with the stored balance
            // directly.
            if (!mCierreUtilidades.verificarPagoMenorASaldo(valorPagado, customers.get(currentCustomer).getCustomerCode(), mApp)) //Valor a pagar multiplicado por el multiplicador
            {
                mContErrores += 1;
                Toast.makeText(mContext, "Valor a pagar mayor a saldo pendiente", Toast.LENGTH_SHORT).show();
            }


            if (mContErrores > 0) {
                mvalidarDatos = false;
                utilidades mUtilidades = new utilidades();
                mDatosMovimiento = "CustomerCode:" + customers.get(currentCustomer).getCustomerCode() + " | Valor: " + valorPagado;
                mUtilidades.RegistrarLog("N.A", "ValorNotOk", lhoraPago + "D Valor de pago no permitido: " + mDatosMovimiento, mApp);
                //----------
                mvalidarDatos = false;
            }

        }catch (Exception e) {
        utilidades oUtilidades = new utilidades();
        String detalle = lhoraPago + "D Exception: " + e + ", Datos del movimiento: Pago" + mDatosMovimiento;
        oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionValorNotOk", detalle, mApp);
                }

        return mvalidarDatos;
    }

    public void EstablecerModoFueraDeLinea()
    {
        // Changes only the in-memory flag and the indicator; onCreate reads the stored parameter
        // again on the next start.
        if(airplaneMode){
            airplaneMode = false;
            t_airplane.setVisibility(View.INVISIBLE);
        } else {
            airplaneMode = true;
            t_airplane.setVisibility(View.VISIBLE);
        }
    }



    public void ActualizarDebidoCobrar()
    {
        try
        {
            utilidades mUtilidades = new utilidades();
            // Reads the row with id 1 as the day's targets: visits still to make and the value
            // still to collect.
            dueToCharge oDueToCharge = mDueToChargeRepo.GetDueByIdInterface(1);
            int vPendientVisits = oDueToCharge.getPendientVisits();
            // Counts today's visits and adds up today's collected value from the payments
            // repository.
            int vVisitasHechas = mPaymentsRepo.GetVisitedInterfaceCount(mUtilidades.getDate()); //Visitas realizadas
            double vValueVisited = mPaymentsRepo.GetVisitedValueInterface(mUtilidades.getDate());

            double vPendientValue = oDueToCharge.getPendientValue();

            txtDC_Cobrar.setText(vVisitasHechas + "/" + vPendientVisits);

            BigDecimal bd = new BigDecimal(vValueVisited);
            //Coloco el porcentaje visto
            double porcentaje = 0;
            // With visits to make, the percentage is the collected value over the target value.
            // For example, 300 collected against 1200 shows 25.0% and fills the bar to 25. With a
            // positive target but nothing collected, the percentage stays at 0.
            if(vPendientVisits > 0) // si hay pendientes por cobrar
            {
                if (vPendientValue > 0 && vValueVisited > 0){
                    porcentaje = (vValueVisited * 100) / vPendientValue;
                    // String.format uses the default locale, so the decimal mark may be a comma.
                    txtDC_Porcentaje.setText(String.format("%.1f", porcentaje) + "%");
                }
                else if(vValueVisited <= 0)
                {
                    porcentaje = 0;
                    txtDC_Porcentaje.setText(String.format("%.1f", porcentaje) + "%");
                }
                pbDebidoCobrar.setProgress((int)porcentaje);
                BigDecimal bd2 = new BigDecimal(vPendientValue);
                txtDC_Valor.setText(currencySimbol + " " + formateador2.format(bd) + "/" + formateador2.format(bd2));
            }
            else  // si 100 % cobrado por no tener visitas por realizar
            {
                // With no visits left to make but visits done today, the collected value is shown
                // against itself, which gives 100.0% whenever it is non-zero.
                if(vVisitasHechas > 0)
                {
                    porcentaje = 100 * vValueVisited / vValueVisited;
                    txtDC_Porcentaje.setText(String.format("%.1f", porcentaje) + "%");
                    pbDebidoCobrar.setProgress((int)porcentaje);
                    txtDC_Valor.setText(currencySimbol + " " + formateador2.format(bd) + "/" + formateador2.format(bd));
                }
                else // sin pendiente por cobrar ni valor cobrado
                {
                    porcentaje = 0;
                    txtDC_Porcentaje.setText(String.format("%.1f", porcentaje) + "%");
                    porcentaje = 0;
                    pbDebidoCobrar.setProgress((int)porcentaje);
                }

            }
        }
        catch (Exception e){
            utilidades oUtilidades = new utilidades();
            String detalle = lhoraPago + "H Exception: " + e + ", Datos del movimiento: Pago" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionActualizarCobrar", detalle, mApp);
        }

    }

    private void GetCustomers()
    {
        utilidades mUtilidades = new utilidades();
        // Collects the customer codes with a payment or an order today and hands them to the
        // customers repository before the status query. The list is null when neither source has
        // entries.
        mPaymentsCustomers = mPaymentsRepo.GetPaymentsTwoByDateInterfaceList(mUtilidades.getDate());
        mOrdersCustomers = mOrdersRepo.GetOrdersByDateInterfaceList(mUtilidades.getDate());
        List<String> vMovementCustomersTemp = null;
        if (mPaymentsCustomers.size() > 0)
        {
            // The merged list is the payments list object itself, so adding the orders also grows
            // mPaymentsCustomers.
            vMovementCustomersTemp = mPaymentsCustomers;
            vMovementCustomersTemp.addAll(mOrdersCustomers);
        }
        else if (mOrdersCustomers.size() > 0)
            vMovementCustomersTemp = mOrdersCustomers;

        mCustomersRepo.mMovementCustomers = vMovementCustomersTemp;
        customers = mCustomersRepo.GetCustomersByStatusInterfaceList(1);
    }

    /**
     * Resyncs the day state after a closed-day rejection. It posts the stored login, time zone and
     * database name through the singleton's long-request queue, and failures are ignored.
     */
    public void SyncroDiaCerrado() {
        try {
            urls cUrl = new urls();

            HashMap<String, String> map = new HashMap<String, String>(); //usar cuando hagas tu calls por este metodo

            String vIdentification = DBHelperAdapter.ObtenerUsuarioMovil(getApplication());
            map.put("identification", "" + vIdentification);
            String vPassword = DBHelperAdapter.ObtenerPassword(getApplication());
            map.put("password", "" + vPassword);
            String vTimezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
            map.put("timezone", "" + vTimezone);
            String vDatabaseServer = DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication());
            map.put("database", "" + vDatabaseServer);
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(

                    new JsonObjectRequest(Request.Method.POST, cUrl.syncroSettings, new JSONObject(map),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuestaDiaCerrado(response);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            ));
        } catch (Exception e) {
        }
    }

    private void ProcesarRespuestaDiaCerrado(JSONObject response) {
        try {
            String status = response.getString("status");
            // Only a reply whose status contains "success" updates the stored day state of the
            // first myInfo row; an error status leaves it as it was.
            if (status.contains("success")) //Si la respuesta fue correcta
            {
                myInfoRepo myInfoRepo = new myInfoRepo(getApplication());
                myInfo myInfoTemp = myInfoRepo.GetMyInfoByIdInterfaceList(1).get(0);
                myInfoTemp.setCurrentDateState(response.getString("dayState"));
                myInfoRepo.update(myInfoTemp);
            } else if (status.contains("error")) {
            }
        } catch (Exception e) {
        }
    }

    // Metodo para mostrar mensaje de advertencia
    private void MostrarMensajeAdvertencia(String mMensaje) {
        // A single accept button with a null listener, which just dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(mMensaje);
        alertDialogBuilder.setTitle("Atenci\u00f3n");
        alertDialogBuilder.setPositiveButton("Aceptar", null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    //parte de confirmar.java
    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        try {
            // Option 9 leaves the app. Every other option runs the payment path: validate, store,
            // print, then send or refresh locally.
            if (mensajeConfirmacion.getOpcion() == 9) { //Salir de la aplicacion
                finish();
            } else { //Opcion de confirmar pago

                if (validarDatos()) {
                    utilidades mUtilidades = new utilidades();
                    String vHora = mUtilidades.getTime();
                    mDatosMovimiento = "";
                    mDatosMovimiento = "CustomerCode:" + customers.get(currentCustomer).getCustomerCode() + " | Valor: " + valorPagado + " | Hora: " + vHora;
                    mUtilidades.RegistrarLog("N.A", "Antes de SavePayment", lhoraPago + "C Confirm\u00f3 valor del pago: " + mDatosMovimiento, mApp);

                    // A zero id means nothing was stored, for example a duplicate or a parse
                    // failure, so printing and sending are skipped.
                    int idSavedPayment = savePayment(valorPagado);    //Guardar pago

                    if (idSavedPayment > 0) {
                        // Builds the receipt from the stored payment by its id.
                        new imprimirPayment(idSavedPayment, mContext, true, this.getApplication());
                        // Online, the stored payment is posted right away, and its callbacks
                        // refresh the screen. Offline, it stays unsent, and the list, queue
                        // button, card and collection bar are refreshed here.
                        if (!airplaneMode)    //Si modo avion es falso
                        {
                            sendPayment("" + idSavedPayment);
                        } else //Si modo avion es true
                        {
                            if (customerList.oCustomerList != null) {
                                customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
                            }
                            if (oBoardForm != null) {
                                oBoardForm.setQueueNotify();
                                oBoardForm.updateCustomers();
                                oBoardForm.ActualizarDebidoCobrar(); //Actualiza la informacion en la barra de debido cobrar
                            }
                        }
                    }
                    // The keyboard is hidden once validation passes, whether or not a payment was
                    // stored.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_value.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            utilidades mUtilidades = new utilidades();
            mUtilidades.RegistrarLog("N.A", "Excepcion", lhoraPago + "C Error al confirmar el valor del pago: " + e, mApp);
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
        // Rejecting the confirmation stores nothing; only step "C" is logged with the amount and
        // the time.
        try {
            utilidades mUtilidades = new utilidades();
            String vHora = mUtilidades.getTime();
            mDatosMovimiento = "";
            mDatosMovimiento = "CustomerCode:" + customers.get(currentCustomer).getCustomerCode() + " | Valor: " + valorPagado + " | Hora: " + vHora;
            mUtilidades.RegistrarLog("N.A", "Antes de SavePayment", lhoraPago + "C Rechaz\u00f3 valor del pago: " + mDatosMovimiento, mApp);
        } catch (Exception e) {
            utilidades mUtilidades = new utilidades();
            mUtilidades.RegistrarLog("N.A", "Excepcion", lhoraPago + "C Error al cancelar el valor del pago: " + e, mApp);
        }
    }

    //Grupo 3 - Ciclo de vida del activity
    @Override
    public void onPause() {
        // Hands the context to ApplicationLock and marks the activity stopped, matching the
        // activityStarted calls in onCreate, onResume and onRestart.
        super.onPause();
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so payments or customers changed elsewhere show
        // up here.
        ActualizarClientes();
        ApplicationLock.activityStarted();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onResume always follows onRestart, so a restart refreshes the screen twice and calls
        // activityStarted twice.
        ActualizarClientes();
        ApplicationLock.activityStarted();
    }

}
