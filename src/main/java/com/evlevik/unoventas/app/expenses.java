/*
 * Lets a seller record an expense and sends it to a server. Expense types from the local
 * repository fill a list. Tapping a row sets idexpenseType and opens the value panel, and the
 * value button checks the entry against the stored limit and opens a confirmation dialog. A
 * positive answer runs saveExpense, which inserts the row locally with location and battery
 * parameters. Unless airplane mode is on, sendExpense then posts the row with Volley, and the
 * response marks it sent with the server id before the activity closes. The flags onValue and
 * onLoading, shared by the touch, back and dialog handlers, decide whether a tap or a back press
 * closes the panel, saves or leaves the screen.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.expenseType;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.expenseTypeRepo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class expenses extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, confirmar.NoticeDialogListener {

    /**
     * Compared with the "estado" string in the server response. Any other value shows no toast,
     * but the row is still marked sent.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    Context mContext;
    /**
     * Elapsed-realtime timestamp of the last accepted tap on l_value. It starts at 0 so the first
     * tap passes.
     */
    private long mLastClickTime;
    expenseTypeRepo mExpenseTypeRepo;
    expensesRepo mExpensesRepo;
    LinearLayout l_close;

    /**
     * Set by sendExpense and read again by its asynchronous error callback to build the log entry.
     * Both are reset to "" on each send.
     */
    String mGuidMovimiento;
    String mDatosMovimiento;

    ListView op_expenses;
    ad_menu2c2b adapterExpenses;
    LinearLayout panel_traslucido;
    LinearLayout panel_value;
    LinearLayout panel_loading;
    /**
     * Only read here. While true, a back press does not finish the activity and a positive dialog
     * answer does not save.
     */
    boolean onLoading = false;
    /**
     * True while the value panel and the translucent overlay are shown. A back press or a touch on
     * the overlay then only hides them.
     */
    boolean onValue = false;
    /**
     * Read once in onCreate. When true, saveExpense keeps the new row local and unsent and closes
     * the screen without a network call.
     */
    boolean airplaneMode = false;
    EditText et_value;
    EditText et_comment;
    TextView t_dateTime;
    LinearLayout l_value;
    /**
     * Rows of [id, name] in the same order as the adapter's lists, so a list position indexes
     * straight into this array.
     */
    String[][] expensesArray;
    /**
     * Empty until a list row is tapped. Both the value check and saveExpense parse it with
     * Integer.parseInt.
     */
    String idexpenseType = "";
    String sellerCode = "";
    String lGuid;


    String lGasto = "";
    int valor = 0;
    /**
     * Scale applied only to the stored value. Entering 25 with multiplier 1000 stores 25000, while
     * the confirmation text and the limit check use 25.
     */
    int multiplier = 1;
    double lvalorGasto = 0;


    Application mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.expenses);

        mContext = getApplicationContext();
        mApp = getApplication();

        mExpenseTypeRepo = new expenseTypeRepo(getApplication());
        mExpensesRepo = new expensesRepo(getApplication());
        ApplicationLock.activityStarted();
        mLastClickTime = 0;

        // Only the exact string "true" turns airplane mode on. A missing parameter is written back
        // as "false".
        String lAirplaneMode = DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", getApplication());
        if (lAirplaneMode == null) {
            DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "false", getApplication());
        } else {
            if (lAirplaneMode.equals("true")) {
                airplaneMode = true;
            }
        }

        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_value = (LinearLayout) findViewById(R.id.panel_value);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        et_value = (EditText) findViewById(R.id.et_value);
        et_comment = (EditText) findViewById(R.id.et_comment);
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);

        utilidades util = new utilidades();

        // Shows the date and time once, when the screen is created. It is not refreshed
        // afterwards.
        t_dateTime.setText("" + util.getDateTime());


        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());

        String lMultiplier = DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication());
        // The "multiplier" parameter must hold an integer string, or parseInt throws here during
        // onCreate.
        multiplier = Integer.parseInt(lMultiplier);



        if(sellerCode == null){
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }




        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Codes 0, 1 and 4 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_OUTSIDE. Returning
        // true consumes each event, so closing happens here on release and the click listener set
        // above is not reached.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case 0:
                        // View.setBackground exists only from API 16, so older devices keep the
                        // background unchanged.
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }

                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);

                        break;
                    case 4:
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                }
                return true;
            }
        });


        l_value = (LinearLayout) findViewById(R.id.l_value);
        l_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore repeated taps within one second
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000)
                    return;

                mLastClickTime = SystemClock.elapsedRealtime();

                // Both an empty field and text that fails utilidades.isNumeric fall to the
                // incomplete-fields toast.
                if (et_value.getText().toString().length() > 0 && utilidades.isNumeric(et_value.getText().toString())) {
                    // This needs a list row to have been tapped first, so that idexpenseType holds
                    // a number.
                    lGasto = mExpenseTypeRepo.GetExpenseTypeNameByIdInterface(Integer.parseInt(idexpenseType));

                    lvalorGasto = Double.valueOf(et_value.getText().toString());
                    // The cast truncates, so 12.75 becomes 12 in the message. An entry of 0.5
                    // becomes 0 and is rejected below even though it is positive.
                    valor = (int) lvalorGasto;

                    // Queues an asynchronous balance refresh. The limit read next does not wait
                    // for it.
                    getCurrentBox update = new getCurrentBox();
                    update.updateBoxValue(mContext, mApp);

                    double limitValueExpense = DBHelperAdapter.LimiteGasto(mApp);

                    if (valor > 0) {
                        // A limit of 0 means no limit. Otherwise, with a limit of 50, an entry of
                        // 50 passes and 50.5 is refused.
                        if (limitValueExpense == 0) {
                            confirmar confirm = new confirmar();
                            if (!confirm.isVisible()) {
                                confirm.setTitulo("Registrar Gasto");
                                confirm.setMensaje("Desea registrar el gasto: " + lGasto + " por $" + valor);
                                confirm.show(getFragmentManager(), null);
                            }
                        } else {
                            if (lvalorGasto <= limitValueExpense) {

                                confirmar confirm = new confirmar();
                                if (!confirm.isVisible()) {
                                    confirm.setTitulo("Registrar Gasto");
                                    confirm.setMensaje("Desea registrar el gasto: " + lGasto + " por $" + valor);
                                    confirm.show(getFragmentManager(), null);
                                }
                            } else {
                                Toast.makeText(mContext, "El valor del gasto es mayor al valor limite habilitado", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "Valor de gasto no valido", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "" + getResources().getString(R.string.campos_incompletos), Toast.LENGTH_SHORT).show();
                }
            }
        });


        panel_traslucido.setOnClickListener(this);
        // The overlay consumes every touch, so views beneath it get none. A press while the value
        // panel is open closes both.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case 0:
                        if (onValue) {
                            onValue = false;
                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_value.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 4:
                        if (Build.VERSION.SDK_INT >= 16) {
                        }
                        break;
                }
                return true;
            }
        });


        op_expenses = (ListView) findViewById(R.id.lm_expenses);
        op_expenses.setOnItemClickListener(this);
        // Fills the list before the user can pick a type.
        loadExpenses();
    }


    /**
     * Builds four parallel per-row lists for the adapter: the type name, the "seleccionar"
     * subtitle, a fixed colour and one icon decoded once and shared by all rows. With no types the
     * list is empty.
     */
    public void loadExpenses() {

        expensesArray = getExpenses();
        ArrayList<String> expenses = new ArrayList<String>(0);
        ArrayList<String> expenses_d = new ArrayList<String>(0);
        ArrayList<String> expenses_c = new ArrayList<String>(0);
        Bitmap[] expenses_i = new Bitmap[0];
        if (expensesArray != null) {
            expenses = new ArrayList<String>(expensesArray.length);
            expenses_d = new ArrayList<String>(expensesArray.length);
            expenses_c = new ArrayList<String>(expensesArray.length);
            expenses_i = new Bitmap[expensesArray.length];
            Bitmap lExpenseIcon = BitmapFactory.decodeResource(getResources(), R.drawable.m_expenses);
            for (int i = 0; i < expensesArray.length; i++) {
                expenses.add("" + expensesArray[i][1]);
                expenses_d.add("" + getResources().getString(R.string.seleccionar));
                expenses_c.add("#78C2FF");
                expenses_i[i] = lExpenseIcon;
            }
        }

        adapterExpenses = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, expenses, expenses_d, expenses_c, expenses_i);
        op_expenses.setAdapter(adapterExpenses);
    }


    /**
     * Copies each type's id, as a string, and its name into one row. n and i move together, so the
     * row order follows the repository list.
     */
    public String[][] getExpenses() {
        List<expenseType> expenses = mExpenseTypeRepo.GetAllExpenseTypeInterfaceList();
        String[][] myExpenses = new String[expenses.size()][2];
        int n = 0;
        for (int i = 0; i < expenses.size(); i++) {
            myExpenses[n][0] = String.valueOf(expenses.get(i).getIdexpenseType());
            myExpenses[n][1] = expenses.get(i).getName();
            n++;
        }
        return myExpenses;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Only taps on the expense list open the value panel.
        if (parent.getId() == op_expenses.getId()) {
            onValue = true;
            panel_value.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);
            // The position is valid for expensesArray because the adapter was built from it in the
            // same order.
            idexpenseType = expensesArray[position][0];

        }
    }


    /**
     * Reads the seller and device parameters, inserts the expense, then finds its local id. A
     * positive id leads to a send, or in airplane mode to closing the screen. With no id the
     * screen stays open and the panels stay hidden.
     */
    public void saveExpense() {
        String lSellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        String latitude = DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude", getApplication());
        String longitude = DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude", getApplication());
        String address = DBHelperAdapter.ObtenerValorDesdeTablaParametros("address", getApplication());
        String gpsEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled", getApplication());
        String networkEnabled = DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled", getApplication());
        String timeLocation = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timeLocation", getApplication());
        String accuracy = DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy", getApplication());
        String batteryLevel = DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel", getApplication());


        utilidades util = new utilidades();

        lGuid = util.GenerarGuid();

        int idGasto = 0;
        try {
            expense gasto = new expense();
            // Non-numeric text throws here, so nothing is inserted and the error toast is shown.
            double value = Double.parseDouble(et_value.getText().toString()) * multiplier;
            gasto.setDate(util.getDateTime());
            gasto.setVerifyDate(util.getDate());
            gasto.setValue(value);
            gasto.setComment("" + et_comment.getText().toString());
            gasto.setSellerCode(lSellerCode);
            gasto.setIdexpenseType(Integer.parseInt(idexpenseType));
            // A new row starts unsent with server id 0 and status 1. VerificarEnvioDeGasto changes
            // the first two after the server accepts it.
            gasto.setIdExpenseServer(0);
            gasto.setSent(0);
            gasto.setStatus(1);

            gasto.setLatitude(latitude);
            gasto.setLongitude(longitude);
            gasto.setAddress(address);
            // Location, accuracy and battery parameters are parsed here, so a missing or malformed
            // one throws, skips the insert, and leaves idGasto at 0 so nothing is sent.
            gasto.setTimeLocation(Double.parseDouble(timeLocation));
            gasto.setGpsEnabled(gpsEnabled);
            gasto.setNetworkEnabled(networkEnabled);
            gasto.setAccuracy(Double.parseDouble(accuracy));
            // String concatenation turns a missing imei into the text "null".
            gasto.setImei("" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            gasto.setBatteryLevel(Integer.parseInt(batteryLevel));

            gasto.setGuid(lGuid);
            mExpensesRepo.insert(gasto);
            Toast.makeText(this, "" + getResources().getString(R.string.registro_guardado), Toast.LENGTH_SHORT).show();
            // The inputs are cleared once the insert has succeeded, before the id lookup.
            et_value.setText("");
            et_comment.setText("");


            String[] elements;
            elements = new String[]{gasto.getDate(), "" + gasto.getIdexpenseType(), "" + gasto.getValue()};
            // The new row's local id is looked up by date, type and value. idGasto stays 0 if the
            // lookup returns 0 or anything above throws.
            idGasto = mExpensesRepo.GetExpenseIdSavedInterface(elements);

        } catch (Exception e) {
            Toast.makeText(mContext, "Error al registrar el gasto", Toast.LENGTH_SHORT).show();
        }

        if (idGasto > 0) {
            // On the online path the screen is closed by ProcesarRespuesta. A network error leaves
            // it open.
            if (airplaneMode == false) {
                sendExpense(idGasto);


            } else {
                // The row stays stored with sent = 0. The queue owner is notified before the
                // screen closes.
                panel_traslucido.setVisibility(View.INVISIBLE);
                panel_loading.setVisibility(View.INVISIBLE);
                et_value.setText("");
                et_comment.setText("");

                Toast.makeText(mContext, "Error de envío", Toast.LENGTH_SHORT).show();
                ActualizarEnviosEnCola();
                this.finish();

            }
        }
    }

    /**
     * Loads the stored row by local id and posts its fields as a flat JSON object of strings.
     * Success goes to ProcesarRespuesta. A network error hides the panels, logs whether internet
     * was available and notifies the queue. Any exception while reading the row or building the
     * request is logged and notified the same way.
     */
    public void sendExpense(int idexpense) {

        utilidades util = new utilidades();
        mGuidMovimiento = "";
        mDatosMovimiento = "";

        try {

            expense exp = mExpensesRepo.GetExpenseByIdInterface(idexpense);
            mGuidMovimiento = exp.getGuid();
            String lSellerCode = exp.getSellerCode();
            String lTimezone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());
            String lComment = exp.getComment();

            urls url = new urls();
            // Every value is built with "" + so that it is a string, which makes null fields
            // arrive as "null".
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("mobileDate", "" + exp.getDate());
            jsonParams.put("verifyDate", "" + exp.getVerifyDate());
            jsonParams.put("value", "" + exp.getValue());
            jsonParams.put("comment", "" + lComment);
            jsonParams.put("idexpenseType", "" + exp.getIdexpenseType());
            // The local row id goes to the server along with the guid.
            jsonParams.put("mobileExpense", "" + exp.getIdexpenses());
            jsonParams.put("sellerCode", "" + lSellerCode);

            jsonParams.put("latitude", "" + exp.getLatitude());
            jsonParams.put("longitude", "" + exp.getLongitude());
            jsonParams.put("address", "" + exp.getAddress());
            jsonParams.put("accuracy", "" + exp.getAccuracy());
            jsonParams.put("timeLocation", "" + exp.getTimeLocation());
            jsonParams.put("imei", "" + exp.getImei());
            jsonParams.put("gpsEnabled", "" + exp.getGpsEnabled());
            jsonParams.put("networkEnabled", "" + exp.getNetworkEnabled());
            jsonParams.put("batteryLevel", "" + exp.getBatteryLevel());
            jsonParams.put("guid", "" + exp.getGuid());
            jsonParams.put("timezone", "" + lTimezone);
            jsonParams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            // Kept in a field so the error callback, which runs later, can add the same details to
            // its log.
            mDatosMovimiento = "Guid: " + mGuidMovimiento + " SellerCode: " + lSellerCode + " value: " + exp.getValue() + " comment: " + lComment + " mobileDate: " + exp.getDate() + " timezone: " + lTimezone;
            String log = "Registrar gasto, Datos del movimiento: " + mDatosMovimiento;
            util.RegistrarLog(mGuidMovimiento, "RegistrarGasto", log, mApp);

            // The request is only queued, so this method returns before any response arrives.
            VolleySingleton.getInstance(getApplicationContext())
                    .addToRequestQueue(new JsonObjectRequest(
                            Request.Method.POST,
                            url.registrarGasto,
                            new JSONObject(jsonParams),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuesta(response);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    panel_traslucido.setVisibility(View.INVISIBLE);
                                    panel_loading.setVisibility(View.INVISIBLE);
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                    String log2 = "";
                                    // The connectivity check only changes the log text. Handling
                                    // is the same either way.
                                    if(util.HayConexionInternet()){
                                        log2 = "No se logro enviar el gasto al servidor" + " ( Si internet )";
                                    }else{
                                        log2 = "No se logro enviar el gasto al servidor" + " ( No internet )";
                                    }
                                    log2 = log2 + ", Datos del movimiento: gasto " + mDatosMovimiento;
                                    util.RegistrarLog(mGuidMovimiento, "ErrorRegistrarGasto", log2, mApp);
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                    ActualizarEnviosEnCola();
                                }
                            }
                    ));

        } catch (Exception e) {
            String log = "Registrar gasto Exception: " + e.toString() + ", Datos del movimiento: gasto" + mDatosMovimiento;
            util.RegistrarLog(mGuidMovimiento, "ExceptionRegistrarGasto", log, mApp);
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
            ActualizarEnviosEnCola();
        }
    }


    /**
     * The response needs "estado", "idExpense" and "guid". If any is missing, a JSONException
     * skips the update and the queue notify. The activity finishes in every case.
     */
    private void ProcesarRespuesta(JSONObject response) {
        try {

            String estado = response.getString("estado");
            String idExpense = response.getString("idExpense");

            String guid = response.getString("guid");


            // Both known states lead to the row being marked sent below.
            switch (estado) {
                case EXITO:
                    Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();
                    break;
                case DUPLICADO:
                    Toast.makeText(mContext, "Registro Actualizado", Toast.LENGTH_SHORT).show();
                    break;
            }


            // The row is found by the guid the server returns, not by the local id.
            VerificarEnvioDeGasto(idExpense, guid);
            ActualizarEnviosEnCola();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        this.finish();

    }

    /**
     * boardForm.oBoardForm is a static reference. When it is null there is no one to notify and
     * nothing happens.
     */
    private void ActualizarEnviosEnCola() {
        if(boardForm.oBoardForm != null){
            boardForm.oBoardForm.setQueueNotify();
        }
    }


    /**
     * A guid with no matching row, a non-numeric idExpense or an update failure is swallowed, and
     * the row stays unsent.
     */
    public void VerificarEnvioDeGasto(String idExpense, String guid) {
        try {
            expense exp = mExpensesRepo.GetExpenseByGuidInterface(guid);
            exp.setSent(1);
            exp.setIdExpenseServer(Integer.parseInt(idExpense));
            mExpensesRepo.update(exp);
        } catch (Exception e) {

        }
    }


    /**
     * The first back press closes an open value panel. A later one leaves the screen unless
     * onLoading is set.
     */
    @Override
    public void onBackPressed() {
        if (onValue) {
            onValue = false;
            panel_traslucido.setVisibility(View.INVISIBLE);
            panel_value.setVisibility(View.INVISIBLE);
        } else {
            if (!onLoading) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        }
    }


    /**
     * Registered on l_close and the overlay, but their touch listeners consume the events and
     * handle them.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The panels are hidden before saveExpense runs, so its failure paths leave them closed.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        if (!onLoading) {
            onValue = false;
            panel_value.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);

            saveExpense();

        }
    }

    /**
     * Cancelling clears both inputs, so a retry starts from an empty form.
     */
    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
        panel_value.setVisibility(View.INVISIBLE);
        panel_traslucido.setVisibility(View.INVISIBLE);
        et_value.setText("");
        et_comment.setText("");
    }


    /**
     * ApplicationLock.activityStarted is called from onCreate, onResume and onRestart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The context is handed over before activityStopped is called in onPause.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

}
