/*
 * Shows the active customers, those the repository returns for status 1, in a searchable list and
 * lets the user move one to a new place in the visiting order. Tapping a customer opens a panel
 * that lists every active customer plus a closing "al final" row. Tapping a row turns that row's
 * stored position into a target and posts it with the seller and server parameters. The reply
 * carries new positions, which are written to the local customer repository before the list is
 * rebuilt. The fields customers, positions and setPosition carry state between these steps and
 * must stay aligned with the rows the adapters show.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2b;
import com.evlevik.unoventas.adapter.ad_menu4c2;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item-click handler for both list views and tells them apart by the parent view's
 * id in onItemClick.
 */
public class customerPosition extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ad_menu4c2 adapterCustomers;
    ad_menu2c2b adapterPosition;

    TextView t_title,t_dateTime;
    EditText et_search;


    /**
     * Holds the rows currently shown by adapterCustomers, so a tapped index in op_customers maps
     * straight into this list.
     */
    List<customers> customers;
    Context mContext;
    com.evlevik.unoventas.repositories.customersRepo mCustomersRepo;
    utilidades oUtilidades;
    /**
     * Static reference to the running instance, set in onCreate.
     */
    public static customerPosition oCustomerList;

    LinearLayout panel_loading,panel_position, panel_traslucido;
    ListView op_customers,op_position;
    String currencySimbol = "";
    String sellerCode = "";
    String searchParam = "";
    String customerCode = "";
    String operation = "";
    /**
     * Target position for each row of the position panel, in row order, with one extra slot for
     * the trailing "al final" row.
     */
    int setPosition[];
    /**
     * Stays -1 until a row in the position panel is tapped, then holds the value sent to the
     * server.
     */
    int selectedPosition = -1;
    LinearLayout l_close;
    /**
     * Rows of the position panel as [customerCode, name, address, position, gender], or null when
     * there are no active customers.
     */
    String[][] positions;
    /**
     * Substituted for the argument when loadCustomers is called with 100.
     */
    int currentOperation = 0;
    /**
     * True while the position panel is open; onBackPressed reads it to close the panel instead of
     * leaving.
     */
    boolean onPosition = false;
    /**
     * Groups thousands and keeps at most two decimals, so 1234.5 prints as 1,234.5.
     */
    DecimalFormat formateador2 = new DecimalFormat("##,###.##");
    /**
     * Groups thousands with no decimals; DecimalFormat rounds half-even by default, so 1234.6
     * prints as 1,235.
     */
    DecimalFormat formateador0 = new DecimalFormat("##,###");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_position);
        mContext = this.getApplicationContext();
        mCustomersRepo = new customersRepo(getApplication());
        oCustomerList = this;
        ApplicationLock.activityStarted();
        t_title = (TextView) findViewById(R.id.t_title);
        sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        oUtilidades = new utilidades();
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        t_dateTime.setText("" + oUtilidades.getDateTime());
        // When the first lookup returns null, the same lookup is retried twice more. If it stays
        // null, string concatenation later sends the text "null" as the seller code.
        if(sellerCode == null){
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }
        if(sellerCode == null){
            sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());
        }
        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol",getApplication());
        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_position = (LinearLayout) findViewById(R.id.panel_position);

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text longer than three characters reloads the list, so deleting down to
                // three or fewer leaves the last filtered rows on screen.
                searchParam = et_search.getText().toString();
                if(searchParam.length() > 3){
                    loadCustomers(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        // Returning true consumes every touch, so the click listener set just above never fires;
        // closing happens on ACTION_UP wherever the finger lifts.
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        // setBackground exists only from API 16 on, so older devices skip the
                        // pressed-state highlight.
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16) {
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);
        // Consuming every touch keeps taps on the overlay from reaching the lists underneath while
        // a panel or loading view is shown.
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= 16) {
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return true;
            }
        });
        op_customers = (ListView) findViewById(R.id.lm_customers);
        op_customers.setOnItemClickListener(this);

        op_position = (ListView) findViewById(R.id.lm_position);
        op_position.setOnItemClickListener(this);

        // The "operation" extra is optional; without extras the field stays an empty string.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            operation = (String)extras.get("operation");
        }
        loadCustomers(0);
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Cargar clientes
     */
    public void loadCustomers(int position){
        // The value 100 means "repeat the current operation" and is replaced by currentOperation.
        if(position == 100){
            position = currentOperation;
        }
        customers = getCustomers(position);
        int dataList = customers.size();
        // When the query returns no rows, the old adapter is cleared instead of replaced, and
        // customers still points at the empty list.
        if(customers.size() > 0) {
            ArrayList<String> addressList = new ArrayList<>(dataList);
            ArrayList<String> phoneNumberList = new ArrayList<>(dataList);
            ArrayList<String> fullNameList = new ArrayList<>(dataList);
            ArrayList<String> quotaList = new ArrayList<>(dataList);
            ArrayList<String> statusList = new ArrayList<>(dataList);
            ArrayList<String> balanceList = new ArrayList<>(dataList);
            ArrayList<String> colors = new ArrayList<>(dataList);
            Bitmap[] logos = new Bitmap[dataList];
            // Both icons are decoded once and shared by every row instead of being decoded per
            // customer.
            Bitmap icon_user_female = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_female);
            Bitmap icon_user_male = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);

            for (int i = 0; i < dataList; i++) {
                fullNameList.add("" + customers.get(i).getName());
                addressList.add("" + customers.get(i).getAddress());
                phoneNumberList.add("" + customers.get(i).getPhoneNumber());
                BigDecimal mbPrice = new BigDecimal(customers.get(i).getQuota());
                quotaList.add("" + currencySimbol + formateador0.format(mbPrice));
                statusList.add("Saldo");
                // The balance is read per customer from the local database inside the loop, so
                // each row costs one extra lookup.
                double currencyExRate = DBHelperAdapter.SaldoCliente(customers.get(i).getCustomerCode(),getApplication());
                BigDecimal mPurchaseDescount = new BigDecimal(currencyExRate);
                balanceList.add("" + currencySimbol + formateador2.format(mPurchaseDescount));
                // Modalidad 2 picks the female icon, and any other value picks the male one.
                if(customers.get(i).getModalidad() == 2) {
                    logos[i] = icon_user_female;
                }else{
                    logos[i] = icon_user_male;
                }
                colors.add("#78C2FF");
            }
            // The seven lists and the logo array are filled in the same loop, so index i in each
            // describes the same customer.
            adapterCustomers = new ad_menu4c2(this, android.R.layout.simple_list_item_1, fullNameList, addressList, phoneNumberList, quotaList, statusList, balanceList, colors, logos);
            op_customers.setAdapter(adapterCustomers);
        }else{
            if(adapterCustomers != null) {
                adapterCustomers.clearAdapter();
            }
        }
    }

    /**
     * A trimmed search longer than two characters switches to the LIKE query with status 1. For
     * example, "Ana " passes the length check in onTextChanged, trims to "Ana" and is searched.
     * Anything shorter lists every status-1 customer.
     */
    public List<customers> getCustomers(int position){
        List<customers> list = null;
        String[] params = new String[2];
        if(searchParam.trim().length() > 2){
            params[0] = "1";
            params[1] = "" + searchParam;
            // mMovementCustomers is reset to null before each query.
            mCustomersRepo.mMovementCustomers = null;
            list  =
                    mCustomersRepo.GetCustomersByStatusWithLikeInterfaceList(params);
        }else{
            mCustomersRepo.mMovementCustomers = null;
            list  =
                    mCustomersRepo.GetCustomersByStatusInterfaceList(1);
        }
        return list;
    }

    /**
     * Mostrar modales posiciones
     */
    public void showPositions(){
        getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onPosition = true;
        panel_position.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);
        // Refreshing positions here also rebuilds setPosition, so the panel's rows and the values
        // they map to come from the same query.
        positions = getCustomerPositions();
        Bitmap icon_user_male = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_male);
        Bitmap icon_user_female = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_female);
        // Starts at one so that, with no customers, the panel still holds the single "al final"
        // row.
        int customerList = 1;
        ArrayList<String> addressList = new ArrayList<>(customerList);
        ArrayList<String> fullNameList = new ArrayList<>(customerList);
        ArrayList<String> colors = new ArrayList<>(customerList);
        Bitmap logos[] = new Bitmap[customerList];
        if(positions != null){
            // One slot more than the customers, for the trailing "al final" row added after the
            // loop.
            customerList = positions.length+1;
            fullNameList = new ArrayList<>(customerList);
            addressList = new ArrayList<>(customerList);
            colors = new ArrayList<>(customerList);
            logos = new Bitmap[customerList];
            for(int i = 0; i < customerList-1; i++ ){
                fullNameList.add("" + positions[i][1]);
                addressList.add("" + positions[i][2]);
                colors.add("#78C2FF");
                // Gender "2" picks the female icon here, while the main list decides by modalidad.
                if(positions[i][4].equalsIgnoreCase("2")){
                    logos[i] = icon_user_female;
                }else{
                    logos[i] = icon_user_male;
                }
            }
        }
        // Always appended last, so its index equals the last slot of setPosition.
        fullNameList.add(""+getResources().getString(R.string.al_final));
        addressList.add(""+getResources().getString(R.string.colocal_al_final));
        colors.add("#78C2FF");
        logos[customerList-1] = icon_user_male;
        adapterPosition = new ad_menu2c2b(this, android.R.layout.simple_list_item_1, fullNameList, addressList,colors,logos);
        op_position.setAdapter(adapterPosition);
    }

    /**
     * Obtener posicion clientes
     */
    public String[][] getCustomerPositions(){
        String[][] customersPositions = null;
        // With no customers this one-slot array stays all zero, so choosing "al final" sends -1.
        setPosition = new int[1];
        // A fresh local repository shadows the field for this query only.
        customersRepo mCustomersRepo = new customersRepo(getApplication());
        mCustomersRepo.mMovementCustomers = null;
        List<customers> customersPositionList  =
                mCustomersRepo.GetCustomersByStatusInterfaceList(1);
        if(customersPositionList.size() > 0){
            customersPositions = new String[customersPositionList.size()][5];
            setPosition = new int[customersPositionList.size()+1];
            int cont = 0;
            int response = 0;
            for(int i = 0; i < customersPositionList.size(); i++){
                customersPositions[cont][0] = "" + customersPositionList.get(i).getCustomerCode();
                customersPositions[cont][1] = "" + customersPositionList.get(i).getName();
                customersPositions[cont][2] = "" + customersPositionList.get(i).getAddress();
                customersPositions[cont][3] = "" + customersPositionList.get(i).getPosition();
                customersPositions[cont][4] = "" + customersPositionList.get(i).getGender();
                // The parsed position is copied into setPosition at the same index as the row,
                // keeping tap index and target aligned. For example, positions 10, 20 and 30 give
                // setPosition {10, 20, 30, 530}.
                int positionNumber = Integer.parseInt(customersPositions[cont][3]);
                setPosition[cont] = positionNumber;
                // Only the last row's value survives the loop, so the "al final" target builds on
                // the final row in query order, not on the largest position.
                response = Integer.parseInt(customersPositions[cont][3]);
                cont++;
            }
            // The "al final" entry goes after the last customer's position
            response = response+500;
            setPosition[cont] = response;
        }
        return customersPositions;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent.getId() ==  op_customers.getId()){
            // The tapped index reads from customers, which loadCustomers replaces together with
            // the adapter, so rows and list entries match.
            customerCode = customers.get(position).getCustomerCode();
            showPositions();
        } else if (parent.getId() ==  op_position.getId()){
            // The tapped row index selects the target value, so rows and setPosition must stay in
            // the same order. One less is sent, so the customer lands just before the chosen one.
            selectedPosition = setPosition[position] - 1;
            onPosition = false;
            panel_position.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            // Carries over the customerCode chosen from the first list and the selectedPosition
            // just computed. With the example setPosition, tapping the second row sends 19 and "al
            // final" sends 529.
            sendPosition();
        }
    }

    /**
     * Actualizar posiciones de clientes
     */
    public void sendPosition(){
        try {
            urls currenturls = new urls();
            // The overlays stay visible until the success handler, the error handler or the catch
            // below hides them.
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);
            // Every value is sent as a string. Missing parameter values turn into the text "null"
            // through concatenation.
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("customerCode", "" + customerCode);
            jsonParams.put("position", "" + selectedPosition);
            jsonParams.put("sellerCode", "" + sellerCode);
            jsonParams.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone",getApplication()));
            jsonParams.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication()));
            JsonObjectRequest myRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    currenturls.actualizarPosicionesClientes,
                    new JSONObject(jsonParams),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ProcesarRespuestaPosiciones(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            panel_loading.setVisibility(View.INVISIBLE);
                            panel_traslucido.setVisibility(View.INVISIBLE);
                        }
                    }
            );
            // Volley delivers both listeners on the main thread, so they may touch the views
            // directly.
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(myRequest);
        }catch (Exception e){
            // Catches failures while building or queuing the request, such as a malformed URL.
            // Without it the overlays would stay up and block the screen.
            panel_loading.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Handles a success reply carrying "estado" and an array "posiciones" of objects with
     * "customerCode" and "position".
     */
    private void ProcesarRespuestaPosiciones(JSONObject response) {
        try {
            String estado = response.getString("estado");
            // contains, not equals, so any estado that includes the character 1, such as "1" or
            // "10", counts as success.
            if (estado.contains("1")) {
                JSONArray obJsonArray = response.getJSONArray("posiciones");
                int dataListClients = obJsonArray.length();
                // The loading overlays are hidden whatever the reply holds, and the list is reloaded
                // only when at least one position comes back.
                if (dataListClients > 0) {
                    for (int i = 0; i < dataListClients; i++) {
                        JSONObject celda = obJsonArray.getJSONObject(i);
                        // Codes the local repository does not know are skipped instead of stopping
                        // the loop.
                        customers mCustomerTMP = mCustomersRepo.GetCustomerByCustomerCodeInterface(celda.getString("customerCode"));
                        if (mCustomerTMP == null)
                            continue;
                        mCustomerTMP.setPosition(celda.getInt("position"));
                        // Each entry is saved as soon as it is read, so a JSONException on a later
                        // entry keeps the earlier updates but skips the reload.
                        mCustomersRepo.update(mCustomerTMP);
                    }
                    loadCustomers(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            panel_loading.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open position panel and only finishes the activity when no panel is
        // shown; the loading overlay is not part of this check.
        if (onPosition == true) {
            onPosition = false;
            panel_position.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
        } else {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onCreate and onResume both run when the activity launches, so activityStarted is called
        // twice before the first onPause.
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lock receives the application context before being told the activity stopped.
        ApplicationLock.setContext(mContext,getApplication());
        ApplicationLock.activityStopped();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart is followed by onResume, so returning from the background also calls
        // activityStarted twice.
        ApplicationLock.activityStarted();
    }
}
