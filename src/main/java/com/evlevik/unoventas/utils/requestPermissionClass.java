package com.evlevik.unoventas.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Sin una actividad no se puede pedir el permiso; se avisa al usuario que lo conceda.
 */
public class requestPermissionClass {

    public void showPhoneStatePermission(Context context, String permission) {
        // Example: "android.permission.READ_PHONE_STATE" shows as READ_PHONE_STATE. A name with no
        // dot is shown whole.
        String nombre = permission.substring(permission.lastIndexOf('.') + 1);
        Toast.makeText(context, "Se requiere el permiso " + nombre + ", concedalo en los ajustes de la aplicacion", Toast.LENGTH_LONG).show();
    }
}
