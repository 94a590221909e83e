package com.evlevik.unoventas.clases;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Una sola cola de Volley para toda la app. Las peticiones no se reintentan: un POST repetido por
 * tiempo de espera llegaria dos veces al servidor.
 */
public class VolleySingleton {

    // Tiempo de espera en milisegundos de las peticiones normales y de las largas (sincronizacion, login)
    private static final int TIEMPO_NORMAL = 20000;
    private static final int TIEMPO_LARGO = 90000;

    private static VolleySingleton mInstance;
    private final RequestQueue mRequestQueue;

    private VolleySingleton(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleySingleton(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setRetryPolicy(new DefaultRetryPolicy(TIEMPO_NORMAL, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(req);
    }

    public <T> void addToRequestQueueLong(Request<T> req) {
        req.setRetryPolicy(new DefaultRetryPolicy(TIEMPO_LARGO, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(req);
    }
}
