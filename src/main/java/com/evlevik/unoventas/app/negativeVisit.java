package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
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
import com.evlevik.unoventas.bd.orders;
import com.evlevik.unoventas.bd.visitConcept;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.ordersRepo;
import com.evlevik.unoventas.repositories.visitConceptRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Visita en blanco (sin pago): el vendedor escoge el motivo de la lista de conceptos de visita
 * activos, confirma, y la visita se guarda como una fila de orders (mode 2) que se envia al
 * servidor, salvo en modo avion. El tablero la muestra luego como "(En Blanco)".
 */
public class negativeVisit extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, confirmar.NoticeDialogListener {

    /**
     * estado values that ProcesarRespuesta handles as a sent visit.
     */
    private final String EXITO = "1";
    private final String DUPLICADO = "2";
    /**
     * Concepto que los pagos guardan siempre (boardForm y customerList ponen idvisitConcept 1);
     * no es un motivo de visita sin pago, asi que no se ofrece.
     */
    private final int CONCEPTO_PAGO = 1;
    /**
     * mode 2 = visita en blanco: ordersRepo.GetCustomerAlreadyVisitInterfaceCount la cuenta y el
     * tablero muestra "(En Blanco)"; mode 1 sacaria al cliente de la ruta del dia.
     */
    private final int MODO_EN_BLANCO = 2;

    Context mContext;
    Application mApp;
    ordersRepo mOrdersRepo;
    visitConceptRepo mVisitConceptRepo;

    LinearLayout l_close;
    LinearLayout panel_traslucido;
    LinearLayout panel_loading;
    TextView t_dateTime;
    TextView text_customer;
    EditText et_comment;
    ListView op_concepts;
    ad_menu2c2b adapterConcepts;

    /**
     * Rows are in the same order as the adapter items, so a list position indexes this array
     * directly. Filled by loadConcepts.
     */
    String[][] conceptsArray;
    /**
     * Set on each concept tap, and saveVisit uses the last one chosen. It must parse as an int.
     */
    String idVisitConcept = "";
    String customerCode = "";
    /**
     * True from the moment the request is queued until terminar. While it is true, close, back,
     * concept taps and the confirm button are ignored, so one confirmation saves and sends one
     * visit.
     */
    boolean onLoading = false;
    boolean airplaneMode = false;
    /**
     * Guid of the visit being saved. sendVisit finds the row by it, and the log entries are keyed
     * by it.
     */
    String mGuidMovimiento = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.negative_visit);

        mContext = getApplicationContext();
        mApp = getApplication();
        mOrdersRepo = new ordersRepo(getApplication());
        mVisitConceptRepo = new visitConceptRepo(getApplication());
        ApplicationLock.activityStarted();

        // Igual que en gastos: solo el texto "true" activa el modo avion.
        String lAirplaneMode = DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", getApplication());
        // A missing parameter is stored as "false" so later reads find it. airplaneMode stays
        // false.
        if (lAirplaneMode == null) {
            DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "false", getApplication());
        } else if (lAirplaneMode.equals("true")) {
            airplaneMode = true;
        }

        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        et_comment = (EditText) findViewById(R.id.et_comment);
        text_customer = (TextView) findViewById(R.id.text_customer);
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades util = new utilidades();
        t_dateTime.setText("" + util.getDateTime());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any value is turned into text, so a bundle without customerCode gives the text
            // "null".
            customerCode = "" + extras.get("customerCode");
        }
        text_customer.setText("" + DBHelperAdapter.getCustomerName(customerCode, getApplication()));

        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returning true consumes every touch, so this listener must finish the activity itself.
        // The empty onClick is never reached from here.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        // While a visit is being sent the button only changes color.
                        if (!onLoading) {
                            finish();
                            overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        }
                        break;
                }
                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);
        // Consume los toques mientras se envia la visita
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        op_concepts = (ListView) findViewById(R.id.lm_concepts);
        op_concepts.setOnItemClickListener(this);
        loadConcepts();
    }

    public void loadConcepts() {
        // A null result is handled as an empty list.
        List<visitConcept> concepts = mVisitConceptRepo.GetVisitConceptByStatusInterfaceList(constantes.STATUS_ACTIVO);
        ArrayList<String> names = new ArrayList<String>(0);
        ArrayList<String> details = new ArrayList<String>(0);
        ArrayList<String> colors = new ArrayList<String>(0);
        ArrayList<String[]> rows = new ArrayList<String[]>(0);
        if (concepts != null) {
            for (int i = 0; i < concepts.size(); i++) {
                // The concept is left out rather than disabled, so it never has a row or a
                // position.
                if (concepts.get(i).getIdvisitConcept() != CONCEPTO_PAGO) {
                    rows.add(new String[]{"" + concepts.get(i).getIdvisitConcept(), concepts.get(i).getName()});
                }
            }
        }
        // Estructura: [0] idvisitConcept, [1] nombre; la posicion en la lista es la fila.
        conceptsArray = rows.toArray(new String[0][]);
        Bitmap[] icons = new Bitmap[conceptsArray.length];
        // One bitmap is decoded once and shared by every row.
        Bitmap lIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ico_negative);
        for (int i = 0; i < conceptsArray.length; i++) {
            names.add("" + conceptsArray[i][1]);
            details.add("" + getResources().getString(R.string.seleccionar));
            colors.add("#FF4000");
            icons[i] = lIcon;
        }
        adapterConcepts = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, names, details, colors, icons);
        op_concepts.setAdapter(adapterConcepts);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignored while sending, so idVisitConcept cannot change under a request in progress.
        if (parent.getId() == op_concepts.getId() && !onLoading) {
            idVisitConcept = conceptsArray[position][0];
            confirmar confirm = new confirmar();
            confirm.setTitulo("" + getResources().getString(R.string.visita_en_blanco));
            confirm.setMensaje("Desea registrar la visita en blanco de " + text_customer.getText() + " por: " + conceptsArray[position][1]);
            confirm.show(getFragmentManager(), null);
        }
    }

    /**
     * Guarda la visita en orders con la misma forma que activityCloud da a las visitas negativas
     * descargadas, y la envia si no esta en modo avion.
     */
    public void saveVisit() {
        utilidades util = new utilidades();
        // A new guid on every save, so saving twice would create two rows with different guids.
        mGuidMovimiento = util.GenerarGuid();
        // One timestamp serves as date, verifyDate and the key of the last-insert lookup, so the
        // lookup matches the row just inserted.
        String lDate = util.getDateTime();
        // Stays 0 when any step throws, which skips the send and leaves the screen open.
        long idOrder = 0;
        try {
            orders order = new orders();
            order.setDate(lDate);
            order.setVerifyDate(lDate);
            order.setSellerCode(DBHelperAdapter.ObtenerSellerCode(getApplication()));
            order.setCustomerCode(customerCode);
            order.setComment("" + et_comment.getText().toString());
            order.setPriority(0);
            order.setIdordertype(1);
            order.setDelivery("0000-00-00 00:00:00");
            order.setLatitude(DBHelperAdapter.ObtenerValorDesdeTablaParametros("latitude", getApplication()));
            order.setLongitude(DBHelperAdapter.ObtenerValorDesdeTablaParametros("longitude", getApplication()));
            order.setAddress(DBHelperAdapter.ObtenerValorDesdeTablaParametros("address", getApplication()));
            // These parse calls run before insert, so a missing or non-numeric timeLocation,
            // accuracy or batteryLevel throws and the save ends without writing a row.
            order.setTimelocation(Double.parseDouble(DBHelperAdapter.ObtenerValorDesdeTablaParametros("timeLocation", getApplication())));
            order.setGpsEnabled(DBHelperAdapter.ObtenerValorDesdeTablaParametros("gpsEnabled", getApplication()));
            order.setNetworkEnabled(DBHelperAdapter.ObtenerValorDesdeTablaParametros("networkEnabled", getApplication()));
            order.setAccuracy(Double.parseDouble(DBHelperAdapter.ObtenerValorDesdeTablaParametros("accuracy", getApplication())));
            order.setImei(DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", getApplication()));
            order.setBatteryLevel(Integer.parseInt(DBHelperAdapter.ObtenerValorDesdeTablaParametros("batteryLevel", getApplication())));
            order.setExpiration("");
            order.setIdpaymentType(0);
            order.setInvoiceNumber(0);
            order.setIdOrderServer(0);
            order.setIdorderOperation(3);
            order.setSent(0);
            order.setMode(MODO_EN_BLANCO);
            order.setGuid(mGuidMovimiento);
            // Integer.parseInt needs a concept chosen through onItemClick. An empty id throws and
            // nothing is saved.
            order.setIdVisitconcept(Integer.parseInt(idVisitConcept));
            mOrdersRepo.insert(order);
            // La insercion va en segundo plano; esta consulta corre despues en la misma cola.
            idOrder = mOrdersRepo.GetLastInsertIdInterfaceCount(new String[]{customerCode, lDate, idVisitConcept});
            Toast.makeText(mContext, "" + getResources().getString(R.string.registro_guardado), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            util.RegistrarLog(mGuidMovimiento, "ExceptionVisitaEnBlanco", "Visita en blanco Exception: " + e.toString(), mApp);
        }

        // Only a row found again after insert is sent.
        if (idOrder > 0) {
            if (!airplaneMode) {
                sendVisit();
            } else {
                // In airplane mode the row stays with sent=0 and the screen closes.
                Toast.makeText(mContext, "Error de envío", Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }
    }

    public void sendVisit() {
        utilidades util = new utilidades();
        try {
            // The stored row is read back so the request carries exactly what was saved. If it is
            // missing, the exception branch closes the screen.
            orders order = mOrdersRepo.GetOrderByGuidInterfaceList(mGuidMovimiento);
            onLoading = true;
            panel_traslucido.setVisibility(View.VISIBLE);
            panel_loading.setVisibility(View.VISIBLE);

            urls url = new urls();
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("guid", "" + order.getGuid());
            jsonParams.put("customerCode", "" + order.getCustomerCode());
            jsonParams.put("sellerCode", "" + order.getSellerCode());
            jsonParams.put("date", "" + order.getDate());
            jsonParams.put("idvisitConcept", "" + order.getIdVisitconcept());
            jsonParams.put("comment", "" + order.getComment());
            jsonParams.put("mode", "" + order.getMode());
            jsonParams.put("latitude", "" + order.getLatitude());
            jsonParams.put("longitude", "" + order.getLongitude());
            jsonParams.put("address", "" + order.getAddress());
            jsonParams.put("accuracy", "" + order.getAccuracy());
            jsonParams.put("timeLocation", "" + order.getTimelocation());
            jsonParams.put("gpsEnabled", "" + order.getGpsEnabled());
            jsonParams.put("networkEnabled", "" + order.getNetworkEnabled());
            jsonParams.put("batteryLevel", "" + order.getBatteryLevel());
            jsonParams.put("imei", "" + order.getImei());
            jsonParams.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            jsonParams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            util.RegistrarLog(mGuidMovimiento, "RegistrarVisitaEnBlanco", "Visita en blanco, CustomerCode: " + customerCode + " idvisitConcept: " + idVisitConcept, mApp);

            // Volley delivers the response and error callbacks on the main thread, so they can
            // touch views directly.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            url.registrarNegativa,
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
                                    // La visita queda guardada sin enviar (sent=0)
                                    util.RegistrarLog(mGuidMovimiento, "ErrorVisitaEnBlanco", "No se logro enviar la visita en blanco al servidor", mApp);
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                    terminar();
                                }
                            }
                    ));
        } catch (Exception e) {
            util.RegistrarLog(mGuidMovimiento, "ExceptionVisitaEnBlanco", "Enviar visita en blanco Exception: " + e.toString(), mApp);
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
            terminar();
        }
    }

    /**
     * Every path ends in terminar, so the screen always closes after a reply.
     */
    private void ProcesarRespuesta(JSONObject response) {
        try {
            String estado = response.getString("estado");
            // A duplicate reply means the server already holds this guid, so the row is marked
            // sent in both cases.
            if (estado.equals(EXITO) || estado.equals(DUPLICADO)) {
                // Marca la visita enviada con el id del servidor, buscada por el guid que devuelve
                orders order = mOrdersRepo.GetOrderByGuidInterfaceList(response.getString("guid"));
                order.setSent(1);
                order.setIdOrderServer(Integer.parseInt(response.getString("idorder")));
                mOrdersRepo.update(order);
                Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();
            } else {
                // Dia cerrado (11) u otro rechazo: la visita sigue sin enviar
                Toast.makeText(mContext, "" + response.optString("Error", getResources().getString(R.string.error_servidor)), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Sin guid o idorder validos la visita queda sin enviar
            e.printStackTrace();
        }
        terminar();
    }

    /**
     * Clears onLoading and hides the panels before finishing. The saved row is kept whatever the
     * outcome.
     */
    private void terminar() {
        onLoading = false;
        panel_traslucido.setVisibility(View.INVISIBLE);
        panel_loading.setVisibility(View.INVISIBLE);
        this.finish();
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        // A second confirmation while sending is ignored.
        if (!onLoading) {
            saveVisit();
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        if (!onLoading) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
