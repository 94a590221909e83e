/*
 * Lists locally stored loan requests filtered by a status tab (pending, approved or rejected) and
 * an optional search text, and sends an approved request to the server. onCreate wires the views,
 * then loadCustomers calls getCustomers to build a String[][] row table; that table feeds the list
 * adapter and is later indexed by onDialogPositiveClick. In the approved tab, tapping a row opens
 * the confirmation dialog, and a positive answer checks that the day is open before sendLoan posts
 * the record with Volley. ProcesarRespuesta updates local tables according to "estado"; on success
 * it stores the customer and calls sendPosition, whose reply is applied by
 * ProcesarRespuestaPosiciones. The static oLoanList, together with the static boardForm and
 * customerList instances, lets open screens refresh each other.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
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
import com.evlevik.unoventas.adapter.ad_menu4c2;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class pendientsList extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,confirmar.NoticeDialogListener {

    /**
     * Application context, used for toasts created in network callbacks and handed to
     * ApplicationLock in onPause.
     */
    Context mContext;
    Application mApp;
    ListView op_customers;
    /**
     * Compared against the server's "estado" text in ProcesarRespuesta's switch. Being final
     * fields initialised with literals makes them constant expressions, which the case labels
     * require.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    LinearLayout panel_traslucido,panel_loading,panel_value;
    LinearLayout l_close,l_cancel,l_confirm;
    LinearLayout l_pendientes,l_aprobados,l_rechazados;
    TextView t_dateTime,t_title,t_value;
    EditText et_value,et_search;
    pendingCustomersRepo mPendingsRepo;
    newCustomersRepo mNewCustomersRepo;
    customersRepo mCustomers;
    /**
     * Record loaded by sendLoan for the current send. It is replaced on every send and read while
     * the request map is built.
     */
    pendingCustomers lLoan = null;
    /**
     * Set to the instance created most recently, so other screens can reach this one.
     */
    public static pendientsList oLoanList;
    ad_menu4c2 adapterCustomers;
    /**
     * Rows built by getCustomers with ten columns: 0 id, 1 customer code, 2 name, 3 address, 4
     * phone, 5 modalidad, 6 dia, 7 gender, 8 cuota, 9 value. It is null when the query returned no
     * rows. onDialogPositiveClick reads column 0 at posicionActual, so the array must stay in step
     * with the adapter built from it.
     */
    String[][] customers;
    /**
     * searchParam holds the search box text, and any non-blank value switches getCustomers to the
     * LIKE query. sellerCode comes from DBHelperAdapter and is sent by sendPosition.
     * mGuidMovimiento and mDatosMovimiento are set by sendLoan so that its asynchronous callbacks
     * can log them.
     */
    String result = "",currencySimbol="",sellerCode = "",searchParam="",mGuidMovimiento,mDatosMovimiento;
    /**
     * Customer code taken from a successful server reply by GuardarDatosCliente. sendPosition
     * sends it together with selectedPosition.
     */
    String customerCodePosition;
    /**
     * onValue is cleared whenever the value panel is hidden, and the overlay touch handler closes
     * the panels only while it is true. onLoading blocks the confirm button and the Enter key
     * while it is true.
     */
    boolean onValue = false,onLoading = false;
    boolean airplaneMode = false;
    /**
     * multiplier scales the typed amount into valorPagado. modo is 1, 2 or 3, set by the tab
     * handlers, and only modo 2 lets a row tap open the dialog. posicionActual is the tapped row
     * index. selectedRoute is written into idroute by GuardarDatosCliente.
     */
    int multiplier = 1,selectedRoute = 0,modo = 1,posicionActual = 0;
    /**
     * currentOperation is the tab index from 0 to 2 that was last loaded; loadCustomers(100)
     * reuses it. The initial 1 is replaced because onCreate loads tab 0.
     */
    int selectedPosition = -1,currentOperation=1;
    /**
     * Groups thousands and prints no fraction digits. In an English locale, 1234567.6 becomes
     * "1,234,568", because DecimalFormat rounds half-even by default.
     */
    DecimalFormat formateador0 = new DecimalFormat("##,###");
    /**
     * The typed amount times multiplier. For example, "25" with multiplier 1000 gives 25000.0.
     */
    double valorPagado = 0;
    utilidades oUtilidades = new utilidades();
    /**
     * Dialog fragment whose button presses come back through onDialogPositiveClick and
     * onDialogNegativeClick.
     */
    confirmar mensajeConfirmacion = new confirmar();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendients_list);

        mContext = getApplicationContext();
        mApp = this.getApplication();
        // The three repositories are all built on the Application, so they do not hold this
        // Activity.
        mPendingsRepo = new pendingCustomersRepo(getApplication());
        mNewCustomersRepo = new newCustomersRepo(getApplication());
        mCustomers = new customersRepo(getApplication());
        // Published before any list loads, so other screens can call back into this instance while
        // it exists.
        oLoanList = this;
        ApplicationLock.activityStarted();

        t_title = (TextView)findViewById(R.id.t_title);
        t_value = (TextView)findViewById(R.id.t_value);
        // If the lookup returns null, it is repeated up to two more times. A null that remains
        // reaches sendPosition as the text "null", through string concatenation.
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        ApplicationLock.activityStarted();
        oUtilidades = new utilidades();
        if (sellerCode == null)
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        if (sellerCode == null) {
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }
        // Only the exact, case-sensitive text "true" turns airplaneMode on.
        if (DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", getApplication()).equals("true"))
            airplaneMode = true;
        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        t_dateTime.setText("" + oUtilidades.getDateTime());
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());
        // The parameter must parse as an int; otherwise parseInt throws and onCreate stops here.
        multiplier = Integer.parseInt(DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication()));
        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout)findViewById(R.id.panel_loading);
        panel_value = (LinearLayout)findViewById(R.id.panel_value);
        l_pendientes = (LinearLayout)findViewById(R.id.l_pendientes);
        l_aprobados = (LinearLayout)findViewById(R.id.l_aprobados);
        l_rechazados = (LinearLayout)findViewById(R.id.l_rechazados);
        et_value =  (EditText)findViewById(R.id.et_value);

        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Highlights on press and restores the background on release, then finishes with a slide
        // animation. Returning true consumes every event, so the OnClickListener set just above is
        // never reached.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // setBackground needs API 16. On older devices only the highlight is
                        // skipped, and finish still runs.
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    }
                }
                return true;
            }
        });

        et_search=(EditText)findViewById(R.id.et_search);
        // Every keystroke re-queries the repository for the tab currently shown, so the list
        // filters as the user types.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchParam = et_search.getText().toString();
                loadCustomers(currentOperation);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        l_cancel = (LinearLayout)findViewById(R.id.l_cancel);
        l_cancel.setOnClickListener(this);
        // Release closes the value panel: it clears onValue, hides the overlay and the panel, and
        // dismisses the keyboard for et_value.
        l_cancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        onValue = false;
                        panel_traslucido.setVisibility(View.INVISIBLE);
                        panel_value.setVisibility(View.INVISIBLE);
                        InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(et_value.getWindowToken(), 0);

                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_cancel.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;
                    }
                }
                return true;
            }
        });

        l_confirm = (LinearLayout)findViewById(R.id.l_confirm);
        l_confirm.setOnClickListener(this);
        // On release, and only when not loading, a non-empty amount closes the panels, computes
        // valorPagado and opens the confirmation dialog. An empty amount keeps the panel open,
        // brings up the keyboard and shows a toast.
        l_confirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue1));
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        if (!onLoading) {
                            if (et_value.getText().toString().length() > 0) {
                                onValue = false;
                                panel_value.setVisibility(View.INVISIBLE);
                                panel_traslucido.setVisibility(View.INVISIBLE);
                                // parseDouble throws on text that is not a number, such as ".". A
                                // valid "12.5" with multiplier 1000 gives 12500.0.
                                valorPagado = Double.parseDouble(et_value.getText().toString()) * multiplier;
                                MostrarMensajeConfirmacion();
                            } else {
                                InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                                et_value.requestFocus();
                                Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.debe_digitar_cantidad), Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 16)
                            l_confirm.setBackground(getResources().getDrawable(R.drawable.button_blue0));
                        break;
                    }
                }
                return true;
            }
        });

        // The Enter key repeats the confirm button's logic. Only Enter key-down events are
        // consumed, so other keys reach the field normally.
        et_value.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (!onLoading) {
                        if (et_value.getText().toString().length() > 0) {
                            onValue = false;
                            panel_value.setVisibility(View.INVISIBLE);
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            valorPagado = Double.parseDouble(et_value.getText().toString()) * multiplier;
                            MostrarMensajeConfirmacion();
                        } else {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(et_value, InputMethodManager.SHOW_IMPLICIT);
                            et_value.requestFocus();
                            Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.debe_digitar_cantidad), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        panel_traslucido.setOnClickListener(this);
        // While onValue is true, a press anywhere on the overlay closes the value panel. Returning
        // true consumes every touch, so the list underneath receives none while the overlay is
        // visible.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (onValue) {
                            onValue = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_value.setVisibility(View.INVISIBLE);
                            InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_value.getWindowToken(), 0);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 16);
                        break;
                    }
                }
                return true;
            }
        });


        l_pendientes = (LinearLayout)findViewById(R.id.l_pendientes);
        l_pendientes.setOnClickListener(this);
        // Press highlights this tab and clears the other two, and release loads tab 0 (pending).
        // modo is assigned after the switch for every event type, so it changes as soon as the
        // finger goes down.
        l_pendientes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (Build.VERSION.SDK_INT >= 11) {
                            l_pendientes.setBackground(getResources().getDrawable(R.drawable.selected_true));
                            l_aprobados.setBackground(getResources().getDrawable(R.drawable.selected_false));
                            l_rechazados.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Build.VERSION.SDK_INT >= 11);
                        // Also sets currentOperation to 0, which the search watcher then reuses.
                        loadCustomers(0);
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 11);
                        break;
                    }
                }
                modo = 1;
                return true;
            }
        });

        l_aprobados = (LinearLayout)findViewById(R.id.l_aprobados);
        l_aprobados.setOnClickListener(this);
        // Approved tab. Release loads tab 1, and modo 2 is the only mode in which onItemClick
        // opens the send dialog.
        l_aprobados.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (Build.VERSION.SDK_INT >= 11) {
                            l_aprobados.setBackground(getResources().getDrawable(R.drawable.selected_true));
                            l_pendientes.setBackground(getResources().getDrawable(R.drawable.selected_false));
                            l_rechazados.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Build.VERSION.SDK_INT >= 11);
                        loadCustomers(1);
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 11);
                        break;
                    }
                }
                modo = 2;
                return true;
            }
        });

        l_rechazados = (LinearLayout)findViewById(R.id.l_rechazados);
        l_rechazados.setOnClickListener(this);
        // Rejected tab. Release loads tab 2 and sets modo to 3.
        l_rechazados.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (Build.VERSION.SDK_INT >= 11) {
                            l_rechazados.setBackground(getResources().getDrawable(R.drawable.selected_true));
                            l_pendientes.setBackground(getResources().getDrawable(R.drawable.selected_false));
                            l_aprobados.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (Build.VERSION.SDK_INT >= 11);
                        loadCustomers(2);
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 11);
                        break;
                    }
                }
                modo = 3;
                return true;
            }
        });

        op_customers = (ListView)findViewById(R.id.lm_customers);
        op_customers.setOnItemClickListener(this);
        // The list is registered for a context menu; this class defines no menu callbacks.
        registerForContextMenu(op_customers);

        // With a "finder" extra the search text is preset, and the unconditional load at the end
        // keeps that filter. et_search is not filled in, so the filter stays until the user types
        // in the search box.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loadCustomers(0);
            String cuentaB = (String) extras.get("finder");
            if (cuentaB != null) {
                searchParam = cuentaB;
                loadCustomers(0);
            }
        }
        // The keyboard starts hidden even though the screen has editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        loadCustomers(0);
    }

    /**
     * Rebuilds the adapter for a tab index; 100 means the current tab. Seven parallel lists feed
     * ad_menu4c2: name, address, phone, the formatted value, the label "Saldo", the same formatted
     * value again, and a fixed color, plus one icon per row. When getCustomers returns null, an
     * existing adapter is cleared so no stale rows remain.
     */
    public void loadCustomers(int currentOp) {
        int operation;
        if (currentOp == 100)
            operation = currentOperation;
        else
            operation = currentOp;
        currentOperation = operation;
        customers = getCustomers(operation);
        if (customers != null) {
            ArrayList<String> t1 = new ArrayList<String>(customers.length);
            ArrayList<String> t2 = new ArrayList<String>(customers.length);
            ArrayList<String> t3 = new ArrayList<String>(customers.length);
            ArrayList<String> t4 = new ArrayList<String>(customers.length);
            ArrayList<String> t5 = new ArrayList<String>(customers.length);
            ArrayList<String> t6 = new ArrayList<String>(customers.length);
            ArrayList<String> t7 = new ArrayList<String>(customers.length);

            // Both icons are decoded once per load and shared by all rows.
            Bitmap g1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_user_female);
            Bitmap g2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_user_male);
            Bitmap[] icon = new Bitmap[customers.length];

            for (int nGen = 0; nGen < customers.length; nGen++) {
                t1.add("" + customers[nGen][2]);
                t2.add("" + customers[nGen][3]);
                t3.add("" + customers[nGen][4]);

                // Column 9 is parsed through a double. For example, "150000.0" with currencySimbol
                // "$" is shown as "$150,000".
                BigDecimal balance = new BigDecimal(Double.parseDouble("" + customers[nGen][9]));
                t4.add("" + currencySimbol + formateador0.format(balance));
                t5.add("Saldo");
                BigDecimal balance5 = new BigDecimal(Double.parseDouble("" + customers[nGen][9]));
                t6.add("" + currencySimbol + formateador0.format(balance5));
                // Gender "2" selects the female icon; every other value, including "null", gets
                // the male icon.
                if (customers[nGen][7].equalsIgnoreCase("2"))
                    icon[nGen] = g1;
                else
                    icon[nGen] = g2;
                t7.add("#78C2FF");
            }
            adapterCustomers = new ad_menu4c2( this, android.R.layout.simple_list_item_1,t1,t2,t3,t4,t5,t6,t7,icon);
            op_customers.setAdapter(adapterCustomers);
        } else if (adapterCustomers != null)
            adapterCustomers.clearAdapter();
    }

    public String[][] getCustomers(int originalOp) {
        // Tab index 0/1/2 selects loan status 1 (pending), 2 (approved), 3 (rejected)
        int operation = 0;
        String[][] customers = null;
        if (originalOp == 0) {
            t_title.setText("" + getResources().getString(R.string.lista_prestamos_pendientes));
            operation = 1;
        } else if (originalOp == 1) {
            t_title.setText("" + getResources().getString(R.string.lista_prestamos_aprobados));
            operation = 2;
        } else if (originalOp == 2) {
            t_title.setText("" + getResources().getString(R.string.lista_prestamos_rechazados));
            operation = 3;
        }
        List<pendingCustomers> items;
        // The blank test trims the text, but the LIKE query receives searchParam untrimmed, after
        // the status.
        if (searchParam.trim().length() > 0){
            String args[] = new String[] {String.valueOf(operation),  searchParam};
            items = mPendingsRepo.GetPendingCustomersByStatusWithLikeInterfaceList(args);
        }else
            items = mPendingsRepo.GetPendingCustomersByStatusInterfaceList(operation);
        // An empty result returns null rather than an empty array, which loadCustomers handles by
        // clearing the list.
        if (items.size() > 0) {
            customers = new String[items.size()][10];
            int nCustomer = 0;
            // nCustomer always equals nPro, so rows keep the repository's order, and list
            // positions map straight onto array indexes.
            for (int nPro = 0; nPro < items.size(); nPro++) {
                customers[nCustomer][0] = "" + items.get(nPro).getIdnewCustomer();
                customers[nCustomer][1] = "" + items.get(nPro).getCustomerCode();
                customers[nCustomer][2] = "" + items.get(nPro).getName();
                customers[nCustomer][3] = "" + items.get(nPro).getAddress();
                customers[nCustomer][4] = "" + items.get(nPro).getPhoneNumber();
                customers[nCustomer][5] = "" + items.get(nPro).getModalidad();
                customers[nCustomer][6] = "" + items.get(nPro).getDia();
                customers[nCustomer][7] = "" + items.get(nPro).getGender();
                customers[nCustomer][8] = "" + items.get(nPro).getCuota();
                customers[nCustomer][9] = "" + items.get(nPro).getValue();
                nCustomer = nCustomer + 1;
            }
        }
        return customers;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Row taps do anything only in the approved tab. The dialog answer arrives asynchronously,
        // so posicionActual is already set when onDialogPositiveClick reads it.
        if (modo == 2) {
            MostrarMensajeConfirmacion();
            posicionActual = position;
        }
    }

    /**
     * Loads the pending record by id and posts its fields, plus device values from the parameter
     * table, as a flat string JSON object to registrarPrestamo. A reply goes to ProcesarRespuesta;
     * a transport error is logged with the internet state and shown as a toast. An exception while
     * building the request, for example a missing record, is logged, shown as a toast, and the
     * board screen is refreshed.
     */
    public void sendLoan(int idPrestamo) {
        mGuidMovimiento = "";
        mDatosMovimiento = "";
        result = null;
        lLoan = mPendingsRepo.GetPendingCustomerByIdInterface(idPrestamo);
        try {
            urls oUrls = new urls();
            String imei = DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication());
            mGuidMovimiento = lLoan.getGuid();
            String customerCode = lLoan.getCustomerCode();
            String timezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
            // This local sellerCode comes from the record and shadows the field. It appears only
            // in this request and the log text, while sendPosition uses the field.
            String sellerCode = lLoan.getSellerCode();
            Map<String, String> map = new HashMap<String, String>();
            map.put("idMovil", "" + lLoan.getIdnewCustomer());
            map.put("sellerCode", "" + lLoan.getSellerCode());
            map.put("customerCode", "" + customerCode);
            map.put("name", "" + lLoan.getName());
            map.put("alias", "" + lLoan.getAlias());
            map.put("nit", "" + lLoan.getNit());
            map.put("guid", "" + lLoan.getGuid());
            map.put("address", "" + lLoan.getAddress());
            map.put("barrio", "" + lLoan.getBarrio());
            map.put("phoneNumber", "" + lLoan.getPhoneNumber());
            map.put("latitude", "" + lLoan.getLatitude());
            map.put("longitude", "" + lLoan.getLongitude());
            map.put("position", "" + lLoan.getPosition());
            map.put("gender", "" + lLoan.getGender());
            map.put("value", "" + lLoan.getValue());
            map.put("prestamo", "" + lLoan.getPrestamo());
            map.put("num_dias", "" + lLoan.getNum_dias());
            map.put("cuota", "" + lLoan.getCuota());
            map.put("modalidad", "" + lLoan.getModalidad());
            map.put("day", "" + lLoan.getDia());
            map.put("idroute", "" + lLoan.getIdroute());
            map.put("interest", "" + lLoan.getInterest());
            map.put("imei", "" + imei);
            map.put("gpsEnabled", DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled",getApplication()));
            map.put("networkEnabled", DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled", getApplication()));
            map.put("accuracy", DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy", getApplication()));
            map.put("batteryLevel", DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel",getApplication()));
            map.put("timezone", timezone + "");
            map.put("database", DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()) + "");
            map.put("operation", "" + lLoan.getMode());
            map.put("mobileDate", "" + oUtilidades.getDateTime());
            // Kept in a field, not a local, so the error callback that runs later can include it
            // in its log.
            mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + sellerCode + " customerCode: "+ customerCode + " value: " + lLoan.getValue() + " mobileDate: " + oUtilidades.getDateTime() + " timezone: " + timezone;
            oUtilidades.RegistrarLog(mGuidMovimiento, "RegistrarPrestamo", "Registrar Prestamo , Datos del movimiento: " + mDatosMovimiento + " Modo de Envío :  registrar_prestamo1.php ", mApp);
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(Request.Method.POST, oUrls.registrarPrestamo, new JSONObject(map),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject json) {
                                    ProcesarRespuesta(json);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError e) {
                                    String estadoInternet = (oUtilidades.HayConexionInternet() ? "No se logro enviar el gasto al servidor" + " ( Si internet )" : "No se logro enviar el gasto al servidor" + " ( No internet )");
                                    estadoInternet += ", Datos del movimiento: gasto " + mDatosMovimiento;
                                    oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorRegistrarPrestamo", estadoInternet, mApp);
                                    Toast.makeText(mContext,"Error de envío",Toast.LENGTH_SHORT).show();
                                }
                            })
            );
        } catch (Exception ex) {
            String Log = "Registrar prestamo Exception: " + ex + ", Datos del movimiento: Prestamo" + mDatosMovimiento;
            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionRegistrarPrestamo", Log,mApp);
            Toast.makeText(mContext,"Error de envío",Toast.LENGTH_SHORT).show();
            ActualizarClientes();
        }
    }

    /**
     * Handles the reply to sendLoan. For an estado below 5 a "guid" is required: "1" saves the
     * customer, refreshes customerList and sends the position, "2" only shows a toast, and every
     * such value then marks the record as sent, sets the pending row to status 4, refreshes the
     * board screen and reloads the list. Estado 7 marks the record as sent and copies the active
     * loan onto the customer, but leaves the pending row's status as it was. Other values are
     * ignored, and only JSONException is caught.
     */
    private void ProcesarRespuesta(JSONObject jsonObject) {
        try {
            String estado = jsonObject.getString("estado");
            if (Integer.parseInt(estado) < 5) {
                String guid = jsonObject.getString("guid");
                // The switch compares text, not the parsed number. "01" passes the below-5 check,
                // but matches no case and goes straight to the common updates.
                switch (estado) {
                    case EXITO: {
                        Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();
                        GuardarDatosCliente(jsonObject);
                        ActualizarListaClientes();
                        sendPosition();
                        break;
                    }
                    case DUPLICADO: {
                        Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // Status 4 belongs to none of the three tabs, so the reload below drops the row
                // from the list.
                ActualizarRegistroPrestamoEnviado(guid);
                ActualizarRegistroPrestamoPendiente(guid);
                ActualizarClientes();
                loadCustomers(currentOperation);
            } else if (Integer.parseInt(estado) == 7) {
                String infotmacion = jsonObject.getString("Info");
                Toast.makeText(mContext, infotmacion, Toast.LENGTH_SHORT).show();
                ActualizarRegistroPrestamoEnviado(jsonObject.getString("guid"));
                ActualizarClienteQueTienePrestamoActivo(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the newCustomers row by guid and sets sent to 1. Any failure, including a missing row,
     * is swallowed.
     */
    public void ActualizarRegistroPrestamoEnviado(String guid) {
        try {
            newCustomers itemNS = mNewCustomersRepo.GetNewCustomerByGuidInterface(guid);
            itemNS.setSent(1);
            mNewCustomersRepo.update(itemNS);
        } catch (Exception e) {
        }
    }

    /**
     * Moves the pending row to status 4, outside the tabs' statuses 1 to 3. Failures are
     * swallowed.
     */
    public void ActualizarRegistroPrestamoPendiente(String guid) {
        try {
            pendingCustomers itemNSP = mPendingsRepo.GetPendingCustomerByGuidInterface(guid);
            itemNSP.setStatus(4);
            mPendingsRepo.update(itemNSP);
        } catch (Exception e) {
        }
    }

    /**
     * Copies the active loan from the reply onto the stored customer, joining start and finish
     * dates with " a ". The update runs only after every key has been read, so a missing key
     * leaves the stored row unchanged.
     */
    public void ActualizarClienteQueTienePrestamoActivo(JSONObject object) {
        try {
            customers itemC = mCustomers.GetCustomerByCustomerCodeInterface(object.getString("customerCode"));
            itemC.setStatus(1);
            itemC.setModalidad(object.getInt("loanName"));
            itemC.setQuota(object.getDouble("quota"));
            itemC.setDia(object.getInt("day"));
            itemC.setIntervalDate(object.getString("startDate") + " a " +  object.getString("finishDate"));
            itemC.setPrestamo(object.getDouble("value"));
            itemC.setBalance(object.getDouble("balance"));
            itemC.setPending(object.getInt("pendients"));
            itemC.setBalancePendient(object.getDouble("balancePendient"));
            itemC.setPendientsDays(object.getInt("pendientsDays"));
            mCustomers.update(itemC);
        } catch (Exception e) {
        }
    }

    /**
     * Runs only while a boardForm instance is published, and refreshes its customers, its queue
     * notice and its due amounts.
     */
    void ActualizarClientes() {
        if (boardForm.oBoardForm != null) {
            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
            boardForm.oBoardForm.ActualizarDebidoCobrar();
        }
    }

    /**
     * Reloads customerList with its own current tab, if that screen exists.
     */
    void ActualizarListaClientes() {
        if (customerList.oCustomerList != null)
            customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
    }

    /**
     * Inserts or updates the local customer named by the reply's customerCode, using the first
     * match. balance and balancePendient both start at the loan amount, and pending counts start
     * at zero. customerCodePosition and selectedPosition are set before the other keys are read,
     * so sendPosition still has them if a later key is missing; every exception is swallowed.
     */
    public void GuardarDatosCliente(JSONObject jsonObject) {
        try {
            customerCodePosition = jsonObject.getString("customerCode");
            selectedPosition = Integer.parseInt(jsonObject.getString("position"));
            List<customers> items = mCustomers.GetCustomersByCustomerCodeInterfaceList(jsonObject.getString("customerCode"));
            customers itemC;
            boolean crear = false;
            if (items.size() > 0)
                itemC = items.get(0);
            else {
                crear = true;
                itemC = new customers();
                itemC.setCustomerCode(jsonObject.getString("customerCode"));
            }
            itemC.setNit(jsonObject.getString("nit"));
            itemC.setName(jsonObject.getString("name"));
            itemC.setAlias(jsonObject.getString("alias"));
            itemC.setEmail("");
            itemC.setPhoneNumber(jsonObject.getString("phoneNumber"));
            itemC.setLatitude(jsonObject.getString("latitude"));
            itemC.setLongitude(jsonObject.getString("longitude"));
            itemC.setAddress(jsonObject.getString("address"));
            itemC.setBarrio(jsonObject.getString("barrio"));
            itemC.setCity("");
            itemC.setQrCode("");
            itemC.setLatest(jsonObject.getString("latest"));
            itemC.setIdcaptureMethod(1);
            itemC.setGender(jsonObject.getInt("gender"));
            itemC.setPosition(jsonObject.getInt("position"));
            itemC.setStatus(1);
            itemC.setQuota(jsonObject.getDouble("quota"));
            itemC.setModalidad(jsonObject.getInt("modalidad"));
            itemC.setDia(jsonObject.getInt("dia"));
            itemC.setIntervalDate(jsonObject.getString("intervalDate"));
            itemC.setPrestamo(jsonObject.getDouble("prestamo"));
            itemC.setBalance(jsonObject.getDouble("prestamo"));
            itemC.setPending(0);
            itemC.setBalancePendient(jsonObject.getDouble("prestamo"));
            itemC.setPendientsDays(0);
            itemC.setIdroute(selectedRoute);
            itemC.setSellerCode(jsonObject.getString("sellerCode"));
            if (crear)
                mCustomers.insert(itemC);
            else
                mCustomers.update(itemC);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the customer's new position with seller, timezone and database to
     * actualizarPosicionesClientes. The reply goes to ProcesarRespuestaPosiciones, and errors and
     * exceptions are ignored.
     */
    public void sendPosition() {
        try {
            urls oUrls = new urls();
            Map<String, String> map = new HashMap<String, String>();
            map.put("customerCode", "" + customerCodePosition);
            map.put("position", "" + selectedPosition);
            map.put("sellerCode", "" + sellerCode);
            map.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            map.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            VolleySingleton.getInstance(getApplicationContext()).
                    addToRequestQueue(
                            new JsonObjectRequest(Request.Method.POST, oUrls.actualizarPosicionesClientes, new JSONObject(map),
                                    new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject json) {
                                            ProcesarRespuestaPosiciones(json);
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError e) {
                                        }
                                    })
                    );
        } catch (Exception ex) {
        }
    }

    /**
     * Applies the server's reordered positions to local customers. A "posiciones" entry whose
     * customer is not stored is skipped.
     */
    private void ProcesarRespuestaPosiciones(JSONObject jsonObject) {
        try {
            String estado = jsonObject.getString("estado");
            // This is a substring test, so "1", "10" and "21" are all accepted.
            if (estado.contains("1")) {
                JSONArray json = jsonObject.getJSONArray("posiciones");
                int nTamano = json.length();
                if (nTamano > 0) {
                    // A JSONException on one entry ends the loop, and updates already written are
                    // kept.
                    for (int i = 0; i < nTamano; i++) {
                        JSONObject mjsonObject = json.getJSONObject(i);
                        customers itemC = mCustomers.GetCustomerByCustomerCodeInterface(mjsonObject.getString("customerCode"));
                        if (itemC == null)
                            continue;
                        itemC.setPosition(mjsonObject.getInt("position"));
                        mCustomers.update(itemC);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same exit animation as the close button.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    private void MostrarMensajeConfirmacion() {
        // The isVisible check keeps repeated taps or Enter presses from stacking a second copy of
        // the dialog.
        if (!mensajeConfirmacion.isVisible()){
            mensajeConfirmacion.setTitulo("Confirmar El Préstamo");
            mensajeConfirmacion.setMensaje("Desea registar el prestamo aprobado");
            mensajeConfirmacion.show(getFragmentManager(), null);
        }
    }

    /**
     * Counts failed checks. The only check is whether the day is open; a closed day shows a toast
     * and blocks the send.
     */
    private boolean validarDatos() {
        int contadorErrores = 0;
        if (!oUtilidades.VerificarDiaAbierto(getApplication())){
            contadorErrores++;
            Toast.makeText(mContext, "El dia se encuentra cerrado",Toast.LENGTH_SHORT).show();
        }
        if (contadorErrores > 0)
            return false;
        else
            return true;
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        // Column 0 of the tapped row is the idnewCustomer that sendLoan looks up. The array is
        // read when the user confirms, so a reload in between changes which record that index
        // names.
        if (validarDatos())
            sendLoan(Integer.parseInt(customers[posicionActual][0]));
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onPause() {
        super.onPause();
        // The context is handed to ApplicationLock before activityStopped is called; onResume and
        // onRestart call activityStarted again.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
