package com.evlevik.unoventas.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Muestra errores en un dialogo desde cualquier hilo, pasando al hilo de la interfaz.
 */
public class UIHelper {

    private final Activity activity;

    public UIHelper(Activity activity) {
        this.activity = activity;
    }

    public void showErrorDialogOnGuiThread(final String errorMessage) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Showing a dialog on a finishing activity fails because its window is going away,
                // so the error is dropped instead.
                if (!activity.isFinishing()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Error")
                            .setMessage(errorMessage)
                            .setPositiveButton("Aceptar", null)
                            .show();
                }
            }
        });
    }
}
