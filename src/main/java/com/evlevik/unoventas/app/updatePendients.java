/*
 * Screen with no user input that, on creation, reads the seller code and posts a request for the
 * current statuses of pending items. The server's "pendientes" array is applied to local
 * pendingCustomers records matched by guid. On completion, on a "fail" estado and on request
 * errors, terminarProceso opens pendientsList and closes this screen.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ACTUALIZA LOS ESTADOS DE LOS PENDIENTES.
 */

public class updatePendients extends Activity {

    /**
     * Application context, used for the Toast calls made inside the Volley callbacks.
     */
    Context mContext;

    // Propiedades
    updatePendients oUpdatePendients;
    /**
     * Read from the local database in onCreate; the request is sent only when it is non-null.
     */
    String sellerCode = "";
    pendingCustomersRepo mPendigsRepo;
    ProgressBar progressBar;
    TextView t_progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pendients);

        mContext =  getApplicationContext();
        mPendigsRepo = new pendingCustomersRepo(getApplication());
        oUpdatePendients = this;

        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        t_progress = (TextView)findViewById(R.id.t_progress);

        // Obtener el código del vendedor
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());

        if (sellerCode == null ){
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        if (sellerCode == null) {
            // Obtener el código del vendedor
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }

        // actualizar los estados de los pendientes
        updateLoansPendients();
    }

    /**
     * Posts the seller code, the fixed operation "pendients" and the databaseServer parameter. A
     * reply goes to ProcesarRespuestaPendientes, and a Volley error shows a toast and moves on to
     * the list.
     */
    public void updateLoansPendients() {
        try {

            t_progress.setText("Sincronizando Préstamos Pendientes");

            if (sellerCode != null) {
                urls oUrls = new urls();
                String url = oUrls.actualizarPendientes;

                Map<String, String> jsonParams = new HashMap<String, String>();
                jsonParams.put("sellerCode", "" + sellerCode);
                jsonParams.put("operations", "pendients");

                // Server de base de datos
                String db = DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication());
                jsonParams.put("database", "" + db);


                // Method 1 is Volley's POST.
                JsonObjectRequest postFacturaRequest = new JsonObjectRequest(1, url, new JSONObject(jsonParams),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                
                                ProcesarRespuestaPendientes(response);

                                
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Mostrar mensaje
                                Toast.makeText(mContext, R.string.error_servidor, Toast.LENGTH_SHORT).show();

                                terminarProceso();
                                
                            }
                        }
                );

               VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(postFacturaRequest);

            }

        } catch (Exception error) {
            Toast.makeText(mContext, R.string.error_conexion, Toast.LENGTH_SHORT).show();

            terminarProceso();
            
        }


    }

    /**
     * Any estado containing "fail" ends the sync without changes. Otherwise each element needs
     * "guid" and "status", and its status is stored on the local record with that guid. Each
     * element has its own try, so a failure on one (a missing key, for instance) skips only that
     * element. Example: with three elements where the second lacks "status", the first and third
     * are updated.
     */
    private void ProcesarRespuestaPendientes(JSONObject response) {
        JSONArray registros;
        int iTamanio = 0;

        try {

            String estado = response.getString("estado");

            if (estado.contains("fail")) {

                terminarProceso();
                
            } else {
                registros = response.getJSONArray("pendientes");
                iTamanio = registros.length();

                if (iTamanio > 0) {
                    for (int i = 0; i < iTamanio; i++) {
                        try {
                            JSONObject jsonObject = registros.getJSONObject(i);
                            
                            String pendingCustomerGuid = jsonObject.getString("guid");
                            int status = jsonObject.getInt("status");

                            // Obtener el pendiente
                            pendingCustomers oPendingCustomer = mPendigsRepo.GetPendingCustomerByGuidInterface(pendingCustomerGuid);
                            oPendingCustomer.setStatus(status);
                            mPendigsRepo.update(oPendingCustomer);


                        } catch (Exception e) {
                        }
                    }
                }

                // Reached after the loop, including for an empty array, so the list opens once all
                // statuses are applied.
                terminarProceso();
            
            }



        } catch (JSONException e) {
            // A missing "estado" or "pendientes" key ends up here; it is printed and no navigation
            // follows.
            e.printStackTrace();
        }
    }

    private void terminarProceso() {

        // The left-slide animation is applied right after finish, so the list appears to come in
        // from the side.
        Intent nextActivity = new Intent(this, pendientsList.class);
        this.startActivity(nextActivity);
        this.finish();
        overridePendingTransition(R.anim.left_in,R.anim.left_out);
    }

}
