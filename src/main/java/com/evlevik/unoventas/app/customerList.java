/*
 * Lists local customers for the seller, filtered by a mode and by typed search text, and records a
 * cash payment for the customer picked from the list. A row tap opens an options panel. Option 0
 * opens an amount panel, and confirming it stores the scaled amount in valorPagado and shows a
 * confirmation dialog. A positive answer validates the amount, saves a local payment row and,
 * unless airplane mode is on, posts it with Volley. The server reply then updates the payment and
 * customer rows or triggers a web-balance request. The customers list, currentCustomer, lGuid and
 * lSaldoActual are shared across these steps, so savePayment must run before sendPayment and the
 * reply handlers.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2;
import com.evlevik.unoventas.adapter.ad_menu4d4;
import com.evlevik.unoventas.adapter.ad_menu4d4_id;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.audit;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.auditRepo;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves as the click listener for both list views and as the confirmation dialog's
 * listener. onItemClick tells the two lists apart by the parent view's id.
 */
public class customerList extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, confirmar.NoticeDialogListener {

    /**
     * Groups thousands and keeps at most two decimals, using the default locale's symbols. For
     * example, 12345.678 is formatted as 12,345.68.
     */
    DecimalFormat formateador2 = new DecimalFormat("##,###.##");
    //Adaptadores para el listado de datos
    ad_menu2c2 adapterOptions;
    /**
     * Kept as a field so that loadCustomers can clear the rows already shown when a later query
     * returns null.
     */
    ad_menu4d4_id adapterCustomers_id;
    /**
     * The server's "estado" field is compared against these strings in the switch of
     * ProcesarRespuesta.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    /**
     * Filled by sendPayment and read later by its asynchronous error listener and by the log calls
     * in ProcesarRespuesta.
     */
    String mGuidMovimiento, mDatosMovimiento;
    /**
     * Guid generated by savePayment for the latest payment. The send error listener uses it to
     * find the payment row to mark.
     */
    String lGuid;
    /**
     * lSaldoActual is the balance the device expects after the payment, set in savePayment and
     * compared with the server's balance. lSaldoWeb is only reset here.
     */
    double lSaldoActual, lSaldoWeb;
    confirmar mensajeConfirmacion = new confirmar();
    utilidades mUtilidades = new utilidades();
    Context mContext;
    Application mApp;
    /**
     * Current query result. Row positions in op_customers and currentCustomer index into this
     * list, so it must match what the adapter shows.
     */
    List<customers> customers;
    customersRepo mCustomersRepo;
    /**
     * Customer codes with payments dated today. getCustomers refreshes this on every load.
     */
    List<String> mPaymentsCustomers;
    paymentsTwoRepo mPaymentsTwoRepo;
    newCustomersRepo mNewCustomersRepo;
    pendingCustomersRepo mPendingCustomersRepo;
    auditRepo mAuditRepo;
    //Paneles y componentes
    EditText et_search, et_value;
    LinearLayout l_close, l_update, l_cancel, l_confirm;
    LinearLayout panel_loading, l_todos, l_pendientes, l_visitados;
    LinearLayout panel_traslucido, panel_options, panel_value;
    ListView op_options;
    ListView op_customers;
    TextView t_title, t_value, t_dateTime, text_customer;
    ArrayList<String> dataLoan;
    /**
     * Read once in onCreate from the parameter table. When true, a saved payment is not posted and
     * the activity closes.
     */
    boolean airplaneMode = false;
    /**
     * onValue is true while the amount panel is open and onOptions while the options panel is
     * open. The close, overlay and back handlers use them to decide what to dismiss.
     */
    boolean onValue = false;
    boolean onLoading = false;
    boolean onOptions = false;
    paymentsTwo payment = null;
    ad_menu4d4 adapterCustomers;
    /**
     * Static reference set in onCreate. ActualizarListaClientes reloads the list through it.
     */
    public static customerList oCustomerList;
    // Parametros
    String operation = "";
    String currencySimbol = "";
    String sellerCode = "";
    String searchParam = "";
    /**
     * Filter mode, 0 to 4, reused whenever the search text changes or the list is refreshed. The
     * tab touches pass their filter straight to loadCustomers without storing it here.
     */
    int currentOperation = 0;
    int currentCustomer = 0;
    /**
     * Scale applied to the typed amount. It is an integer read from the parameter table.
     */
    int multiplier = 1;
    /**
     * Amount already multiplied. validarDatos, MostrarMensajeConfirmacion and
     * onDialogPositiveClick all read it.
     */
    double valorPagado = 0;
    /**
     * Last balance parsed from a server reply, shown in the "new balance" toast.
     */
    double mNuevosaldo = 0;
    /**
     * Loan id from the last payment reply, sent back as "idLoan" in balance requests.
     */
    int mIdLoanTemp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_list);
        // The application context is used for toasts raised from network callbacks, which can run
        // after this activity has finished.
        mContext = getApplicationContext();
        mCustomersRepo = new customersRepo(getApplication());
        mPaymentsTwoRepo = new paymentsTwoRepo(getApplication());
        mNewCustomersRepo = new newCustomersRepo(getApplication());
        mPendingCustomersRepo = new pendingCustomersRepo(getApplication());
        mAuditRepo = new auditRepo(getApplication());
        // Published before any loads so that ActualizarListaClientes can reach this instance.
        oCustomerList = this;
        mApp = this.getApplication();
        // Paired with activityStopped in onPause and with the start calls in onResume and
        // onRestart.
        ApplicationLock.activityStarted();
        t_title = (TextView) findViewById(R.id.t_title);
        t_value = (TextView) findViewById(R.id.t_value);
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades utilidades = new utilidades();
        t_dateTime.setText("" + utilidades.getDateTime());
        //--------------------Obtenemos parametros---------------------------------//
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        if (sellerCode == null) {
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }
        if (sellerCode == null) {
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        // Only the exact stored text "true" turns airplane mode on. Any other value leaves it off.
        if (DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", getApplication()).equals("true")) {
            airplaneMode = true;
        }
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());
        // Integer.parseInt throws if the stored multiplier is not an integer string, which aborts
        // onCreate.
        multiplier = Integer.parseInt(DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication()));
        //-------------------------------------------------------------------------//
        //------Localizamos los componentes y le asignamo su respectivo click------//
        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_value = (LinearLayout) findViewById(R.id.panel_value);
        panel_options = (LinearLayout) findViewById(R.id.panel_options);
        l_todos = (LinearLayout) findViewById(R.id.l_todos);
        l_visitados = (LinearLayout) findViewById(R.id.l_visitados);
        l_pendientes = (LinearLayout) findViewById(R.id.l_pendientes);
        et_value = (EditText) findViewById(R.id.et_value);
        text_customer = (TextView) findViewById(R.id.text_customer);
        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Every touch listener here returns true, so the view's own click handling never runs. The
        // action is done on ACTION_UP and the pressed look on ACTION_DOWN.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // View.setBackground exists from API 16, hence the version check.
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        // Close first dismisses an open amount panel. Only when no amount panel is
                        // open does it finish the activity with the slide-out animation.
                        if (onValue) {
                            onValue = false;
                            panel_value.setVisibility(View.INVISIBLE);
                            panel_traslucido.setVisibility(View.INVISIBLE);
                        } else {
                            finish();
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                }
                return true;
            }
        });
        l_update = (LinearLayout) findViewById(R.id.l_update);
        l_update.setOnClickListener(this);
        l_update.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_update.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        // Resets the pressed look and reloads the list with the current filter
                        // mode.
                        l_update.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        ActualizarListaClientes();
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_update.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                }
                return true;
            }
        });
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Reloads only for three or more characters, or for an empty field that restores
                // the unfiltered list. One or two characters leave the previous rows on screen.
                searchParam = et_search.getText().toString();
                if (searchParam.length() > 2) {
                    // getCustomers trims before its own length test. "ab " has length 3 and
                    // triggers a reload here, but its trimmed length of 2 selects the query
                    // without search text.
                    loadCustomers(currentOperation);
                } else if (searchParam.length() == 0) {
                    loadCustomers(currentOperation);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });
        // Cancel closes the amount panel and hides the keyboard without touching valorPagado.
        l_cancel = (LinearLayout) findViewById(R.id.l_cancel);
        l_cancel.setOnClickListener(this);
        l_cancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        onValue = false;
                        panel_traslucido.setVisibility(View.INVISIBLE);
                        panel_value.setVisibility(View.INVISIBLE);
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(et_value.getWindowToken(), 0);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;
                }
                return true;
            }
        });

        l_confirm = (LinearLayout) findViewById(R.id.l_confirm);
        l_confirm.setOnClickListener(this);
        l_confirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        // An amount is accepted only when no load is flagged, the field is not
                        // empty, it is numeric and it is above zero.
                        if(!onLoading)
                            if(et_value.getText().toString().length()>0)
                                if(utilidades.isNumeric(et_value.getText().toString())) {
                                    if (Double.parseDouble(et_value.getText().toString()) > 0){
                                        onValue = false;
                                        panel_value.setVisibility(View.INVISIBLE);
                                        panel_traslucido.setVisibility(View.INVISIBLE);
                                        // As in the Enter-key path, this value is scaled by the
                                        // multiplier.
                                        valorPagado = (Double.parseDouble(et_value.getText().toString()) * multiplier);
                                        MostrarMensajeConfirmacion();
                                    } else {
                                        InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager2.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                                        et_value.requestFocus();
                                        Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.debe_digitar_cantidad), Toast.LENGTH_SHORT).show();
                                    }
                                }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;
                }
                return true;
            }
        });

        // Handles the hardware or IME Enter key on the amount field with the same checks as the
        // confirm button.
        et_value.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    switch(keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if(!onLoading)
                                if(et_value.getText().toString().length()>0)
                                    if(utilidades.isNumeric(et_value.getText().toString())) {
                                        if (Double.parseDouble(et_value.getText().toString()) > 0) {
                                            onValue = false;
                                            panel_value.setVisibility(View.INVISIBLE);
                                            panel_traslucido.setVisibility(View.INVISIBLE);
                                            // The Enter-key path multiplies the typed amount by
                                            // the configured multiplier, the same as the confirm
                                            // button, so with a multiplier of 1000 an input of 5
                                            // becomes 5000.
                                            valorPagado = (Double.parseDouble(et_value.getText().toString()) * multiplier);
                                            MostrarMensajeConfirmacion();
                                        } else {
                                            InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputManager2.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                                            et_value.requestFocus();
                                            Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.debe_digitar_cantidad), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                            // Enter is consumed even when the amount is rejected, so it never
                            // reaches the EditText. Other keys return false and type normally.
                            return true;
                    }
                }
                return false;
            }
        });
        // A touch on the dimmed overlay closes only the amount panel. Because the touch is
        // consumed, rows underneath do not receive it, and an open options panel stays up.
        panel_traslucido.setOnClickListener(this);
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if(onValue) {
                            onValue = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_value.setVisibility(View.INVISIBLE);
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(et_value.getWindowToken(), 0);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
        // op_options is looked up here and again in showOptions if it is null.
        op_options = (ListView) findViewById(R.id.lm_options);
        op_options.setOnItemClickListener(this);
        // l_todos, l_pendientes and l_visitados are looked up again before their listeners are
        // attached.
        l_todos = (LinearLayout) findViewById(R.id.l_todos);
        l_todos.setOnClickListener(this);
        l_todos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing a tab highlights it and resets the other two.
                        if (Build.VERSION.SDK_INT >= 11) {
                            l_todos.setBackground(getResources().getDrawable(R.drawable.selected_true));
                            l_pendientes.setBackground(getResources().getDrawable(R.drawable.selected_false));
                            l_visitados.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Tabs load modes 0, 1 and 2 directly. currentOperation is left unchanged,
                        // so a later search reload uses the mode set in onCreate.
                        loadCustomers(0);
                        break;
                }
                return true;
            }
        });
        l_pendientes = (LinearLayout) findViewById(R.id.l_pendientes);
        l_pendientes.setOnClickListener(this);
        l_pendientes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11) {
                            l_pendientes.setBackground(getResources().getDrawable(R.drawable.selected_true));
                            l_todos.setBackground(getResources().getDrawable(R.drawable.selected_false));
                            l_visitados.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        loadCustomers(1);
                        break;
                }
                return true;
            }
        });
        l_visitados = (LinearLayout) findViewById(R.id.l_visitados);
        l_visitados.setOnClickListener(this);
        l_visitados.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 11) {
                            l_visitados.setBackground(getResources().getDrawable(R.drawable.selected_true));
                            l_pendientes.setBackground(getResources().getDrawable(R.drawable.selected_false));
                            l_todos.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        loadCustomers(2);
                        break;
                }
                return true;
            }
        });
        op_customers = (ListView) findViewById(R.id.lm_customers);
        op_customers.setOnItemClickListener(this);
        // The customer list is registered for a context menu.
        registerForContextMenu(op_customers);
        //--------Recibimos los datos que nos envia la actividad anterior------//
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            operation = (String) bundle.get("operation");
            // Modes 3 ("reprogramados") and 4 ("disponibles") hide all three tabs, so the mode
            // cannot be changed on this screen.
            if (operation.equals("reprogramados")) {
                t_title.setText("" + getResources().getString(R.string.clientes_reprogramados));
                l_pendientes.setVisibility(View.INVISIBLE);
                l_visitados.setVisibility(View.INVISIBLE);
                l_todos.setVisibility(View.INVISIBLE);
                currentOperation = 3;
                loadCustomers(3);
            } else if (operation.equals("disponibles")) {
                t_title.setText("" + getResources().getString(R.string.clientes_disponibles));
                l_pendientes.setVisibility(View.INVISIBLE);
                l_visitados.setVisibility(View.INVISIBLE);
                l_todos.setVisibility(View.INVISIBLE);
                currentOperation = 4;
                loadCustomers(4);
            } else {
                loadCustomers(0);
            }
            // A finder extra replaces the search text and reloads with the current mode's filter.
            String mFinder = (String) bundle.get("finder");
            if (mFinder != null) {
                searchParam = mFinder;
                loadCustomers(currentOperation);
            }
        }
        // Keeps the soft keyboard hidden when the search field gets focus on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//Mantiene oculto el teclado cuando el foco se establece
    }

    /**
     * Builds parallel string lists with one entry per customer and hands them, with an icon array,
     * to ad_menu4d4_id. Each list's index i therefore describes customers.get(i).
     */
    public void loadCustomers(int filter) {
        int operation = filter;
        // Filter 100 is treated as mode 0. getCustomers itself has no branch for 100 and would
        // return null.
        if (operation == 100) operation = 0;
        customers = getCustomers(operation);
        utilidades utilidades = new utilidades();
        if (customers != null) {
            int mCustomers = customers.size();
            ArrayList<String> info = new ArrayList<String>(mCustomers);
            ArrayList<String> details = new ArrayList<String>(mCustomers);
            ArrayList<String> typeView = new ArrayList<String>(mCustomers);
            ArrayList<String> url = new ArrayList<String>(mCustomers);
            ArrayList<String> type = new ArrayList<String>(mCustomers);
            ArrayList<String> count = new ArrayList<String>(mCustomers);
            ArrayList<String> price = new ArrayList<String>(mCustomers);
            ArrayList<String> dataDate = new ArrayList<String>(mCustomers);
            ArrayList<String> identifier = new ArrayList<String>(mCustomers);
            ArrayList<String> dataValue = new ArrayList<String>(mCustomers);
            ArrayList<String> unitPrice = new ArrayList<String>(mCustomers);
            ArrayList<String> dataStatus = new ArrayList<String>(mCustomers);
            Bitmap[] pic = new Bitmap[mCustomers];
            // Both icons are decoded once per load and shared by every row, not decoded per
            // customer.
            Bitmap icon_user_female = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_female);
            Bitmap icon_user_male = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);
            for (int i = 0; i < mCustomers; i++) {
                info.add("" + customers.get(i).getName());
                type.add("" + customers.get(i).getAlias());
                identifier.add("ID CLIENTE: " + customers.get(i).getCustomerCode());
                // Addresses longer than 20 characters are cut to their first 20. A 25-character
                // address shows characters 0 to 19.
                if(customers.get(i).getAddress().length() > 20){
                    details.add("Dirección: " + customers.get(i).getAddress().substring(0, 20));
                } else {
                    details.add("Dirección: " + customers.get(i).getAddress());
                }
                // address2 may be null. It then shows only the label.
                if (customers.get(i).getAddress2() != null) {
                    if (customers.get(i).getAddress2().length() > 20) {
                        dataValue.add("Dirección 2: " + customers.get(i).getAddress2().substring(0, 20));
                    } else {
                        dataValue.add("Dirección 2: " + customers.get(i).getAddress2());
                    }
                } else {
                    dataValue.add("Dirección 2: ");
                }
                typeView.add("" + utilidades.GetModalidad(customers.get(i).getModalidad()));
                // new BigDecimal(double) keeps the double's exact binary value. formateador2 then
                // rounds it to two decimals for display.
                BigDecimal value = new BigDecimal(customers.get(i).getQuota());
                url.add(currencySimbol + formateador2.format(value));
                count.add("" + "Saldo");
                // The balance is computed per row through DBHelperAdapter.SaldoCliente, one lookup
                // per customer.
                BigDecimal value2 = new BigDecimal(DBHelperAdapter.SaldoCliente(customers.get(i).getCustomerCode(), getApplication()));
                price.add(currencySimbol + formateador2.format(value2));
                // Gender 2 gets the female icon. Every other value, including 0, gets the male
                // icon.
                if (customers.get(i).getGender() == 2) {
                    pic[i] = icon_user_female;
                } else {
                    pic[i] = icon_user_male;
                }
                // Payment state is checked for this customer's code and today's date only.
                String[] dateParams = new String[]{customers.get(i).getCustomerCode(), utilidades.getDate()};
                try {
                    // A non-null date means an unsent payment exists today and takes priority.
                    // Otherwise a count above zero of sent payments shows processed. If neither
                    // applies, the row shows no payment. Each state also adds its own row color
                    // string.
                    if (mPaymentsTwoRepo.GetDatePayNotSendInterfaceCount(dateParams) != null) {
                        dataStatus.add("Estado del ultimo pago: PENDIENTE POR PROCESAR");
                        dataDate.add("Fecha del ultimo pago:" + mPaymentsTwoRepo.GetDatePayNotSendInterfaceCount(dateParams));
                        unitPrice.add("#EB5E5E");
                    } else {
                        if (mPaymentsTwoRepo.GetCustomerAlreadyPayInterfaceCount(dateParams) > 0) {
                            dataStatus.add("Estado del ultimo pago: PROCESADO");
                            dataDate.add("Fecha del ultimo pago:" + mPaymentsTwoRepo.GetDatePaySendInterfaceCount(dateParams));
                            unitPrice.add("#B9F7CF");
                        } else {
                            dataStatus.add("No se ha registrado algun pago en la fecha actual");
                            dataDate.add("");
                            unitPrice.add("#FFFFFF");
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "" + e, Toast.LENGTH_SHORT).show();
                }
            }
            adapterCustomers_id = new ad_menu4d4_id(this, android.R.layout.simple_list_item_1, info, details, typeView, url, count, price, type, dataValue, identifier, dataStatus, dataDate, unitPrice, pic);
            op_customers.setAdapter(adapterCustomers_id);
        } else {
            // A null result clears the rows already shown, if an adapter exists.
            if(adapterCustomers_id!=null){
                adapterCustomers_id.clearAdapter();
            }
        }
    }

    /**
     * Chooses a repository query from the filter mode and the search text. Unknown modes return
     * null.
     */
    public List<customers> getCustomers(int filter) {
        List<customers> customers = null;
        utilidades utilidades = new utilidades();
        // When no payments exist today, a one-element list holding "" is handed to the repository,
        // so mMovementCustomers is never an empty list here.
        mPaymentsCustomers = mPaymentsTwoRepo.GetPaymentsTwoByDateInterfaceList(utilidades.getDate());
        List<String> movementCustomers = mPaymentsCustomers.size() > 0 ? mPaymentsCustomers : Collections.singletonList("");

        // The repository reads this field during the following query. Modes 0 and 4 set it to
        // null, and modes 1, 2 and 3 keep today's payers.
        mCustomersRepo.mMovementCustomers = movementCustomers;

        // Search applies only when the trimmed text has more than two characters.
        if (searchParam.trim().length() > 2) {
            String[] customersParamsLike;
            // Modes 0 and 1 run the same status-1 search and differ only in mMovementCustomers.
            // Mode 4 searches status 2, and modes 2 and 3 use the with-payments search.
            if (filter == 0) {
                customersParamsLike = new String[]{"1", searchParam};
                mCustomersRepo.mMovementCustomers = null;
                customers = mCustomersRepo.GetCustomersByStatusWithLikeInterfaceList(customersParamsLike);
            } else if (filter == 1) {
                customersParamsLike = new String[]{"1", searchParam};
                customers = mCustomersRepo.GetCustomersByStatusWithLikeInterfaceList(customersParamsLike);
            } else if (filter == 2) {
                customersParamsLike = new String[]{"1", searchParam};
                customers = mCustomersRepo.GetCustomersByStatusWithPaysAndLikeInterfaceList(customersParamsLike);
            } else if (filter == 3) {
                customersParamsLike = new String[]{"1", searchParam};
                customers = mCustomersRepo.GetCustomersByStatusWithPaysAndLikeInterfaceList(customersParamsLike);
            } else if (filter == 4) {
                customersParamsLike = new String[]{"2", searchParam};
                mCustomersRepo.mMovementCustomers = null;
                customers = mCustomersRepo.GetCustomersByStatusWithLikeInterfaceList(customersParamsLike);
            }
        } else {
            // Without search text, modes 0, 1 and 4 call the status query directly. Modes 2 and 3
            // pass only the status "1" to the with-payments query.
            String[] customersParams = new String[1];
            if (filter == 0) {
                mCustomersRepo.mMovementCustomers = null;
                customers = mCustomersRepo.GetCustomersByStatusInterfaceList(1);
            } else if (filter == 1) {
                customers = mCustomersRepo.GetCustomersByStatusInterfaceList(1);
            } else if (filter == 2) {
                customersParams = new String[]{"1"};
                customers = mCustomersRepo.GetCustomersByStatusWithPaysAndLikeInterfaceList(customersParams);
            } else if (filter == 3) {
                customersParams = new String[]{"1"};
                customers = mCustomersRepo.GetCustomersByStatusWithPaysAndLikeInterfaceList(customersParams);
            } else if (filter == 4) {
                mCustomersRepo.mMovementCustomers = null;
                customers = mCustomersRepo.GetCustomersByStatusInterfaceList(2);
            }
        }
        return customers;
    }

    /**
     * Remembers the tapped row, closes the amount panel, shows the options panel and fills it with
     * seven fixed entries. Their order must match the position cases in onItemClick.
     */
    public void showOptions(int position) {
        currentCustomer = position;
        text_customer.setText(customers.get(currentCustomer).getName() + ":");
        //---------------------Agregamos lo opciones-------------------------------//
        onValue = false;
        panel_value.setVisibility(View.INVISIBLE);
        panel_traslucido.setVisibility(View.INVISIBLE);
        //-----------------Mostramos el panel de opciones--------------------------//
        panel_options.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);
        // Looks up the options list again if the field is null.
        if (op_options == null) {
            op_options = (ListView) findViewById(R.id.lm_options);
            op_options.setOnItemClickListener(this);
        }
        ArrayList<String> info = new ArrayList<String>(7);
        ArrayList<String> details = new ArrayList<String>(7);
        ArrayList<String> unitPrice = new ArrayList<String>(7);
        Bitmap[] pic = new Bitmap[7];
        // Position 0 is the payment entry, and each later entry follows in the order onItemClick
        // dispatches.
        info.add("" + getResources().getString(R.string.realizar_pago));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#FF7373");
        pic[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pago);
        info.add("" + getResources().getString(R.string.pagos_realizados));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#FF4000");
        pic[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pagos);
        info.add("" + getResources().getString(R.string.modificacion_cliente));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#EF9423");
        pic[2] = BitmapFactory.decodeResource(getResources(), R.drawable.m_customers);
        info.add("" + getResources().getString(R.string.historial_prestamos));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#3551CE");
        pic[3] = BitmapFactory.decodeResource(getResources(), R.drawable.m_oportunity);
        info.add("" + getResources().getString(R.string.cuotas_pagadas));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#B4D500");
        pic[4] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_ok);
        info.add("" + getResources().getString(R.string.cuotas_pendientes));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#FFCA00");
        pic[5] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_wait);
        info.add("" + getResources().getString(R.string.todas_las_cuotas));
        details.add("" + getResources().getString(R.string.seleccionar));
        unitPrice.add("#BDC3C7");
        pic[6] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_all);
        adapterOptions = new ad_menu2c2(this, android.R.layout.simple_list_item_1, info, details, unitPrice, pic);
        op_options.setAdapter(adapterOptions);
        // Set last so that onBackPressed closes the options panel rather than the activity.
        onOptions = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int i = position;
        // Taps on the customer list and on the options list both arrive here, so the parent id
        // chooses the branch.
        if (parent.getId() == op_customers.getId()) {
            currentCustomer = i;
            // Outside the "disponibles" mode a tap opens the options panel. In that mode the
            // customer can start a new charge.
            if (!operation.equals("disponibles")) {
                showOptions(i);
            } else {
                // A new charge is opened only when the customer has no unsent new-customer record
                // and no pending-customer record. Otherwise a toast explains the pending loan.
                if ((mNewCustomersRepo.GetNewCustomersNotSendByCustomerCodeInterfaceCount(customers.get(i).getCustomerCode()) == 0) && (mPendingCustomersRepo.GetPendingCustomersInterfaceCount(customers.get(i).getCustomerCode()) == 0)) {
                    Intent intent = new Intent(this, newChargue.class);
                    intent.putExtra("customerCode", "" + customers.get(i).getCustomerCode());
                    intent.putExtra("name", "" + customers.get(i).getName());
                    intent.putExtra("nit", "" + customers.get(i).getNit());
                    intent.putExtra("phone", "" + customers.get(i).getPhoneNumber());
                    intent.putExtra("address", "" + customers.get(i).getAddress());
                    intent.putExtra("barrio", "" + customers.get(i).getBarrio());
                    intent.putExtra("position", "");
                    intent.putExtra("gender", "" + customers.get(i).getGender());
                    intent.putExtra("alias", "" + customers.get(i).getAlias());
                    intent.putExtra("address2", "" + customers.get(i).getAddress2());
                    intent.putExtra("phone2", "" + customers.get(i).getPhoneNumber2());
                    intent.putExtra("mode", "modify");
                    // The customer's fields go to newChargue as string extras with mode "modify",
                    // and this activity finishes.
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } else {
                    Toast.makeText(mContext, "El cliente posee un préstamo pendiente por enviar", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (parent.getId() == op_options.getId()) {
            if (i == 0) {
                utilidades utilidades = new utilidades();
                String[] dateParams = new String[]{customers.get(currentCustomer).getCustomerCode(), utilidades.getDate()};
                // A payment can be entered only if the customer has no unsent payment dated today.
                if (mPaymentsTwoRepo.GetDatePayNotSendInterfaceCount(dateParams) == null) {
                    double saldo = DBHelperAdapter.SaldoCliente(customers.get(currentCustomer).getCustomerCode(), getApplication());
                    BigDecimal value = new BigDecimal(saldo);
                    // Names longer than 26 characters show only their first 25. A 30-character
                    // name is cut to 25, while a name of exactly 26 is shown whole.
                    if(customers.get(currentCustomer).getName().length() > 26){
                        t_value.setText(customers.get(currentCustomer).getName().substring(0, 25) + "\n" + getResources().getString(R.string.saldo) + " " + currencySimbol + formateador2.format(value) + "\n\n" + getResources().getString(R.string.valor_a_pagar));
                    } else {
                        t_value.setText(customers.get(currentCustomer).getName() + "\n" + getResources().getString(R.string.saldo) + " " + currencySimbol + formateador2.format(value) + "\n\n" + getResources().getString(R.string.valor_a_pagar));
                    }
                    // The field is cleared, onValue is set and the keyboard is requested for the
                    // amount entry.
                    et_value.setText("");
                    onValue = true;
                    panel_value.setVisibility(View.VISIBLE);
                    panel_traslucido.setVisibility(View.VISIBLE);
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                    et_value.requestFocus();
                } else {
                    Toast.makeText(mContext, "El cliente posee un pago en cola", Toast.LENGTH_SHORT).show();
                }
            } else if (i == 4) {
                // Positions 4, 5 and 6 open invoiceList for the same customer with "paid",
                // "pending" and "all" respectively, and always with value "0".
                Intent intent = new Intent(this, invoiceList.class);
                intent.putExtra("operation", "paid");
                intent.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                intent.putExtra("value", "0");
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (i == 5) {
                Intent intent2 = new Intent(this, invoiceList.class);
                intent2.putExtra("operation", "pending");
                intent2.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                intent2.putExtra("value", "0");
                startActivity(intent2);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (i == 6) {
                Intent intent3 = new Intent(this, invoiceList.class);
                intent3.putExtra("operation", "all");
                intent3.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                intent3.putExtra("value", "0");
                startActivity(intent3);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (i == 1) {
                // Position 1 lists this customer's payments in operationsDayCloud.
                Intent intent4 = new Intent(this, operationsDayCloud.class);
                intent4.putExtra("operation", "paymentsCustomer");
                intent4.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                startActivity(intent4);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else if (i == 2) {
                // Position 2 edits the customer only when DBHelperAdapter.ClientePermitirModificar
                // returns a value other than 0.
                if (DBHelperAdapter.ClientePermitirModificar(getApplication()) == 0) {
                    Toast.makeText(mContext, "No tiene el permiso para editar clientes", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent5 = new Intent(this, updateCustomer.class);
                    intent5.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                    startActivity(intent5);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
            } else if (i == 3) {
                // Position 3 opens the loan history.
                Intent intent6 = new Intent(this, historialLoans.class);
                intent6.putExtra("customerCode", customers.get(currentCustomer).getCustomerCode());
                startActivity(intent6);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
            // Runs after every option and hides the options panel and the overlay.
            onOptions = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_options.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the saved payment by its local id and posts it to the registrarPago endpoint. Volley
     * delivers the reply and errors on the main thread, to ProcesarRespuesta or to the error
     * listener.
     */
    public void sendPayment(String idPayment) {
        utilidades utilidades = new utilidades();
        mGuidMovimiento = "";
        mDatosMovimiento = "";
        try {
            // A non-numeric id makes parseInt throw, which the outer catch logs and reports as a
            // connection error.
            payment = mPaymentsTwoRepo.GetPaymentByIdInterface(Integer.parseInt(idPayment));

            if (payment != null) {

                // Creo un EndPoint
                urls registrarURL = new urls();

                // Campos del post
                HashMap<String, String> postparams = new HashMap<>();

                mGuidMovimiento = payment.getGuid();
                // This local sellerCode is taken from the payment row and hides the field of the
                // same name.
                String sellerCode = payment.getSellerCode();
                String customerCode = payment.getCustomerCode();
                String timezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());

                postparams.put("mobilePayment", "" + payment.getIdpaymentsTwo());
                postparams.put("mobileDate", "" + payment.getDate());
                postparams.put("verifyDate", "" + payment.getVerifyDate());
                postparams.put("value", "" + payment.getValue());
                postparams.put("sellerCode", "" + sellerCode);
                postparams.put("customerCode", "" + customerCode);
                postparams.put("idinvoicesTwo", "" + payment.getIdinvoicesTwo());
                postparams.put("balance", "" + payment.getBalance());

                postparams.put("latitude", "" + payment.getLatitude());
                postparams.put("longitude", "" + payment.getLongitude());
                postparams.put("address", "" + payment.getAddress());
                postparams.put("accuracy", "" + payment.getAccuracy());
                postparams.put("timeLocation", "" + payment.getTimeLocation());
                postparams.put("imei", "" + payment.getImei());
                postparams.put("gpsEnabled", "" + payment.getGpsEnabled());
                postparams.put("networkEnabled", "" + payment.getNetworkEnabled());
                postparams.put("batteryLevel", "" + payment.getBatteryLevel());
                postparams.put("idvisitConcept", "" + payment.getIdvisitConcept());
                postparams.put("guid", "" + payment.getGuid());
                postparams.put("timezone", "" + timezone);
                postparams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                // Summary of the payment used in every log entry for this send and its reply.
                mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + sellerCode + " CustomerCode:" + customerCode + " value: " + payment.getValue() + " mobileDate: " + payment.getDate() + " timezone: " + timezone;
                utilidades.RegistrarLog(mGuidMovimiento, "EnviaPago", "Envio Pago" + ", " + "Datos del movimiento: " + mDatosMovimiento, mApp);

                // The request is only queued. This method returns before any reply arrives.
                VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                        new JsonObjectRequest(Request.Method.POST, registrarURL.registrarPago,
                                new JSONObject(postparams),
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        ProcesarRespuesta(response);
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        String mMensajeRespuesta = "";
                                        // The error message records whether a network connection
                                        // was present at the time of failure.
                                        if (utilidades.HayConexionInternet()) {
                                            mMensajeRespuesta = "No se logro enviar al servidor" + " ( Si internet )";
                                        }else{
                                            mMensajeRespuesta = "No se logro enviar al servidor" + " ( No internet )";
                                        }
                                        utilidades.RegistrarLog(mGuidMovimiento, "ErroEnviarPago", mMensajeRespuesta + ", " + "Datos del movimiento: " + "pago" + " " + mDatosMovimiento, mApp);
                                        // Stores the message on the row found by lGuid, the guid
                                        // savePayment generated, and leaves it not sent.
                                        ActualizarRegistroPagoEnviadoConError(lGuid, mMensajeRespuesta);
                                        ActualizarClientes();
                                        Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                    }
                                }));
            }
        } catch (Exception e) {
            ActualizarClientes();
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
            utilidades.RegistrarLog(mGuidMovimiento, "ExceptionEnviarPago", "Exception " + e + ", " + "Datos del movimiento: " + "pago" + mDatosMovimiento, mApp);
        }
    }

    /**
     * Handles the payment reply. Estados below 5 carry a guid, server id and balance. 15 and 20
     * are refusals that close the payment locally. Any other value shows a warning dialog and
     * writes an audit entry.
     */
    private void ProcesarRespuesta(JSONObject response) {
        try {
            audit audit = new audit();
            utilidades mUtilidades = new utilidades();
            String mEstado = response.getString("estado");
            // Estados below 5 other than "1" and "2" skip the switch and reach the balance check
            // with an empty customer code.
            if (Integer.parseInt(mEstado) < 5) {
                String mGuid = response.getString("guid");
                String mIdServer = response.getString("idWeb");
                String mNuevoSaldo = response.getString("balance");
                String mCustomerCode = "";
                String mPending = "";
                String mBalancePendiente = "";
                String mPendientsDays = "";
                switch (mEstado) {
                    case EXITO:
                        // EXITO reads customerCode from the response. DUPLICADO takes it from
                        // the local payment row with the same guid.
                        mCustomerCode = response.getString("customerCode");
                        mPending = response.getString("pendients");
                        mBalancePendiente = response.getString("balancePendient");
                        mPendientsDays = response.getString("pendientsDays");
                        // mIdLoanTemp is kept in a field because RealizarSolicitudDeSaldo sends it
                        // as "idLoan". A DUPLICADO response updates it when it carries "idLoan".
                        mIdLoanTemp = response.getInt("idLoan");
                        Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();
                        // Writes the server's balance, pending count, pending balance and pending
                        // days into the local customer row.
                        updateCustomer(mCustomerCode, mNuevoSaldo, mPending, mBalancePendiente, mPendientsDays);
                        break;
                    case DUPLICADO:
                        // A duplicate reply has no customerCode field, so the code comes from the
                        // local payment with this guid.
                        mCustomerCode = mPaymentsTwoRepo.GetPaymentByGuidInterface(mGuid).getCustomerCode();
                        mIdLoanTemp = response.optInt("idLoan", mIdLoanTemp);
                        Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();
                        break;
                }
                // The server balance must equal lSaldoActual exactly as a double. With a balance
                // of 500 and a payment of 200, lSaldoActual is 300, and a reply of "300" marks the
                // payment sent.
                if(Double.parseDouble(mNuevoSaldo) == lSaldoActual){
                    ActualizarRegistroPagoEnviado(mGuid, mIdServer, mNuevoSaldo);
                } else {
                    // On a mismatch, for example a reply of "280" instead of 300, the web balance
                    // is requested and an audit entry records the difference.
                    for (int i = 0; i < 2; i++) {
                        RealizarSolicitudDeSaldo(mGuid, mCustomerCode);
                    }
                    //Guardamos Auditoria
                    audit.setDate(mUtilidades.getDate());
                    audit.setIdentifier(mGuid);
                    audit.setAction("AgregarPago");
                    audit.setComment("Se ha solicitado el saldo web por que no concuerda con el saldo actual en el móvil del cliente" + mCustomerCode);
                    mAuditRepo.insert(audit);
                }
            } else {
                // Estado 15, a repeated value today, logs the case and marks the payment sent with
                // the error text so it leaves the queue.
                if (Integer.parseInt(mEstado) == 15) {
                    String mGuid = response.getString("guid");
                    String error = response.getString("estado") + "_" + response.getString("Error");
                    String mensaje = "Se intentó registrar un pago con un valor repetido el día de hoy, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                    mUtilidades.RegistrarLog(mGuidMovimiento, "ValorRepetido", mensaje, mApp);
                    mensaje = "No se logró enviar el pago: \n\n" + response.getString("Error");
                    ActualizarRegistroPagoEnviadoConErrorSinCola(mGuid, error);
                    Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();
                } else if (Integer.parseInt(mEstado) == 20) {
                    String mGuid = response.getString("guid");
                    String error = response.getString("estado") + "_" + response.getString("Error");
                    String mensaje = "Se intentó registrar un pago despues de un cambio de contraseña sin cierre de sesion en el dispositivo, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");
                    mUtilidades.RegistrarLog(mGuidMovimiento, "CambioPass", mensaje, mApp);
                    mensaje = "No se logró enviar el pago: \n\n" + response.getString("Error");
                    ActualizarRegistroPagoEnviadoConErrorSinCola(mGuid, error);
                    Toast.makeText(mContext, mensaje, Toast.LENGTH_LONG).show();
                    if(boardForm.oBoardForm != null){
                        boardForm.oBoardForm.finish();
                        boardForm.oBoardForm = null;
                    }
                    finishAffinity();
                } else {
                    // Any other refusal shows a blocking warning and audits the failure. The
                    // payment row is left unchanged.
                    String mensaje = "";
                    mensaje = "No se logro enviar el pago: \n\n" + response.getString("Error");
                    MostrarMensajeAdvertencia(mensaje);
                    //Guardamos Auditoria
                    audit.setDate(mUtilidades.getDate());
                    audit.setAction("AgregarPago");
                    audit.setComment("No se logro enviar el pago, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode"));
                    mAuditRepo.insert(audit);
                }
            }
            // Refreshes the board screen after every parsed reply. A JSONException skips this
            // refresh.
            ActualizarClientes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the payment sent and stores the server id and new balance. Any failure is ignored, but
     * the toast still shows.
     */
    public void ActualizarRegistroPagoEnviado(String mGuid, String idServer, String mNuevoSaldo) {
        try {
            paymentsTwo payment = mPaymentsTwoRepo.GetPaymentByGuidInterface(mGuid);
            // If this parse fails, the toast shows whatever mNuevosaldo last held.
            mNuevosaldo = Double.parseDouble(mNuevoSaldo);
            payment.setSent(1);
            payment.setIdPaymentServer(Integer.parseInt(idServer));
            payment.setBalance(mNuevosaldo);
            mPaymentsTwoRepo.update(payment);
        } catch (Exception e) {
        }
        Toast.makeText(mContext, "Su nuevo saldo es $" + formateador2.format(mNuevosaldo), Toast.LENGTH_LONG).show();
    }

    private void MostrarMensajeAdvertencia(String mensaje) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(mensaje);
        builder.setTitle("Atención");
        builder.setPositiveButton("Aceptar", null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Copies the server figures into the local customer row. Any parse or lookup failure leaves
     * the row as it was.
     */
    public void updateCustomer(String customerCode, String balance, String pending, String balancePendient, String pendientsDays) {
        try {
            customers customer = mCustomersRepo.GetCustomerByCustomerCodeInterface(customerCode);
            customer.setBalance(Double.parseDouble(balance));
            customer.setPending(Integer.parseInt(pending));
            customer.setBalancePendient(Double.parseDouble(balancePendient));
            customer.setPendientsDays(Integer.parseInt(pendientsDays));
            ContentValues args = new ContentValues();
            // A balance of zero or less moves the customer to status 2, the status getCustomers
            // queries for mode 4, and resets pending and quota to 0.
            if (Double.parseDouble(balance) <= 0) {
                customer.setStatus(2);
                customer.setPending(0);
                customer.setQuota(0);
            }
            mCustomersRepo.update(customer);
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the board screen's customers, queue notice and amounts, but only when that
     * screen's static instance exists.
     */
    void ActualizarClientes() {
        if (boardForm.oBoardForm != null) {
            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
            boardForm.oBoardForm.ActualizarDebidoCobrar();
        }
    }

    /**
     * Reloads this screen through the static instance with the stored filter mode.
     */
    void ActualizarListaClientes() {
        if (customerList.oCustomerList != null) {
            customerList.oCustomerList.loadCustomers(oCustomerList.currentOperation);
        }
    }

    /**
     * Builds a payment row from the selected customer and the device values stored in the
     * parameter table, inserts it, and returns its local id. It returns 0 when a duplicate is
     * found or any step throws, and onDialogPositiveClick sends only ids above 0.
     */
    public int savePayment(Double value) {
        lSaldoActual = 0;
        lSaldoWeb = 0;
        String mSellerCode, mLatitude, mlongitude, mAddress, mGpsEnabled, mNetworkEnabled, mTimeLocation, mAccuracy, mBatteryLevel, mDate;
        mSellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        mLatitude = DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude", getApplication());
        mlongitude = DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude", getApplication());
        mAddress = DBHelperAdapter.ObtenerValorDesdeTablaParametros("address", getApplication());
        mGpsEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled", getApplication());
        mNetworkEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled", getApplication());
        mTimeLocation = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timeLocation", getApplication());
        mAccuracy = DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy", getApplication());
        mBatteryLevel = DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel", getApplication());
        utilidades utilidades = new utilidades();
        // The new guid is kept in lGuid so that error handling for this send can find the row.
        lGuid = utilidades.GenerarGuid();
        mDate = utilidades.getDateTime();
        // The expected balance is computed before insertion. A balance of 1000 and a value of 250
        // give 750.
        lSaldoActual = DBHelperAdapter.SaldoCliente(customers.get(currentCustomer).getCustomerCode(), getApplication()) - value;
        int payId = 0;
        try {
            paymentsTwo payment = new paymentsTwo();
            payment.setDate(mDate);
            payment.setVerifyDate(utilidades.getDate());
            payment.setValue(value);
            payment.setIdPaymentServer(0);
            payment.setPaymentNumber("0");
            payment.setSellerCode(mSellerCode);
            payment.setCustomerCode(customers.get(currentCustomer).getCustomerCode());
            payment.setIdinvoicesTwo(0);
            // Starts unsent, with no server id and a zero balance. The reply handlers fill these
            // in later.
            payment.setBalance(0);
            payment.setSent(0);
            payment.setStatus(1);

            payment.setLatitude(mLatitude);
            payment.setLongitude(mlongitude);
            payment.setAddress(mAddress);
            // timeLocation, accuracy and batteryLevel must parse as numbers, or the catch returns
            // 0 and nothing is saved.
            payment.setTimeLocation(Double.parseDouble(mTimeLocation));
            payment.setGpsEnabled(mGpsEnabled);
            payment.setNetworkEnabled(mNetworkEnabled);
            payment.setAccuracy(Double.parseDouble(mAccuracy));
            payment.setImei(DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            payment.setBatteryLevel(Integer.parseInt(mBatteryLevel));
            payment.setIdvisitConcept(1);
            payment.setGuid(lGuid);
            // A payment with the same date-time and value as an existing one is not inserted.
            boolean paymentAlreadyExist = DBHelperAdapter.VerifyIfPaymentTimeDuplicated(payment.getDate(), payment.getValue(), mPaymentsTwoRepo);
            if(paymentAlreadyExist) {
                return payId;
            }
            mPaymentsTwoRepo.insert(payment);
            String[] params = new String[]{
                    payment.getDate(),
                    payment.getCustomerCode(),
                    payment.getValue() + ""};
            // The new row's id is looked up by its date, customer code and value.
            payId = mPaymentsTwoRepo.GetIdPaymentSavedInterface(params);
        } catch (Exception e) {
            return payId;
        }
        try {
            // Shows the saved confirmation. A failure showing the toast does not affect the
            // returned id.
            Toast.makeText(this, "" + getResources().getString(R.string.registro_guardado), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
        return payId;
    }

    /**
     * Posts the device's expected balance with the loan id, guid and device data to the
     * solicitarSaldoWeb endpoint. The reply goes to ProcesarRespuestaSaldo.
     */
    void RealizarSolicitudDeSaldo(String pGuid, String pCustomerCode){
        try {

            urls registrarURL = new urls();
            HashMap<String, String> postparams = new HashMap<String, String>();
            postparams.put("sellerCode", "" + DBHelperAdapter.ObtenerSellerCode(getApplication()));
            postparams.put("idLoan", "" + mIdLoanTemp);
            postparams.put("customerCode", "" + pCustomerCode);
            // balanceMobile carries lSaldoActual, the balance computed in savePayment.
            postparams.put("balanceMobile", "" + lSaldoActual);
            postparams.put("appVersion", "" + utilidades.versionApp(mContext));
            postparams.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            postparams.put("guid", "" + pGuid);
            postparams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(Request.Method.POST, registrarURL.solicitarSaldoWeb,
                            new JSONObject(postparams),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuestaSaldo(response);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A failed request refreshes the board screen and shows a
                                    // server error toast. The payment row is left unchanged.
                                    ActualizarClientes();
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                }
                            }));
        } catch (Exception e) {
            ActualizarClientes();
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the web balance to both the customer and the payment row. Unlike
     * ActualizarRegistroPagoEnviado, it sets no server payment id.
     */
    private void ProcesarRespuestaSaldo(JSONObject response) {
        try {
            String mEstado = response.getString("estado");
            if (Integer.parseInt(mEstado) < 5) {
                String mNuevoSaldo = response.getString("lBalanceWeb");
                String mCustomerCode = response.getString("customerCode");
                String mGuid = response.getString("guid");
                //Actualizamos el saldo y estado del cliente
                customers customer = mCustomersRepo.GetCustomerByCustomerCodeInterface(mCustomerCode);
                customer.setBalance(Double.parseDouble(mNuevoSaldo));
                // As in updateCustomer, a web balance of zero or less sets status 2 and zeroes
                // pending and quota.
                if (Double.parseDouble(mNuevoSaldo) <= 0) {
                    customer.setStatus(2);
                    customer.setPending(0);
                    customer.setQuota(0);
                }
                mCustomersRepo.update(customer);
                //Actualizamos el registro de pago
                paymentsTwo payment = mPaymentsTwoRepo.GetPaymentByGuidInterface(mGuid);
                mNuevosaldo = Double.parseDouble(mNuevoSaldo);
                // The payment is marked sent with the web balance, which removes it from the
                // unsent queries.
                payment.setSent(1);
                payment.setBalance(mNuevosaldo);
                mPaymentsTwoRepo.update(payment);
                //Informamos al usuario
                Toast.makeText(mContext, "Su nuevo saldo es $" + formateador2.format(mNuevosaldo), Toast.LENGTH_LONG).show();
            }else{
                // Estados of 5 or more only show the server's Error text.
                String error = "";
                error = response.getString("Error");
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
            // Refreshes the board screen after every parsed balance reply.
            ActualizarClientes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //--------------------------Otros
    @Override
    public void onClick(View view) {
    }

    /**
     * Back closes the innermost open layer first: the amount panel, then the options panel, then
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (onValue) {
            onValue = false;
            panel_value.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        } else if (onOptions) {
            onOptions = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_options.setVisibility(View.INVISIBLE);
        } else {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    /**
     * The visibility check keeps a second tap or Enter from stacking another dialog. The message
     * shows valorPagado as a raw double, for example 5000.0.
     */
    private void MostrarMensajeConfirmacion() {
        if (!mensajeConfirmacion.isVisible()) {
            mensajeConfirmacion.setTitulo("Confirmar El Pago");
            mensajeConfirmacion.setMensaje("Desea Aceptar el pago por: $" + valorPagado);
            mensajeConfirmacion.show(getFragmentManager(), null);
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
    }

    /**
     * Stores the failure text but leaves the sent flag, so the payment stays queued for another
     * send.
     */
    public void ActualizarRegistroPagoEnviadoConError(String mGuid, String mensajeRespuesta) {
        try {
            paymentsTwo payment = mPaymentsTwoRepo.GetPaymentByGuidInterface(mGuid);
            payment.setRespuestaServidor(mensajeRespuesta);
            mPaymentsTwoRepo.update(payment);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the failure text and sets sent to 1, so the payment leaves the queue without reaching
     * the server.
     */
    public void ActualizarRegistroPagoEnviadoConErrorSinCola(String mGuid, String mensajeRespuesta) {
        try {
            paymentsTwo payment = mPaymentsTwoRepo.GetPaymentByGuidInterface(mGuid);
            payment.setRespuestaServidor(mensajeRespuesta);
            payment.setSent(1);
            mPaymentsTwoRepo.update(payment);
        } catch (Exception e) {
        }
    }

    /**
     * Both checks always run, so an amount can raise both toasts. The result is true only when
     * neither check fails.
     */
    private boolean validarDatos() {
        int valid = 0;
        if (!mUtilidades.VerificarDiaAbierto(getApplication())) {
            Toast.makeText(mContext, "El dia se encuentra cerrado", Toast.LENGTH_SHORT).show();
            valid += 1;
        }
        // Compares the scaled amount with the selected customer's pending balance.
        if (!mUtilidades.verificarPagoMenorASaldo(valorPagado, customers.get(currentCustomer).getCustomerCode(), getApplication())) {
            valid += 1;
            Toast.makeText(mContext, "Valor a pagar mayor a saldo pendiente", Toast.LENGTH_SHORT).show();
        }
        if (valid > 0)
            return false;
        else
            return true;
    }

    /**
     * Runs only after validation: the payment is saved, then sent unless airplane mode is on, the
     * keyboard is hidden and the list is reloaded.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        if(validarDatos()){
            long idPayment = savePayment(valorPagado);
            // An id of 0 means nothing was saved, so nothing is sent.
            if (idPayment > 0) {
                if (!airplaneMode) {
                    sendPayment("" + idPayment);
                } else {
                    // In airplane mode the payment stays saved locally and unsent, and the
                    // activity closes.
                    finish();
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);
                }
            }
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(et_value.getWindowToken(), 0);
            // Reloading updates the row's payment status and color for the new payment.
            ActualizarListaClientes();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the activity started again whenever it returns to the foreground.
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setContext runs before activityStopped and gives ApplicationLock the application context
        // and application.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Restart also marks the activity started, as onResume does.
        ApplicationLock.activityStarted();
    }
}
