/*
 * Loads one customer from the local repository by the code passed in the launching intent, shows
 * it in an edit form and sends the edited values to the server, then writes the server's reply
 * back into the local record. onCreate wires the views and calls chargeCustomerData; the next
 * button runs validationFields and opens the confirmar dialog. Its positive click copies the field
 * text into the l* fields and calls updateCustomerData, which queues a Volley POST whose reply
 * goes to ProcesarRespuesta. The l* fields and lGenero are the state shared by loading, the gender
 * picker and sending. Lifecycle callbacks report start and stop to ApplicationLock.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, item-click and dialog listener; onClick is empty, so taps are
 * handled by the touch listeners set in onCreate.
 */
public class updateCustomer extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, confirmar.NoticeDialogListener {

    // Views
    ImageButton b_consultar;
    LinearLayout panel_loading;
    LinearLayout panel_traslucido;
    EditText et_name;
    EditText et_nit;
    EditText et_address;
    EditText et_address2;
    EditText et_phone;
    EditText et_phone2;
    EditText et_barrio;
    EditText et_alias;
    TextView t_dateTime;
    TextView t_title;
    LinearLayout l_close;
    LinearLayout l_next;

    // Variables
    String customerCode = "";
    /**
     * Gender code: -1 means none chosen and makes validationFields fail; 1 is masculine and 2
     * feminine, as set by chargeCustomerData or by onItemClick.
     */
    int lGenero = -1;

    // Variables enviadas
    String lCedula;
    /**
     * Together with lCedula above, these hold the loaded record and are overwritten from the form
     * on confirmation; updateCustomerData sends these fields, not the EditText contents.
     */
    String lNombre;
    String lDireccion;
    String lDireccion2;
    String lTelefono;
    String lTelefono2;
    String lBarrio;
    String lAlias;

    // Variables 2
    Context mContext;
    customersRepo mCustomersRepo;

    // Selector Dialogs
    TextView t_position;
    TextView t_gender;
    LinearLayout panel_position;
    LinearLayout panel_gender;
    ListView op_position;
    ListView op_gender;

    /**
     * Which selector overlay is open; showGender sets genderOn, and a selection or a touch on
     * panel_traslucido clears it.
     */
    boolean positionOn = false;
    boolean genderOn = false;

    // Adaptadores
    ad_menu2c2b adapterGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_customer);

        mContext = getApplicationContext();
        mCustomersRepo = new customersRepo(getApplication());
        // Paired with activityStopped in onPause; onResume and onRestart report the start again.
        ApplicationLock.activityStarted();

        // Titulo
        t_title = (TextView)findViewById(R.id.t_title);
        t_title.setText("Modificar Cliente");

        // Ocultar Boton consultar
        b_consultar = (ImageButton)findViewById(R.id.b_consultar);
        // The shared new_customer layout carries a lookup button that is hidden here; INVISIBLE
        // keeps its space in the layout.
        b_consultar.setVisibility(android.widget.Button.INVISIBLE);

        // Campos de texto
        et_name = (EditText)findViewById(R.id.et_name);
        et_nit = (EditText)findViewById(R.id.et_nit);
        et_address = (EditText)findViewById(R.id.et_address);
        et_phone = (EditText)findViewById(R.id.et_phone);
        et_address2 = (EditText)findViewById(R.id.et_address2);
        et_phone2 = (EditText)findViewById(R.id.et_phone2);
        et_barrio = (EditText)findViewById(R.id.et_barrio);
        et_alias = (EditText)findViewById(R.id.et_alias);

        // Date Time
        t_dateTime = (TextView)findViewById(R.id.t_dateTime);
        utilidades utiles = new utilidades();
        t_dateTime.setText("" + utiles.getDateTime());

        // Panel traslucido - transparencia
        panel_traslucido = (LinearLayout)findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_position = (LinearLayout) findViewById(R.id.panel_position);
        panel_gender = (LinearLayout) findViewById(R.id.panel_gender);


        // Boton Cerrar
        l_close = (LinearLayout)findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // onTouch returns true for every event, so the view's own click handling never runs;
        // closing happens on ACTION_UP here rather than through onClick.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // View.setBackground exists only from API 16 (Jelly Bean), hence the
                        // version check before each call.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }

                        // overridePendingTransition is called right after finish so the closing
                        // uses the right-slide animation.
                        finish();
                        overridePendingTransition(R.anim.right_in,R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                }

                return true;
            }
        });

        t_gender = (TextView)findViewById(R.id.t_gender);
        t_gender.setOnClickListener(this);
        // Text turns grey while pressed and blue on release, and the gender picker opens only on
        // release.
        t_gender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        t_gender.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:

                        t_gender.setTextColor(Color.rgb(112, 184, 255));
                        showGender();
                        break;
                }

                return true;
            }
        });

        // Boton Siguiente
        l_next = (LinearLayout)findViewById(R.id.l_next);
        // Valid input only opens the confirmation dialog; the save itself starts in
        // onDialogPositiveClick.
        l_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validationFields()) {
                    confirmar newFragment = new confirmar();
                    newFragment.setTitulo("" + "Modificar Cliente");
                    newFragment.setMensaje("" + "Desea guardar los datos modificados?");
                    newFragment.show(getFragmentManager(),null);
                }
            }
        });

        // Selector Posicion
        t_position = (TextView)findViewById(R.id.t_position);
        t_position.setOnClickListener(this);
        // The position selector only changes its text colour; nothing here opens panel_position.
        t_position.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        t_position.setTextColor(Color.rgb(136, 136, 136));
                        break;
                    case MotionEvent.ACTION_UP:

                        t_position.setTextColor(Color.rgb(112, 184, 255));
                        break;
                }

                return true;
            }
        });

        // Tocar el panel traslucido cierra el selector abierto
        panel_traslucido.setOnClickListener(this);
        // A press on the dimmed overlay closes the open selector; positionOn is checked first, so
        // only one panel closes per press.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (positionOn){
                            positionOn = false;

                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_position.setVisibility(View.INVISIBLE);
                        } else if(genderOn){
                            genderOn = false;

                            panel_traslucido.setVisibility(View.INVISIBLE);
                            panel_gender.setVisibility(View.INVISIBLE);
                        }

                        break;

                    case MotionEvent.ACTION_OUTSIDE:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                        }
                        break;
                }

                return true;
            }
        });

        // Listview de posicion
        op_position = (ListView) findViewById(R.id.lm_position);
        op_position.setOnItemClickListener(this);

        op_gender = (ListView) findViewById(R.id.lm_gender);
        op_gender.setOnItemClickListener(this);

        // Cargar datos del cliente.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            customerCode = (String) extras.get("customerCode");
        }

        chargeCustomerData();

        // Forzar cierra teclado cuando ingresa al activity.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Back is swallowed; the screen closes only through l_close or after a successful save.
     */
    @Override
    public void onBackPressed(){

    }

    /**
     * isValid is set to true only by the name check, and each later check can only set it false,
     * so the result is true only when name, nit, barrio, phone and address are non-blank after
     * trimming and lGenero is at least 0. Every check still runs, so all bad fields turn red at
     * once. Example: name "Ana" and phone "  " give true and then false, so the result is false.
     * address2, phone2 and alias are not checked.
     */
    public boolean validationFields(){

        boolean isValid = false;

        if (et_name.getText().toString().trim().length() == 0){
            et_name.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            isValid = false;
        } else {
            et_name.setBackground(getResources().getDrawable(R.drawable.custom_select));
            isValid = true;
        }




        if (et_nit.getText().toString().trim().length() == 0){
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            isValid = false;
        } else {
            et_nit.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (et_barrio.getText().toString().trim().length() == 0){
            et_barrio.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            isValid = false;
        } else {
            et_barrio.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (et_phone.getText().toString().trim().length() == 0){
            et_phone.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            isValid = false;
        } else {
            et_phone.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (et_address.getText().toString().trim().length() == 0){
            et_address.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            isValid = false;
        } else {
            et_address.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }

        if (lGenero<0){
            t_gender.setBackground(getResources().getDrawable(R.drawable.custom_select_red));
            isValid = false;
        } else {
            t_gender.setBackground(getResources().getDrawable(R.drawable.custom_select));
        }


        return isValid;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Copies the stored record into the l* fields and then into the form. The gender label is set
     * only for codes 1 and 2; any other stored code leaves the layout's text while lGenero keeps
     * that code.
     */
    private void chargeCustomerData(){
        customers oCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(customerCode);
        if (oCustomer != null){

            lCedula = oCustomer.getNit();
            lNombre = oCustomer.getName();
            lTelefono = oCustomer.getPhoneNumber();
            lDireccion = oCustomer.getAddress();
            lBarrio = oCustomer.getBarrio();
            lGenero = oCustomer.getGender();
            lAlias = oCustomer.getAlias();
            lDireccion2 = oCustomer.getAddress2();
            lTelefono2 = oCustomer.getPhoneNumber2();

            et_name.setText(lNombre);
            et_nit.setText(lCedula);
            et_address.setText(lDireccion);
            et_phone.setText(lTelefono);
            et_address2.setText(lDireccion2);
            et_phone2.setText(lTelefono2);
            et_barrio.setText(lBarrio);
            et_alias.setText(lAlias);


            if (lGenero == 1){
                t_gender.setText("" + getResources().getString(R.string.masculino));
            } else if (lGenero == 2){
                t_gender.setText("" + getResources().getString(R.string.femenino));
            }

        }
    }

    /**
     * Builds the two-item list on every opening. The order masculine then feminine must match
     * onItemClick, which maps list position to gender code.
     */
    public void showGender() {

        // Forzar cierra teclado.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        genderOn = true;

        panel_gender.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        // Iconos
        Bitmap mIcon1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_user_male);
        Bitmap mIcon2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_user_female);

        // Datos a ingresar
        ArrayList<String> lista = new ArrayList<String>(2);
        ArrayList<String> subHeaders = new ArrayList<String>(2);
        ArrayList<String> colores = new ArrayList<String>(2);
        Bitmap[] iconos = new Bitmap[2];

        lista.add("" + getResources().getString(R.string.masculino));
        subHeaders.add(""); // sub.
        colores.add("" + "#78C2FF"); // color header
        iconos[0] = mIcon1;

        lista.add("" + getResources().getString(R.string.femenino));
        subHeaders.add(""); // sub.
        colores.add("" + "#78C2FF"); // color header
        iconos[1] = mIcon2;

        // A new adapter is created on each opening, replacing the previous one on op_gender.
        adapterGender = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, lista,subHeaders,colores,iconos);
        op_gender.setAdapter(adapterGender);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Items are routed by comparing the source list's view id; clicks from op_position reach
        // this method but change nothing.
        if (parent.getId() == op_gender.getId()){

            if (position == 0){
                t_gender.setText("" + getResources().getString(R.string.masculino));
            } else if (position == 1){
                t_gender.setText("" + getResources().getString(R.string.femenino));
            }

            // Position 0 becomes code 1 and position 1 becomes code 2, the same codes
            // chargeCustomerData reads from the record.
            lGenero = position + 1;

            genderOn = false;

            panel_gender.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds the request body from the l* fields plus the seller code and the databaseServer and
     * timezone parameters. The "" + prefix turns each value into a string, and a null becomes the
     * text "null".
     */
    private void updateCustomerData(){
        try {


            urls oUrls = new urls();
            String url = oUrls.updateCustomer;

            // Obtener el código del vendedor
            String sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());

            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("sellerCode", "" + sellerCode);
            jsonParams.put("customerCode", "" + customerCode);
            jsonParams.put("name", "" + lNombre);
            jsonParams.put("alias", "" + lAlias);
            jsonParams.put("nit", "" + lCedula);
            jsonParams.put("address", "" + lDireccion);
            jsonParams.put("address2", "" + lDireccion2);
            jsonParams.put("barrio", "" + lBarrio);
            jsonParams.put("phoneNumber", "" + lTelefono);
            jsonParams.put("phoneNumber2", "" + lTelefono2);
            jsonParams.put("gender", "" + lGenero);

            // Server de base de datos
            String db = DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication());
            String timeZone = DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication());

            jsonParams.put("database", "" + db);
            jsonParams.put("timezone", "" + timeZone);


            // enviar un JSONObjet al servidor
            JsonObjectRequest postPersonaRequest = new JsonObjectRequest(1,url,new JSONObject(jsonParams),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // Respuesta del servidor
                            ProcesarRespuesta(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error the activity stays open, so the user
                            // can confirm again.
                            Toast.makeText(mContext,"La respuesta del servidor no fue satisfactoria",Toast.LENGTH_SHORT).show();
                        }
                    }
            );

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(postPersonaRequest);
        } catch (Exception error) {
            Toast.makeText(mContext,"No es posible conectarse con el servidor",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only estado "1" updates anything. The record is looked up by the customerCode in the reply
     * and rewritten with the values the server returned, not the form values. Any other estado
     * leaves the screen open. A missing key throws JSONException, which is printed, and the local
     * update and finish are skipped.
     */
    private void ProcesarRespuesta(JSONObject response) {

        try {

            String estado = response.getString("estado");

            if (estado.equals("1")) {
                // Actualizar lista
                customers oCustomer = mCustomersRepo.GetCustomerByCustomerCodeInterface(response.getString("customerCode"));
                oCustomer.setNit(response.getString("nit"));
                oCustomer.setName(response.getString("name"));
                oCustomer.setAlias(response.getString("alias"));
                oCustomer.setPhoneNumber(response.getString("phoneNumber"));
                oCustomer.setPhoneNumber2(response.getString("phoneNumber2"));
                oCustomer.setAddress(response.getString("address"));
                oCustomer.setAddress2(response.getString("address2"));
                oCustomer.setBarrio(response.getString("barrio"));
                oCustomer.setGender(response.getInt("gender"));

                // The local record is saved before the other screens refresh, so they read the new
                // values.
                mCustomersRepo.update(oCustomer);

                // Actualizar listas
                ActualizarClientes();
                ActualizarListaClientes();

                // Closes the form only after a successful save.
                finish();
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works through the static boardForm instance and skips the refresh when that screen is not
     * alive.
     */
    void ActualizarClientes(){

        if (boardForm.oBoardForm != null) {
            boardForm.oBoardForm.updateCustomers();
            boardForm.oBoardForm.setQueueNotify();
        }
    }

    /**
     * Reloads the customer list with its current operation, if that screen's static instance
     * exists.
     */
    void ActualizarListaClientes(){
        if (customerList.oCustomerList != null) {
            customerList.oCustomerList.loadCustomers(customerList.oCustomerList.currentOperation);
        }
    }

    /**
     * Gender is not read here; lGenero already holds the picker's choice or the loaded value.
     */
    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {

        // Volver a cargar los datos.
        lCedula = et_nit.getText().toString();
        lNombre = et_name.getText().toString();
        lDireccion=et_address.getText().toString();
        lTelefono=et_phone.getText().toString();
        lDireccion2 = et_address2.getText().toString();
        lTelefono2 = et_phone2.getText().toString();
        lBarrio=et_barrio.getText().toString();
        lAlias=et_alias.getText().toString();


        // Enviar el formulario
        updateCustomerData();
    }

    /**
     * Cancelling leaves the form open with its edits.
     */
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

        // The context is handed over before activityStopped is reported.
        ApplicationLock.setContext(mContext,getApplication()); // update base with the last activity context

        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart(){
        super.onRestart();

        ApplicationLock.activityStarted();

    }
}
