/*
 * Lets the user set the terms of a new loan for a customer whose details arrive as intent extras,
 * previews the total and the instalment, then stores the loan on the device and posts it to the
 * server. Five pick lists (mode, day, interest, instalment count, route position) share one
 * dimming backdrop, and a flag per list records which one is open so a backdrop touch or Back can
 * close it. The next button runs validationFields, then GenerarPrestamo checks the configured loan
 * limit and asks for confirmation; the positive answer calls saveNewCustomer, which inserts a
 * newCustomers row and, unless airplane mode is set, calls sendCustomer to post it.
 * ProcesarRespuesta turns the server's estado into local updates: a saved customer plus a position
 * sync, a pending-approval record, an active-loan refresh or a closed-day settings sync. In every
 * case it then closes this screen and the new-customer screen.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.notifications;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.notificationsRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.mostrarMensaje;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both dialog listener interfaces so the confirmar and mostrarMensaje dialogs report
 * back here; only a positive answer on the confirmation with option 1 goes on to save the loan.
 */
public class newChargue extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
        confirmar.NoticeDialogListener, mostrarMensaje.NoticeDialogListener {

    LinearLayout l_close,l_next,l_day;
    TextView t_dias,t_interest,t_modalidad,t_position,t_day,t_dateTime;

    LinearLayout panel_traslucido,panel_modalidad,panel_day,panel_loading,panel_position,
            panel_interest,panel_cuotas;

    utilidades oUtilidades;
    Context mContext;
    Application mApp;
    newCustomersRepo mNewCustomersRepo;
    customersRepo mCustomersRepo;
    notificationsRepo mNotificationsRepo;
    /**
     * True only when the stored airplaneMode parameter reads exactly "true"; a loan saved while it
     * is true stays on the device and is not posted.
     */
    boolean airplaneMode;
    EditText et_value,et_prestamo,et_cuota;
    ListView op_modalidad,op_day,op_position,op_interest,op_cuotas;
    /**
     * Status strings that ProcesarRespuesta compares as text: "1" leads to the success handling,
     * "2" to the duplicate handling and "3" to the pending-approval handling.
     */
    private final String EXITO="1";
    private final String DUPLICADO="2";
    private final String APROBACION_PENDIENTE="3";
    /**
     * onLoading blocks the next button and the pick lists while a save or send is running; each of
     * the other four flags, like onModalidad, is set by its show method and cleared when its panel
     * closes.
     */
    boolean onLoading=false,onDay=false,positionOn=false,
            onInterest=false,onCuotas=false;

    ad_menu2c2b adapterModalidad,adapterDay,adapterPosition,adapterInterest,adapterCuotas;
    /**
     * Rows of active customers built by getCustomerPositions, each holding code, name, address,
     * position and gender in that order; rebuilt each time the position list opens.
     */
    String positions[][];
    /**
     * Labels filled from string resources in onCreate; a list position chosen in onItemClick
     * indexes straight into these arrays.
     */
    String modalidad[]=new String[4];
    String day[]=new String[7];
    String customerCode="",customerCodeTemp="",newCustomerCode="";
    String name="",alias="",nit="",address="",phone="",address2="",phone2="",
            barrio="",position="",gender="",sellerCode="",currencySimbol="";
    /**
     * Defaults to "new" but is overwritten by the "mode" extra when extras exist; stored on the
     * local row and sent to the server as operation.
     */
    String mode="new",customerCodePosition;

    /**
     * Route position value for each row of the position list, with one extra slot for placing the
     * customer after everyone else; see getCustomerPositions.
     */
    int setPosition[];
    /**
     * -1 means nothing picked yet. selectedMode is list position + 1 and starts at 1, so the first
     * mode counts as chosen by default; selectedDay is also position + 1 and goes back to -1
     * whenever the mode changes; interesSelected and diasSelected are 0-based indexes into
     * interestValue and diasValue.
     */
    int selectedPosition=-1,selectedDay=-1,selectedMode=1, interesSelected=-1,diasSelected=-1;
    /**
     * Scale for short amounts, read from the multiplier parameter; see aplicarMultiplicador.
     */
    int multiplier = 1;
    /**
     * Not changed anywhere in this class, so saved and sent records carry route 0.
     */
    int selectedRoute = 0;
    /**
     * Local id of the newCustomers row written by saveNewCustomer; 0 until a row is found after
     * insert, and sent to the server as idMovil.
     */
    int idcustomerNew = 0;
    /**
     * Choice lists parsed from the interest and numCuotas parameters; the shown selections and all
     * calculations index into them.
     */
    Double interestValue[],diasValue[];

    ScrollView scrollview;

    /**
     * mGuidMovimiento and mDatosMovimiento identify and describe the send in log entries and local
     * status updates; lGuid is generated per save and stored with the row.
     */
    String mGuidMovimiento,mDatosMovimiento,lGuid;

    /**
     * Fields of the loan being saved, used only to ask the repository whether the same record
     * already exists.
     */
    String dataLoan[];

    /**
     * Uptime in milliseconds of the last accepted tap on the next button, for the three-second
     * guard.
     */
    private long mLastClickTime;

    boolean onModalidad;

    confirmar mensajeConfirmacion = new confirmar();
    mostrarMensaje mensajeAnuncio = new mostrarMensaje();
    /**
     * Set when the amount is above the limit but the setting allows it with authorization; makes
     * sendCustomer post to the pending endpoint.
     */
    boolean mPrestamoRequiereAutLimiteSuperado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_charge);

        // The application context is kept for toasts, which are also shown from network callbacks.
        mContext = getApplicationContext();
        mApp=getApplication();
        mNewCustomersRepo = new newCustomersRepo(getApplication());
        mCustomersRepo = new customersRepo(getApplication());
        mNotificationsRepo = new notificationsRepo(getApplication());
        // ApplicationLock is told of start here and in onResume and onRestart, and of stop in
        // onPause.
        ApplicationLock.activityStarted();
        mLastClickTime = 0;

        // A null value means the parameter is missing; it is then written as "false" and
        // airplaneMode keeps its default false. A failing write is ignored.
        String AirplaneModeEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode",getApplication());
        if (AirplaneModeEnabled == null){
            try {
                DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "false",getApplication());
            }catch (Exception e){ }
        }else{
            if (AirplaneModeEnabled.equals("true")){
                airplaneMode = true;
            }
        }

        scrollview = (ScrollView)findViewById(R.id.scrollview);
        t_interest = (TextView) findViewById(R.id.t_interest);
        t_dias = (TextView) findViewById(R.id.t_dias);
        // Seller code for the records saved here; read again below if the first read gives null.
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        oUtilidades = new utilidades();
        // The parameter text gets a trailing ';' before DsegmentarBy splits on ';', and the result
        // array is the list the interest picker shows.
        String interest = DBHelperAdapter.ObtenerValorDesdeTablaParametros("interest", getApplication());
        interestValue = oUtilidades.DsegmentarBy(interest + ";", ';');

        String cuotas = DBHelperAdapter.ObtenerValorDesdeTablaParametros("numCuotas", getApplication());
        diasValue = oUtilidades.DsegmentarBy(cuotas + ";", ';');

        // The multiplier parameter must hold an integer; a missing or non-numeric value makes
        // parseInt throw and onCreate fail.
        String mmultiplier = DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication());
        multiplier = Integer.parseInt(mmultiplier);

        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        // Shows the current date and time from utilidades; it is not updated while the screen
        // stays open.
        t_dateTime.setText(""+oUtilidades.getDateTime());

        // With exactly one configured rate or instalment count, that value is shown and selected
        // at once so the user need not open the list.
        if (interestValue.length == 1){
            t_interest.setText(""+interestValue[0]);
            interesSelected = 0;
        }
        if (diasValue.length == 1){
            t_dias.setText(""+diasValue[0]);
            diasSelected = 0;
        }

        // Tries reading the seller code up to two more times while it is still null.
        if (sellerCode == null){sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());}
        if (sellerCode == null){sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());}

        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());

        et_value = (EditText)findViewById(R.id.et_value);
        et_prestamo = (EditText)findViewById(R.id.et_prestamo);
        et_cuota = (EditText)findViewById(R.id.et_cuota);

        // Weekday labels fill indexes 0 to 6; selectedDay later stores index + 1.
        day[0] = ""+getResources().getString(R.string.lunes);
        day[1] = ""+getResources().getString(R.string.martes);
        day[2] = ""+getResources().getString(R.string.miercoles);
        day[3] = ""+getResources().getString(R.string.jueves);
        day[4] = ""+getResources().getString(R.string.viernes);
        day[5] = ""+getResources().getString(R.string.sabado);
        day[6] = ""+getResources().getString(R.string.domingo);

        // Mode labels fill indexes 0 to 3 and selectedMode later stores index + 1, so the first
        // label is mode 1.
        modalidad[0] = ""+getResources().getString(R.string.diaria);
        modalidad[1] = ""+getResources().getString(R.string.semanal);
        modalidad[2] = ""+getResources().getString(R.string.quincenal);
        modalidad[3] = ""+getResources().getString(R.string.mensual);

        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);
        panel_modalidad = (LinearLayout)findViewById(R.id.panel_modalidad);
        panel_day = (LinearLayout)findViewById(R.id.panel_day);
        panel_loading = (LinearLayout)findViewById(R.id.panel_loading);
        panel_position = (LinearLayout)findViewById(R.id.panel_position);
        panel_interest = (LinearLayout)findViewById(R.id.panel_interest);
        panel_cuotas = (LinearLayout)findViewById(R.id.panel_cuotas);

        l_day = (LinearLayout)findViewById(R.id.l_day);
        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // The touch handler returns true for every event, so the click listener set above is not
        // reached; lifting the finger is what closes the screen.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Press and release swap the background drawable on API 16 and later; release also
                // finishes the screen with the right-side transition.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                }
                return true;
            }
        });

        l_next = (LinearLayout)findViewById(R.id.l_next);
        // Saving starts only when the tap passes the time guard, nothing is loading and validation
        // succeeds.
        l_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: an accepted tap at 10.0 s blocks taps at 12.5 s, and one at 13.1 s gets
                // through. The time is recorded before validation, so a tap that fails validation
                // still starts a new three-second window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000){
                    return;
                }
                if (onLoading){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (validationFields()){
                    GenerarPrestamo();
                }
            }
        });
        t_dias.setOnClickListener(this);
        // Each picker label greys its text while pressed, turns blue on release and opens its list
        // on release unless a save or send is running; returning true consumes the events.
        t_dias.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        t_dias.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_dias.setTextColor(Color.rgb(112, 184,255));
                        if(!onLoading){
                            showDias();
                        }
                        break;
                }
                return true;
            }
        });

        t_modalidad = (TextView) findViewById(R.id.t_modalidad);
        t_modalidad.setOnClickListener(this);
        t_modalidad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        t_modalidad.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_modalidad.setTextColor(Color.rgb(112, 184,255));
                        if(!onLoading){
                            showModalidad();
                        }
                        break;
                }
                return true;
            }
        });

        t_interest.setOnClickListener(this);
        t_interest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        t_interest.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_interest.setTextColor(Color.rgb(112, 184,255));
                        if(!onLoading){
                            showInterest();
                        }
                        break;
                }
                return true;
            }
        });

        t_position = (TextView) findViewById(R.id.t_position);
        t_position.setOnClickListener(this);
        t_position.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        t_position.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_position.setTextColor(Color.rgb(112, 184,255));
                        if(!onLoading){
                            showPositions();
                        }
                        break;
                }
                return true;
            }
        });

        t_day = (TextView) findViewById(R.id.t_day);
        t_day.setOnClickListener(this);
        t_day.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        t_day.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:
                        t_day.setTextColor(Color.rgb(112, 184,255));
                        if(!onLoading){
                            showDay();
                        }
                        break;
                }
                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);
        // Only ACTION_DOWN is handled; the checks run in a fixed order and close just the first
        // open panel found, together with the backdrop.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // closes whichever selection panel is open
                        if (onModalidad){
                            onModalidad=false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_modalidad.setVisibility(View.INVISIBLE);
                            break;
                        }
                        if (onDay){
                            onDay=false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_day.setVisibility(View.INVISIBLE);
                            break;
                        }
                        if (positionOn){
                            positionOn=false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_position.setVisibility(View.INVISIBLE);
                            break;
                        }
                        if (onInterest){
                            onInterest=false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_interest.setVisibility(View.INVISIBLE);
                            break;
                        }
                        if (onCuotas){
                            onCuotas=false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_cuotas.setVisibility(View.INVISIBLE);
                            break;
                        }
                        break;
                }
                return true;
            }
        });

        // All five lists report to this activity's onItemClick, which tells them apart by view id.
        op_modalidad = (ListView)findViewById(R.id.lm_modalidad);
        op_modalidad.setOnItemClickListener(this);
        op_position = (ListView)findViewById(R.id.lm_position);
        op_position.setOnItemClickListener(this);
        op_day = (ListView)findViewById(R.id.lm_day);
        op_day.setOnItemClickListener(this);
        op_interest = (ListView)findViewById(R.id.lm_interest);
        op_interest.setOnItemClickListener(this);
        op_cuotas = (ListView)findViewById(R.id.lm_cuotas);
        op_cuotas.setOnItemClickListener(this);

        // Customer details come from the starting intent; with no extras the fields keep their
        // empty-string defaults and mode stays "new".
        Bundle parametros = getIntent().getExtras();
        if (parametros !=null) {
            customerCode = (String) parametros.get("customerCode");
            customerCodeTemp = (String) parametros.get("customerCode");
            name = (String) parametros.get("name");
            alias = (String) parametros.get("alias");
            nit = (String) parametros.get("nit");
            address = (String) parametros.get("address");
            phone = (String) parametros.get("phone");
            address2 = (String) parametros.get("address2");
            phone2 = (String) parametros.get("phone2");
            barrio = (String) parametros.get("barrio");
            position = (String) parametros.get("position");
            gender = (String) parametros.get("gender");
            mode = (String) parametros.get("mode");
        }

        // Keeps the soft keyboard hidden when the screen opens; each show method sets the same
        // mode before opening its list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Reached only after validationFields passed, so the amount text parses as a number here. A
     * limit of 0 means no limit; otherwise the scaled amount is compared with the limit, and an
     * amount above it is allowed only when the authorization setting is 1, in which case the loan
     * is flagged for the pending endpoint.
     */
    private void GenerarPrestamo() {

        // Recomputes the total and instalment first so the fields that saveNewCustomer reads match
        // the current choices.
        calcularPrestamo();
        // Compared against the limit after the same multiplier scaling done in calcularPrestamo.
        double valox = aplicarMultiplicador(Double.valueOf(et_value.getText().toString()));
        String prestamoFormat = et_value.getText().toString();
        double limitePrestamo = DBHelperAdapter.LimitePrestamo(getApplication());
        // The value 1 allows amounts above the limit, subject to authorization; any other value
        // refuses them.
        int puedePrestamoSuperiorLimite = DBHelperAdapter.PrestamoSupereLimiteReqAutorizacion(getApplication());
        String mensaje = "Desea guardar el prestamo por: "+prestamoFormat;

        // Each path that may save shows the same confirmation with option 1, and does so only if
        // the dialog is not already visible, so repeated taps do not stack dialogs.
        if (limitePrestamo == 0){
            if (!mensajeConfirmacion.isVisible()){
                mensajeConfirmacion.setOpcion(1);
                mensajeConfirmacion.setTitulo("Grabar Prestamo");
                mensajeConfirmacion.setMensaje(mensaje);
                mensajeConfirmacion.show(getFragmentManager(),null);
            }
        }else {
            if (valox <= limitePrestamo){
                if (!mensajeConfirmacion.isVisible()){
                    mensajeConfirmacion.setOpcion(1);
                    mensajeConfirmacion.setTitulo("Grabar Prestamo");
                    mensajeConfirmacion.setMensaje(mensaje);
                    mensajeConfirmacion.show(getFragmentManager(),null);
                }
            } else if (valox > limitePrestamo && puedePrestamoSuperiorLimite == 1){
                mPrestamoRequiereAutLimiteSuperado = true;
                if (!mensajeConfirmacion.isVisible()){
                    mensajeConfirmacion.setOpcion(1);
                    mensajeConfirmacion.setTitulo("Grabar Prestamo");
                    mensajeConfirmacion.setMensaje(mensaje);
                    mensajeConfirmacion.show(getFragmentManager(),null);
                }
            } else {
                // The amount is not saved; the toast names the configured limit.
                Toast.makeText(mContext,"El valor del prestamo es mayor al valor limite habilitado: "+"$"+limitePrestamo,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Amounts below the multiplier count as entered in units of it. Example with multiplier 1000:
     * 50 becomes 50000, while 2000 stays 2000 because it is not below 1000. A multiplier of 1
     * leaves every amount of 1 or more unchanged.
     */
    private double aplicarMultiplicador(double valor){
        return valor < multiplier ? valor * multiplier : valor;
    }

    /**
     * Fills the total and instalment fields from the amount, the chosen rate and the chosen count,
     * doing nothing while the amount field is empty. Without a count it clears both fields;
     * without a rate it marks the rate red and also clears the amount field.
     */
    public void calcularPrestamo(){
        double valo=0.0,vali=0.0,pres=0.0,couo=0.0,vdia=0.0;
        try {
            if (et_value.getText().toString().length()>0){

                if (diasSelected<0) {
                    Toast.makeText(mContext,"Valor de cuotas no valido",Toast.LENGTH_SHORT).show();
                    et_prestamo.setText("");
                    et_cuota.setText("");
                    return;
                }

                if (interesSelected<0){
                    t_interest.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
                    et_value.setText("");
                    et_prestamo.setText("");
                    et_cuota.setText("");
                    return;
                }else{
                    t_interest.setBackground(getResources().getDrawable(R.drawable.custom_select));
                }

                // The rate is a percentage: 20 means 20% added on top of the scaled amount.
                vali = interestValue[interesSelected];

                valo = aplicarMultiplicador(oUtilidades.ConvertirTextoADouble(et_value.getText().toString()));

                // Example: amount 50 with multiplier 1000 gives 50000; at 20% the total is 50000 +
                // 50000 * 20 / 100 = 60000.
                pres = valo + ((valo * vali)/100);
                // The double is converted to BigDecimal exactly and then rounded to two places
                // HALF_DOWN, so the text shown has two decimals, e.g. 60000.00.
                BigDecimal loan = new BigDecimal(pres).setScale(2, RoundingMode.HALF_DOWN);
                et_prestamo.setText(""+loan);

                // An instalment is shown only when a count label is present; continuing the
                // example, 60000 over 30 instalments gives 2000.00.
                if (t_dias.getText().toString().length() > 0){
                    try{
                        // A failing lookup is ignored and leaves vdia at 0.0.
                        vdia = diasValue[diasSelected];
                    }catch (Exception e){ }

                    couo = (pres/vdia);
                    BigDecimal couta = new BigDecimal(couo).setScale(2, RoundingMode.HALF_DOWN);
                    et_cuota.setText(""+couta);
                }else{
                    et_cuota.setText("");
                }

                // After a successful calculation, focus moves to the instalment-count label with
                // an implicit keyboard request.
                InputMethodManager imm;
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(t_dias, InputMethodManager.SHOW_IMPLICIT);
                t_dias.requestFocus();
            }
        }catch (Exception e){
            // Any error in the calculation, such as an amount that does not parse, is reported as
            // a toast of the exception text and leaves the fields as they were at that point.
            Toast.makeText(mContext,""+e,Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens the mode list over the backdrop; the four rows follow the order of the modalidad
     * labels, so row n maps to selectedMode n + 1. All rows share one icon and description.
     */
    public void showModalidad(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onModalidad=true;
        panel_modalidad.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_wallet);

        ArrayList<String> title = new ArrayList<String>(4);
        ArrayList<String> description = new ArrayList<String>(4);
        ArrayList<String> colorDescription = new ArrayList<String>(4);
        Bitmap img[] = new Bitmap[4];

        title.add(""+getResources().getString(R.string.diaria));
        description.add(""+getResources().getString(R.string.seleccionar));
        colorDescription.add("#78C2FF");
        img[0]=bitmap;
        title.add(""+getResources().getString(R.string.semanal));
        description.add(""+getResources().getString(R.string.seleccionar));
        colorDescription.add("#78C2FF");
        img[1]=bitmap;
        title.add(""+getResources().getString(R.string.quincenal));
        description.add(""+getResources().getString(R.string.seleccionar));
        colorDescription.add("#78C2FF");
        img[2]=bitmap;
        title.add(""+getResources().getString(R.string.mensual));
        description.add(""+getResources().getString(R.string.seleccionar));
        colorDescription.add("#78C2FF");
        img[3]=bitmap;

        // A new adapter is built on each opening; the list itself keeps the same view and
        // listener.
        adapterModalidad = new ad_menu2c2b(this, android.R.layout.simple_list_item_1,
                title,description,colorDescription,img);
        op_modalidad.setAdapter(adapterModalidad);
    }

    /**
     * Opens the weekday list with seven rows in the order of day[], so row n maps to selectedDay n
     * + 1.
     */
    public void showDay(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onDay=true;
        panel_day.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_wallet);

        ArrayList<String> title = new ArrayList<String>(7);
        ArrayList<String> description = new ArrayList<String>(7);
        ArrayList<String> colorDescription = new ArrayList<String>(7);
        Bitmap img[] = new Bitmap[7];

        for (int i=0;i<7;i++) {
            title.add(""+day[i]);
            description.add(""+getResources().getString(R.string.seleccionar));
            colorDescription.add("#78C2FF");
            img[i] = bitmap;
        }

        adapterDay = new ad_menu2c2b(this, android.R.layout.simple_list_item_1,
                title,description,colorDescription,img);
        op_day.setAdapter(adapterDay);
    }

    /**
     * Opens the rate list with one row per entry of interestValue, in array order, so the row
     * position is the interesSelected index.
     */
    public void showInterest(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onInterest=true;
        panel_interest.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        int isize = interestValue.length;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_wallet);

        ArrayList<String> title = new ArrayList<String>(isize);
        ArrayList<String> description = new ArrayList<String>(isize);
        ArrayList<String> colorDescription = new ArrayList<String>(isize);
        Bitmap img[] = new Bitmap[isize];

        for (int i=0;i<isize;i++) {
            title.add(""+interestValue[i]);
            description.add(""+getResources().getString(R.string.seleccionar));
            colorDescription.add("#78C2FF");
            img[i] = bitmap;
        }

        adapterInterest = new ad_menu2c2b(this, android.R.layout.simple_list_item_1,
                title,description,colorDescription,img);
        op_interest.setAdapter(adapterInterest);

        // With a single configured rate, opening the list also selects it, matching the setup done
        // in onCreate.
        if (isize == 1){
            t_interest.setText(""+interestValue[0]);
            interesSelected = 0;
        }

    }

    /**
     * Opens the instalment-count list with one row per entry of diasValue; with a single entry it
     * is selected right away.
     */
    public void showDias(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onCuotas=true;
        panel_cuotas.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        int isize = diasValue.length;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_wallet);

        ArrayList<String> title = new ArrayList<String>(isize);
        ArrayList<String> description = new ArrayList<String>(isize);
        ArrayList<String> colorDescription = new ArrayList<String>(isize);
        Bitmap img[] = new Bitmap[isize];

        for (int i=0;i<isize;i++) {
            title.add(""+diasValue[i]);
            description.add(""+getResources().getString(R.string.seleccionar));
            colorDescription.add("#78C2FF");
            img[i] = bitmap;
        }

        adapterCuotas = new ad_menu2c2b(this, android.R.layout.simple_list_item_1,
                title,description,colorDescription,img);
        op_cuotas.setAdapter(adapterCuotas);

        if (isize == 1){
            t_dias.setText(""+diasValue[0]);
            diasSelected = 0;
        }

    }


    /**
     * Checks every required choice, marks each failing field red, shows one toast per failed
     * numeric check plus a summary toast, and returns true only when all checks pass. Several
     * checks may fail on one call, so more than one toast can appear.
     */
    public boolean validationFields(){
        boolean mcorrect=true;
        if (et_value.getText().toString().length()>0){
            double valorIngresado = 0.0;
            try{
                valorIngresado = Double.parseDouble(et_value.getText().toString());
            }catch (Exception e){}
            // Text that does not parse counts as 0 and fails here, as does any amount below 1.
            if (valorIngresado < 1){
                et_value.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
                mcorrect=false;
            }else{
                et_value.setBackground(getResources().getDrawable(R.drawable.custom_select));
            }
        }else{
            et_value.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            mcorrect=false;
        }
        if (diasSelected<0) {
            t_dias.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            mcorrect = false;
        }
        // selectedMode starts at 1 and only takes values from 1 to 4, so this check passes unless
        // that changes.
        if (selectedMode<0){
            t_modalidad.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            mcorrect=false;
        }else{
            t_modalidad.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }
        // For modes after the first, the day label is coloured by whether a weekday was picked.
        if (selectedMode > 1){
            if (selectedDay<0){
                t_day.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            }else{
                t_day.setBackground(getResources().getDrawable(R.drawable.custom_select));
            }
        }
        if (interesSelected<0){
            t_interest.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            mcorrect=false;
        }
        if (selectedPosition<0){
            t_position.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            mcorrect=false;
        }else{
            t_position.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        double valo = 0.0;
        try{
            valo = Double.valueOf(et_value.getText().toString());
        }catch (Exception e){}
        // Amounts as typed must be at least 10, checked before any scaling: "5" passes the first
        // check but fails here, and "abc" fails both.
        if (valo < 10){
            et_value.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            et_value.requestFocus();
            mcorrect=false;
            Toast.makeText(mContext,"Valor de préstamo no valido",Toast.LENGTH_SHORT).show();
        }

        int dias = 0;
        try{
            // This check reads the chosen number of instalments; with none chosen it stays 0.
            dias = diasValue[diasSelected].intValue();
        }catch (Exception e){}
        if (dias<1) {
            t_dias.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            t_dias.requestFocus();
            mcorrect=false;
            Toast.makeText(mContext,"Valor de días no es valido",Toast.LENGTH_SHORT).show();
        }

        if (!mcorrect){
            Toast.makeText(mContext,"Faltan datos o no son validos, Verificar",Toast.LENGTH_SHORT).show();
        }
        return mcorrect;
    }


    /**
     * Handles a row chosen in any of the five lists: records the choice, updates its label and
     * closes that panel with the backdrop. Choosing a mode clears the chosen day; choosing a rate
     * does not recompute the preview, and only choosing a count calls calcularPrestamo.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterView.getId() == op_modalidad.getId()){
            onModalidad=false;
            panel_modalidad.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            t_modalidad.setText(""+modalidad[position]);
            selectedMode = position + 1;
            selectedDay = -1;
        }
        if (adapterView.getId() == op_day.getId()){
            onDay=false;
            panel_day.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            t_day.setText(""+day[position]);
            selectedDay = position + 1;
        }
        if (adapterView.getId() == op_position.getId()){
            // The last row is the extra entry added by showPositions and is labelled with the
            // al_final string; the others show the customer name from positions.
            if (position == setPosition.length-1){
                t_position.setText(""+getResources().getString(R.string.al_final));
            }else {
                t_position.setText(""+positions[position][1]);
            }
            // Stores one less than the chosen row's value. Example with positions 10, 20, 30: the
            // second row gives 19, and the last entry gives 30 + 5000 - 1 = 5029. A result below 0
            // becomes 1, as with no customers, where the single entry has value 0.
            selectedPosition = setPosition[position] - 1;
            if (selectedPosition<0){
                selectedPosition = 1;
            }
            positionOn=false;
            panel_position.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        }

        if (adapterView.getId() == op_interest.getId()){
            onInterest=false;
            panel_interest.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            t_interest.setText(""+interestValue[position]);
            interesSelected = position;
        }

        if (adapterView.getId() == op_cuotas.getId()){
            onCuotas=false;
            panel_cuotas.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            t_dias.setText(""+diasValue[position]);
            diasSelected = position;
            // Recomputes at once so the total and instalment follow the new count.
            calcularPrestamo();
        }
    }

    /**
     * Writes the loan to the local newCustomers table and then posts it or closes. It sets
     * onLoading, which blocks the next button and the pick lists. The whole save is skipped if the
     * repository reports an identical record already saved, in which case this screen and the
     * new-customer screen simply close.
     */
    public void saveNewCustomer(){
        onLoading=true;
        utilidades mobj = new utilidades();
        dataLoan = new String[9];
        dataLoan[0] = mobj.getDateTime();
        dataLoan[1] = name;
        dataLoan[2] = address;
        dataLoan[3] = barrio;
        dataLoan[4] = phone;
        dataLoan[5] = nit;
        dataLoan[6] = alias;
        dataLoan[7] = et_value.getText().toString();
        dataLoan[8] = et_prestamo.getText().toString();
        // The check uses the current date-time, name, address, barrio, phone, nit, alias, amount
        // and total text.
        boolean existeID = mNewCustomersRepo.GetIdNewCustomerAlreadySavedInterface(dataLoan);
        if (!existeID){
            String SendercCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
            String latitud = DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude", getApplication());
            String longitud = DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude", getApplication());
            Date mdate = new Date();
            // A customer without a code gets "A" followed by the current epoch milliseconds, e.g.
            // "A" + 1700000000000.
            if (customerCode.equals("")){
                customerCodeTemp = "A" + mdate.getTime();
                customerCode = customerCodeTemp;
            }
            // The GUID ties this local row to the server request and to the log entries and status
            // updates made later.
            lGuid = mobj.GenerarGuid();
            try{
                newCustomers obj = new newCustomers();
                obj.setDate(mobj.getDateTime());
                obj.setSellerCode(""+SendercCode);
                obj.setCustomerCode(customerCode);
                obj.setName(name);
                obj.setAlias(alias);
                obj.setPhoneNumber(phone);
                obj.setPhoneNumber2(phone2);
                obj.setLatitude(latitud);
                obj.setLongitude(longitud);
                obj.setAddress(address);
                obj.setAddress2(address2);
                obj.setBarrio(barrio);
                // gender must be an integer string; if it or any other conversion below throws,
                // the catch ignores it and later steps may be skipped.
                obj.setGender(Integer.parseInt(gender));
                obj.setPosition(selectedPosition);
                obj.setValue(Double.parseDouble(et_value.getText().toString()));
                obj.setPrestamo(Double.parseDouble(et_prestamo.getText().toString()));
                // Stores the chosen instalment count itself, not its list index; the same goes for
                // the rate below.
                obj.setNum_dias(diasValue[diasSelected]);
                obj.setCuota(Double.parseDouble(et_cuota.getText().toString()));
                obj.setModalidad(selectedMode);
                obj.setDia(selectedDay);
                obj.setSent(0);
                obj.setStatus(1);
                obj.setInterest(interestValue[interesSelected]);
                obj.setMode(mode);
                obj.setIdroute(selectedRoute);
                obj.setNit(nit);
                obj.setGuid(lGuid);
                // The new row starts with sent 0 and status 1; its id is then found again by date,
                // name, amount and total, because the insert does not return it here.
                mNewCustomersRepo.insert(obj);
                String data[] = {obj.getDate(),obj.getName(),obj.getValue()+"",obj.getPrestamo()+""};
                idcustomerNew = mNewCustomersRepo.GetIdNewCustomerSavedInterface(data);
            }catch (Exception e){}

            // If the board screen is open, its customer list and amounts are refreshed right after
            // the local insert.
            if (boardForm.oBoardForm != null){
                boardForm.oBoardForm.updateCustomers();
                boardForm.oBoardForm.ActualizarDebidoCobrar();
            }

            // Only a positive id leads on to sending or closing.
            if (idcustomerNew > 0){
                if (!airplaneMode){
                    sendCustomer();
                }else{
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    Toast.makeText(mContext,""+getResources().getString(R.string.error_conexion),Toast.LENGTH_SHORT).show();
                    if (newCustomer.oNewCustomer != null){
                        newCustomer.oNewCustomer.finish();
                    }

                    if (boardForm.oBoardForm != null){
                        boardForm.oBoardForm.setQueueNotify();
                    }
                }
            }
        }else{
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            if (newCustomer.oNewCustomer != null){
                newCustomer.oNewCustomer.finish();
            }

            if (boardForm.oBoardForm != null){
                boardForm.oBoardForm.setQueueNotify();
            }
        }
    }

    /**
     * Must run after saveNewCustomer, which sets lGuid and idcustomerNew; it posts the loan, the
     * customer details and device status values as one JSON object and logs the attempt under the
     * GUID. The server's answer goes to ProcesarRespuesta; a network or server error updates the
     * stored row's response text and closes the screens.
     */
    public void sendCustomer(){
        onLoading=true;
        mGuidMovimiento ="";
        mDatosMovimiento ="";
        try{
            urls oUrl = new urls();
            mGuidMovimiento =lGuid;
            String identifation = DBHelperAdapter.ObtenerSellerCode(getApplication());
            String latitud = DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude", getApplication());
            String longitud = DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude", getApplication());
            String gpsActivado = DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled", getApplication());
            String wifiActivado = DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled", getApplication());
            String fecha = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timeLocation", getApplication());
            String precision = DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy", getApplication());
            String batteryLevel = DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel", getApplication());
            String timezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
            // Every value is turned into a string with "" +, so a missing stored parameter is sent
            // as the text "null".
            Map<String, String> params = new HashMap<>();
            params.put("idMovil",""+idcustomerNew);
            params.put("sellerCode",""+identifation);
            params.put("customerCode",""+customerCode);
            params.put("name",""+name);
            params.put("alias",""+alias);
            params.put("nit",""+nit);
            params.put("guid",""+lGuid);
            params.put("address",""+address);
            params.put("address2",""+address2);
            params.put("barrio",""+barrio);
            params.put("phoneNumber",""+phone);
            params.put("phoneNumber2",""+phone2);
            params.put("latitude",""+latitud);
            params.put("longitude",""+longitud);
            params.put("position",""+selectedPosition);
            params.put("gender",""+gender);
            params.put("value",""+et_value.getText().toString());
            params.put("prestamo",""+et_prestamo.getText().toString());
            params.put("num_dias",""+diasValue[diasSelected]);
            params.put("cuota",""+et_cuota.getText().toString());
            params.put("modalidad",""+selectedMode);
            params.put("day",""+selectedDay);
            params.put("idroute",""+selectedRoute);
            params.put("interest",""+interestValue[interesSelected]);
            params.put("timeLocation",""+fecha);
            params.put("gpsEnabled",""+gpsActivado);
            params.put("networkEnabled",""+wifiActivado);
            params.put("accuracy",""+precision);
            params.put("imei",""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei",getApplication()));
            params.put("batteryLevel",""+batteryLevel);
            params.put("database",""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            params.put("timezone",timezone+"");
            params.put("operation",mode+"");
            params.put("mobileDate",""+oUtilidades.getDateTime());
            // Summary text reused in the log entries and error messages for this send.
            String xClase="Guid: "+mGuidMovimiento+" SellerCode: "+identifation+"  customerCode: "+customerCode+"  value: "+et_value.getText().toString()
                    +" mobileDate "+oUtilidades.getDateTime()+" timezone: "+timezone;
            mDatosMovimiento =xClase;
            int utilizarNuevoMetodoPrestamo = DBHelperAdapter.PrestamoRequiereAutorizacion(getApplication());
            String m_url;
            // Example: with no over-limit flag and the authorization setting not 1, the plain
            // endpoint is used; with the flag set or the setting at 1, the pending endpoint is
            // used.
            if(!mPrestamoRequiereAutLimiteSuperado && utilizarNuevoMetodoPrestamo != 1){
                m_url = oUrl.registrarPrestamo;
                xClase += " Modo Registro:  registrar_prestamo1.php";
            }else {
                m_url = oUrl.registrarPendiente;
                xClase += " Modo Registro:  registrar_pendiente.php";

            }
            mDatosMovimiento =xClase;
            String lMensaje = "Registrar Prestamo , "+ "Datos del movimiento: "+ xClase;
            oUtilidades.RegistrarLog(mGuidMovimiento, "RegistrarPrestamo", lMensaje, getApplication());
            // The map becomes the JSON body of a POST queued on the shared Volley queue; the
            // callbacks run on the main thread, so they can touch views.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, m_url, new JSONObject(params),new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuesta(response);
                    onLoading=false;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error the loading panel and backdrop are hidden and the failure is
                    // logged, noting whether a connection was detected at that moment.
                    panel_traslucido.setVisibility(View.INVISIBLE);
                    panel_loading.setVisibility(View.INVISIBLE);
                    Toast.makeText(mContext,""+getResources().getString(R.string.error_servidor),Toast.LENGTH_SHORT).show();
                    String xMensajeLog = "";
                    if(oUtilidades.HayConexionInternet()){
                        xMensajeLog = "No se logro enviar el prestamo al servidor"+" ( Si internet )";
                    }else {
                        xMensajeLog = "No se logro enviar el prestamo al servidor"+" ( No internet )";
                    }
                    String newMessage = xMensajeLog +", "+ "Datos del movimiento: "+ "Prestamo"+" " + mDatosMovimiento;
                    oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorRegistrarPrestamo", newMessage, mApp);
                    Toast.makeText(mContext,"La respuesta del servidor no fue satisfactoria",Toast.LENGTH_SHORT).show();
                    // Stores the error text on the row found by GUID; its sent flag is left at 0,
                    // since only the response path marks rows as sent.
                    ActualizarRespuestaServidor(mGuidMovimiento, xMensajeLog);
                    ActualizarClientes();
                    FinalizarNuevoCliente();
                    onLoading=false;
                }
            }));
        }catch (Exception e){
            // If building or queueing the request throws, the failure is logged and the screens
            // close without sending.
            String lMensaje = "Registrar prestamo "+ "Exception: "+e + ", Datos del movimiento: "+ "Prestamo" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionRegistrarPrestamo", lMensaje, getApplication());
            Toast.makeText(mContext,"No es posible conectarse con el servidor",Toast.LENGTH_SHORT).show();
            ActualizarClientes();
            FinalizarNuevoCliente();
        }
    }

    /**
     * Stores the server's answer text on the newCustomers row with this GUID; a missing row or
     * failing update is ignored.
     */
    private void ActualizarRespuestaServidor(String guid, String respuestaServidor) {
        try{
            newCustomers newCustomer = mNewCustomersRepo.GetNewCustomerByGuidInterface(guid);
            newCustomer.setRespuestaServidor(respuestaServidor);
            mNewCustomersRepo.update(newCustomer);
        }catch (Exception e){

        }
    }

    /**
     * Estado values below 5 are treated as a handled answer, and the row named by the returned
     * GUID is then marked sent; 7 means the loan was refused for a customer with an active loan,
     * 11 means a closed day, and any other value has its Error text shown. Every path that does
     * not throw a JSONException ends with FinalizarNuevoCliente, and the screen finishes either
     * way.
     */
    private void ProcesarRespuesta(JSONObject response) {
        try {
            String estado = response.getString("estado");
            // Example: "3" parses to 3, which is below 5, so this branch runs; "7" and "11" go to
            // the else branches.
            if (!(Integer.parseInt(estado) >= 5)){
                String guid = response.getString("guid");
                int estadoInt = -1;
                // The match is on the exact text: "1" gives 0 and "2" gives 1, but "4" leaves -1,
                // so no case below runs while the row is still marked sent and the lists
                // refreshed.
                switch (estado){
                    case EXITO:
                        estadoInt = 0;
                        break;
                    case DUPLICADO:
                        estadoInt = 1;
                        break;
                    case APROBACION_PENDIENTE:
                        estadoInt = 2;
                }
                switch (estadoInt){
                    case 0:
                        Toast.makeText(mContext,""+getResources().getString(R.string.registro_enviado),Toast.LENGTH_SHORT).show();
                        ActualizarRespuestaServidor(mGuidMovimiento, "Exito");
                        GuardarDatosCliente(response);
                        ActualizarListaClientes();
                        // GuardarDatosCliente must run first because it sets newCustomerCode and
                        // customerCodePosition, which sendPosition posts.
                        sendPosition();
                        break;
                    case 1:
                        ActualizarRespuestaServidor(mGuidMovimiento, "Duplicado");
                        Toast.makeText(mContext,"Registro Actualizado",Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        ActualizarRespuestaServidor(mGuidMovimiento, "Aprobacion pendiente");
                        Toast.makeText(mContext,"Prestamo en cola de autorizaciones",Toast.LENGTH_SHORT).show();
                        GuardarPrestamoPendiente(response);
                }
                // Marks as sent the row with the GUID returned by the server, not the local field.
                ActualizarRegistroPrestamoEnviado(guid);
                ActualizarClientes();
            }else { if (Integer.parseInt(estado) == 7){  //// No se guardó prestamo de cliente
                String lInfo = response.getString("Info");
                String guidRet = response.getString("guid");
                // The refusal is stored as a notification for the board screen and logged with the
                // server's Info text.
                GuardarNotificacion("No se guardó el prestamo de: " + name);
                String lMsg = lInfo + " | CustomerCode: " + response.getString("customerCode") + " | Guid: " + guidRet;
                oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorRegistrarPrestamo", lMsg, mApp);
                ActualizarRespuestaServidor(mGuidMovimiento, lInfo);
                ActualizarRegistroPrestamoEnviado(guidRet);
                // The server response carries the customer's current loan, which is copied onto
                // the local customer.
                ActualizarClienteQueTienePrestamoActivo(response);
            } else { if (Integer.parseInt(estado) == 11){  //// Día cerrado, no se registra prestamo
                String lMsg = "Se intentó registrar prestamo en día cerrado, CustomerCode: " + response.getString("customerCode") +
                        " SellerCode: " + response.getString("sellerCode");
                oUtilidades.RegistrarLog(mGuidMovimiento, "DiaCerrado", lMsg, mApp);
                String lError = response.getString("Error");
                Toast.makeText(mContext,lError,Toast.LENGTH_LONG).show();
                ActualizarRespuestaServidor(mGuidMovimiento, "Dia cerrado");
                // A closed-day answer triggers a settings sync so the stored day state is updated;
                // the server's Error text is shown as a long toast.
                SyncroDiaCerrado();} else {
                    // For any other estado from 5 up, the Error text is both shown and stored as
                    // the row's server response.
                    String lError = response.getString("Error");
                    Toast.makeText(mContext, lError, Toast.LENGTH_LONG).show();
                    ActualizarRespuestaServidor(mGuidMovimiento, lError);}
                }
            }
            // Closes this screen and the new-customer screen.
            FinalizarNuevoCliente();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached when a JSON key was missing, so the screen closes even if processing
        // stopped partway.
        finish();
    }

    /**
     * Stores an unread notification (status 0) and asks the board screen, if open, to refresh its
     * notifications.
     */
    private void GuardarNotificacion(String mensaje) {
        notifications mObj = new notifications();
        mObj.setComment(mensaje);
        mObj.setStatus(0);
        mNotificationsRepo.insert(mObj);
        if(boardForm.oBoardForm != null){
            boardForm.oBoardForm.notificaciones();
        }
    }

    /**
     * Sets sent to 1 on the row with this GUID; a missing row or failing update is ignored.
     */
    public void ActualizarRegistroPrestamoEnviado(String guid){
        try{
            newCustomers newCustomer = mNewCustomersRepo.GetNewCustomerByGuidInterface(guid);
            newCustomer.setSent(1);
            mNewCustomersRepo.update(newCustomer);
        }catch (Exception e){

        }
    }

    /**
     * Refreshes the board screen's customers, queue and amounts when that screen is open;
     * otherwise does nothing.
     */
    void ActualizarClientes() {
        if (boardForm.oBoardForm != null){
            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
            boardForm.oBoardForm.ActualizarDebidoCobrar();
        }
    }

    /**
     * Reloads the customer list screen, if open, using its current operation.
     */
    void ActualizarListaClientes() {
        if (customerList.oCustomerList != null){
            customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
        }
    }

    /**
     * Closes this screen and the new-customer screen that led here, if it is still open.
     */
    void FinalizarNuevoCliente() {
        finish();
        if (newCustomer.oNewCustomer != null){
            newCustomer.oNewCustomer.finish();
        }
    }

    /**
     * Copies the active-loan figures from the response onto the local customer with the returned
     * code and sets its status to 1. The values arrive as strings and are parsed; any missing key,
     * failed parse or missing customer ends the method without saving.
     */
    public void ActualizarClienteQueTienePrestamoActivo(JSONObject jsn) {
        try {
            customers cliente = mCustomersRepo.GetCustomerByCustomerCodeInterface(jsn.getString("customerCode"));
            cliente.setStatus(1);
            cliente.setModalidad(Integer.parseInt(jsn.getString("loanName")));
            cliente.setQuota(Double.parseDouble(jsn.getString("quota")));
            cliente.setDia(Integer.parseInt(jsn.getString("day")));
            // The interval is stored as the start and finish text joined by " a ".
            cliente.setIntervalDate(jsn.getString("startDate") + " a " + jsn.getString("finishDate"));
            cliente.setPrestamo(Double.parseDouble(jsn.getString("value")));
            cliente.setBalance(Double.parseDouble(jsn.getString("balance")));
            cliente.setPending(Integer.parseInt(jsn.getString("pendients")));
            cliente.setBalancePendient(Double.parseDouble(jsn.getString("balancePendient")));
            cliente.setPendientsDays(Integer.parseInt(jsn.getString("pendientsDays")));
            mCustomersRepo.update(cliente);
        } catch (Exception e){
            return;
        }
    }

    /**
     * Back closes the first open panel in the same order the backdrop uses; with no panel open it
     * finishes with the right-side transition.
     */
    @Override
    public void onBackPressed() {
        if (onModalidad){
            onModalidad=false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_modalidad.setVisibility(View.INVISIBLE);
        }else
            if (onDay){
            onDay=false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_day.setVisibility(View.INVISIBLE);
        }else
            if (positionOn){
            positionOn=false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_position.setVisibility(View.INVISIBLE);
        }else
            if (onInterest){
            onInterest=false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_interest.setVisibility(View.INVISIBLE);
        }else
            if (onCuotas){
            onCuotas=false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_cuotas.setVisibility(View.INVISIBLE);
        }else{
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }
    /**
     * Empty because every view registered here consumes its touches in its own touch handler.
     */
    @Override
    public void onClick(View view) {}

    /**
     * Opens the route-position list: one row per active customer with its name and address, plus a
     * trailing row for placing the customer at the end.
     */
    public void showPositions(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        positionOn=true;
        panel_position.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        // Also rebuilds setPosition, which onItemClick indexes with the same row positions.
        positions = getCustomerPositions();
        // Number of rows including the trailing entry; stays 1 when positions is null.
        int xindx = 1;
        Bitmap bitmap_male = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);
        Bitmap bitmap_female = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_female);

        ArrayList<String> title = new ArrayList<String>(1);
        ArrayList<String> description = new ArrayList<String>(1);
        ArrayList<String> colorDescription = new ArrayList<String>(1);
        Bitmap img[] = new Bitmap[1];

        if (positions != null){
            xindx = positions.length + 1;
            title = new ArrayList<String>(xindx);
            description = new ArrayList<String>(xindx);
            colorDescription = new ArrayList<String>(xindx);
            img = new Bitmap[xindx];

            for (int i = 0;i < xindx-1; i++){
                title.add(""+positions[i][1]);
                description.add(""+positions[i][2]);
                colorDescription.add("#78C2FF");

                // Gender "2" gets the female icon; every other value gets the male icon.
                if (positions[i][4].equalsIgnoreCase("2")){
                    img[i] = bitmap_female;
                }else{
                    img[i] = bitmap_male;
                }
            }
        }

        // The trailing entry is added in all cases, so the list always has at least one row.
        title.add(""+getResources().getString(R.string.al_final));
        description.add(""+getResources().getString(R.string.colocal_al_final));
        colorDescription.add("#78C2FF");
        // xindx - 1 is the trailing entry's slot whether or not customers were listed.
        img[xindx-1]=bitmap_male;

        adapterPosition = new ad_menu2c2b(this, android.R.layout.simple_list_item_1,
                title,description,colorDescription,img);
        op_position.setAdapter(adapterPosition);

    }

    /**
     * Builds the position rows from customers with status 1, in the order the repository returns
     * them. setPosition gets one slot per customer plus one; the extra slot holds the last
     * customer's position plus 5000. Example: positions 10, 20, 30 give setPosition {10, 20, 30,
     * 5030}; with no customers it is {0} and the row array is empty.
     */
    private String[][] getCustomerPositions(){
        mCustomersRepo.mMovementCustomers = null;
        List<customers> data = mCustomersRepo.GetCustomersByStatusInterfaceList(1);
        String positions[][] = new String[data.size()][5];
        setPosition = new int[1];

        if (data.size()>0){
            positions = new String[data.size()][5];
            setPosition = new int[data.size()+1];

            int flujo = 0;
            for (int i=0;i<data.size();i++){
                positions[flujo][0] = ""+data.get(i).getCustomerCode();
                positions[flujo][1] = ""+data.get(i).getName();
                positions[flujo][2] = ""+data.get(i).getAddress();
                positions[flujo][3] = ""+data.get(i).getPosition();
                positions[flujo][4] = ""+data.get(i).getGender();

                // The stored position is read back from its string form, so it must be an integer.
                setPosition[flujo] = Integer.parseInt(positions[flujo][3]);
                flujo += 1;
                // the extra last slot places the customer after the last one
                setPosition[flujo] = Integer.parseInt(positions[flujo-1][3]) + 5000;
            }
        }
        return positions;
    }


    /**
     * Saves the customer returned by the server: updates the local customer with that code if one
     * exists, otherwise inserts a new one. It also keeps the code and position for sendPosition
     * and writes the code onto the newCustomers row by idcustomerNew. A missing key stops it at
     * that point with no error shown.
     */
    public void GuardarDatosCliente(JSONObject jsn){
        try {
            newCustomerCode = jsn.getString("customerCode");
            customerCodePosition = jsn.getString("position");
            List<customers> cliente = mCustomersRepo.GetCustomersByCustomerCodeInterfaceList(newCustomerCode);
            boolean existe = false;
            customers mcliente;
            if (cliente.size() > 0){
                existe = true;
                mcliente = cliente.get(0);
            }else{
                existe = false;
                mcliente = new customers();
            }
            mcliente.setCustomerCode(newCustomerCode);
            mcliente.setNit(jsn.getString("nit"));
            mcliente.setName(jsn.getString("name"));
            mcliente.setAlias(jsn.getString("alias"));
            mcliente.setEmail("");
            mcliente.setPhoneNumber(jsn.getString("phoneNumber"));
            mcliente.setPhoneNumber2(jsn.getString("phoneNumber2"));
            mcliente.setLatitude(jsn.getString("latitude"));
            mcliente.setLongitude(jsn.getString("longitude"));
            mcliente.setAddress(jsn.getString("address"));
            mcliente.setAddress2(jsn.getString("address2"));
            mcliente.setBarrio(jsn.getString("barrio"));
            mcliente.setCity("");
            mcliente.setQrCode("");
            mcliente.setLatest(jsn.getString("latest"));
            mcliente.setIdcaptureMethod(1);
            mcliente.setGender(jsn.getInt("gender"));
            mcliente.setPosition(jsn.getInt("position"));
            mcliente.setStatus(1);
            mcliente.setQuota(jsn.getDouble("quota"));
            mcliente.setModalidad(jsn.getInt("modalidad"));
            mcliente.setDia(jsn.getInt("dia"));
            mcliente.setIntervalDate(jsn.getString("intervalDate"));
            mcliente.setPrestamo(jsn.getDouble("prestamo"));
            // A new loan starts with its balance equal to the total, with no pending instalments
            // or amounts.
            mcliente.setBalance(jsn.getDouble("prestamo"));
            mcliente.setPending(0);
            mcliente.setBalancePendient(0.0);
            mcliente.setPendientsDays(0);
            mcliente.setIdroute(selectedRoute);
            mcliente.setSellerCode(jsn.getString("sellerCode"));
            if (existe){
                mCustomersRepo.update(mcliente);
            }else{
                mCustomersRepo.insert(mcliente);
            }

            newCustomers newCustomer = mNewCustomersRepo.GetNewCustomerByIdInterface(idcustomerNew);
            newCustomer.setCustomerCode(newCustomerCode);
            mNewCustomersRepo.update(newCustomer);
        }catch (Exception e){

        }
    }

    /**
     * Stores the loan waiting for approval as a pendingCustomers record built from the server's
     * response, marked sent with status 1 and route 0; a missing key skips the insert.
     */
    private void GuardarPrestamoPendiente(JSONObject jsn) {
        try {
            pendingCustomersRepo mPendingCustomerRepo = new pendingCustomersRepo(getApplication());
            pendingCustomers mpendingCustomers = new pendingCustomers();
            mpendingCustomers.setCustomerCode(jsn.getString("customerCode"));
            mpendingCustomers.setDate(jsn.getString("fechaMovil"));
            mpendingCustomers.setName(jsn.getString("name"));
            mpendingCustomers.setAlias(jsn.getString("alias"));
            mpendingCustomers.setAddress(jsn.getString("address"));
            mpendingCustomers.setAddress2(jsn.getString("address2"));
            mpendingCustomers.setBarrio(jsn.getString("barrio"));
            mpendingCustomers.setPhoneNumber(jsn.getString("phoneNumber"));
            mpendingCustomers.setPhoneNumber2(jsn.getString("phoneNumber2"));
            mpendingCustomers.setGender(jsn.getInt("gender"));
            mpendingCustomers.setPosition(jsn.getInt("position"));
            mpendingCustomers.setLatitude(jsn.getString("latitude"));
            mpendingCustomers.setLongitude(jsn.getString("longitude"));
            mpendingCustomers.setValue(jsn.getDouble("value"));
            mpendingCustomers.setPrestamo(jsn.getDouble("prestamo"));
            mpendingCustomers.setNum_dias(jsn.getInt("num_dias"));
            mpendingCustomers.setCuota(jsn.getDouble("quota"));
            mpendingCustomers.setModalidad(jsn.getInt("modalidad"));
            mpendingCustomers.setDia(jsn.getInt("dia"));
            mpendingCustomers.setSent(1);
            mpendingCustomers.setStatus(1);
            mpendingCustomers.setInterest(jsn.getDouble("interest"));
            mpendingCustomers.setMode(jsn.getString("operation"));
            mpendingCustomers.setIdroute(0);
            mpendingCustomers.setSellerCode(jsn.getString("sellerCode"));
            mpendingCustomers.setNit(jsn.getString("nit"));
            mpendingCustomers.setGuid(jsn.getString("guid"));
            mPendingCustomerRepo.insert(mpendingCustomers);
        }catch (Exception e){}

    }

    /**
     * Posts the saved customer's code and position so the server can reorder the route; the reply
     * is handled by ProcesarRespuestaPosiciones, and errors are ignored.
     */
    public void sendPosition(){
        try{
            urls oUrl = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("customerCode",""+newCustomerCode);
            params.put("position",""+customerCodePosition);
            params.put("sellerCode",""+sellerCode);
            params.put("timezone",""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database",""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new JsonObjectRequest(Request.Method.POST, oUrl.actualizarPosicionesClientes, new JSONObject(params),new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaPosiciones(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {}
            }));
        }catch (Exception e){
        }
    }

    /**
     * When estado contains "1", the position of each listed customer that exists locally is
     * updated from its own entry; codes not stored locally are skipped.
     */
    private void ProcesarRespuestaPosiciones(JSONObject response) {
        try {
            String estado = response.getString("estado");
            if(estado.contains("1")) {// exito
                JSONArray posiciones = response.getJSONArray("posiciones");
                int size = posiciones.length();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        JSONObject jsn = posiciones.getJSONObject(i);
                        String mCode = jsn.getString("customerCode");
                        customers mCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(mCode);
                        if (mCustomer == null)
                            continue;
                        // Each listed customer gets the "position" from its own array entry.
                        int nuevaPosicion = jsn.getInt("position");
                        mCustomer.setPosition(nuevaPosicion);
                        mCustomersRepo.update(mCustomer);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for current settings using the stored user and password, on the queue's
     * long-request path; only a successful reply updates the stored day state, and errors are
     * ignored.
     */
    public void SyncroDiaCerrado(){
        try{
            urls oUrl = new urls();
            Map<String, String> params = new HashMap<>();
            params.put("identification",""+DBHelperAdapter.ObtenerUsuarioMovil(getApplication()));
            params.put("password",""+DBHelperAdapter.ObtenerPassword(getApplication()));
            params.put("timezone",""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database",""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueueLong(new JsonObjectRequest(Request.Method.POST, oUrl.syncroSettings, new JSONObject(params),new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuestaDiaCerrado(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }));
        }catch (Exception e){
        }
    }

    /**
     * On a status containing "success", writes the returned day state into the myInfo record with
     * id 1; a missing record or key is ignored.
     */
    private void ProcesarRespuestaDiaCerrado(JSONObject response) {
        try {
            String status = response.getString("status");
            if(status.contains("success")){ // exito
                myInfoRepo mMyInfoRepo = new myInfoRepo(getApplication());
                List<myInfo> info = mMyInfoRepo.GetMyInfoByIdInterfaceList(1);
                myInfo mmyiMiInfo = info.get(0);
                mmyiMiInfo.setCurrentDateState(response.getString("dayState"));
                mMyInfoRepo.update(mmyiMiInfo);
            }else{
                if(status.contains("error")){
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only option 1, set by GenerarPrestamo, starts the save; the negative answer does nothing.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        if (mensajeConfirmacion.getOpcion() == 1){
            saveNewCustomer();
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {}

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }


    /**
     * The context is handed to ApplicationLock before it is told the activity stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLock.setContext(mContext,getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart(){
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
