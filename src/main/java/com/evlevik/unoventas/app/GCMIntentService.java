/*
 * Receives push messages and registration callbacks through GCMBaseIntentService, and logs each
 * event under the "GCMTest" tag.
 */
package com.evlevik.unoventas.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {

    /**
     * Passes the sender ID string to the base service.
     */
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    protected void onMessage(Context context, Intent intent) {

        // A present "operation" extra must be numeric, because Integer.parseInt throws
        // NumberFormatException otherwise. When the extra is absent the id stays 0.
        String operation = intent.getStringExtra("operation");

        int id = 0;
        if (operation != null)
            id = Integer.parseInt(operation);

        String message = intent.getStringExtra("content");
        String sender = intent.getStringExtra("sender");
        String dateSend = intent.getStringExtra("dateSend");

        Log.d("GCMTest", "Fecha:" + dateSend);
    }

    @Override
    protected void onError(Context context, String errorId) {
        Log.d("GCMTest", "Estado de Registro: Error -> " + errorId);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.d("GCMTest", "Estado de Registro: Registrado OK: " + registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.d("GCMTest", "Estado de Registro: Desregistrado OK.");
    }
}
