/*
 * Lists the records of one kind (payments, new loan requests or expenses) that still wait to reach
 * the server, lets the user resend them, and lets the user delete queued payments. The kind comes
 * from the "operation" extra. getSales reads the queued rows into the shared options table, and
 * loadSales turns that table into list rows. List positions point back into options when Reenviar
 * calls sendPayment, sendCustomer or sendExpense, each posting JSON through VolleySingleton. The
 * reply handlers write server ids, balances and sent flags back to the local repositories and
 * reload the list. Live boardForm and customerList screens, reached through static fields, are
 * refreshed afterwards.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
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
import com.evlevik.unoventas.adapter.ad_menu4c3_t;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.audit;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.auditRepo;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class queueList extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, ad_menu4c3_t.customButtonListener, confirmar.NoticeDialogListener {
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static queueList oQueueList;
    Application mApp;
    /**
     * The same dialog object is reused, and its opcion value tells onDialogPositiveClick which
     * question was answered; only opcion 1, delete payment, is acted on.
     */
    confirmar mensajeConfirmacion = new confirmar(); // Creo el objeto para mostrar mensajes de SI o No
    LinearLayout panel_traslucido;
    LinearLayout l_date;
    LinearLayout l_close;
    ListView op_options;
    ListView op_opcionesPorItem;
    ad_menu2c2 adapterOpciones;
    ad_menu4c3_t adapterOptions;
    Context mContext;
    /**
     * Values of the estado field in server replies, kept as String constants so they can serve as
     * case labels in a switch on the reply text: "1" accepted, "2" already registered.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    private final String PENDIENTE = "3";
    LinearLayout panel_loading;
    LinearLayout panel_opciones;
    TextView t_title;
    TextView t_date;
    TextView t_dateTime;
    TextView text_item;
    /**
     * Checked by onBackPressed, which ignores Back while this is true.
     */
    boolean onLoading = false;
    /**
     * Table built by getSales: one row per queued record with six columns, 0 local id, 1 date, 2
     * customer code, 3 display name, 4 value, 5 server reply. It is null when nothing is queued,
     * and list and menu positions index its rows.
     */
    String[][] options;
    /**
     * Set by onCreateContextMenu on a long press in a non-payment list. While it is set, Reenviar
     * returns at once. onItemClick clears it after that call, so exactly one tap on the main list
     * is skipped after a long press.
     */
    boolean pressed = false;
    /**
     * True while the per-item options panel is open, so Back closes the panel instead of finishing
     * the screen.
     */
    boolean onOptions = false;
    /**
     * Last payment loaded by sendPayment or deletePayment. The DUPLICADO reply branch falls back
     * to its customer code.
     */
    paymentsTwo payment = null;
    expense currentExpense;
    String result = "";

    /**
     * Date used only by the expenses query. The picker writes it as year-MM-dd with zero-padded
     * month and day.
     */
    String selectedDate = "";

    String currencySimbol = "";
    String sellerCode = "";
    static final int DATE_DIALOG_ID = 999;

    String idcustomerNew = "";
    /**
     * Kind of records listed, compared with payments, news or expenses throughout. The default
     * sales matches none of them, so getSales returns null and the list stays empty.
     */
    String operation = "sales";

    /**
     * Sum of the listed values, reset and rebuilt on each getSales call and shown in the title.
     */
    Double total = 0.0;

    int itemSelected = 0;
    /**
     * Route position of a newly registered customer. GuardarDatosCliente takes it from the loan
     * reply, and sendPosition posts it.
     */
    int selectedPosition = -1;
    /**
     * Loan id from the last payment reply, sent as idLoan in the balance request. It must be set
     * before RealizarSolicitudDeSaldo runs; a duplicate reply without idLoan leaves 0 here.
     */
    int mIdLoanTemp = 0;
    int currentCustomer = 0;
    /**
     * Row of options chosen through a row's button. The resend and delete menu actions and the
     * delete confirmation text all read it.
     */
    int mPosicionItem = 0;
    /**
     * Local balance of the customer, read just before a payment is posted. The payment reply
     * compares the server balance with it, and the balance request sends it as balanceMobile.
     */
    double lSaldoActual;

    /**
     * Last balance confirmed by the server, shown in the new-balance toast.
     */
    double mNuevosaldo = 0.0;
    /**
     * The pattern groups thousands and keeps up to two decimals: 1234567.891 prints as
     * 1,234,567.89 and 1500.5 as 1,500.5, with separators taken from the default locale.
     */
    DecimalFormat formateador = new DecimalFormat("##,###.##");
    DecimalFormat formateador2 = new DecimalFormat("##,###.##");
    utilidades oUtilidades = new utilidades();
    // Variables de Acceso a la base de datos
    pendingCustomersRepo mPendingsRepo;
    newCustomersRepo mNewCustomersRepo;
    customersRepo mCustomersRepo;
    expensesRepo mExpensesRepo;
    paymentsTwoRepo mPaymentsRepo;
    auditRepo mAuditRepo;
    // Fecha seleccionada en el dialogo
    private int year;
    private int month;
    private int day;
    // Variables del Guid de los movimientos
    String mGuidMovimiento, mDatosMovimiento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operations_day);

        mContext = getApplicationContext();

        mPendingsRepo = new pendingCustomersRepo(getApplication());
        mNewCustomersRepo = new newCustomersRepo(getApplication());
        mCustomersRepo = new customersRepo(getApplication());
        mExpensesRepo = new expensesRepo(getApplication());
        mPaymentsRepo = new paymentsTwoRepo(getApplication());
        mAuditRepo = new auditRepo(getApplication());

        oQueueList = this;
        mApp = getApplication();
        text_item = (TextView) findViewById(R.id.text_item);

        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades utilidades = new utilidades();

        t_dateTime.setText("" + utilidades.getDateTime());

        // Paired with activityStopped in onPause, and with activityStarted again in onResume and
        // onRestart.
        ApplicationLock.activityStarted();

        t_title = (TextView) findViewById(R.id.t_title);
        t_date = (TextView) findViewById(R.id.t_date);

        selectedDate = utilidades.getDate();
        t_date.setText("" + selectedDate);

        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());

        // The seller code lookup is repeated up to two more times while it returns null.
        if (sellerCode == null) {

            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        if (sellerCode == null) {

            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        // Prefix put before every amount shown on this screen, in list rows and in the title.
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());

        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_opciones = (LinearLayout) findViewById(R.id.panel_opciones);

        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returning true consumes every touch, so the empty onClick never runs for this view. The
        // screen closes on ACTION_UP with the slide-out animation, while ACTION_DOWN and
        // ACTION_OUTSIDE only swap the pressed background.
        l_close.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    if (Build.VERSION.SDK_INT >= 16) // Ya que el android 4 a mas aceptan background
                        l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));

                    break;

                case MotionEvent.ACTION_UP:

                    if (Build.VERSION.SDK_INT >= 16) // Ya que el android 4 a mas aceptan background
                        l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));

                    finish();
                    overridePendingTransition(R.anim.right_in, R.anim.right_out);

                    break;

                case MotionEvent.ACTION_OUTSIDE:

                    if (Build.VERSION.SDK_INT >= 16) // Ya que el android 4 a mas aceptan background
                        l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));

                    break;
            }

                return true;
            }
        });

        l_date = (LinearLayout) findViewById(R.id.l_date);
        l_date.setOnClickListener(this);

        // Same pattern as the close button: the press swaps the background, and ACTION_UP opens
        // the picker through showDialog with DATE_DIALOG_ID, which onCreateDialog builds.
        l_date.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        if (Build.VERSION.SDK_INT >= 16) // Ya que el android 4 a mas aceptan background
                            l_date.setBackground(getResources().getDrawable(R.drawable.selected_true));

                        break;

                    case MotionEvent.ACTION_UP:

                        if (Build.VERSION.SDK_INT >= 16) // Ya que el android 4 a mas aceptan background
                            l_date.setBackground(getResources().getDrawable(R.drawable.selected_false));

                        showDialog(DATE_DIALOG_ID);

                        break;

                    case MotionEvent.ACTION_OUTSIDE:

                        if (Build.VERSION.SDK_INT >= 16) // Ya que el android 4 a mas aceptan background
                            l_date.setBackground(getResources().getDrawable(R.drawable.selected_false));

                        break;
                }

                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);

        // The translucent panel is shown over the list while a request runs or while the options
        // panel is open.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Consumo el toque para que no llegue a la lista de abajo
                return true;
            }
        });

        // The field is reused. The first lookup only registers the item listener on the options
        // list, then the field is reassigned to the main list, which receives the adapter and the
        // context menu. Both lists report to onItemClick, which tells them apart by view id.
        op_options = (ListView) findViewById(R.id.lm_opciones);
        op_options.setOnItemClickListener(this);

        op_options = (ListView) findViewById(R.id.lm_principal);
        op_options.setOnItemClickListener(this);

        registerForContextMenu(op_options);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // These titles are replaced right away when loadSales calls getSales, which writes the
            // count and total into the same view.
            operation = (String) extras.get("operation");

            if (operation.equalsIgnoreCase("payments")) {

                t_title.setText("" + getResources().getString(R.string.pagos));

            } else if (operation.equalsIgnoreCase("news")) {

                t_title.setText("" + getResources().getString(R.string.nuevos_prestamos));

            } else if (operation.equalsIgnoreCase("expenses")) {

                t_title.setText("" + getResources().getString(R.string.gastos));
            }
        }

        loadSales();
    }

    /**
     * Rebuilds the main list from getSales. Six parallel lists and an icon array feed
     * ad_menu4c3_t, with one entry per row whose value column is not the text null. Every row gets
     * the same red color and cancel icon. When getSales returns null, boardForm is told to refresh
     * its queue notice and the old adapter is cleared, so stale rows disappear.
     */
    public void loadSales() {

        options = getSales();

        ArrayList<String> lTitles = new ArrayList<String>(0);
        ArrayList<String> lDate = new ArrayList<String>(0);
        ArrayList<String> lValues = new ArrayList<String>(0);
        ArrayList<String> lResults = new ArrayList<String>(0);
        ArrayList<String> lCustomerCode = new ArrayList<String>(0);
        ArrayList<String> lColors = new ArrayList<String>(0);
        // One-slot placeholder, replaced by a sized array as soon as rows exist.
        Bitmap mIdIcons[] = {null};

        // Si se encontraron datos los cargo
        if (options != null) {

            // The hint toast appears on every reload that finds records, including reloads
            // triggered by server replies.
            Toast.makeText(mContext, "" + getResources().getString(R.string.selecciona_un_elemento_para_reenviarlo), Toast.LENGTH_LONG).show();

            lTitles = new ArrayList<String>(options.length);
            lDate = new ArrayList<String>(options.length);
            lValues = new ArrayList<String>(options.length);
            lResults = new ArrayList<String>(options.length);
            lCustomerCode = new ArrayList<String>(options.length);
            lColors = new ArrayList<String>(options.length);
            mIdIcons = new Bitmap[options.length];

            // Decoded once and shared by every row instead of once per item.
            Bitmap imagen0 = BitmapFactory.decodeResource(getResources(), R.drawable.ico_cancel);

            for (int i = 0; i < options.length; i++) {

                // Rows whose value is the text null are skipped. A value of 1500.5 with symbol $
                // produces the valor label followed by $1,500.5.
                if (!options[i][4].equalsIgnoreCase("null")) {

                    lTitles.add("" + options[i][3]);

                    lDate.add("" + getResources().getString(R.string.fecha) + " " + options[i][1]);

                    BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(options[i][4]));

                    lValues.add(getResources().getString(R.string.valor) + " " + currencySimbol + formateador.format(bigDecimal));

                    // The server reply line is shown only when it holds real text. getSales builds
                    // cells by concatenation, so a missing reply arrives as the literal null,
                    // which is filtered here too.
                    if (options[i][5] != null && !options[i][5].equals("") && !options[i][5].equals("null")) {

                        lResults.add(getResources().getString(R.string.respuesta_servidor) + ": " + options[i][5]);

                    } else {

                        lResults.add("");
                    }

                    // The customer code column stays blank on this screen.
                    lCustomerCode.add("");
                    lColors.add("#FF2626");
                    mIdIcons[i] = imagen0;

                }
            }

            adapterOptions = new ad_menu4c3_t(this, android.R.layout.simple_list_item_1, lTitles, lDate, lValues, lResults, lCustomerCode, lColors, mIdIcons);

            // Only payment rows get the per-row button that calls onButtonClickListner. News and
            // expense rows can only be tapped to resend.
            if (operation.equalsIgnoreCase("payments")) {

                adapterOptions.setCustomButtonListner(this);
                adapterOptions.habilitarOpciones();

            } else if (operation.equalsIgnoreCase("news")) {

                adapterOptions.deshabilitarOpciones();

            } else if (operation.equalsIgnoreCase("expenses")) {

                adapterOptions.deshabilitarOpciones();
            }

            op_options.setAdapter(adapterOptions);

        } else {

            if (boardForm.oBoardForm != null)
                boardForm.oBoardForm.setQueueNotify();

            if (adapterOptions != null) {

                adapterOptions.clearAdapter();
            }
        }
    }

    /**
     * Reads the queued records for the current operation into a rows-by-6 String array. As a side
     * effect it resets total, sums the values and writes the title. It returns null when nothing
     * matches or the operation is unknown. For example, two queued payments of 100.0 and 50.5 give
     * a 2-by-6 array and the title (2) followed by the pagos label and $150.5.
     */
    public String[][] getSales() {

        String[][] query = null;

        int count = 0;
        total = 0.0;

        if (operation.equalsIgnoreCase("payments")) {

            // Queried with send flag 0. The reply handlers further down set sent to 1 on records
            // the server accepted or finally refused.
            List<paymentsTwo> payments = mPaymentsRepo.GetPaymentsTwoBySendInterfaceList(0);

            if (payments.size() > 0) {

                // The array is sized to the list and count advances with i, so every slot is
                // filled.
                query = new String[payments.size()][6];

                for (int i = 0; i < payments.size(); i++) {

                    // Each cell is built with "" +, so a null field becomes the text null, which
                    // loadSales checks for in columns 4 and 5.
                    query[count][0] = "" + payments.get(i).getIdpaymentsTwo();
                    query[count][1] = "" + payments.get(i).getDate();
                    query[count][2] = "" + payments.get(i).getCustomerCode();
                    // Display name comes from the customer table, looked up by the payment's
                    // customer code.
                    String CutomerName = DBHelperAdapter.getCustomerName(payments.get(i).getCustomerCode(), getApplication());
                    query[count][3] = "" + CutomerName;
                    query[count][4] = "" + payments.get(i).getValue();
                    query[count][5] = "" + payments.get(i).getRespuestaServidor();

                    total += payments.get(i).getValue();
                    count++;
                }
            }

        } else if (operation.equalsIgnoreCase("news")) {

            // New loan requests use the same six columns, and their display name is also resolved
            // from the customer code.
            List<newCustomers> payments = mNewCustomersRepo.GetNewCustomersBySendInterfaceList(0);

            if (payments.size() > 0) {

                query = new String[payments.size()][6];

                for (int i = 0; i < payments.size(); i++) {

                    query[count][0] = "" + payments.get(i).getIdnewCustomer();
                    query[count][1] = "" + payments.get(i).getDate();
                    query[count][2] = "" + payments.get(i).getCustomerCode();

                    String type = DBHelperAdapter.getCustomerName(payments.get(i).getCustomerCode(), getApplication());
                    query[count][3] = "" + type;
                    query[count][4] = "" + payments.get(i).getValue();
                    query[count][5] = "" + payments.get(i).getRespuestaServidor();

                    total += payments.get(i).getValue();
                    count++;
                }
            }

        } else if (operation.equalsIgnoreCase("expenses")) {


            // Only expenses are filtered by date: params[0] is the send flag 0 and params[1] the
            // picker date. Choosing a date therefore changes nothing for payments or loan
            // requests.
            String[] params = new String[2];

            params[0] = "0";
            params[1] = selectedDate;

            List<expense> payments = mExpensesRepo.GetExpensesBySendAndDateInterfaceList(params);

            if (payments.size() > 0) {

                query = new String[payments.size()][6];

                for (int i = 0; i < payments.size(); i++) {

                    query[count][0] = "" + payments.get(i).getIdexpenses();
                    query[count][1] = "" + payments.get(i).getDate();
                    // Expenses have no customer and no stored server reply, so columns 2 and 5 are
                    // empty. Column 3 holds the expense type name.
                    query[count][2] = "";
                    String type = DBHelperAdapter.getExpenseName(payments.get(i).getIdexpenseType(), getApplication());
                    query[count][3] = "" + type;
                    query[count][4] = "" + payments.get(i).getValue();
                    query[count][5] = "";

                    total += payments.get(i).getValue();
                    count++;
                }
            }
        }

        // Title format is (count) label: symbol total, where count is the number of rows returned
        // by this call.
        if (operation.equalsIgnoreCase("payments")) {

            // new BigDecimal(double) keeps the exact binary value, and the format pattern rounds
            // it to two decimals for display.
            BigDecimal bigDecimal = new BigDecimal(total);
            t_title.setText("(" + count + ") " + getResources().getString(R.string.pagos) + ": " + currencySimbol + formateador.format(bigDecimal));

        } else if (operation.equalsIgnoreCase("news")) {

            BigDecimal bigDecimal = new BigDecimal(total);

            t_title.setText("(" + count + ") " + getResources().getString(R.string.prestamos_pendientes) + ": " + currencySimbol + formateador.format(bigDecimal));
        } else if (operation.equalsIgnoreCase("expenses")) {

            BigDecimal bigDecimal = new BigDecimal(total);

            t_title.setText("(" + count + ") " + getResources().getString(R.string.gastos) + ": " + currencySimbol + formateador.format(bigDecimal));
        }

        return query;
    }

    // Metodo para mostrar las opciones
    public void showOptions(int position, String nombreCliente) {

        // Opens the per-payment menu over the list with three fixed entries: resend at 0, delete
        // at 1 and cancel at 2, the positions onItemClick checks. The options list is looked up
        // once and kept in op_opcionesPorItem. The caller stores the row in mPosicionItem right
        // after this returns, and the menu actions read that value.
        currentCustomer = position;

        text_item.setText("Pago: " + nombreCliente);
        panel_traslucido.setVisibility(View.INVISIBLE);
        panel_opciones.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        if (op_opcionesPorItem == null) {

            op_opcionesPorItem = (ListView) findViewById(R.id.lm_opciones);
            op_opcionesPorItem.setOnItemClickListener(this);
        }

        ArrayList<String> lTitles = new ArrayList<String>(7);
        ArrayList<String> lCustomer = new ArrayList<String>(7);
        ArrayList<String> lColors = new ArrayList<String>(7);
        // Capacity is 7 but only the first three slots are filled, one per menu entry.
        Bitmap mIdIcons[] = new Bitmap[7];

        lTitles.add("" + getResources().getString(R.string.reenviar));
        lCustomer.add("" + getResources().getString(R.string.seleccionar));
        lColors.add("#B4D500");
        mIdIcons[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pago);

        lTitles.add("" + getResources().getString(R.string.eliminar));
        lCustomer.add("" + getResources().getString(R.string.seleccionar));
        lColors.add("#FF4000");
        mIdIcons[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_borrar);

        lTitles.add("" + getResources().getString(R.string.cancelar));
        lCustomer.add("" + getResources().getString(R.string.seleccionar));
        lColors.add("#3551CE");
        mIdIcons[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_negative);

        adapterOpciones = new ad_menu2c2(this, android.R.layout.simple_list_item_1, lTitles, lCustomer, lColors, mIdIcons);

        op_opcionesPorItem.setAdapter(adapterOpciones);

        onOptions = true;
    }

    /**
     * Handles taps from both lists by view id. In the options list, 0 resends the row in
     * mPosicionItem and hides the panels, 1 asks for delete confirmation, and any other position
     * just hides the panels. In the main list the tapped row is resent and pressed is cleared, so
     * the next tap works again.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        switch (parent.getId()) {

            case R.id.lm_opciones:

                if (position == 0) {

                    Reenviar(mPosicionItem);
                    panel_traslucido.setVisibility(View.INVISIBLE);
                    panel_opciones.setVisibility(View.INVISIBLE);

                } else if (position == 1) {

                    mensajeConfirmacion.setOpcion(1);
                    // The message names the customer from column 3. Deletion happens only when
                    // onDialogPositiveClick sees opcion 1.
                    mensajeConfirmacion.setMensaje("Confirma eliminar el pago: " + options[mPosicionItem][3]); // Asigno el menseje correspondinte
                    mensajeConfirmacion.setTitulo("Eliminar"); // Asigno el titulo al cuadro de dialogo
                    mensajeConfirmacion.show(getFragmentManager(), null); // Muestro el dialogo de confirmacion

                } else {

                    panel_traslucido.setVisibility(View.INVISIBLE);
                    panel_opciones.setVisibility(View.INVISIBLE);
                }

                break;

            case R.id.lm_principal:

                Reenviar(position);
                pressed = false;

                break;

        }

    }

    /**
     * Dispatches the row's local id, column 0 of options, to the send method for the current
     * operation. It returns at once while pressed is set by a long press.
     */
    private void Reenviar(int position) {

        if (pressed) return;

        if (operation.equals("payments")) {

            sendPayment(options[position][0]);

        } else if (operation.equalsIgnoreCase("news")) {

            sendCustomer(options[position][0]);

        } else if (operation.equalsIgnoreCase("expenses")) {

            sendExpense(options[position][0]);
        }
    }

    /**
     * Called by ad_menu4c3_t when a payment row's button is pressed. showOptions opens the menu,
     * then the row is remembered for the menu actions.
     */
    @Override
    public void onButtonClickListner(int position, String nombreCliente) {


        showOptions(position, nombreCliente);

        mPosicionItem = position;

    }

    /**
     * The translucent panel is shown to block touches while deletePayment runs. deletePayment
     * hides it again on both success and failure.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {

        if (mensajeConfirmacion.getOpcion() == 1) {

            panel_traslucido.setVisibility(View.VISIBLE);
            deletePayment(options[mPosicionItem][0]);

        }
    }

    /**
     * Declining leaves the options panel open and the payment untouched.
     */
    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {


    }

    /**
     * Legacy showDialog callback. For DATE_DIALOG_ID it opens a picker at today's date, and any
     * other id gets null. Activity caches a dialog after its first creation, so later opens reuse
     * the same picker.
     */
    @Override
    protected Dialog onCreateDialog(int genero) {

        switch (genero) {

            case DATE_DIALOG_ID:

                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                return new DatePickerDialog(this, datePickerListener, year, month, day);

        }

        return null;
    }

    //the callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // Converts the picker's zero-based month to one-based, pads month and day to two digits
        // and reloads the list. For example, month index 2 and day 7 give -03-07 after the year.
        // Only the expenses query reads the result.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            year = selectedYear;
            month = selectedMonth + 1;
            day = selectedDay;

            String sMonth = month + "";
            String sDay = day + "";

            if (month < 10) {

                sMonth = "0" + month;
            }

            if (day < 10) {

                sDay = "0" + day;
            }

            selectedDate = year + "-" + sMonth + "-" + sDay;

            loadSales();
        }

    };


    /**
     * No menu items are added. For non-payment lists this only records the long-pressed row in
     * itemSelected and sets pressed, so the next tap on the main list is swallowed once by
     * Reenviar.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {


        if (v.getId() == op_options.getId() && !operation.equalsIgnoreCase("payments")) {

            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            itemSelected = info.position;

            pressed = true;
        }

    }

    /**
     * Back closes the options panel first when it is open. Only when no panel is open does it
     * finish the screen, with the slide animation.
     */
    @Override
    public void onBackPressed() {

        if (onLoading) return;

        if (onOptions) {

            onOptions = false;

            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_opciones.setVisibility(View.INVISIBLE);

        } else {

            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    /**
     * Clicks on these views are handled by the touch listeners and list callbacks, so this stays
     * empty.
     */
    @Override
    public void onClick(View v) {
    }

    //********** Servicios Web *******
    public void sendPayment(final String mIdInterface) {

        // Posts one queued payment, found by its local id, to registrarPago. Guid and summary are
        // reset first so an earlier send's log data is not mixed in. The reply goes to
        // ProcesarRespuestaPago. On a network error the reason is stored as the payment's server
        // reply, so the row stays queued and shows why.
        mGuidMovimiento = "";
        mDatosMovimiento = "";

        try {

            // Loading and blocking panels stay up until the reply handler, the error listener or
            // the catch block hides them.
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            // The id comes from column 0 of options. A non-numeric string throws, and the catch
            // block below handles it.
            payment = mPaymentsRepo.GetPaymentByIdInterface(Integer.parseInt(mIdInterface));

            mGuidMovimiento = payment.getGuid();
            String mSellerCode = payment.getSellerCode();
            String mCustomerCode = payment.getCustomerCode();
            String mTimeZone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());

            if (payment != null) {
                // Creo la URL para enviar el registro
                urls oUrls = new urls();

                // Creo un HashMap para crear los parametros
                Map<String, String> params = new HashMap<String, String>();

                // Read before the request is queued, because the reply is compared against this
                // value.
                lSaldoActual = DBHelperAdapter.SaldoCliente(payment.getCustomerCode(), getApplication());

                params.put("mobilePayment", "" + payment.getIdpaymentsTwo());
                params.put("mobileDate", "" + payment.getDate());
                params.put("verifyDate", ""+payment.getVerifyDate());
                params.put("value", "" + payment.getValue());
                params.put("sellerCode", "" + payment.getSellerCode());
                params.put("customerCode", "" + payment.getCustomerCode());
                params.put("idinvoicesTwo", "" +payment.getIdinvoicesTwo() );
                params.put("balance", "" + payment.getBalance());
                params.put("latitude", "" + payment.getLatitude());
                params.put("longitude", "" + payment.getLongitude());
                params.put("address", "" + payment.getAddress());
                params.put("accuracy", "" + payment.getAccuracy());
                params.put("timeLocation", "" + payment.getTimeLocation());
                params.put("imei", "" + payment.getImei());
                params.put("gpsEnabled", "" + payment.getGpsEnabled());
                params.put("networkEnabled", "" + payment.getNetworkEnabled());
                params.put("batteryLevel", "" + payment.getBatteryLevel());
                params.put("idvisitConcept", "" + payment.getIdvisitConcept());
                params.put("guid", "" + payment.getGuid());
                params.put("timezone", "" + mTimeZone);
                params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                // Summary text reused by every log entry of this send, including those written
                // from the listeners.
                mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + mSellerCode + " CustomerCode:" + mCustomerCode + " value: " + payment.getValue() + " mobileDate: " + payment.getDate() + " timezone: " + mTimeZone;

                String mInformacionEnvioPagoEnviar = "Envio Pago desde cola manualmente , Datos del movimiento: " + mDatosMovimiento;

                // The attempt is logged under the payment's guid before sending, so a lost reply
                // still leaves a trace.
                oUtilidades.RegistrarLog(mGuidMovimiento, "EnviaPagoDeCola", mInformacionEnvioPagoEnviar, mApp);

                // Volley delivers both listeners on the main thread, so they can touch views
                // directly.
                VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                        // Peticion del tipo POST
                        new JsonObjectRequest(Request.Method.POST, oUrls.registrarPago, new JSONObject(params),
                                // Escuchador de la respuesta , en donde manejare la peticion al servidor
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // Llamo a ProcesarRespuesta, en donde dejo el control de la peticion al servidor
                                        ProcesarRespuestaPago(response);
                                    }
                                },
                                // listener que gestiona los errores
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Actualizo los clientes
                                        ActualizarClientes();
                                        panel_traslucido.setVisibility(View.INVISIBLE);
                                        panel_loading.setVisibility(View.INVISIBLE);

                                        String mInformacioError;

                                        // Connectivity at the moment of failure is added to the
                                        // stored reason, so the row shows whether the device had
                                        // internet.
                                        if (oUtilidades.HayConexionInternet()) {

                                            mInformacioError = "No se logro enviar al servidor" + " ( Si internet )";

                                        } else {

                                            mInformacioError = "No se logro enviar al servidor" + " ( No internet )";
                                        }

                                        String mInformacionEnvioPago = "Error en envio manual de cola, " + mInformacioError + ", Datos del movimiento: Pago " + mDatosMovimiento;

                                        oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorEnvioPagoColaManual", mInformacionEnvioPago, mApp);

                                        // Stores only the reason text. The sent flag is untouched,
                                        // so the payment remains in the queue.
                                        ActualizarRegistroPagoEnviadoConError(mGuidMovimiento, mInformacioError);

                                        Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                    }
                                }));
            }

        } catch (Exception ex) {


            // Actualizo los clientes
            ActualizarClientes();
            // Any failure while loading the record or building the request lands here. Panels are
            // hidden, and the error is logged with whatever summary was collected, which is empty
            // if the record could not be read.
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_loading.setVisibility(View.INVISIBLE);

            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();

            String mInformacionEnvioPagoExceptionEnviar = "Exception " + ex + ", Datos del movimiento: pago" + mDatosMovimiento;

            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionEnviarPagoColaManual", mInformacionEnvioPagoExceptionEnviar, mApp);
        }
    }

    /**
     * Interprets the registrarPago reply by estado. Below 5 the payment counts as received: 1
     * updates the customer from the reply and 2 only notes a duplicate. Balances then decide
     * whether the payment is closed now or after a web balance request. Estados 15 and 20 close
     * the payment with the error stored, and 20 also ends the app's screens. Any other estado only
     * shows the server message, so the record stays queued.
     */
    private void ProcesarRespuestaPago(final JSONObject response) {

        String lGuid;
        String lIdServer;
        String lBalanceWeb;
        String lCustomerCode = "";
        String lEstado;

        try {

            lEstado = response.getString("estado");

            // The estado text is first compared as a number, then matched as text in the switch; 3
            // and 4 pass this test but match no case.
            if (Integer.parseInt(lEstado) < 5) {

                lGuid = response.getString("guid");
                lIdServer = response.getString("idWeb");
                lBalanceWeb = response.getString("balance");

                switch (lEstado) {

                    // 1 es registro correcto
                    case EXITO:

                        // Datos del cliente para actualizar el saldo y la cantidad de cuotas
                        lCustomerCode = response.getString("customerCode");
                        String lPending = response.getString("pendients");
                        String lBalancePendient = response.getString("balancePendient");
                        String pendientsDays =  response.getString("pendientsDays");


                        // idLoan is read with getInt, so an EXITO reply without it stops here,
                        // before the customer update.
                        mIdLoanTemp = response.getInt("idLoan");

                        // Toast
                        Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();

                        // Actualizo el saldo del cliente
                        updateCustomer(lCustomerCode, lBalanceWeb, lPending, lBalancePendient,pendientsDays);

                        // Actualizo la lista de clientes si es necesario
                        ActualizarListaClientes();

                        break;

                    // 2 Es registro existente
                    case DUPLICADO:

                        // optString and optInt tolerate missing fields in a duplicate reply:
                        // customer code falls back to the sent payment, and idLoan to 0.
                        lCustomerCode = response.optString("customerCode", payment.getCustomerCode());
                        mIdLoanTemp = response.optInt("idLoan");

                        Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();

                        break;
                }

                // Example: local balance 200.0 and server balance 200.0 mark the payment sent
                // right away with the server id. A server balance of 150.0 differs, so the balance
                // is requested from the server, and the payment is marked sent only when
                // ProcesarRespuestaSaldo handles that reply.
                if (Double.parseDouble(lBalanceWeb) == lSaldoActual) {

                    // Actualizo el saldo del Pago
                    ActualizarRegistroPagoEnviado(lGuid, lIdServer, lBalanceWeb);

                    String mInformacioError = "Pago procesado exitosamente desde cola";

                    oUtilidades.RegistrarLog(mGuidMovimiento, "PagoProcesadoCola", mInformacioError, mApp);

                } else { // Se debe mandar a hacer un llamado al saldo web del cliente

                    // Solicito saldo web del cliente por diferencia con en saldo del servidor
                    for (int i = 0; i < 2; i++) { // Repito la solicitud de saldo 2 veces

                        // lCustomerCode is filled in the EXITO and DUPLICADO cases. After a
                        // DUPLICADO response it falls back to the customer of the payment sent.
                        RealizarSolicitudDeSaldo(lGuid, lCustomerCode);
                    }

                    // Registro informacion en Auditoria
                    audit mAudit = new audit();

                    // The audit row is keyed by the payment guid. It records that the web balance
                    // was requested, with the customer code appended to the comment.
                    utilidades oUtilidades = new utilidades();

                    mAudit.setDate(oUtilidades.getDate());
                    mAudit.setIdentifier(lGuid);
                    mAudit.setAction("AgregarPago");
                    mAudit.setComment("Se ha solicitado el saldo web por que no concuerda con el saldo actual en el móvil del cliente" + lCustomerCode);

                    mAuditRepo.insert(mAudit);

                }

                // Both estados below 5 end with a board refresh and a reload, which drops the
                // payment from the list once it is marked sent.
                ActualizarClientes();

                loadSales();

            } else if (Integer.parseInt(lEstado) == 15) { // Valor repetido el dia de hoy

                // Estado 15 stores the reply as estado_Error, that is 15_ followed by the server
                // text. The payment is marked sent, so it leaves the queue without another try.
                lGuid = response.getString("guid");
                lEstado = response.getString("estado") + "_" + response.getString("Error");

                String mInformacionIntentoClonado = "Se intentó registrar un pago con un valor repetido el día de hoy, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");

                oUtilidades.RegistrarLog(mGuidMovimiento, "ValorRepetido", mInformacionIntentoClonado, mApp);

                String mMensaje = "No se logró enviar el pago: \n\n" + response.getString("Error");

                // Información Error
                ActualizarRegistroPagoEnviadoConErrorSinCola(lGuid, lEstado);

                //Toast
                Toast.makeText(mContext, mMensaje, Toast.LENGTH_LONG).show();

                ActualizarClientes();

                loadSales();

            } else if (Integer.parseInt(lEstado) == 20) { // Cambio de contraseña sin cierre de sesion

                // Estado 20 stores the error the same way as 15. It then finishes boardForm,
                // clears its static handle, and calls finishAffinity to close this task's
                // activities.
                lGuid = response.getString("guid");
                lEstado = response.getString("estado") + "_" + response.getString("Error");

                String mInformacionIntentoClonado = "Se intentó registrar un pago despues d eun cambio de contraseña sin cierre de sesion en el dispositivo, CustomerCode: " + response.getString("customerCode") + " SellerCode: " + response.getString("sellerCode");

                oUtilidades.RegistrarLog(mGuidMovimiento, "CambioPass", mInformacionIntentoClonado, mApp);

                String mMensaje = "No se logró enviar el pago: \n\n" + response.getString("Error");

                // Información Error
                ActualizarRegistroPagoEnviadoConErrorSinCola(lGuid, lEstado);

                //Toast
                Toast.makeText(mContext, mMensaje, Toast.LENGTH_LONG).show();

                if (boardForm.oBoardForm != null) {

                    boardForm.oBoardForm.finish();
                    boardForm.oBoardForm = null;
                }

                finishAffinity();

            } else { // No se logro envio de registro de pago

                // Other estados only show the server text. The payment keeps its sent flag and
                // stays listed for another try.
                String lMensage = response.getString("Error");

                Toast.makeText(mContext, lMensage, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {

            // A missing reply field ends processing here. The panels are still hidden, because
            // that step comes after the try.
            e.printStackTrace();
        }

        // Oculto el panel de Carga y el panel traslucido
        panel_traslucido.setVisibility(View.INVISIBLE);
        panel_loading.setVisibility(View.INVISIBLE);
    }

    /**
     * When the board screen is alive, refreshes its customers, queue notice and amount to collect.
     * It does nothing when the board was never created or has been cleared.
     */
    void ActualizarClientes() {

        if (boardForm.oBoardForm != null) {

            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
            boardForm.oBoardForm.ActualizarDebidoCobrar();
        }
    }

    /**
     * Reloads the customer list screen, if it is alive, with the operation it is currently
     * showing.
     */
    void ActualizarListaClientes() {

        if (customerList.oCustomerList != null) {

            customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
        }
    }

    /**
     * Closes a payment the server refused for good: stores the error text and sets sent to 1 so it
     * leaves the queue. Lookup or update failures are ignored.
     */
    public void ActualizarRegistroPagoEnviadoConErrorSinCola(String lGuid, String lEstadoError) {

        try {

            paymentsTwo lPago = mPaymentsRepo.GetPaymentByGuidInterface(lGuid);

            lPago.setRespuestaServidor(lEstadoError);
            lPago.setSent(1);
            mPaymentsRepo.update(lPago);

        } catch (Exception e) {

        }
    }

    /**
     * Marks the payment found by guid as sent and stores the server id and the confirmed balance.
     * For example, balance "150.5" sets mNuevosaldo to 150.5 and the toast reads Su nuevo saldo es
     * $150.5. Failures inside the try are ignored, and the toast is shown either way.
     */
    public void ActualizarRegistroPagoEnviado(String lGuid, String lIdServer, String lBalance) { // Actualizacion cuando se recibe el saldo del movimiento o es registro valido

        try {

            paymentsTwo lPago = mPaymentsRepo.GetPaymentByGuidInterface(lGuid);

            mNuevosaldo = Double.parseDouble(lBalance);

            lPago.setSent(1);
            lPago.setIdPaymentServer(Integer.parseInt(lIdServer));
            lPago.setBalance(mNuevosaldo);

            mPaymentsRepo.update(lPago);

        } catch (Exception e) {

        }

        // Mostrar Mensaje con el monto $$$
        Toast.makeText(mContext, "Su nuevo saldo es $" + formateador2.format(mNuevosaldo), Toast.LENGTH_LONG).show();
    }

    /**
     * Posts the local balance to solicitarSaldoWeb. Each call queues its own request, so the loop
     * in ProcesarRespuestaPago produces two replies, handled independently. idLoan comes from
     * mIdLoanTemp and balanceMobile from lSaldoActual, both set during the payment send and reply.
     */
    void RealizarSolicitudDeSaldo(String lGuid, String lCustomerCode) {

        try {

            // Creo la URL para enviar el registro
            urls oUrls = new urls();

            // Creo un HashMap para crear los parametros
            Map<String, String> params = new HashMap<String, String>();

            // The seller code is read again from storage, not taken from the payment.
            params.put("sellerCode", "" + DBHelperAdapter.ObtenerSellerCode(getApplication()));
            params.put("idLoan","" +mIdLoanTemp);
            params.put("customerCode", "" + lCustomerCode);
            params.put("balanceMobile", "" + lSaldoActual);
            params.put("appVersion", "" + utilidades.versionApp(mContext));
            params.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            params.put("guid", "" + lGuid);
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    // Peticion del tipo POST
                    new JsonObjectRequest(Request.Method.POST, oUrls.solicitarSaldoWeb, new JSONObject(params),
                            // Escuchador de la respuesta , en donde manejare la peticion al servidor
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuestaSaldo(response);

                                }
                            },
                            // listener que gestiona los errores
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Actualizo los clientes
                                    ActualizarClientes();

                                    String mInformacioError;

                                    if (oUtilidades.HayConexionInternet()) {

                                        mInformacioError = "No se logro enviar al servidor" + " ( Si internet )";

                                    } else {

                                        mInformacioError = "No se logro enviar al servidor" + " ( No internet )";
                                    }

                                    String mInformacionEnvioPago = "Error al solicitar pago en envio de cola manual, " + mInformacioError + ", Datos del movimiento: Pago " + mDatosMovimiento;

                                    oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorSolicitudSaldoColaManual", mInformacionEnvioPago, mApp);

                                    // A failed balance request stores the reason on the payment of
                                    // the current send, keyed by mGuidMovimiento rather than by
                                    // the lGuid argument.
                                    ActualizarRegistroPagoEnviadoConError(mGuidMovimiento, mInformacioError);

                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                }
                            }));

        } catch (Exception ex) {

            // Actualizo los clientes
            ActualizarClientes();

            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Applies the server balance to both the customer and the payment. The balance key here is
     * lBalanceWeb, unlike balance in the payment reply. For example, lBalanceWeb "0" closes the
     * loan with status 2, pending 0 and quota 0, then the payment gets sent 1 and balance 0.
     */
    private void ProcesarRespuestaSaldo(JSONObject response) {

        String lBalance;
        String lEstado;
        String lCustomerCode;
        String lGuid;


        try {

            lEstado = response.getString("estado");

            if (Integer.parseInt(lEstado) < 5) {

                lBalance = response.getString("lBalanceWeb");
                lCustomerCode = response.getString("customerCode");
                lGuid = response.getString("guid");

                // Actualizo el saldo
                customers mCustomer;

                mCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(lCustomerCode);

                mCustomer.setBalance(Double.parseDouble(lBalance));

                // A zero or negative balance means the loan is paid off: status 2, no pending
                // installments and no quota, the same rule as updateCustomer.
                if (Double.parseDouble(lBalance) <= 0.0) { // Prestamo saldado

                    mCustomer.setStatus(2);
                    mCustomer.setPending(0);
                    mCustomer.setQuota(0.0);
                }

                mCustomersRepo.update(mCustomer);

                paymentsTwo payment = mPaymentsRepo.GetPaymentByGuidInterface(lGuid);

                mNuevosaldo = Double.parseDouble(lBalance);

                payment.setSent(1);
                payment.setBalance(mNuevosaldo);

                mPaymentsRepo.update(payment);

            } else { // No se logro envio de registro de pago

                String lMensage = response.getString("Error");

                Toast.makeText(mContext, lMensage, Toast.LENGTH_SHORT).show();
            }

            // The board refresh runs for every estado that parsed, error replies included.
            ActualizarClientes();

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Posts a queued new loan request, whose local id is kept in idcustomerNew and sent as
     * idMovil. The endpoint depends on the authorization parameter: 0 posts to registrarPrestamo,
     * and any other value posts to registrarPendiente. The reply goes to
     * ProcesarRespuestaPrestamo.
     */
    public void sendCustomer(String mIdInterface) {

        mGuidMovimiento = "";
        mDatosMovimiento = "";

        result = null;

        idcustomerNew = mIdInterface;

        newCustomers newCustomer = mNewCustomersRepo.GetNewCustomerByIdInterface(Integer.parseInt(mIdInterface));

        try {

            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            // Creo la URL para enviar el registro
            urls oUrls = new urls();

            // The guid identifies the request in the reply. ActualizarRegistroPrestamoEnviado and
            // GuardarDatosCliente find the record by it.
            mGuidMovimiento = newCustomer.getGuid();
            String mCustomerCode = newCustomer.getCustomerCode();
            String mTimeZone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
            // Creo un HashMap para crear los parametros
            Map<String, String> params = new HashMap<String, String>();

            params.put("idMovil", "" + idcustomerNew);
            params.put("sellerCode", "" + newCustomer.getSellerCode());
            params.put("customerCode", "" + mCustomerCode);
            params.put("name", "" + newCustomer.getName());
            params.put("nit", "" + newCustomer.getNit());
            params.put("guid", "" + newCustomer.getGuid());
            params.put("address", "" + newCustomer.getAddress());
            params.put("barrio", "" + newCustomer.getBarrio());
            params.put("phoneNumber", "" + newCustomer.getPhoneNumber());
            params.put("latitude", "" + newCustomer.getLatitude());
            params.put("longitude", "" + newCustomer.getLongitude());
            params.put("position", "" + newCustomer.getPosition());
            params.put("gender", "" + newCustomer.getGender());
            params.put("value", "" + newCustomer.getValue());
            params.put("prestamo", "" + newCustomer.getPrestamo());
            params.put("num_dias", "" + newCustomer.getNum_dias());
            params.put("cuota", "" + newCustomer.getCuota());
            params.put("modalidad", "" + newCustomer.getModalidad());
            params.put("day", "" + newCustomer.getDia());
            params.put("idroute", "" + newCustomer.getIdroute());
            params.put("interest", "" + newCustomer.getInterest());
            params.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            params.put("timezone", "" + mTimeZone);
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            params.put("operation", "" + newCustomer.getMode());
            // mobileDate is the current time of this resend, not the stored date of the request.
            params.put("mobileDate", "" + oUtilidades.getDateTime());

            mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + sellerCode + " customerCode: " + mCustomerCode + " value: " + newCustomer.getValue() + " mobileDate: " + oUtilidades.getDateTime() + " timezone: " + mTimeZone;

            String mUrlSolicitudPrestamoEnviar = "";

            if (DBHelperAdapter.PrestamoRequiereAutorizacion(getApplication()) == 0) { // Si es 0 no se requiere autorizacion y se registra directamente

                mUrlSolicitudPrestamoEnviar = oUrls.registrarPrestamo;
                mDatosMovimiento = mDatosMovimiento + " Modo Registro:  registrar_pendiente.php";

            } else { // Si es 1 es porque se requiere pasar la solicitud por autorizacion

                mUrlSolicitudPrestamoEnviar = oUrls.registrarPendiente;
                mDatosMovimiento = mDatosMovimiento + " Modo Registro:  registrar_prestamo1.php";
            }

            String mInformacionSolicitudPrestamoEnviar = "Registrar Prestamo , Datos del movimiento: " + mDatosMovimiento;

            oUtilidades.RegistrarLog(mGuidMovimiento, "RegistrarPrestamo", mInformacionSolicitudPrestamoEnviar, mApp);

            VolleySingleton.getInstance(mContext).addToRequestQueue(
                    // Peticion del tipo POST
                    new JsonObjectRequest(Request.Method.POST, mUrlSolicitudPrestamoEnviar, new JSONObject(params),
                            // Escuchador de la respuesta , en donde manejare la peticion al servidor
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuestaPrestamo(response);
                                }
                            },
                            // listener que gestiona los errores
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Actualizo los clientes
                                    ActualizarClientes();

                                    // On failure nothing is written to the request record, so it
                                    // stays queued. Only a log entry and a toast report the
                                    // failure.
                                    String mInformacioError;

                                    if (oUtilidades.HayConexionInternet()) {

                                        mInformacioError = "No se logro enviar el gasto al servidor" + " ( Si internet )";

                                    } else {

                                        mInformacioError = "No se logro enviar el gasto al servidor" + " ( No internet )";
                                    }

                                    String mInformacionErrorNuevoPrestamo = mInformacioError + ", Datos del movimiento: gasto " + mDatosMovimiento;

                                    oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorRegistrarPrestamo", mInformacionErrorNuevoPrestamo, mApp);

                                    panel_traslucido.setVisibility(View.INVISIBLE);
                                    panel_loading.setVisibility(View.INVISIBLE);

                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                }
                            }));

        } catch (Exception ex) {

            // Actualizo los clientes
            ActualizarClientes();

            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_loading.setVisibility(View.INVISIBLE);

            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();

            String mInformacionExceptionRegistrarPrestamo = "Registrar prestamo Exception: " + ex + ", Datos del movimiento: Prestamo" + mDatosMovimiento;

            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionRegistrarPrestamo", mInformacionExceptionRegistrarPrestamo, mApp);
        }
    }

    /**
     * Removes a queued payment from the local store after confirmation. The log entry, written
     * before the delete, records the name from options plus seller, customer and payment date
     * under the payment guid. The list is then reloaded from the repository so the row disappears.
     * Any failure only hides the panels and shows a toast.
     */
    public void deletePayment(String idInterface) {

        try {

            utilidades oUtilidades = new utilidades();

            payment = mPaymentsRepo.GetPaymentByIdInterface(Integer.parseInt(idInterface));

            String mDatosEliminarPagoInformacion = "Se removio Pago: " + options[mPosicionItem][3] + " SellerCode: " + payment.getSellerCode() + "  CustomerCode:" + payment.getCustomerCode() + " Fecha del pago: " + payment.getDate();

            oUtilidades.RegistrarLog(payment.getGuid(), "RemoverPago", mDatosEliminarPagoInformacion, getApplication());

            mPaymentsRepo.delete(payment);

            // Actualizar clientes
            ActualizarClientes();

            loadSales();

            panel_opciones.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);

        } catch (Exception ex) {

            ActualizarClientes();
            panel_opciones.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            Toast.makeText(mContext, "No se logro remover el pago", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the loan reply. For estados below 5, the first switch maps 1, 2 and 3 onto INSERTAR,
     * ACTUALIZAR and PENDIENTE, which hold the same values. The second switch acts on them: 1
     * stores the customer and posts its route position, 2 only informs, and 3 stores the request
     * among pending loans. Every estado below 5 marks the request sent. Estado 7 also marks it
     * sent and copies the active loan into the customer.
     */
    private void ProcesarRespuestaPrestamo(final JSONObject response) {

        String lEstado;
        String lGuid;

        try {

            lEstado = response.getString("estado");

            if (Integer.parseInt(lEstado) < 5) {

                lGuid = response.getString("guid");

                // Local constants make "" + INSERTAR a compile-time string, which a switch case
                // label requires.
                final int INSERTAR = 1;
                final int ACTUALIZAR = 2;
                final int PENDIENTE = 3;

                switch (lEstado) { // Manejo de estados en base al ultimo procedimiento con el servidor

                    case "1":

                        lEstado = "" + INSERTAR;

                        break;

                    case "2":

                        lEstado = "" + ACTUALIZAR;

                        break;

                    case "3":

                        lEstado = "" + PENDIENTE;

                        break;
                }

                // In case 1, GuardarDatosCliente must run before sendPosition, because it fills
                // customerCodePosition and selectedPosition, the two values that request posts.
                switch (lEstado) {

                    // 1 es registro correcto
                    case "" + INSERTAR:

                        // Toast
                        Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();

                        // Guardo informacion del cliente
                        GuardarDatosCliente(response);

                        // Actualizo en la lista de clientes
                        ActualizarListaClientes();

                        // Pido actualizacion de posiciones
                        sendPosition();

                        break;

                    // 2 Es registro existente
                    case "" + ACTUALIZAR:

                        Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();

                        break;

                    // 3 Es registro en estado pendiente
                    case "" + PENDIENTE:

                        // Toast
                        Toast.makeText(mContext, "Prestamo en cola de autorizaciones", Toast.LENGTH_SHORT).show();

                        // Guardo informacion del movimiento en la tabla de pendientes
                        GuardarPrestamoPendiente(response);

                        break;
                }

                // Runs whichever case matched, including estado 4 where none did, so the request
                // leaves the queue.
                ActualizarRegistroPrestamoEnviado(lGuid);

            } else if (Integer.parseInt(lEstado) == 7) { // El cliente ya tiene un prestamo activo

                // Estado 7 carries its text in Info rather than in Error.
                lEstado = response.getString("Info"); // Obtengo el mensaje del servidor

                Toast.makeText(mContext, lEstado, Toast.LENGTH_SHORT).show();

                ActualizarRegistroPrestamoEnviado(response.getString("guid"));

                // Actualiza los datos del cliente que tiene un prestamo activo
                ActualizarClienteQueTienePrestamoActivo(response);

            } else { // No se logro envio de registro de prestamo

                lEstado = response.getString("Error");

                Toast.makeText(mContext, lEstado, Toast.LENGTH_SHORT).show();
            }

            // Runs for every estado that parsed, so the list shows any newly marked request.
            ActualizarClientes();
            loadSales();

        } catch (JSONException e) {

            e.printStackTrace();
        }

        // Oculto el panel de Carga y el panel traslucido
        panel_traslucido.setVisibility(View.INVISIBLE);
        panel_loading.setVisibility(View.INVISIBLE);
    }

    /**
     * Finds the request by guid and sets sent to 1. Errors are ignored, leaving it queued.
     */
    public void ActualizarRegistroPrestamoEnviado(String lGuid) { // Marca la solicitud de prestamo como enviada

        try {

            newCustomers lNewCustomer = mNewCustomersRepo.GetNewCustomerByGuidInterface(lGuid);

            lNewCustomer.setSent(1);
            mNewCustomersRepo.update(lNewCustomer);

        } catch (Exception ex) {

        }
    }

    /**
     * Overwrites the local customer with the active loan described in the reply: status 1,
     * loanName into modalidad, quota, day, the date range as start a finish, amount, balance and
     * pending counts. A missing field throws before the update, so nothing is saved.
     */
    public void ActualizarClienteQueTienePrestamoActivo(JSONObject response) {

        customers mCustomer;

        try {

            mCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(response.getString("customerCode"));

            mCustomer.setStatus(1);
            mCustomer.setModalidad(response.getInt("loanName")); // El codigo correpsonde al tipo de prestamo
            mCustomer.setQuota(response.getDouble("quota"));
            mCustomer.setDia(response.getInt("day"));
            mCustomer.setIntervalDate(response.getString("startDate") + " a " + response.getString("finishDate"));
            mCustomer.setPrestamo(response.getDouble("value"));
            mCustomer.setBalance(response.getDouble("balance"));
            mCustomer.setPending(response.getInt("pendients"));
            mCustomer.setBalancePendient(response.getDouble("balancePendient"));
            mCustomer.setPendientsDays(response.getInt("pendientsDays"));

            mCustomersRepo.update(mCustomer);

        } catch (Exception ex) {

        }
    }

    /**
     * Creates or updates the local customer from an accepted loan reply. The first customer found
     * by code is updated; otherwise a new one is inserted. A new loan starts with balance and
     * pending balance equal to prestamo and no pending installments, so prestamo 500.0 sets both
     * to 500.0. The request record then gets the server customer code. Failures are swallowed,
     * possibly after the customer was already saved.
     */
    public void GuardarDatosCliente(JSONObject response) { // Aqui ingreso o actualizo el registro del cliente

        boolean guardar = false;

        try {

            // Kept in fields for sendPosition, which reads them after this method returns.
            customerCodePosition = response.getString("customerCode");
            selectedPosition = Integer.parseInt(response.getString("position"));

            List<customers> customersData = mCustomersRepo.GetCustomersByCustomerCodeInterfaceList(response.getString("customerCode")); // Verifico si el registro ya existe y si ese el caso lo actualizo

            customers customer;

            if (customersData.size() > 0) {

                customer = customersData.get(0);

            } else { // Si el registro no existe lo registro

                guardar = true;
                customer = new customers();
                customer.setCustomerCode(response.getString("customerCode"));
            }

            customer.setNit(response.getString("nit"));
            customer.setName(response.getString("name"));
            customer.setAlias(response.getString("alias"));
            customer.setEmail("");
            customer.setPhoneNumber(response.getString("phoneNumber"));
            customer.setLatitude(response.getString("latitude"));
            customer.setLongitude(response.getString("longitude"));
            customer.setAddress(response.getString("address"));
            customer.setBarrio(response.getString("barrio"));
            customer.setCity("");
            customer.setQrCode("");
            customer.setLatest(response.getString("latest"));
            customer.setIdcaptureMethod(1);
            customer.setGender(response.getInt("gender"));
            customer.setPosition(response.getInt("position"));
            customer.setStatus(1);
            customer.setQuota(response.getDouble("quota"));
            customer.setModalidad(response.getInt("modalidad"));
            customer.setDia(response.getInt("dia"));
            customer.setIntervalDate(response.getString("intervalDate"));
            customer.setPrestamo(response.getDouble("prestamo"));
            customer.setBalance(response.getDouble("prestamo"));
            customer.setPending(0);
            customer.setBalancePendient(response.getDouble("prestamo"));
            customer.setPendientsDays(0);
            customer.setIdroute(0);
            customer.setSellerCode(response.getString("sellerCode"));

            if (guardar) {

                mCustomersRepo.insert(customer);

            } else {

                mCustomersRepo.update(customer);
            }

            // The reply guid finds the request that produced this customer.
            newCustomers lNewCustomer = mNewCustomersRepo.GetNewCustomerByGuidInterface(response.getString("guid"));

            // Actualizo el codigo de Cliente de la solicitud de prestamo enviado
            lNewCustomer.setCustomerCode(customerCodePosition);
            mNewCustomersRepo.update(lNewCustomer);

        } catch (Exception ex) {

        }
    }

    /**
     * Copies a pending-authorization reply into a new pendingCustomers row with sent 0 and status
     * 1. The date comes from the reply's fechaMovil and the installment from quota. Any missing
     * field aborts without inserting.
     */
    private void GuardarPrestamoPendiente(JSONObject response) {

        pendingCustomers mPendingCustomer;

        try {

            mPendingCustomer = new pendingCustomers();
            mPendingCustomer.setCustomerCode(response.getString("customerCode"));
            mPendingCustomer.setDate(response.getString("fechaMovil"));
            mPendingCustomer.setName(response.getString("name"));
            mPendingCustomer.setAlias(response.getString("alias"));
            mPendingCustomer.setAddress(response.getString("address"));
            mPendingCustomer.setAddress2(response.getString("address2"));
            mPendingCustomer.setBarrio(response.getString("barrio"));
            mPendingCustomer.setPhoneNumber(response.getString("phoneNumber"));
            mPendingCustomer.setPhoneNumber2(response.getString("phoneNumber2"));
            mPendingCustomer.setGender(response.getInt("gender"));
            mPendingCustomer.setPosition(response.getInt("position"));
            mPendingCustomer.setLatitude(response.getString("latitude"));
            mPendingCustomer.setLongitude(response.getString("longitude"));
            mPendingCustomer.setValue(response.getDouble("value"));
            mPendingCustomer.setPrestamo(response.getDouble("prestamo"));
            mPendingCustomer.setNum_dias(response.getInt("num_dias"));
            mPendingCustomer.setCuota(response.getDouble("quota"));
            mPendingCustomer.setModalidad(response.getInt("modalidad"));
            mPendingCustomer.setDia(response.getInt("dia"));
            mPendingCustomer.setSent(0);
            mPendingCustomer.setStatus(1);
            mPendingCustomer.setInterest(response.getDouble("interest"));
            mPendingCustomer.setMode(response.getString("operation"));
            mPendingCustomer.setIdroute(0);
            mPendingCustomer.setSellerCode(response.getString("sellerCode"));
            mPendingCustomer.setNit(response.getString("nit"));
            mPendingCustomer.setGuid(response.getString("guid"));

            mPendingsRepo.insert(mPendingCustomer);

        } catch (Exception ex) {


        }
    }

    /**
     * Customer code of the last accepted loan, filled by GuardarDatosCliente and posted by
     * sendPosition.
     */
    String customerCodePosition;

    /**
     * Posts the new customer's route position together with seller code, timezone and database.
     * ProcesarRespuestaPosiciones applies the posiciones array in the reply. Request errors and
     * exceptions are ignored, leaving local positions as they were.
     */
    public void sendPosition() {

        try {

            // Creo la URL para enviar el registro
            urls oUrls = new urls();

            // Creo un HashMap para crear los parametros
            Map<String, String> params = new HashMap<String, String>();

            params.put("customerCode", "" + customerCodePosition);
            params.put("position", "" + selectedPosition);
            params.put("sellerCode", "" + sellerCode);
            params.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    // Peticion del tipo POST
                    new JsonObjectRequest(Request.Method.POST, oUrls.actualizarPosicionesClientes, new JSONObject(params),
                            // Escuchador de la respuesta , en donde manejare la peticion al servidor
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuestaPosiciones(response);
                                }
                            },
                            // listener que gestiona los errores
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }));

        } catch (Exception ex) {

        }
    }

    /**
     * Accepts the reply when estado contains the character 1 anywhere, so 1, 10 and 21 all pass.
     * Each element carries a customer code and its new position. The local total shadows the
     * field, so the queue sum is untouched.
     */
    private void ProcesarRespuestaPosiciones(JSONObject response) {

        String state = "";
        int total = 0;

        try {

            state = response.getString("estado");

            if (state.contains("1")) {

                JSONArray positions = response.getJSONArray("posiciones");

                total = positions.length();

                if (total > 0) {

                    for (int i = 0; i < total; i++) {

                        JSONObject lobj = positions.getJSONObject(i);

                        // Actualizar posiciones de clientes
                        customers mCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(lobj.getString("customerCode"));

                        // Each returned position overwrites the stored position of one customer.
                        // A customer that is not stored is skipped.
                        if (mCustomer == null)
                            continue;
                        mCustomer.setPosition(lobj.getInt("position"));
                        mCustomersRepo.update(mCustomer);
                    }
                }
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Writes balance, pending installments, pending balance and pending days from a successful
     * payment reply; all arrive as strings and are parsed here. For example, mBalance "0.00"
     * parses to 0.0, so the customer becomes status 2 with pending 0 and quota 0, overriding the
     * pending value just set. Parse or lookup failures skip the save, but the board is still
     * refreshed.
     */
    public void updateCustomer(String mCustomerCode, String mBalance, String pending, String lBalancePendient,String lPendientsDays) {

        try {

            customers lCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(mCustomerCode);

            lCustomer.setBalance(Double.parseDouble(mBalance));
            lCustomer.setPending(Integer.parseInt(pending));
            lCustomer.setBalancePendient(Double.parseDouble(lBalancePendient));
            lCustomer.setPendientsDays(Integer.parseInt(lPendientsDays));

            if (Double.parseDouble(mBalance) <= 0.0) {

                lCustomer.setStatus(2);
                lCustomer.setPending(0);
                lCustomer.setQuota(0.0);
            }

            mCustomersRepo.update(lCustomer);

        } catch (Exception e) {

        }

        if (boardForm.oBoardForm != null) {

            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
            boardForm.oBoardForm.ActualizarDebidoCobrar();
        }

    }

    /**
     * Posts a queued expense, found by local id, to registrarGasto with its location, device and
     * battery data. On a network failure nothing is written to the expense, so it stays queued.
     * The reply goes to ProcesarRespuestaGasto.
     */
    public void sendExpense(String mIdInterface) {

        // This local shadows the field and is the copy the listeners below capture.
        utilidades oUtilidades = new utilidades();

        mGuidMovimiento = "";
        mDatosMovimiento = "";

        try {

            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            currentExpense = mExpensesRepo.GetExpenseByIdInterface(Integer.parseInt(mIdInterface));

            if (currentExpense != null) {

                // Creo la URL para enviar el registro
                urls oUrls = new urls();

                // Guid and summary feed the log entries of this send, as in sendPayment.
                mGuidMovimiento = currentExpense.getGuid();
                String mSellerCode = currentExpense.getSellerCode();
                String mTimezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
                String mComment = currentExpense.getComment();

                // Creo un HashMap para crear los parametros
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobileDate", "" + currentExpense.getDate());
                params.put("verifyDate", ""+currentExpense.getVerifyDate());
                params.put("value", "" + currentExpense.getValue());
                params.put("comment", "" + mComment);
                params.put("idexpenseType", "" + currentExpense.getIdexpenseType());
                params.put("mobileExpense", "" + currentExpense.getIdexpenses());
                params.put("sellerCode", "" + mSellerCode);
                params.put("latitude", "" + currentExpense.getLatitude());
                params.put("longitude", "" + currentExpense.getLongitude());
                params.put("address", "" + currentExpense.getAddress());
                params.put("accuracy", "" + currentExpense.getAccuracy());
                params.put("timeLocation", "" + currentExpense.getTimeLocation());
                params.put("imei", "" + currentExpense.getImei());
                params.put("gpsEnabled", "" + currentExpense.getGpsEnabled());
                params.put("networkEnabled", "" + currentExpense.getNetworkEnabled());
                params.put("batteryLevel", "" + currentExpense.getBatteryLevel());
                params.put("guid", "" + currentExpense.getGuid());
                params.put("timezone", "" + mTimezone);
                params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

                mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + mSellerCode + " comment:" + mComment + " mobileDate: " + currentExpense.getDate() + " timezone: " + mTimezone;

                String lInformacionEnvioGasto = "Registrar gasto, Datos del movimiento: " + mDatosMovimiento;

                oUtilidades.RegistrarLog(mGuidMovimiento, "RegistrarGasto", lInformacionEnvioGasto, mApp);

                VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                        // Peticion del tipo POST
                        new JsonObjectRequest(Request.Method.POST, oUrls.registrarGasto, new JSONObject(params),
                                // Escuchador de la respuesta , en donde manejare la peticion al servidor
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        ProcesarRespuestaGasto(response);
                                    }
                                },
                                // listener que gestiona los errores
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        panel_traslucido.setVisibility(View.INVISIBLE);
                                        panel_loading.setVisibility(View.INVISIBLE);

                                        Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();

                                        String mInformacioError;

                                        if (oUtilidades.HayConexionInternet()) {

                                            mInformacioError = "No se logro enviar el gasto al servidor" + " ( Si internet )";

                                        } else {

                                            mInformacioError = "No se logro enviar el gasto al servidor" + " ( No internet )";
                                        }

                                        String lInformacionEnvioGasto = mInformacioError + ", Datos del movimiento: gasto " + mDatosMovimiento;

                                        oUtilidades.RegistrarLog(mGuidMovimiento, "ErrorRegistrarGasto", lInformacionEnvioGasto, mApp);

                                        // Actualizo los clientes
                                        ActualizarClientes();
                                    }
                                }));
            }
        } catch (Exception ex) {

            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_loading.setVisibility(View.INVISIBLE);

            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();

            String lInformacionEnvioGasto = "Registrar gasto Exception: " + ex + ", Datos del movimiento: gasto" + mDatosMovimiento;

            oUtilidades.RegistrarLog(mGuidMovimiento, "ExceptionRegistrarGasto", lInformacionEnvioGasto, mApp);

            // Actualizo los clientes
            ActualizarClientes();
        }
    }

    /**
     * Reads estado, idExpense and guid before branching, so a reply missing any of them ends in
     * the catch and the expense stays queued. For any estado that has them, not only 1 and 2,
     * verifySendExpense then marks the expense sent with the server id.
     */
    private void ProcesarRespuestaGasto(final JSONObject response) {

        String lEstado;
        String lIdServer;
        String lGuid;

        try {

            lEstado = response.getString("estado");
            lIdServer = response.getString("idExpense");
            lGuid = response.getString("guid");

            switch (lEstado) {

                // 1 es registro correcto
                case EXITO:

                    // Toast
                    Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();

                    break;

                // 2 Es registro existente
                case DUPLICADO:

                    Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();

                    break;
            }

            // Actualizo el estado de Registrado.
            verifySendExpense(lIdServer, lGuid);

            // Actualizo los clientes
            ActualizarClientes();

            loadSales();

        } catch (JSONException e) {

            e.printStackTrace();
        }

        // Oculto el panel de Carga y el panel traslucido
        panel_traslucido.setVisibility(View.INVISIBLE);
        panel_loading.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the failure text as the payment's server reply without touching sent. loadSales then
     * shows it under the row, and the payment can be resent.
     */
    public void ActualizarRegistroPagoEnviadoConError(String lGuid, String lEstadoError) { // Guardo la respuesta de error en el pago

        try {

            paymentsTwo lPago = mPaymentsRepo.GetPaymentByGuidInterface(lGuid);

            lPago.setRespuestaServidor(lEstadoError);
            mPaymentsRepo.update(lPago);

        } catch (Exception e) {

        }
    }

    /**
     * Marks the expense sent and stores the server id. A non-numeric idServer or a missing record
     * leaves it unchanged, and the error is ignored.
     */
    public void verifySendExpense(String idServer, String guid) {

        try {

            expense lExpense = mExpensesRepo.GetExpenseByGuidInterface(guid);

            lExpense.setSent(1);
            lExpense.setIdExpenseServer(Integer.parseInt(idServer));
            mExpensesRepo.update(lExpense);

        } catch (Exception e) {


        }
    }

    /**
     * Reports the screen as started to ApplicationLock whenever it returns to the foreground.
     */
    @Override
    protected void onResume() {

        super.onResume();
        ApplicationLock.activityStarted();

    }

    /**
     * setContext is called with the application context before activityStopped on each pause.
     */
    @Override
    protected void onPause() {

        super.onPause();
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    /**
     * onRestart is followed by onResume, so a return from the stopped state calls activityStarted
     * in both.
     */
    @Override
    public void onRestart() {

        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
