package com.evlevik.unoventas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * Pide un permiso en tiempo de ejecucion si aun no esta concedido. No espera la respuesta:
 * execute retorna de inmediato y el resultado no se usa.
 */
public class SolicitarPermisoDialog {

    /**
     * App-level code for the permission request. Results for this request arrive in the activity's
     * onRequestPermissionsResult under this code; nothing here reads them.
     */
    private static final int CODIGO_PERMISO = 1;

    private Context mContext;
    private Activity app;
    private String permission;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setApp(Activity app) {
        this.app = app;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void execute() {
        // mContext is used only for the check. The request always goes through app, so app must be
        // set.
        Context context = mContext != null ? mContext : app;
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(app, new String[]{permission}, CODIGO_PERMISO);
        }
    }
}
