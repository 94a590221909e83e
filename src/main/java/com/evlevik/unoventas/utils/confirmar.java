package com.evlevik.unoventas.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Dialogo de confirmacion Aceptar/Cancelar. La actividad que lo muestra implementa
 * NoticeDialogListener y recibe la respuesta; getOpcion le dice que se estaba confirmando.
 */
public class confirmar extends DialogFragment {

    /**
     * The host activity must implement this interface itself. onAttach only picks it up from the
     * activity, not from a parent fragment.
     */
    public interface NoticeDialogListener {
        void onDialogPositiveClick(DialogInterface dialog);

        void onDialogNegativeClick(DialogInterface dialog);
    }

    private NoticeDialogListener mListener;
    private String titulo = "";
    private String mensaje = "";
    private int opcion = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without the interface mListener stays null, and both buttons just close the dialog.
        if (activity instanceof NoticeDialogListener) {
            mListener = (NoticeDialogListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The system recreates the fragment with the no-argument constructor, so values from the
        // setters are lost. They come back from the state saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            titulo = savedInstanceState.getString("titulo");
            mensaje = savedInstanceState.getString("mensaje");
            opcion = savedInstanceState.getInt("opcion", 0);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titulo)
                .setMessage(mensaje)
                .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener != null) mListener.onDialogPositiveClick(dialog);
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener != null) mListener.onDialogNegativeClick(dialog);
                    }
                });
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreateDialog. Otherwise a rotated dialog comes
        // back blank and opcion falls back to 0.
        outState.putString("titulo", titulo);
        outState.putString("mensaje", mensaje);
        outState.putInt("opcion", opcion);
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setOpcion(int opcion) {
        this.opcion = opcion;
    }

    /**
     * Read this in the listener callbacks to tell apart several confirmations shown by the same
     * activity.
     */
    public int getOpcion() {
        return opcion;
    }
}
