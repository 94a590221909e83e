/*
 * Shows the payments of one loan. onCreate reads the idloan extra, which historialLoans puts on
 * the intent when a loan row is tapped, and downPayments posts it with the database name through
 * the shared Volley queue. ProcesarRespuesta copies the pagos array into the pagos matrix and
 * calls loadPayments. loadPayments builds one row per payment with a shared icon, writes the
 * payment count and summed value into the title, and binds the rows through ad_menu3c2.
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
import com.evlevik.unoventas.adapter.ad_menu3c2;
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
 * Pantalla de historial de pagos de un préstamo
 */
public class historialPayments extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    Context mContext;//Context
    LinearLayout panel_loading;
    LinearLayout panel_traslucido;

    //Lista de Pagos
    ListView op_payments;
    ad_menu3c2 adapterPayments;
    /**
     * Filled by ProcesarRespuesta; columns 0 to 2 hold the fields listed there. It stays null
     * until a non-empty reply arrives, and loadPayments draws nothing while it is null.
     */
    String[][] pagos;

    LinearLayout l_close;
    TextView t_title;
    TextView t_dateTime;

    /**
     * Set from the intent extra; when there are no extras it stays empty and downPayments is never
     * called.
     */
    String idloan = "";
    String currencySimbol = "";

    //Vector donde se almacenan los dtos
    Vector v_idinvoicesTwo;
    Vector v_payment;
    Vector v_balance;

    Double value = 0.0;
    Double rest = 0.0;

    /**
     * Same pattern as the loans screen: 50 gives "50", 1500.25 gives "1,500.25", 0.005 gives "0"
     * (half-even rounding at two decimals).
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

        //Mostrar fecha y hora
        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades util = new utilidades();
        t_dateTime.setText(""+util.getDateTime());

        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol",getApplication());

        //Inicializar imagen boton salir
        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);

        // Returning true consumes all touch events, so the empty onClick registered above never
        // runs; the screen closes on ACTION_UP here.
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


        Bundle extras = this.getIntent().getExtras();
        // Without extras no request is made and the list stays empty.
        if(extras!=null){

            //Obtener id del prestamo y descargar sus pagos
            idloan = (String) extras.get("idloan");
            value = 0.0;
            rest = 0.0;
            t_title.setText("");

            // The request is queued before op_payments is assigned below. loadPayments uses that
            // field, so it relies on the reply being handled after onCreate has returned.
            downPayments();
        }

        //Inicializar Lista
        op_payments = (ListView)findViewById(R.id.lm_invoices);
        op_payments.setOnItemClickListener(this);
    }

    /**
     * Builds three parallel text lists, a color list and an icon array with one entry per payment
     * at the same index. ad_menu3c2 reads them by position, so their lengths must match
     * pagos.length.
     */
    public void loadPayments(){

        Double total = 0.0;

        //Si la consulta es exitosa--------------------------------------------------------------------------------------
        if(pagos != null){

            Integer tamano = pagos.length;

            ArrayList<String> arrayTextoSuperior = new ArrayList<>(tamano);
            ArrayList<String> arrayTextoInferior = new ArrayList<>(tamano);
            ArrayList<String> arrayTextoCantidadInferior = new ArrayList<>(tamano);

            ArrayList<String> arrayColor = new ArrayList<>(tamano);
            Bitmap[] iconos = new Bitmap[tamano];

            Bitmap bm_pago = BitmapFactory.decodeResource(getResources(),R.drawable.ico_pago);

            BigDecimal numero;

            for (int i = 0; i < tamano; i++) {

                //Validar si tiene 1 digito
                if(pagos[i][1].length()==1){pagos[i][1]="0"+pagos[i][1];}
                arrayTextoSuperior.add(""+getResources().getString(R.string.pago));

                arrayTextoInferior.add(""+getResources().getString(R.string.fecha_pago)+" "+pagos[i][1]);

                // Column 2 holds the payment value; it is parsed as a double and formatted with
                // the currency symbol in front.
                numero = new BigDecimal(Double.parseDouble(pagos[i][2]));
                arrayTextoCantidadInferior.add(currencySimbol+" "+formateador2.format(numero));//valor


                // A single bitmap, decoded once before the loop, is shared by every row.
                iconos[i] = bm_pago;


                //Color del registro
                arrayColor.add("#78C2FF");

                //Calcular total
                total = total + Double.parseDouble(pagos[i][2]);
                // The title is rewritten on each pass and ends with the full sum: payments "40"
                // and "60.75" with symbol S give "(2)  S 100.75".
                numero = new BigDecimal(total);
                t_title.setText("("+tamano+")  "+currencySimbol+" "+formateador2.format(numero));

            }

            //Cargar el Adaptador-----------------------------------------------------------------------------
            adapterPayments = new ad_menu3c2(this,android.R.layout.simple_list_item_1, arrayTextoSuperior, arrayTextoInferior,arrayTextoCantidadInferior,
                    arrayColor, iconos);

            //Cargar la Lista
            op_payments.setAdapter(adapterPayments);

        }
    }

    /**
     * Taps on payment rows start nothing, so navigation stops at this screen.
     */
    @Override
    public void onItemClick(AdapterView<?> a, View v, int posicion, long id) {


    }


    @Override
    public void onClick(View view) {

    }

    public void downPayments(){

        // Catches exceptions raised while the request is built or queued; replies and network
        // failures arrive through the listeners below.
        try
        {

            //Mostrar Mensaje de cargando
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            //Endpoint de url-------------------------------------------------------------------------
            urls Url = new urls();

            HashMap<String, String> params = new HashMap<String, String>();
            // The "" prefix keeps every map value a string, so a null idloan is sent as the text
            // "null".
            params.put("idloan", ""+idloan);
            params.put("database", ""+DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));

            //Agregar Peticion a la cola-----------------------------------------------------------------------------------------------------------------------------------------
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            Url.historialPayments,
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
                                    // ProcesarRespuesta is skipped here, so the loading panels are
                                    // hidden directly.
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

            // Any estado containing "1" is treated as success; other values show the no-results
            // toast.
            if(response.getString("estado").contains("1")){//Estado: consulta exitosa

                //Consultar
                JSONArray array = response.getJSONArray("pagos");
                int filas = array.length();
                // With an empty pagos array only a toast is shown, and any earlier matrix is left
                // as it was.
                if(filas > 0) {

                    // A fresh matrix replaces the previous one, so a reply never mixes with rows
                    // from an earlier one.
                    pagos = new String[filas][6];

                    //Estructura de la matriz de Pagos
                    //[0]----idpayment
                    //[1]----date
                    //[2]----value


                    for (int i = 0; i < filas; i++) {
                        JSONObject rec = array.getJSONObject(i);
                        pagos[i][0] = rec.getString("idpayment");
                        pagos[i][1] = rec.getString("date");
                        pagos[i][2] = rec.getString("value");


                    }

                    // Called only after all rows are copied, since loadPayments reads columns 1
                    // and 2 of every row.
                    loadPayments();

                }else{
                    //No hay pagos
                    Toast.makeText(mContext, ""+getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
                }

            }else{
                //Consulta sin resultados
                Toast.makeText(mContext, ""+getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
            }

        }
        catch (JSONException e){
            // A missing key (estado, pagos, or a payment field) lands here. The code after the
            // catch still hides the loading panels.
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
        // Back and the close button both finish with the right_in/right_out animation.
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
        // The application context is handed to ApplicationLock before activityStopped is reported,
        // mirroring the activityStarted calls in onCreate, onRestart and onResume.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
