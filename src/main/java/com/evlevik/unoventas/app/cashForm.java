/*
 * Shows a day-end cash summary fetched from a server and lets the seller close the current day.
 * onCreate reads the seller code, currency symbol and multiplier from the local parameter table,
 * wires the buttons, then calls getResume, whose reply ProcesarRespuestaCaja turns into the
 * summary text. The next button asks for confirmation through a confirmar dialog, and a positive
 * answer calls sendCierre; its reply goes to ProcesarRespuestaCierre, which marks the local day
 * closed via SetCierreDia. The loading panel and the translucent overlay are shown while a request
 * is pending and hidden on the success, error and exception paths below, and ApplicationLock is
 * told about each lifecycle start and stop.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class cashForm extends Activity implements View.OnClickListener, confirmar.NoticeDialogListener{

    TextView t_texto, t_dateTime;
    LinearLayout l_close, l_next, l_value, panel_traslucido, panel_value, panel_loading;
    EditText et_value;
    Context mContext;
    Application mApp;
    /**
     * sellerCode is sent in both request bodies, and currencySimbol is put before every amount in
     * the summary text.
     */
    String sellerCode = "", currencySimbol = "";
    /**
     * Parsed with Integer.parseInt in onCreate, so a missing or non-numeric parameter throws
     * NumberFormatException there and aborts the screen.
     */
    int multiplier = 1;
    /**
     * onValue means the value panel is open, so back closes that panel first; onLoading, while
     * true, keeps both the value panel and the screen from being closed.
     */
    boolean onLoading = false, onValue = false;
    /**
     * Groups thousands and keeps at most two decimals, e.g. 1234567.891 formats as "1,234,567.89"
     * where the default locale uses comma grouping and point decimals.
     */
    DecimalFormat formateador0 = new DecimalFormat("##,###.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_form);
        mContext = getApplicationContext();
        mApp = getApplication();
        // Marks this activity as started for ApplicationLock; paired with activityStopped in
        // onPause.
        ApplicationLock.activityStarted();

        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);
        panel_value = (LinearLayout)findViewById(R.id.panel_value);
        panel_loading = (LinearLayout)findViewById(R.id.panel_loading);
        t_texto = (TextView)findViewById(R.id.t_texto);
        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades u = new utilidades();
        // The date and time are set once at creation and are not refreshed while the screen stays
        // open.
        t_dateTime.setText("" + u.getDateTime());
        et_value = (EditText)findViewById(R.id.et_value);
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());
        multiplier = Integer.parseInt(DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication()));

        // A second lookup when the first returned null; if it is still null, the requests send the
        // text "null", because the value is concatenated onto "".
        if(sellerCode == null) {
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Down shows the pressed background and up restores it, then leaves with the slide
        // animation; returning true consumes the events, so the empty onClick is never reached
        // through this view.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // setBackground only exists from API level 16, so older devices keep their
                        // default background.
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                }
                return true;
            }
        });

        l_next = (LinearLayout)findViewById(R.id.l_next);
        l_next.setOnClickListener(this);
        l_next.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_next.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    // The close-day dialog is offered only while utilidades reports the day as
                    // open; otherwise a toast says it is already closed.
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_next.setBackground(getResources().getDrawable(R.drawable.selected_false));

                        utilidades u = new utilidades();
                        if (u.VerificarDiaAbierto(mApp)) {
                            // This activity implements confirmar.NoticeDialogListener, whose
                            // positive callback is what sends the closure.
                            confirmar frag = new confirmar();
                            frag.setTitulo("Cerrar el día");
                            frag.setMensaje("Desea cerrar el dia actual");
                            frag.show(getFragmentManager(), null);
                        } else {
                            Toast.makeText(mContext, "El dia ya se encuentra cerrado", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_next.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                }
                return true;
            }
        });

        l_value = (LinearLayout)findViewById(R.id.l_value);
        l_value.setOnClickListener(this);
        l_value.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_value.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_value.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        // The value panel is hidden only when et_value holds text and no load is
                        // in progress; an empty field just shows the incomplete-fields message.
                        if(et_value.getText().toString().length() > 0) {
                            if(!onLoading) {
                                onValue = false;
                                panel_value.setVisibility(LinearLayout.INVISIBLE);
                            }
                        } else {
                            Toast.makeText(mContext, "" + getResources().getString(R.string.campos_incompletos), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16)
                            l_value.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                }
                return true;
            }
        });

        // The overlay is made visible over the content while a request runs, so swallowing its
        // touches keeps the buttons underneath inert until it is hidden again.
        panel_traslucido.setOnClickListener(this);
        // Consumes touches so views behind the overlay do not receive them
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        getResume();
    }

    /**
     * Shows the loading panel and overlay, then POSTs sellerCode, timezone and database (the
     * latter two read from the parameter table) to the summary URL. A reply goes to
     * ProcesarRespuestaCaja, which hides the panels itself; a Volley error shows a toast and hides
     * them here.
     */
    public void getResume() {
        try {
            panel_loading.setVisibility(LinearLayout.VISIBLE);
            panel_traslucido.setVisibility(LinearLayout.VISIBLE);
            urls u = new urls();

            Map jsonParams = new HashMap();
            jsonParams.put("sellerCode", "" + sellerCode);
            jsonParams.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            jsonParams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            // The map becomes the JSON body, e.g.
            // {"sellerCode":"...","timezone":"...","database":"..."}, each value forced to a
            // string by the "" prefix.
            JSONObject jobject = new JSONObject(jsonParams);

            JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                    u.resumenCierre,
                    jobject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ProcesarRespuestaCaja(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(mContext, "Error de Envío", Toast.LENGTH_SHORT).show();
                            panel_loading.setVisibility(LinearLayout.INVISIBLE);
                            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
                        }
                    }
            );

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(myReq);
        } catch (Exception e) {
            Toast.makeText(mContext, "Error de Conexión", Toast.LENGTH_SHORT).show();
            panel_loading.setVisibility(LinearLayout.INVISIBLE);
            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
        }
    }

    /**
     * Builds the multi-line summary only when "estado" contains "1"; because contains is used,
     * values such as "10" also pass. A missing "estado" or count field throws JSONException, which
     * leaves the previous text in place.
     */
    public void ProcesarRespuestaCaja(JSONObject jobject) {
        try {
            if(jobject.getString("estado").contains("1")) {
                // The three client counts are shown as raw strings without number formatting.
                String texto = getResources().getString(R.string.clientes_programados) + " \t\t" + jobject.getString("clientes");
                texto += "\n" + getResources().getString(R.string.r_clientes_visitados) + " \t\t" + jobject.getString("visitados");
                texto += "\n" + getResources().getString(R.string.r_clientes_pendientes) + " \t\t" + jobject.getString("pendientes");

                // A missing key, JSON null or empty string all become "0", so an absent
                // cajaInicial is shown as the currency symbol followed by 0.
                String l_caja = jobject.isNull("cajaInicial") ? "0" : jobject.getString("cajaInicial").isEmpty() ? "0" :  jobject.getString("cajaInicial");
                // The value passes through a double before formatting, e.g. "1500.5" prints as
                // "1,500.5"; a non-numeric string throws NumberFormatException, which the
                // JSONException catch below does not handle.
                BigDecimal  dValue = new BigDecimal(Double.parseDouble(l_caja));
                texto += "\n\n" + getResources().getString(R.string.caja_inicial) + " \t\t" +  currencySimbol + " " + formateador0.format(dValue);

                String l_ingresos = jobject.isNull("ingresos") ? "0" : jobject.getString("ingresos").isEmpty() ? "0" :  jobject.getString("ingresos");
                dValue = new BigDecimal(Double.parseDouble(l_ingresos));
                texto += "\n\n" + getResources().getString(R.string.ingresos) + " \t\t" + currencySimbol + " " + formateador0.format(dValue);

                String l_cobrado = jobject.isNull("cobrado") ? "0" : jobject.getString("cobrado").isEmpty() ? "0" :  jobject.getString("cobrado");
                dValue = new BigDecimal(Double.parseDouble(l_cobrado));
                texto += "\n" + getResources().getString(R.string.cobrado) + " \t\t" + currencySimbol + " " + formateador0.format(dValue);

                String l_retiros = jobject.isNull("retiros") ? "0" : jobject.getString("retiros").isEmpty() ? "0" :  jobject.getString("retiros");
                dValue = new BigDecimal(Double.parseDouble(l_retiros));
                texto += "\n\n" + getResources().getString(R.string.retiros) + " \t\t" + currencySimbol + " " + formateador0.format(dValue);

                String l_nprestamos = jobject.isNull("prestamos") ? "0" : jobject.getString("prestamos").isEmpty() ? "0" :  jobject.getString("prestamos");
                dValue = new BigDecimal(Double.parseDouble(l_nprestamos));
                texto += "\n" + getResources().getString(R.string.prestamos_nuevos) + " \t\t" + currencySimbol + " " + formateador0.format(dValue);

                String l_gastos = jobject.isNull("gastos") ? "0" : jobject.getString("gastos").isEmpty() ? "0" :  jobject.getString("gastos");
                dValue = new BigDecimal(Double.parseDouble("" + l_gastos));
                texto += "\n" + getResources().getString(R.string.r_gastos) + " \t\t" + currencySimbol + " " + formateador0.format(dValue);

                // "caja" is the closing total and is displayed as the server sends it; nothing
                // here adds up the amounts above.
                String l_ctotal = jobject.isNull("caja") ? "0" : jobject.getString("caja").isEmpty() ? "0" :  jobject.getString("caja");
                dValue = new BigDecimal(Double.parseDouble("" + l_ctotal));
                texto += "\n\n" + getResources().getString(R.string.r_caja_final) + " \t\t" + currencySimbol + " " + formateador0.format(dValue);

                t_texto.setText("" + texto);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after a successful summary, a non-"1" estado, or a JSONException; the panels are
        // hidden in each of these cases.
        panel_loading.setVisibility(LinearLayout.INVISIBLE);
        panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
    }

    /**
     * Same request body and panel handling as getResume, but POSTed to the cash-closure URL, with
     * the reply handled by ProcesarRespuestaCierre.
     */
    public void sendCierre() {
        try {
            panel_loading.setVisibility(LinearLayout.VISIBLE);
            panel_traslucido.setVisibility(LinearLayout.VISIBLE);
            urls u = new urls();

            Map jsonParams = new HashMap();
            jsonParams.put("sellerCode", "" + sellerCode);
            jsonParams.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            jsonParams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));
            JSONObject jobject = new JSONObject(jsonParams);

            JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                    u.realizarCierreCaja,
                    jobject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ProcesarRespuestaCierre(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(mContext, "Error de Envío", Toast.LENGTH_SHORT).show();
                            panel_loading.setVisibility(LinearLayout.INVISIBLE);
                            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
                        }
                    }
            );

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(myReq);
        } catch (Exception e) {
            Toast.makeText(mContext, "Error de Conexión", Toast.LENGTH_SHORT).show();
            panel_loading.setVisibility(LinearLayout.INVISIBLE);
            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
        }
    }

    /**
     * Only an "estado" containing "1" shows the sent message and records the closed day locally;
     * any other value shows the connection-error message and leaves the local state unchanged.
     */
    public void ProcesarRespuestaCierre(JSONObject jobject) {
        try {
            if(jobject.getString("estado").contains("1")) {
                Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();
                SetCierreDia();
            } else {
                Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        panel_loading.setVisibility(LinearLayout.INVISIBLE);
        panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
    }

    /**
     * Loads the myInfo row with id 1, sets its current date state to "close" and saves it. It runs
     * only after the server confirms the closure, so a failed request leaves the day open locally.
     */
    private void SetCierreDia() {
        myInfoRepo mir = new myInfoRepo(getApplication());
        myInfo oMyInfo = mir.GetMyInfoByIdInterface(1);
        oMyInfo.setCurrentDateState("close");
        mir.update(oMyInfo);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open value panel together with the overlay; a later one
        // leaves the screen with the slide animation unless a load is in progress.
        if(onValue) {
            onValue = false;
            panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
            panel_value.setVisibility(LinearLayout.INVISIBLE);
        } else {
            if (!onLoading) {
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        }
    }

    /**
     * Intentionally empty: every registered view handles its taps in a touch listener that
     * consumes the event.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        // The closure request is queued and this screen finishes at once without waiting for the
        // reply; the static boardForm instance, when set, is finished as well.
        sendCierre();
        finish();
        if(boardForm.oBoardForm != null){
            boardForm.oBoardForm.finish();
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {

    }

    // Always call this in onResume()
    @Override
    protected void onResume() {
        super.onResume();
        // The same notice is also sent in onCreate and onRestart, so ApplicationLock hears of
        // every return to the foreground.
        ApplicationLock.activityStarted(); // This will be called each time an activity appears on foreground or resumed
    }
    // Always call this in onPause()
    @Override
    protected void onPause() {
        super.onPause();
        // The context and application are handed to ApplicationLock before it is told the activity
        // stopped.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }
    @Override
    public void onRestart(){
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
