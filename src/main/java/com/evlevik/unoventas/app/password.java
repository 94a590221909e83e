/*
 * Lets the seller change the account password. The three fields are first checked for content. The
 * current entry is then compared with the password in the locally stored info record, and the two
 * new entries with each other. A confirmar dialog asks for confirmation, and a positive answer
 * posts the new password, the record's guidInicial, the seller code and a database name to the
 * cambiarPass URL through the shared Volley queue. When the JSON reply's status contains success,
 * the local record takes the new password, the board screen held in a static field is finished,
 * and the task's activities are closed with finishAffinity.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements confirmar.NoticeDialogListener; within this class sendModPassword is called only from
 * onDialogPositiveClick, so the request depends on the dialog's positive answer.
 */
public class password extends Activity implements View.OnClickListener, confirmar.NoticeDialogListener {
    Context mContext;

    TextView t_dateTime;

    EditText p_actual;
    EditText p_nueva;
    EditText p_nueva_rep;

    LinearLayout l_close;
    LinearLayout l_next;

    /**
     * Holds the most recently created instance; it is set in onCreate and is not reset anywhere in
     * this class.
     */
    public static password oPassword;

    /**
     * Elapsed-realtime stamp, in milliseconds, of the last accepted tap on l_next; starting at
     * zero lets the first tap through.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password);
        mContext = getApplicationContext();
        oPassword = this;
        // ApplicationLock pairing: onCreate, onRestart and onResume call activityStarted, while
        // onPause calls setContext then activityStopped. On a first launch activityStarted
        // therefore runs twice before the first pause, and after a stop it runs twice again.
        ApplicationLock.activityStarted();

        mLastClickTime = 0;

        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades mutilidades = new utilidades();
        t_dateTime.setText(""+mutilidades.getDateTime());

        p_actual = (EditText)findViewById(R.id.p_actual);
        p_nueva = (EditText)findViewById(R.id.p_nueva);
        p_nueva_rep = (EditText)findViewById(R.id.p_nueva_rep);

        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returns true for every event, so the view's own click handling never runs and the empty
        // onClick is not reached; both the press highlight and the close come from this handler.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // setBackground exists from API 16 (Jelly Bean); on older devices the
                        // highlight is skipped, but ACTION_UP still closes the screen.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_UP:

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));

                        // Closes on finger lift wherever the finger ends up;
                        // overridePendingTransition must follow finish so the right-slide
                        // animation applies to this exit.
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                }
                return true;
            }
        });

        l_next = (LinearLayout)findViewById(R.id.l_next);
        l_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 3 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                // The stamp is taken before validation, so a tap that fails validation also blocks
                // retries for the next 3 seconds.
                mLastClickTime = SystemClock.elapsedRealtime();
                // validationPass runs only when all three fields have text and shows its own
                // toasts; the incomplete-fields toast comes only from the else branch.
                if (validationFields()) {
                    if (validationPass()) {
                        confirmar dialogo1 = new confirmar();
                        if (!dialogo1.isVisible()) {
                            dialogo1.setTitulo("Cambiar contraseña");
                            dialogo1.setMensaje("¿Está seguro/a de querer cambiar su contraseña?");
                            dialogo1.show(getFragmentManager(), null);
                        }
                    }
                }else{
                    Toast.makeText(getBaseContext(), ""+getResources().getString(R.string.campos_incompletos), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Checks all three fields without stopping at the first empty one, so every empty field gets
     * the red background and every filled one is reset to the normal one. Text is trimmed only for
     * this test, so a field holding just spaces counts as empty. Example: current filled and both
     * new fields empty gives two red fields and false.
     */
    public boolean validationFields() {
        boolean ok = true;
        //Password actual
        if (p_actual.getText().toString().trim().length() == 0) {
            p_actual.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            ok = false;
        }else
            p_actual.setBackground(getResources().getDrawable(R.drawable.custom_select));
        //Password
        if (p_nueva.getText().toString().trim().length() == 0) {
            p_nueva.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            ok = false;
        }else
            p_nueva.setBackground(getResources().getDrawable(R.drawable.custom_select));
        //Password
        if (p_nueva_rep.getText().toString().trim().length() == 0) {
            p_nueva_rep.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            ok = false;
        }else
            p_nueva_rep.setBackground(getResources().getDrawable(R.drawable.custom_select));
        return ok;
    }

    /**
     * Runs both checks even when the first fails, so both toasts can appear together. Comparisons
     * use the raw, untrimmed text, so a trailing space makes the two new entries differ. It reads
     * record 1 through myInfoRepo and takes the first element of the returned list.
     */
    public boolean validationPass() {
        boolean ok = true;
        myInfoRepo mInfo = new myInfoRepo(getApplication());
        List<myInfo> bodyInfo = mInfo.GetMyInfoByIdInterfaceList(1);
        // The current password is checked against the locally stored record, with no call to the
        // server.
        if(!bodyInfo.get(0).getPassword().equals(p_actual.getText().toString())){
            Toast.makeText(getBaseContext(), "La contraseña actual es incorrecta", Toast.LENGTH_SHORT).show();
            ok = false;
        }
        if(!p_nueva.getText().toString().equals(p_nueva_rep.getText().toString())){
            Toast.makeText(getBaseContext(), "Los campos de la nueva contraseña no coinciden", Toast.LENGTH_SHORT).show();
            ok = false;
        }
        return ok;
    }

    /**
     * Builds and queues the request, then returns at once; the outcome arrives later through one
     * of the two listeners. Any exception while gathering the values or building the request is
     * caught here, and then nothing is sent and no message appears.
     */
    private void sendModPassword() {
        try{
            urls mUrls = new urls();
            String sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication()); //Obtener sellerCode
            Map<String, String> params = new HashMap();
            myInfoRepo mInfo = new myInfoRepo(getApplication());
            List<myInfo> bodyInfo = mInfo.GetMyInfoByIdInterfaceList(1);
            // The "" + prefix turns a null value into the text null instead of failing, so every
            // entry is sent as a string.
            params.put("guidInicial",""+bodyInfo.get(0).getGuidInicial());
            params.put("sellerCode",""+sellerCode);
            params.put("passwordNew",""+p_nueva.getText().toString());
            // The target database name is read from the parameters table under the databaseServer
            // key.
            params.put("database",""+ DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));

            String sURL = mUrls.cambiarPass; //Cargar URL del servicio

            // JSONObject(Map) copies the four string entries into the POST body.
            JSONObject jobjt = new JSONObject(params);

            JsonObjectRequest jsonOReq = new JsonObjectRequest(Request.Method.POST, sURL, jobjt, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject objres) {
                    // Volley delivers the response on the main thread, so ProcesarRespuesta can
                    // update the record, show toasts and finish activities directly.
                    ProcesarRespuesta(objres);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures and error HTTP statuses land here, and the stored password
                    // stays unchanged.
                    Toast.makeText(getBaseContext(), "No se pudo modificar la contraseña", Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonOReq);
        }catch(Exception ex) { }
    }

    //Procesar Respuesta
    private void ProcesarRespuesta(JSONObject objres) {

        try{
            // getString throws when status is absent; the catch below swallows it, so such a reply
            // changes nothing and shows no message.
            String status = objres.getString("status");
            // A substring test, so any status containing success, such as success or successful,
            // is accepted; any other value is ignored without a message.
            if(status.contains("success")){
                myInfoRepo mInfo = new myInfoRepo(getApplication());
                List<myInfo> bodyInfo = mInfo.GetMyInfoByIdInterfaceList(1);
                myInfo mMyInfo =  bodyInfo.get(0);
                // The new password is read from the field again when the reply arrives, rather
                // than reused from the map that was sent.
                mMyInfo.setPassword(""+p_nueva.getText().toString());
                mInfo.update(mMyInfo);
                Toast.makeText(getBaseContext(), "Contraseña modificada", Toast.LENGTH_SHORT).show();

                // Finishes the board screen through its static handle, then clears the handle so
                // later code does not reach a finished activity.
                if(boardForm.oBoardForm!=null){
                    boardForm.oBoardForm.finish();
                    boardForm.oBoardForm = null;
                }
                // Finishes this activity and those below it in the task that share its affinity.
                finishAffinity();
            }
        }catch(Exception ex) {
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        sendModPassword();
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setContext runs before activityStopped and receives the application context captured in
        // onCreate.
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }
    @Override
    public void onRestart() { // Called after it is stopped and just prior to being started
        super.onRestart();
        ApplicationLock.activityStarted();
    }

}
