/*
 * Looks up a customer by NIT and shows the loan summary that the server returns. onCreate wires
 * the views. When the screen is launched with extras, it fills the field from the "nit" extra and
 * queries at once; otherwise releasing a touch on the query button validates the field and
 * queries. sendConsulta posts the NIT and a database name through the shared Volley queue. The
 * success callback runs ProcesarRespuesta, which branches on "existe" to existeCliente or
 * noExisteCliente, and existeCliente branches on "status" to activo or disponible. Each branch
 * writes into the shared TextViews and tints the header, and the lifecycle callbacks report start
 * and stop to ApplicationLock.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.utils.utilidades;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks are handled by the touch listeners registered in onCreate; the two interface methods here
 * have empty bodies.
 */
public class consulta extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {

    TextView t_dateTime;
    TextView t_nombre,t_unidad,t_estado,t_total_prestamos,t_ultimo_prestamo,t_cumplidos,t_vencidos,t_demora_max;
    TextView des_ultimo,sub_t_ultimo_prestamo;
    EditText et_nit;
    Button b_consultar;
    LinearLayout l_close,l_historial,l_head,l_body,l_otros;
    /**
     * NIT taken from the launching Intent's extras and copied into et_nit.
     */
    String nit_extra;
    // exist
    private final String EXISTE = "1";
    private final String NO_EXISTE = "2";

    //statusUser
    private final String ACTIVO = "1";
    private final String DISPONIBLE = "2";

    //disponible
    private final String A_TIEMPO = "1";
    private final String MENOR_10 = "2";
    private final String MAYOR_10 = "3";

    private long mLastClickTime;
    Context mContext;
    /**
     * Static reference to the current instance, overwritten each time a new screen is created.
     */
    public static consulta oConsulta;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consulta);

        // Application context used by the error toast and passed to ApplicationLock in onPause.
        mContext =getApplicationContext();
        oConsulta=this;

        // Paired with activityStopped in onPause; onResume and onRestart report the start again.
        ApplicationLock.activityStarted();
        mLastClickTime=0;
        et_nit = (EditText) (findViewById(R.id.et_nit));

        // With extras present, the query is sent before the result views below are looked up; its
        // response is handled later, in a callback.
        Bundle objetoEnviado = getIntent().getExtras();
        if(objetoEnviado != null){
            // The extra is cast to String, so a non-String value under "nit" throws
            // ClassCastException.
            nit_extra      = (String) objetoEnviado.get("nit");
            et_nit.setText(nit_extra);
            sendConsulta();
        }

        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades util = new utilidades();
        // The timestamp is set once at creation and is not refreshed.
        t_dateTime.setText("" + util.getDateTime());

        //field
        et_nit =(EditText) findViewById(R.id.et_nit);

        //layouts
        l_historial = (LinearLayout) findViewById(R.id.l_historial);
        l_head =(LinearLayout) findViewById(R.id.l_head);
        l_body =(LinearLayout) findViewById(R.id.l_body);
        l_otros =(LinearLayout) findViewById(R.id.l_otros);

        //textviews
        t_nombre = (TextView) findViewById(R.id.t_nombre);
        t_unidad = (TextView) findViewById(R.id.t_unidad);
        t_estado = (TextView) findViewById(R.id.t_estado);
        t_total_prestamos = (TextView) findViewById(R.id.t_total_prestamos);
        sub_t_ultimo_prestamo = (TextView) findViewById(R.id.sub_t_ultimo_prestamo);
        t_ultimo_prestamo = (TextView) findViewById(R.id.t_ultimo_prestamo);
        des_ultimo = (TextView) findViewById(R.id.des_ultimo);
        t_cumplidos = (TextView) findViewById(R.id.t_cumplidos);
        t_vencidos = (TextView) findViewById(R.id.t_vencidos);
        t_demora_max = (TextView) findViewById(R.id.t_demora_max);

        // The result area stays hidden until a response is parsed, and ProcesarRespuesta shows it.
        l_historial.setVisibility(View.INVISIBLE);

        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Down shows the pressed drawable, and up restores it and closes the screen with a slide
        // animation. Returning true consumes every event, so the click listener set above is not
        // reached through this touch path.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // View.setBackground needs API 16; on older devices the drawable does not
                        // change, but release still closes the screen.
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= 16){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    }
                }
                return true;
            }
        });

        b_consultar = (Button) findViewById(R.id.b_consultar);
        b_consultar.setText("Consultar");
        b_consultar.setOnClickListener(this);
        // Release runs validation and then sends the query. The up event is not checked against
        // the button bounds, so a drag that ends off the button also queries. Returning true
        // consumes the touch, so onClick is not called.
        b_consultar.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (Build.VERSION.SDK_INT >= 16) {
                        }
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        if (validationFields()) {
                            sendConsulta();
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Sends the current text of et_nit, even if blank, as a POST body of {"nit", "database"} to
     * urls.consultar_cliente. The result arrives asynchronously through the listeners below.
     */
    public void sendConsulta() {
        try{
            urls urls = new urls();
            // parametros en json
            String nit = et_nit.getText().toString();
            HashMap<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("nit", "" + nit);
            // The database name is read from the parameters table under "databaseServer"; the "" +
            // concatenation turns a null value into the text "null".
            requestParams.put("database","" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));

            // metodo
            String url = "";
            url = urls.consultar_cliente;

            int method = Request.Method.POST;
            // On success the JSON body goes to ProcesarRespuesta; on any Volley error, such as a
            // network failure or an HTTP error status, a short toast is shown instead.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(new JsonObjectRequest(method, url, new JSONObject(requestParams),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ProcesarRespuesta(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(mContext, "La respuesta del servidor no fue satisfactoria", Toast.LENGTH_SHORT).show();
                }
            }
            ));
        }catch (Exception ex) {

        }
    }

    /**
     * Makes the result area visible before reading "existe", so the area shows even when the field
     * is missing and a JSONException is only printed.
     */
    private void ProcesarRespuesta(JSONObject response) {

        try {
            l_historial.setVisibility(View.VISIBLE);
            String existe = response.getString("existe");

            // The numeric check runs before the string switch. "1" passes (1<5) and matches
            // EXISTE; "7" is skipped; "3" or "01" passes the check but matches no case, so the
            // screen is left unchanged.
            if(Integer.parseInt(existe)<5) {
                switch (existe) {
                    case EXISTE:
                        existeCliente(response);
                        break;
                    case NO_EXISTE:
                        noExisteCliente();
                        break;
                    default:
                        break;
                }

            }
        }catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows the body, hides the extra section, and fills name and unit; then it dispatches on
     * "status" and finally handles the loan totals. A missing field stops processing at that
     * point, and the fields already written stay on screen.
     */
    public void existeCliente(JSONObject response) {
        try {
            //existe el cliente

            l_body.setVisibility(View.VISIBLE);
            // Hiding first keeps a previous customer's extra section from lingering when this one
            // has one loan or fewer.
            l_otros.setVisibility(View.INVISIBLE);
            String nombre = response.getString("nombre");
            String unidad = response.getString("unidad");


            t_nombre.setText(nombre);
            t_unidad.setText(unidad);

            String status = response.getString("status");
            if(Integer.parseInt(status)<5) {
                switch (status) {
                    case ACTIVO:
                        activo(response);
                        break;
                    case DISPONIBLE:
                        disponible(response);
                        break;
                    default:
                        break;
                }
            }

            //mostrar otros detalles
            String str_total_prestamos = response.getString("total_prestamos");
            int total_prestamos = Integer.parseInt(str_total_prestamos);
            // For example, "3" gives 3>1, so kept, overdue and maximum delay are shown; "1" leaves
            // the section hidden.
            if(total_prestamos>1){
                l_otros.setVisibility(View.VISIBLE);
                String str_cumplidos = response.getString("cumplidos");
                String str_vencidos = response.getString("vencidos");
                String str_demora_max = response.getString("demora_max");
                t_cumplidos.setText(str_cumplidos);
                t_vencidos.setText(str_vencidos);
                t_demora_max.setText(str_demora_max);
            }

        }catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Clears the state text; the loan totals sit in l_body, which is hidden here rather than
     * cleared.
     */
    public void noExisteCliente() {
        l_body.setVisibility(View.INVISIBLE);
        l_otros.setVisibility(View.INVISIBLE);
        int color = Color.parseColor("#E3E6E5");
        l_head.setBackgroundColor(color);
        t_nombre.setText("NIT NO ENCONTRADO");
        t_unidad.setText("");
        t_estado.setText("");
    }

    /**
     * Sets the header color before reading fields, so it changes even if a field is missing. The
     * last date is labelled as a last payment and the description is cleared.
     */
    public void activo(JSONObject response) {
        try{

            int color = Color.parseColor("#6DDEFF");
            l_head.setBackgroundColor(color);
            String total_prestamos = response.getString("total_prestamos");
            String ultimoPrestamo = response.getString("ultimo_prestamo");

            t_estado.setText("TIENE UN PRÉSTAMO ACTIVO");
            t_total_prestamos.setText(total_prestamos);
            sub_t_ultimo_prestamo.setText("Último abono: ");
            t_ultimo_prestamo.setText(ultimoPrestamo);
            des_ultimo.setText("");
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Text fields are filled first and the header is tinted last. "1" gives green, "2" yellow and
     * "3" red; any other value, or a missing "disponible", keeps the header color from the
     * previous result.
     */
    public void disponible(JSONObject response) {

        try{
            t_estado.setText("DISPONIBLE");
            String total_prestamos = response.getString("total_prestamos");
            String ultimoPrestamo = response.getString("ultimo_prestamo");
            String ultima_desc = response.getString("des_ultimo");

            t_total_prestamos.setText(total_prestamos);
            sub_t_ultimo_prestamo.setText("Último préstamo: ");
            t_ultimo_prestamo.setText(ultimoPrestamo);
            des_ultimo.setText(ultima_desc);

            String disponible = response.getString("disponible");
            if(Integer.parseInt(disponible)<5) {
                int color;
                switch (disponible) {
                    case A_TIEMPO:
                        color = Color.parseColor("#8DFF7B");
                        l_head.setBackgroundColor(color);
                        break;
                    case MENOR_10:
                        color = Color.parseColor("#F7FF95");
                        l_head.setBackgroundColor(color);
                        break;
                    case MAYOR_10:
                        color = Color.parseColor("#E36F6F");
                        l_head.setBackgroundColor(color);
                        break;
                    default:
                        break;
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("deprecation")
    public boolean validationFields() {
        boolean valid = true;

        //nit
        if (et_nit.getText().toString().trim().length() == 0) {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            valid = false;
        } else {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }
        return valid;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The context is handed to ApplicationLock before the stop is reported.
        ApplicationLock.setContext(mContext,getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
