package com.evlevik.unoventas.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Dialogo informativo con un solo boton. El titulo y el mensaje llegan en los argumentos
 * ("titulo", "mensaje"); la actividad que lo muestra implementa NoticeDialogListener.
 */
public class mostrarMensaje extends DialogFragment {

    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogInterface dialog);

        /**
         * This dialog has no negative button, so onDialogNegativeClick is never called from here.
         */
        void onDialogNegativeClick(DialogInterface dialog);
    }

    private NoticeDialogListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof NoticeDialogListener) {
            mListener = (NoticeDialogListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Title and message come from the arguments, which the system keeps when it recreates the
        // fragment. A missing key shows as "".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(args.getString("titulo", ""))
                .setMessage(args.getString("mensaje", ""))
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener != null) mListener.onDialogPositiveClick(dialog);
                    }
                });
        return builder.create();
    }
}
