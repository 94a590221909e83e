/*
 * Asks the server for the current cash-box balance of the stored seller and saves it as the
 * current balance of the local myInfo row with id 1. updateBoxValue only queues a Volley POST and
 * returns, and the saving happens later in the response callback. Network errors, exceptions while
 * building the request and bad response values are ignored, so the stored balance then stays as it
 * was.
 */
package com.evlevik.unoventas.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.myInfoRepo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class getCurrentBox {

    /**
     * Callers get no result or signal. They see the new balance only after the response has been
     * stored.
     */
    public void updateBoxValue(final Context context, final Application app){
        try{

            urls url = new urls();
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("sellerCode", ""+ DBHelperAdapter.ObtenerSellerCode(app));
            jsonParams.put("database", ""+ DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", app));

            VolleySingleton.getInstance(context)
                    .addToRequestQueue(new JsonObjectRequest(
                            Request.Method.POST,
                            url.actualizarSaldoCaja,
                            new JSONObject(jsonParams),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // The callback runs after updateBoxValue has returned, so the
                                    // stored balance changes only later.
                                    ProcesarRespuesta(response, app);
                                }
                            },
                            new Response.ErrorListener() {
                                // A failed request is dropped with no retry, log or message.
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }
                    ));



        }catch (Exception e){
        }

    }

    /**
     * Always works on the myInfo row with id 1 and overwrites only its current balance.
     */
    private void ProcesarRespuesta(JSONObject response, Application app) {
        try {
            myInfoRepo mMyInfoRepo = new myInfoRepo(app);
            myInfo yInfo = mMyInfoRepo.GetMyInfoByIdInterface(1);
            // A missing, empty or non-numeric "saldoCaja" leaves the balance as it was.
            yInfo.setCurrentBalance(Double.valueOf(response.getString("saldoCaja")));
            mMyInfoRepo.update(yInfo);

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
