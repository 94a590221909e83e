/*
 * Settings screen that shows a seven-row menu and acts on the tapped row's position. Row 0 toggles
 * an offline flag kept in the parameters table and in the airplaneMode field. Row 4 copies the
 * database file into the app's files directory, gives the copy to a background task together with
 * a URL read from parameters, then asks for confirmation; a positive answer flags the myInfo
 * record and closes every activity in the task. The other rows open other screens, and the
 * lifecycle hooks report start and stop to ApplicationLock.
 */
package com.evlevik.unoventas.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.SolicitarPermisoDialog;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.tareasEnSegundoPlano;
import com.evlevik.unoventas.utils.utilidades;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class settingsForm extends Activity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        confirmar.NoticeDialogListener {

    TextView t_dateTime;

    Context mContext;

    newCustomersRepo mNewCustomersRepo;
    paymentsTwoRepo mPaymentsTwoRepo;

    LinearLayout l_close;

    ListView op_options;
    String[][] customers;
    ad_menu2c2b adapterOptions;
    /**
     * Starts false and only becomes true in onCreate when the stored parameter contains "true";
     * onItemClick row 0 flips it and writes the new value back.
     */
    boolean airplaneMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_form);

        mContext = getApplicationContext();

        mPaymentsTwoRepo = new paymentsTwoRepo(getApplication());
        mNewCustomersRepo = new newCustomersRepo(getApplication());

        ApplicationLock.activityStarted();

        //Valor del modo fuera de linea
        String valorEntrada = DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", getApplication());
        // Uses contains rather than equals, so any stored text holding "true" counts as on, and
        // anything else, such as "false", leaves it off.
        if (valorEntrada.contains("true"))
            airplaneMode = true;

        // Fecha-Hora
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades utiles = new utilidades();
        // Concatenating with "" turns whatever getDateTime returns into a String for the label.
        t_dateTime.setText("" + utiles.getDateTime());

        // Definición de evento de boton.
        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);

        // Returning true consumes every touch, so the empty onClick is not reached from this view.
        // The close happens on ACTION_UP wherever the finger is lifted.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // setBackground exists only from API 16, so older devices skip the
                        // highlight but still close.
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    }
                    case MotionEvent.ACTION_OUTSIDE: {
                        if (android.os.Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    }

                }
                return true;
            }
        });

        // Lista de opciones de menú
        op_options = (ListView) findViewById(R.id.lm_options);
        op_options.setOnItemClickListener(this);

        Bitmap bm_op_data = BitmapFactory.decodeResource(getResources(), R.drawable.m_settings);

        // Only a capacity hint for the lists; the image array below is fixed at 7 and must grow
        // with the rows. The order of the adds defines positions 0 to 6 in onItemClick.
        int count = 7;// especificar el numero de opciones que tendrá el menú.
        ArrayList<String> textos = new ArrayList<String>(count);
        ArrayList<String> colorLetra = new ArrayList<String>(count);
        ArrayList<String> textos2 = new ArrayList<String>(count);

        Bitmap[] imagenes = new Bitmap[7];

        textos.add("Activar Modo Fuera de Linea");
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF");//azul claro
        imagenes[0] = bm_op_data;

        textos.add("" + getResources().getString(R.string.enrutar_clientes));
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF"); //azul claro
        imagenes[1] = bm_op_data;

        textos.add("" + getResources().getString(R.string.cerrar_dia));
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF");//azul claro
        imagenes[2] = bm_op_data;

        textos.add("" + getResources().getString(R.string.seleccionar_impresora));
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF");//azul claro
        imagenes[3] = bm_op_data;

        textos.add("" + getResources().getString(R.string.enviar_BD));
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF");//azul claro
        imagenes[4] = bm_op_data;

        textos.add("" + getResources().getString(R.string.envio_masivo));
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF");//azul claro
        imagenes[5] = bm_op_data;

        textos.add("" + getResources().getString(R.string.cambiar_contraseña));
        textos2.add("" + getResources().getString(R.string.seleccionar));
        colorLetra.add("#78C2FF");//azul claro
        imagenes[6] = bm_op_data;

        // The three lists and the image array are parallel, so index i in each describes row i;
        // adding a row to one without the others misaligns them.
        adapterOptions = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, textos, textos2, colorLetra, imagenes);

        op_options.setAdapter(adapterOptions);
    }


    // from OnClickListener
    @Override
    public void onClick(View v) {
    }

    // from onItemClickListener
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the add order in onCreate, so reordering the menu means reordering
        // these branches too.
        if (position == 0) {
            if (airplaneMode) {
                airplaneMode = false;
                // Persisting before the toast means the next onCreate reads the new state even if
                // this activity is closed right away.
                DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "false", getApplication());
                Toast.makeText(mContext, "" + getResources().getString(R.string.modo_fuera_de_linea_desactivado), Toast.LENGTH_SHORT).show();
            } else {
                airplaneMode = true;
                DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "true", getApplication());
                Toast.makeText(mContext, "" + getResources().getString(R.string.modo_fuera_de_linea_activado), Toast.LENGTH_LONG).show();
            }
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            // boardForm is reached through a static field and is told about the change only when
            // one exists.
            if (boardForm.oBoardForm != null)
                boardForm.oBoardForm.EstablecerModoFueraDeLinea();
        } else if (position == 1) {
            Intent i = new Intent(this, customerPosition.class);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else if (position == 2) {
            // Closing the day is refused while any payment or new customer is still queued; the
            // user is sent to the queue screen instead.
            if (verifyQueueNotify()) {
                Toast.makeText(getBaseContext(), "" + getResources().getString(R.string.espera_tienes_informacion_en_cola_debes_enviarla_para_cerrar_el_dia), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, queueMenu.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } else {
                Intent i = new Intent(this, cashForm.class);
                startActivity(i);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        } else if (position == 3) {
            Intent i = new Intent(this, devicesForm.class);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else if (position == 4) {

            // The permission dialog is launched and the backup below continues in the same call
            // without waiting for the user's answer.
            if (!isFinishing()) {
                SolicitarPermisoDialog solicitarPermisoDialog = new SolicitarPermisoDialog();
                solicitarPermisoDialog.setmContext(mContext);
                solicitarPermisoDialog.setApp(settingsForm.this);
                solicitarPermisoDialog.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                solicitarPermisoDialog.execute();
            }

            // Any exception from the copy or task setup is swallowed, so the send-database
            // confirmation below is still shown.
            try {
                // Realizar copia de seguridad de la base de datos
                File pathCard = getFilesDir();
                if (pathCard != null) {
                    utilidades utilidades = new utilidades();

                    String codigoDesarrollador = DBHelperAdapter.ObtenerSellerCode(getApplication());

                    String diren_bd = getDatabasePath(constantes.bdMovil).getPath();

                    // With seller code "V01" and date text D, the name becomes "V01_D_" followed
                    // by bdMovil and "_PREV".
                    String archivo_Destino = codigoDesarrollador + "_" + utilidades.getFechaSinFormato() + "_" + constantes.bdMovil + "_PREV";

                    File bFile = new File(diren_bd);
                    File backupFile = new File(pathCard, archivo_Destino);
                    // copyBD overwrites an existing file of the same name, so two backups made on
                    // the same date text replace each other.
                    copyBD(bFile, backupFile);

                    tareasEnSegundoPlano f = new tareasEnSegundoPlano();
                    // The stored base URL gets the fixed script path appended directly, so it must
                    // not end with a slash to avoid a doubled one.
                    f.setpURL(DBHelperAdapter.ObtenerValorDesdeTablaParametros("urlAsigned", getApplication()) + "/backup_android/get_android_copy.php");
                    f.setpRutaArchivo(archivo_Destino);
                    f.setpArchivo(backupFile);
                    f.execute();
                }
            } catch (Exception e) {
            }

            // Enviar BD
            confirmar mConfirmar = new confirmar();
            if (!mConfirmar.isVisible()) {
                mConfirmar.setTitulo("Enviar Base de Datos");
                mConfirmar.setMensaje("Esto causará el cierre de la aplicación, continuar: ");
                mConfirmar.show(getFragmentManager(), null);
            }
        } else if (position == 5) {
            Intent i = new Intent(this, massiveUploadActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } else if (position == 6) {
            //SOLICITAR NUEVA CLAVE
            Intent i = new Intent(this, password.class);
            startActivity(i);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    /**
     * True when either queue has unsent rows; for example, 0 unsent payments and 2 unsent new
     * customers still give true. Both counts are queried with the argument 0.
     */
    public boolean verifyQueueNotify() {
        int numOne = mPaymentsTwoRepo.GetPaymentsTwoNotSendInterfaceCount(0);
        if (numOne > 0 || mNewCustomersRepo.GetNewCustomersNotSendInterfaceCount(0) > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {

        myInfoRepo mMyInfoRepo = new myInfoRepo(getApplication());
        // Takes the first record returned for id 1; an empty list makes get(0) throw an
        // IndexOutOfBoundsException and nothing is flagged.
        myInfo miInfo = mMyInfoRepo.GetMyInfoByIdInterfaceList(1).get(0);
        miInfo.setEnvioDB(1);
        mMyInfoRepo.update(miInfo);

        Toast.makeText(getBaseContext(), "Vuelva a iniciar sesion para completar el envio", Toast.LENGTH_LONG).show();

        // Finishing the board screen and clearing the static field keeps later code from calling a
        // closed activity.
        if (boardForm.oBoardForm != null) {
            boardForm.oBoardForm.finish();
            boardForm.oBoardForm = null;
        }
        // finishAffinity closes this activity and those below it in the task, so the user must
        // start again and log in for the flagged send to take effect.
        this.finishAffinity();
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
        // User touched the dialog's negative button

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reports a start, which pairs with the stop reported in
        // onPause.
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The context is handed over before activityStopped, which may need it.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }

    @Override
    public void onBackPressed() {
        // Matches the close button, leaving with the same right-side animation.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Copies src to dst byte for byte and creates or overwrites dst. The nested finally blocks
     * close the output and then the input even when a read or write fails. If dst cannot be
     * opened, the input is still closed, and the IOException reaches the caller.
     */
    public static void copyBD(File src, File dst) throws IOException {
        InputStream in;
        in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of file; with a 1024-byte buffer it never returns 0, so
                // the loop stops only at the end. Each pass writes exactly len bytes, so a short
                // final chunk adds no padding.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
