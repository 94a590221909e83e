/*
 * Shows one customer's installments fetched from the server, with a status icon per row and a
 * header total. onCreate reads customerCode and operation from the launching intent and calls
 * downInvoices, which posts them, along with the stored database name, through the shared Volley
 * queue. ProcesarRespuesta copies each returned installment into the invoices table and then calls
 * loadInvoices, which builds the list rows and the header from that table. The loading overlay is
 * shown before the request and hidden by whichever callback ends it. ApplicationLock is told about
 * start on create, resume and restart, and about stop on pause.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class invoiceList extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    Context mContext;
    /**
     * One row per installment, with columns 0 id, 1 alias, 2 expiration, 3 value, 4 balance and 5
     * status, all kept as the strings the server sent; ProcesarRespuesta fills it and loadInvoices
     * reads it.
     */
    String[][] invoices;
    LinearLayout l_close;
    TextView t_title, t_dateTime;
    LinearLayout panel_loading, panel_traslucido;
    ListView op_invoices;
    ad_menu4c2 adapterInvoices;
    Vector v_idinvoicesTwo, v_payment, v_balance;
    /**
     * Selects which amount loadInvoices adds into the header total; only "paid", "pending" and
     * "all" add anything, so with any other value the total stays 0.
     */
    String operation = "payment";
    String customerCode = "";
    String currencySimbol = "";
    Double value = 0.0, rest = 0.0;
    /**
     * Groups by thousands and keeps at most two decimals with no forced trailing zeros, so 1234.5
     * formats as "1,234.5" and 1000 as "1,000".
     */
    DecimalFormat formateador2 = new DecimalFormat("##,###.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_list);
        mContext = getApplicationContext();
        ApplicationLock.activityStarted();

        t_title = (TextView) findViewById(R.id.t_title);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);

        v_idinvoicesTwo = new Vector();
        v_payment = new Vector();
        v_balance = new Vector();

        //Obtener Fecha y Hora del Sistema
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades utils = new utilidades();
        t_dateTime.setText("" + utils.getDateTime());

        //Obener Simbolo de Moneda
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());


        //Cerrar el Menú
        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returning true consumes every touch on the close bar, so the close happens here on
        // ACTION_UP rather than through onClick.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // PRESIONADO
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        // EN ESPERA
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // SOLTADO
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                }
                return true;
            }
        });


        //Obtener el Cliente con el que se debe mostar las formas de pago
        Bundle oBundle = getIntent().getExtras();
        // The request is only made when extras are present; without them the list and title stay
        // empty.
        if (oBundle != null) {
            customerCode = (String) oBundle.get("customerCode");
            value = 0.0;
            operation = (String) oBundle.get("operation");
            rest = 0.0;

            t_title.setText("");

            downInvoices();
        }



        //Adaptador de Lista
        op_invoices = (ListView) findViewById(R.id.lm_invoices);
        op_invoices.setOnItemClickListener(this);
    }



    public void loadInvoices() {
        Double global_value = 0.0;

        if (invoices != null) {
            int itemsTotal = invoices.length;
            ArrayList<String> l_text1 = new ArrayList<>(itemsTotal);
            ArrayList<String> l_text2 = new ArrayList<>(itemsTotal);
            ArrayList<String> l_text3 = new ArrayList<>(itemsTotal);
            ArrayList<String> l_text4 = new ArrayList<>(itemsTotal);
            ArrayList<String> l_text5 = new ArrayList<>(itemsTotal);
            ArrayList<String> l_text6 = new ArrayList<>(itemsTotal);
            ArrayList<String> l_text7 = new ArrayList<>(itemsTotal);
            Bitmap[] bits = new Bitmap[itemsTotal];
            Bitmap b_ok, b_partial, b_wait;
            Double pendiente = 0.0;


            b_ok = BitmapFactory.decodeResource(getResources(), R.drawable.ico_ok);
            b_partial = BitmapFactory.decodeResource(getResources(), R.drawable.ico_partial);
            b_wait = BitmapFactory.decodeResource(getResources(), R.drawable.ico_wait);

            for (int i=0; i<itemsTotal; i++) {
                // Pads one-character aliases to two so rows line up, e.g. "3" becomes "03"; this
                // rewrites the invoices table in place.
                if (invoices[i][1].length() == 1) {
                    invoices[i][1] = "0" + invoices[i][1];
                }


                l_text1.add(getResources().getString(R.string.cuota) + " " + invoices[i][1] + "    " + invoices[i][2]);
                // Value and balance are parsed from the server strings; a non-numeric string
                // throws NumberFormatException here, which nothing in this method catches.
                BigDecimal bdValor1 = new BigDecimal(Double.parseDouble(invoices[i][3]));
                l_text2.add(getResources().getString(R.string.valor) + " " + currencySimbol + " " + formateador2.format(bdValor1));
                pendiente = Double.parseDouble(invoices[i][4]);
                BigDecimal bdValor2 = new BigDecimal(pendiente);
                l_text3.add(getResources().getString(R.string.pendiente) + " " + currencySimbol + " " + formateador2.format(bdValor2));
                l_text4.add("");
                l_text5.add("");
                l_text6.add("");

                // Value and balance are compared as text: an equal pair means nothing has been
                // paid (wait icon); otherwise a non-zero balance is partial and a zero balance is
                // settled.
                if (invoices[i][3].equals(invoices[i][4])) {
                    bits[i] = b_wait;
                } else {
                    if (pendiente != 0) {
                        bits[i] = b_partial;
                    } else {
                        bits[i] = b_ok;
                    }
                }
                // Every row gets the same colour string in the adapter's seventh column.
                l_text7.add("#78C2FF");


                //Calcular Totales
                if (operation.equals("paid")) {
                    global_value = global_value + (Double.parseDouble(invoices[i][3]) - Double.parseDouble(invoices[i][4]));
                } else if (operation.equals("pending")) {
                    global_value = global_value + Double.parseDouble(invoices[i][4]);
                } else if (operation.equals("all")) {
                    global_value = global_value + Double.parseDouble(invoices[i][3]);
                }
                BigDecimal bdValor3 = new BigDecimal(global_value);
                // The header is rewritten on each pass, so after the loop it shows the row count
                // and the full total, e.g. "(3)  $ 1,250".
                t_title.setText("(" + itemsTotal + ")  " + currencySimbol + " " + formateador2.format(bdValor3));
            }
            // The adapter receives seven parallel lists plus the icon array, all indexed by row
            // position.
            adapterInvoices = new ad_menu4c2(this, android.R.layout.simple_list_item_1, l_text1, l_text2, l_text3, l_text4, l_text5, l_text6, l_text7, bits);
            op_invoices.setAdapter(adapterInvoices);
        }
    }

    /**
     * Shows the loading overlay before the request; ProcesarRespuesta and the error listener hide
     * it, so on an exception here it stays visible.
     */
    public void downInvoices() {
        try {
            //________________ ACTUALIZAR ETIQUETA LOADING ________________//
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);
            //______________________________________________________________//

            String url = "";
            // The database name comes from the parameters table that the launcher seeds, and is
            // sent with every request.
            String database = "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication());
            urls URL = new urls();

            //Ejecutar JSON
            Map<String, String> jsonParams = new HashMap<String, String>();
            // The customer code and operation are sent as given; the server answers with the
            // installments that match them.
            jsonParams.put("customerCode", "" + customerCode );
            jsonParams.put("operation", "" + operation);
            jsonParams.put("database", "" + database);

            //_____________________ URL_________________//
            url = URL.resumenCuotas;
            //________________________________________   //


            JsonObjectRequest jsArray = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(jsonParams), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    ProcesarRespuesta(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error no list is built; the overlay is hidden so the
                    // screen becomes usable again.
                    Toast.makeText(mContext, "Error de Envío" , Toast.LENGTH_LONG).show();
                    panel_loading.setVisibility(View.INVISIBLE);
                    panel_traslucido.setVisibility(View.INVISIBLE);
                }
            });

            //_____________________ HACER REQUEST A LA COLA _________________//
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsArray);
            //________________________________________________________________//
        } catch (Exception e) {
            Toast.makeText(mContext, "Error de Conexión", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects "estado" and, when it contains "1", a "cuotas" array whose objects carry id, alias,
     * expiration, value, balance and status. A missing key throws JSONException, which is only
     * printed, so a partly filled table is never loaded.
     */
    public void ProcesarRespuesta(JSONObject response) {
        String estado;
        try {
            estado = response.getString("estado");

            if (estado.contains("1")) {

                //Obtener array desde json
                JSONArray jsonArray = response.getJSONArray("cuotas");

                //Obtener el tamaño del array
                int itemsTotal = jsonArray.length();


                // An empty array only shows the toast and leaves any earlier table and list in
                // place.
                if (itemsTotal>0) { //Si hay datos


                    // Replaces any earlier table, so the list always reflects the latest response.
                    invoices = new String[itemsTotal][6];
                    JSONObject dato;

                    for (int i=0; i< itemsTotal; i++) {

                        dato = jsonArray.getJSONObject(i);

                        invoices[i][0] = dato.getString("id");
                        invoices[i][1] = dato.getString("alias");
                        invoices[i][2] = dato.getString("expiration");
                        invoices[i][3] = dato.getString("value");
                        invoices[i][4] = dato.getString("balance");
                        invoices[i][5] = dato.getString("status");

                    }


                    //_________ CARGAR LAS CUOTAS EN LA LISTA ________________//
                    loadInvoices();
                    //______________________________________________________________//
                } else {
                    Toast.makeText(mContext, "" + getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(mContext, "" + getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //________________ ACTUALIZAR ETIQUETA LOADING ________________//
        panel_loading.setVisibility(View.INVISIBLE);
        // Runs after the try block, so the overlay is hidden on success, on an empty result and on
        // a JSONException.
        panel_traslucido.setVisibility(View.INVISIBLE);
        //______________________________________________________________//
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The context is handed over before the stop is reported; onResume and onRestart report
        // the start again.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
