/*
 * Shows a customer's loans. onCreate reads the customerCode extra and calls downLoans, which posts
 * a JSON request through the shared Volley queue. The reply goes to ProcesarRespuesta, which
 * copies the prestamos array into the loans matrix and calls loadLoans. loadLoans builds the row
 * texts, the status icons and a title with the count and total, then binds them to the list
 * through ad_menu_historial. Tapping a row opens historialPayments with that row's idloan, so
 * parsing, display and row taps all depend on the same loans matrix.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.evlevik.unoventas.adapter.ad_menu_historial;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pantalla de historial de préstamos del cliente
 */
public class historialLoans extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Holds the application context rather than the activity; the toasts and
     * ApplicationLock.setContext receive this one.
     */
    Context mContext;//Context
    LinearLayout panel_loading;
    LinearLayout panel_traslucido;

    //Lista de Prestamos
    ListView op_loans;
    ad_menu_historial adapterLoans;
    /**
     * Filled by ProcesarRespuesta with one row of six strings per loan. It stays null until a
     * non-empty reply arrives, and loadLoans draws nothing while it is null.
     */
    String[][] loans;

    LinearLayout l_close;
    TextView t_title;
    TextView t_dateTime;

    /**
     * Taken from the intent extras; when the intent has no extras it stays empty and no request is
     * sent at all.
     */
    String customerCode = "";
    String currencySimbol = "";

    //Vector donde se almacenan los dtos
    Vector v_idinvoicesTwo;
    Vector v_payment;
    Vector v_balance;

    Double value = 0.0;
    Double rest = 0.0;

    /**
     * Groups thousands and keeps at most two decimals with no trailing zeros: 1234.5 gives
     * "1,234.5", 1234.567 gives "1,234.57", 2000 gives "2,000".
     */
    DecimalFormat formateador2 = new DecimalFormat("##,###.##");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_list);
        mContext = getApplicationContext();
        ApplicationLock.activityStarted();

        //Inicializar Titulo
        t_title = (TextView)findViewById(R.id.t_title);
        panel_loading = (LinearLayout)findViewById(R.id.panel_loading);
        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);


        v_idinvoicesTwo = new Vector();
        v_payment = new Vector();
        v_balance = new Vector();

        //Obtener simbolo de moneda
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol",getApplication());

        //Inicializar imagen boton salir
        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);

        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades util = new utilidades();
        t_dateTime.setText(""+util.getDateTime());


        // Returning true consumes every touch event, so the view's own click handling, including
        // the onClick set above, is not reached; closing happens here on ACTION_UP instead.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()){

                    case MotionEvent.ACTION_DOWN:
                        //Establecer imagen boton presionado
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }

                        break;

                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        //Establecer imagen boton normal
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }

                        //Finalizar Activity
                        finish();
                        overridePendingTransition(R.anim.right_in,R.anim.right_out);
                        break;

                }
                return true;
            }
        });




        // With no extras nothing is downloaded, and the title keeps whatever the layout shows.
        Bundle extras = this.getIntent().getExtras();
        if(extras!=null){

            //Obtener codigo del cliente y descargar sus prestamos
            customerCode = (String) extras.get("customerCode");
            value = 0.0;
            rest = 0.0;
            t_title.setText("");

            // The request is queued before op_loans is looked up below. loadLoans uses op_loans,
            // so it relies on the reply being handled after onCreate has finished.
            downLoans();
        }

        //Inicializar Lista
        op_loans = (ListView)findViewById(R.id.lm_invoices);
        op_loans.setOnItemClickListener(this);
    }

    /**
     * Turns each loans row into parallel list entries at the same index: top and bottom date
     * lines, three label/amount pairs (neto, valor, saldo from columns 3, 4, 5), a color and an
     * icon. The adapter reads these lists by position, so every list must get exactly one entry
     * per loan.
     */
    public void loadLoans(){

        Double total = 0.0;

        //Si la consulta es exitosa--------------------------------------------------------------------------------------
        if(loans != null){

            Integer tamano = loans.length;

            ArrayList<String> arrayTextoSuperior = new ArrayList<>(tamano);
            ArrayList<String> arrayTextoInferior = new ArrayList<>(tamano);

            ArrayList<String> arrayTextoRegistro1 = new ArrayList<>(tamano);
            ArrayList<String> arrayTextoCantidadRegistro1 = new ArrayList<>(tamano);

            ArrayList<String> arrayTextoRegistro2 = new ArrayList<>(tamano);
            ArrayList<String> arrayTextoCantidadRegistro2 = new ArrayList<>(tamano);

            ArrayList<String> arrayTextoRegistro3 = new ArrayList<>(tamano);
            ArrayList<String> arrayTextoCantidadRegistro3 = new ArrayList<>(tamano);

            ArrayList<String> arrayColor = new ArrayList<>(tamano);
            Bitmap[] iconos = new Bitmap[tamano];

            Bitmap bm_ok = BitmapFactory.decodeResource(getResources(),R.drawable.ico_ok);
            Bitmap bm_partial = BitmapFactory.decodeResource(getResources(),R.drawable.ico_partial);

            BigDecimal numero;

            for (int i = 0; i < tamano; i++) {

                //Validar si tiene 1 digito
                if(loans[i][1].length()==1){loans[i][1]="0"+loans[i][1];}
                arrayTextoSuperior.add(""+getResources().getString(R.string.fecha_prestamo)+" "+loans[i][1]);

                arrayTextoInferior.add(""+getResources().getString(R.string.fecha_ultimo_movimiento)+" "+loans[i][2]);

                arrayTextoRegistro1.add(""+getResources().getString(R.string.neto));
                // The string is parsed as a double and wrapped in a BigDecimal only for
                // formatting; the same parse is repeated for columns 4 and 5.
                numero = new BigDecimal(Double.parseDouble(loans[i][3]));
                arrayTextoCantidadRegistro1.add(currencySimbol+" "+formateador2.format(numero));//neto

                arrayTextoRegistro2.add(""+getResources().getString(R.string.valor));
                numero = new BigDecimal(Double.parseDouble(loans[i][4]));
                arrayTextoCantidadRegistro2.add(currencySimbol+" "+formateador2.format(numero));//valor

                arrayTextoRegistro3.add(""+getResources().getString(R.string.saldo));
                numero = new BigDecimal(Double.parseDouble(loans[i][5]));
                arrayTextoCantidadRegistro3.add(currencySimbol+" "+formateador2.format(numero));//saldo

                //Validar iconos: saldo cero = pagado, otro = parcial
                Double val = Double.valueOf(Double.parseDouble(loans[i][5]));
                if(val==0){
                    iconos[i] = bm_ok;
                }else{
                    iconos[i] = bm_partial;
                }

                //Color del registro
                arrayColor.add("#78C2FF");

                //Calcular total
                total = total + Double.parseDouble(loans[i][4]);
                // The running sum of column 4 is rewritten into the title on every pass, so after
                // the loop it shows the count and the full total: values "100.5" and "200" with
                // symbol S give "(2)  S 300.5".
                numero = new BigDecimal(total);
                t_title.setText("("+tamano+")  "+currencySimbol+" "+formateador2.format(numero));

            }

            //Cargar el Adaptador-----------------------------------------------------------------------------
            adapterLoans = new ad_menu_historial(this,android.R.layout.simple_list_item_1, arrayTextoSuperior,  arrayTextoInferior,
                    arrayTextoRegistro1,  arrayTextoCantidadRegistro1, arrayTextoRegistro2,  arrayTextoCantidadRegistro2,
                    arrayTextoRegistro3,  arrayTextoCantidadRegistro3, arrayColor, iconos);

            //Cargar la Lista
            op_loans.setAdapter(adapterLoans);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int posicion, long id) {

        // Only reacts to taps from the loans list. The position indexes loans directly, and the
        // idloan from column 0 is the extra historialPayments reads in its onCreate.
        if(a.getId()==op_loans.getId()){
            Intent i = new Intent(this, historialPayments.class);
            i.putExtra("idloan",loans[posicion][0]);
            startActivity(i);
            overridePendingTransition(R.anim.left_in,R.anim.left_out);
        }
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Posts sellerCode, customerCode and database as a JSON body to Url.historialLoans, showing
     * the loading panels first. The panels are hidden again in ProcesarRespuesta or on error.
     */
    public void downLoans(){

        // The catch covers exceptions thrown while building or queuing the request; the server
        // reply or a network failure arrives later through the two listeners.
        try
        {

            //Mostrar Mensaje de cargando
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            //Endpoint de url-------------------------------------------------------------------------
            urls Url = new urls();

            // Each value is prefixed with "" so the map holds strings only; a null from the local
            // database becomes the text "null" instead of an absent value.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("sellerCode", ""+DBHelperAdapter.ObtenerSellerCode(getApplication()));
            params.put("customerCode", ""+customerCode);
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));

            //Agregar Peticion a la cola-----------------------------------------------------------------------------------------------------------------------------------------
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            Url.historialLoans,
                            new JSONObject(params),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuesta(response);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // This path does not reach ProcesarRespuesta, so the loading
                                    // panels are hidden here.
                                    panel_loading.setVisibility(View.INVISIBLE);
                                    panel_traslucido.setVisibility(View.INVISIBLE);
                                    Toast.makeText(mContext,"Error de Envío",Toast.LENGTH_LONG).show();
                                }
                            }
                    )
            );

        }
        catch(Exception ex){
            Toast.makeText(mContext,"Error de Conexión",Toast.LENGTH_LONG).show();
        }

    }

    //Respuesta JSON
    public void ProcesarRespuesta(JSONObject response) {

        try {

            // contains means any estado with a "1" in it counts as success, for example "1" or
            // "10"; anything else shows the no-results toast.
            if(response.getString("estado").contains("1")){//Estado: consulta exitosa

                //Consultar
                JSONArray array = response.getJSONArray("prestamos");
                int filas = array.length();
                // An empty array only shows a toast, and loans keeps its previous value (null on a
                // first load).
                if(filas > 0) {

                    // A new matrix replaces the old one, so rows from an earlier reply never mix
                    // with this one.
                    loans = new String[filas][6];

                    //Estructura de la matriz de Prestamos
                    //[0]----idloan
                    //[1]----date
                    //[2]----latest
                    //[3]----neto
                    //[4]----value
                    //[5]----balance

                    for (int i = 0; i < filas; i++) {
                        JSONObject rec = array.getJSONObject(i);
                        loans[i][0] = rec.getString("idloan");
                        loans[i][1] = rec.getString("date");
                        loans[i][2] = rec.getString("latest");
                        loans[i][3] = rec.getString("neto");
                        loans[i][4] = rec.getString("value");
                        loans[i][5] = rec.getString("balance");

                    }

                    // Runs only after every row is copied, because loadLoans reads all six columns
                    // of each row.
                    loadLoans();

                }else{
                    //No hay prestamos
                    Toast.makeText(mContext, ""+getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
                }

            }else{
                //Consulta sin resultados
                Toast.makeText(mContext, ""+getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
            }

        }
        catch (JSONException e){
            // Reached when a key such as estado, prestamos or one of the loan fields is missing.
            // Execution then falls through to hiding the panels, so the loading overlay is cleared
            // on this path as well.
            e.printStackTrace();
        }

        //Ocultar panel de Cargando
        panel_loading.setVisibility(View.INVISIBLE);
        panel_traslucido.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onBackPressed() {

        //Finalizar Activity
        finish();
        // Back uses the same right_in/right_out transition as the close button, so both exits look
        // alike.
        overridePendingTransition(R.anim.right_in,R.anim.right_out);
    }


    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause passes the application context to ApplicationLock before reporting the stop,
        // matching the activityStarted calls made in onCreate, onRestart and onResume.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

}
