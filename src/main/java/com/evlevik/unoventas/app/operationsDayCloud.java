package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.adapter.ad_menu2c2;
import com.evlevik.unoventas.adapter.ad_menu4c4;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.constantes;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.confirmar;
import com.evlevik.unoventas.utils.utilidades;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Movimientos del dia tomados del servidor (operation = news, payments, expenses, withdrawals,
 * incomes) o los pagos de un cliente (paymentsCustomer + customerCode). Tocando un movimiento se
 * puede modificar o eliminar, si el vendedor tiene el permiso para ese tipo de movimiento.
 */
public class operationsDayCloud extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, confirmar.NoticeDialogListener {

    /**
     * The estado that ProcesarRespuestaModificacion handles as success.
     */
    private final String EXITO = "1";
    // Opciones del dialogo de confirmacion
    private final int OPCION_MODIFICAR = 1;
    private final int OPCION_ELIMINAR = 2;

    Context mContext;
    Application mApp;
    paymentsTwoRepo mPaymentsRepo;
    expensesRepo mExpensesRepo;
    /**
     * Replaced with a new instance for each confirmation. Its opcion tells onDialogPositiveClick
     * which action to send.
     */
    confirmar mensajeConfirmacion = new confirmar();

    LinearLayout l_close;
    LinearLayout l_value;
    LinearLayout panel_traslucido;
    LinearLayout panel_loading;
    LinearLayout panel_opciones;
    LinearLayout panel_value;
    TextView t_title;
    TextView t_dateTime;
    TextView text_item;
    EditText et_value;
    EditText et_comment;
    ListView op_movements;
    ListView op_opciones;
    ad_menu4c4 adapterMovements;
    ad_menu2c2 adapterOpciones;

    /**
     * Una fila por movimiento: [0] id, [1] date, [2] customerCode, [3] name, [4] value,
     * [5] comment, [6] guid. Null mientras no llegue una respuesta con movimientos.
     */
    String[][] movements;
    String operation = "";
    String customerCode = "";
    String currencySimbol = "";
    String title = "";
    /**
     * Factor from the multiplier parameter, applied to typed values. It is parsed once in
     * onCreate, so the parameter must hold an integer.
     */
    int multiplier = 1;
    /**
     * Row index into movements for the open options, the value panel and the pending request. Set
     * only by showOptions.
     */
    int mPosicionItem = 0;
    /**
     * True from each request until terminarCarga. While it is true, list taps, option taps,
     * confirmations, back and background touches are ignored.
     */
    boolean onLoading = false;
    /**
     * onOptions and onValue record which panel is open, so back closes that panel instead of
     * leaving.
     */
    boolean onOptions = false;
    boolean onValue = false;
    /**
     * Groups thousands and keeps at most two decimals: 35000 gives "35,000" and 1234.567 gives
     * "1,234.57". Separators follow the device locale.
     */
    DecimalFormat formateador = new DecimalFormat("##,###.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operations_day_cloud);

        mContext = getApplicationContext();
        mApp = getApplication();
        mPaymentsRepo = new paymentsTwoRepo(getApplication());
        mExpensesRepo = new expensesRepo(getApplication());
        ApplicationLock.activityStarted();

        currencySimbol = DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", getApplication());
        multiplier = Integer.parseInt(DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier", getApplication()));

        panel_traslucido = (LinearLayout) findViewById(R.id.panel_traslucido);
        panel_loading = (LinearLayout) findViewById(R.id.panel_loading);
        panel_opciones = (LinearLayout) findViewById(R.id.panel_opciones);
        panel_value = (LinearLayout) findViewById(R.id.panel_value);
        t_title = (TextView) findViewById(R.id.t_title);
        text_item = (TextView) findViewById(R.id.text_item);
        et_value = (EditText) findViewById(R.id.et_value);
        et_comment = (EditText) findViewById(R.id.et_comment);
        t_dateTime = (TextView) findViewById(R.id.t_dateTime);
        utilidades util = new utilidades();
        t_dateTime.setText("" + util.getDateTime());

        l_close = (LinearLayout) findViewById(R.id.l_close);
        l_close.setOnClickListener(this);
        l_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_true));
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));
                        finish();
                        overridePendingTransition(R.anim.right_in, R.anim.right_out);
                        break;
                }
                return true;
            }
        });

        panel_traslucido.setOnClickListener(this);
        // Un toque en el fondo cierra el panel abierto, salvo mientras se espera al servidor
        panel_traslucido.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && !onLoading) {
                    cerrarPaneles();
                }
                return true;
            }
        });

        l_value = (LinearLayout) findViewById(R.id.l_value);
        l_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value must be non-empty, numeric and above zero before the confirmation
                // opens. The message shows it already multiplied, so 35 with multiplier 1000 reads
                // 35,000.
                if (et_value.getText().toString().length() > 0 && utilidades.isNumeric(et_value.getText().toString())
                        && Double.parseDouble(et_value.getText().toString()) > 0) {
                    mensajeConfirmacion = new confirmar();
                    mensajeConfirmacion.setOpcion(OPCION_MODIFICAR);
                    mensajeConfirmacion.setTitulo("" + getResources().getString(R.string.modificar));
                    mensajeConfirmacion.setMensaje("Confirma modificar el movimiento de " + movements[mPosicionItem][3] + " a " + currencySimbol + formateador.format(new BigDecimal(valorDigitado())));
                    mensajeConfirmacion.show(getFragmentManager(), null);
                } else {
                    Toast.makeText(mContext, "" + getResources().getString(R.string.campos_incompletos), Toast.LENGTH_SHORT).show();
                }
            }
        });

        op_movements = (ListView) findViewById(R.id.lm_principal);
        op_movements.setOnItemClickListener(this);
        op_opciones = (ListView) findViewById(R.id.lm_opciones);
        op_opciones.setOnItemClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A bundle without operation gives the text "null". That matches no title and falls to
            // the payment rules in permiso and sendUpdateDelete.
            operation = "" + extras.get("operation");
            if (extras.get("customerCode") != null) {
                // Sent only when present. Otherwise the request carries an empty code.
                customerCode = "" + extras.get("customerCode");
            }
        }
        // Mismos titulos que las opciones de reportList y customerList
        if (operation.equals("news")) {
            title = getResources().getString(R.string.nuevos_prestamos);
        } else if (operation.equals("payments")) {
            title = getResources().getString(R.string.pagos_registrados);
        } else if (operation.equals("expenses")) {
            title = getResources().getString(R.string.gastos_del_dia);
        } else if (operation.equals("withdrawals")) {
            title = getResources().getString(R.string.retiros);
        } else if (operation.equals("incomes")) {
            title = getResources().getString(R.string.ingresos);
        } else if (operation.equals("paymentsCustomer")) {
            title = getResources().getString(R.string.pagos_realizados);
        }
        t_title.setText("" + title);

        downMovements();
    }

    /**
     * Pide al servidor los movimientos de la operacion; la respuesta llega a ProcesarRespuesta.
     */
    public void downMovements() {
        try {
            onLoading = true;
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            urls Url = new urls();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("sellerCode", "" + DBHelperAdapter.ObtenerSellerCode(getApplication()));
            params.put("operation", "" + operation);
            params.put("customerCode", "" + customerCode);
            params.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            Url.resumenMovimientos,
                            new JSONObject(params),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    ProcesarRespuesta(response);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    terminarCarga();
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_LONG).show();
                                }
                            }
                    )
            );
        } catch (Exception ex) {
            terminarCarga();
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_LONG).show();
        }
    }

    public void ProcesarRespuesta(JSONObject response) {
        // Cleared first so a failed or empty reply never leaves old rows for mPosicionItem to
        // index.
        movements = null;
        try {
            if (response.getString("estado").contains("1")) {
                JSONArray array = response.getJSONArray("movimientos");
                if (array.length() > 0) {
                    movements = new String[array.length()][7];
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject rec = array.getJSONObject(i);
                        movements[i][0] = rec.getString("id");
                        movements[i][1] = rec.getString("date");
                        movements[i][2] = rec.getString("customerCode");
                        movements[i][3] = rec.getString("name");
                        movements[i][4] = rec.getString("value");
                        movements[i][5] = rec.getString("comment");
                        movements[i][6] = rec.getString("guid");
                    }
                }
            }
        } catch (JSONException e) {
            // One malformed row drops the whole list.
            movements = null;
            e.printStackTrace();
        }
        // The list is still rebuilt, so an empty reply clears rows left from an earlier load.
        if (movements == null) {
            Toast.makeText(mContext, "" + getResources().getString(R.string.no_hay_resultados_para_mostrar), Toast.LENGTH_LONG).show();
        }
        loadMovements();
        terminarCarga();
    }

    /**
     * Llena la lista con ad_menu4c4; el titulo queda con la cantidad y el total, por ejemplo
     * "(2) Gastos del día: $ 35,000".
     */
    public void loadMovements() {
        // With no movements the list empties and the title reads "(0) " + title + ": " + the
        // symbol + " 0".
        int tamano = movements != null ? movements.length : 0;
        ArrayList<String> names = new ArrayList<String>(tamano);
        ArrayList<String> codes = new ArrayList<String>(tamano);
        ArrayList<String> dates = new ArrayList<String>(tamano);
        ArrayList<String> comments = new ArrayList<String>(tamano);
        ArrayList<String> labels = new ArrayList<String>(tamano);
        ArrayList<String> values = new ArrayList<String>(tamano);
        ArrayList<String> empty = new ArrayList<String>(tamano);
        ArrayList<String> colors = new ArrayList<String>(tamano);
        Bitmap[] icons = new Bitmap[tamano];
        Bitmap lIcon = BitmapFactory.decodeResource(getResources(), R.drawable.m_reports);
        double total = 0;
        for (int i = 0; i < tamano; i++) {
            // Values arrive as text and must parse as numbers. The total adds them before
            // formatting, so 20000 and 15000 give 35,000.
            double valor = Double.parseDouble(movements[i][4]);
            total += valor;
            // An empty name falls back to the screen title.
            names.add(movements[i][3].length() > 0 ? movements[i][3] : title);
            codes.add(movements[i][2]);
            dates.add(getResources().getString(R.string.fecha) + " " + movements[i][1]);
            comments.add(movements[i][5]);
            labels.add(getResources().getString(R.string.valor));
            values.add(currencySimbol + " " + formateador.format(new BigDecimal(valor)));
            empty.add("");
            colors.add("#78C2FF");
            icons[i] = lIcon;
        }
        t_title.setText("(" + tamano + ") " + title + ": " + currencySimbol + " " + formateador.format(new BigDecimal(total)));
        adapterMovements = new ad_menu4c4(this, android.R.layout.simple_list_item_1, names, dates, comments, labels, values, empty, codes, colors, icons);
        op_movements.setAdapter(adapterMovements);
    }

    /**
     * Opciones del movimiento tocado, como en queueList: modificar, eliminar, cancelar.
     */
    public void showOptions(int position) {
        // Stored so the value panel, the confirmation and the request all act on the same row.
        mPosicionItem = position;
        text_item.setText("" + movements[position][3] + " " + currencySimbol + formateador.format(new BigDecimal(Double.parseDouble(movements[position][4]))));
        panel_opciones.setVisibility(View.VISIBLE);
        panel_traslucido.setVisibility(View.VISIBLE);

        ArrayList<String> lTitles = new ArrayList<String>(3);
        ArrayList<String> lDetails = new ArrayList<String>(3);
        ArrayList<String> lColors = new ArrayList<String>(3);
        // Positions 0, 1 and 2 are modify, delete and cancel, and onItemClick reads them by
        // position.
        Bitmap[] mIdIcons = new Bitmap[3];
        lTitles.add("" + getResources().getString(R.string.modificar));
        lDetails.add("" + getResources().getString(R.string.seleccionar));
        lColors.add("#B4D500");
        mIdIcons[0] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_pago);
        lTitles.add("" + getResources().getString(R.string.eliminar));
        lDetails.add("" + getResources().getString(R.string.seleccionar));
        lColors.add("#FF4000");
        mIdIcons[1] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_borrar);
        lTitles.add("" + getResources().getString(R.string.cancelar));
        lDetails.add("" + getResources().getString(R.string.seleccionar));
        lColors.add("#3551CE");
        mIdIcons[2] = BitmapFactory.decodeResource(getResources(), R.drawable.ico_negative);
        adapterOpciones = new ad_menu2c2(this, android.R.layout.simple_list_item_1, lTitles, lDetails, lColors, mIdIcons);
        op_opciones.setAdapter(adapterOpciones);
        onOptions = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onLoading) return;
        if (parent.getId() == op_movements.getId()) {
            showOptions(position);
        } else if (parent.getId() == op_opciones.getId()) {
            // Every option closes the options panel first. Cancel (position 2) does nothing else.
            onOptions = false;
            panel_opciones.setVisibility(View.INVISIBLE);
            panel_traslucido.setVisibility(View.INVISIBLE);
            if (position == 0) {
                // The permission checked depends on the operation; see permiso.
                if (DBHelperAdapter.VerifyPermission(permiso(true), getApplication())) {
                    // The value starts empty and must be typed again, while the comment starts
                    // with the current one.
                    et_value.setText("");
                    et_comment.setText("" + movements[mPosicionItem][5]);
                    onValue = true;
                    panel_value.setVisibility(View.VISIBLE);
                    panel_traslucido.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mContext, "" + getResources().getString(R.string.no_tiene_permiso_modificar), Toast.LENGTH_SHORT).show();
                }
            } else if (position == 1) {
                if (DBHelperAdapter.VerifyPermission(permiso(false), getApplication())) {
                    mensajeConfirmacion = new confirmar();
                    mensajeConfirmacion.setOpcion(OPCION_ELIMINAR);
                    mensajeConfirmacion.setTitulo("" + getResources().getString(R.string.eliminar));
                    mensajeConfirmacion.setMensaje("Confirma eliminar el movimiento de " + movements[mPosicionItem][3] + " por " + currencySimbol + formateador.format(new BigDecimal(Double.parseDouble(movements[mPosicionItem][4]))));
                    mensajeConfirmacion.show(getFragmentManager(), null);
                } else {
                    Toast.makeText(mContext, "" + getResources().getString(R.string.no_tiene_permiso_eliminar), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Permiso de constantes que corresponde a la operacion: modificar (true) o eliminar (false).
     */
    private int permiso(boolean modificar) {
        if (operation.equals("news")) {
            return modificar ? constantes.MODIFICAR_PRESTAMOS : constantes.ELIMINAR_PRESTAMOS;
        } else if (operation.equals("expenses")) {
            return modificar ? constantes.MODIFICAR_GASTOS : constantes.ELIMINAR_GASTOS;
        } else if (operation.equals("withdrawals")) {
            return modificar ? constantes.MODIFICAR_RETIROS : constantes.ELIMINAR_RETIROS;
        } else if (operation.equals("incomes")) {
            return modificar ? constantes.MODIFICAR_INGRESOS : constantes.ELIMINAR_INGRESOS;
        }
        // payments y paymentsCustomer
        return modificar ? constantes.MODIFICAR_PAGOS : constantes.ELIMINAR_PAGOS;
    }

    /**
     * The typed text times multiplier: "35" with multiplier 1000 gives 35000.0. The confirmation
     * only opens after the text has been checked as numeric.
     */
    private double valorDigitado() {
        // El valor digitado se multiplica por el parametro multiplier, como en gastos y caja
        return Double.parseDouble(et_value.getText().toString()) * multiplier;
    }

    /**
     * Envia la modificacion ("update") o la anulacion ("delete") del movimiento al servicio de su
     * tipo: prestamos, pagos, gastos, o caja para retiros e ingresos.
     */
    public void sendUpdateDelete(final String action, final double value, final String comment) {
        utilidades util = new utilidades();
        // Read once before the request, so the id sent matches the row shown in the confirmation.
        final String idMovimiento = movements[mPosicionItem][0];
        try {
            onLoading = true;
            panel_loading.setVisibility(View.VISIBLE);
            panel_traslucido.setVisibility(View.VISIBLE);

            urls Url = new urls();
            // payments and paymentsCustomer both use the payment service, as does any other
            // operation text.
            String url = Url.updatedeletePayment;
            if (operation.equals("news")) {
                url = Url.updatedeleteLoan;
            } else if (operation.equals("expenses")) {
                url = Url.updatedeleteExpense;
            } else if (operation.equals("withdrawals") || operation.equals("incomes")) {
                url = Url.updatedeleteBox;
            }

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("sellerCode", "" + DBHelperAdapter.ObtenerSellerCode(getApplication()));
            params.put("id", "" + idMovimiento);
            params.put("action", "" + action);
            params.put("value", "" + value);
            params.put("comment", "" + comment);
            params.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", getApplication()));
            params.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", getApplication()));

            // The log entry is keyed by the movement's guid.
            util.RegistrarLog(movements[mPosicionItem][6], "ModificarEliminar", "Movimiento " + operation + " id: " + idMovimiento + " accion: " + action + " value: " + value, mApp);

            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(
                    new JsonObjectRequest(
                            Request.Method.POST,
                            url,
                            new JSONObject(params),
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // action, value and comment are passed along so the local copy
                                    // gets the same change.
                                    ProcesarRespuestaModificacion(response, action, value, comment);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    terminarCarga();
                                    Toast.makeText(mContext, "" + getResources().getString(R.string.error_servidor), Toast.LENGTH_SHORT).show();
                                }
                            }
                    )
            );
        } catch (Exception e) {
            terminarCarga();
            Toast.makeText(mContext, "" + getResources().getString(R.string.error_conexion), Toast.LENGTH_SHORT).show();
        }
    }

    private void ProcesarRespuestaModificacion(JSONObject response, String action, double value, String comment) {
        try {
            if (response.getString("estado").equals(EXITO)) {
                // The server id of the movement, used to find the local row by its web id.
                int idWeb = Integer.parseInt(response.getString("id"));
                boolean eliminar = action.equals("delete");
                // El registro local del mismo movimiento, si este movil lo guardo, queda igual al
                // del servidor: status 2 = anulado. El saldo del cliente llega con la sincronizacion.
                if (operation.equals("payments") || operation.equals("paymentsCustomer")) {
                    paymentsTwo payment = mPaymentsRepo.GetPaymentByIdWebInterface(idWeb);
                    if (payment != null) {
                        if (eliminar) payment.setStatus(2);
                        else payment.setValue(value);
                        mPaymentsRepo.update(payment);
                    }
                } else if (operation.equals("expenses")) {
                    expense exp = mExpensesRepo.GetExpenseByIdWebInterface(idWeb);
                    if (exp != null) {
                        if (eliminar) exp.setStatus(2);
                        else {
                            exp.setValue(value);
                            exp.setComment(comment);
                        }
                        mExpensesRepo.update(exp);
                    }
                }
                // For news, withdrawals and incomes no local row is touched.
                Toast.makeText(mContext, "" + getResources().getString(R.string.registro_enviado), Toast.LENGTH_SHORT).show();
                // onLoading stays true into the reload, so the list cannot be tapped between the
                // reply and the refreshed rows.
                downMovements();
            } else {
                // estado 5 u 11 (dia cerrado): el servidor explica en Error
                terminarCarga();
                Toast.makeText(mContext, "" + response.getString("Error"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            terminarCarga();
            e.printStackTrace();
        }
    }

    /**
     * Ends any request by clearing onLoading and hiding the loading and background panels. The
     * list stays as it is.
     */
    private void terminarCarga() {
        onLoading = false;
        panel_loading.setVisibility(View.INVISIBLE);
        panel_traslucido.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides both panels without clearing the typed value or comment.
     */
    private void cerrarPaneles() {
        onOptions = false;
        onValue = false;
        panel_opciones.setVisibility(View.INVISIBLE);
        panel_value.setVisibility(View.INVISIBLE);
        panel_traslucido.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog) {
        if (onLoading) return;
        if (mensajeConfirmacion.getOpcion() == OPCION_MODIFICAR) {
            // Value and comment are read before the panels close and passed on, so the request
            // uses what was confirmed.
            double value = valorDigitado();
            String comment = et_comment.getText().toString();
            cerrarPaneles();
            sendUpdateDelete("update", value, comment);
        } else if (mensajeConfirmacion.getOpcion() == OPCION_ELIMINAR) {
            // Delete sends the movement's current value and comment unchanged.
            sendUpdateDelete("delete", Double.parseDouble(movements[mPosicionItem][4]), movements[mPosicionItem][5]);
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        if (onLoading) return;
        // Back first closes an open panel. It leaves the screen only when no panel is open.
        if (onOptions || onValue) {
            cerrarPaneles();
        } else {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationLock.activityStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationLock.setContext(mContext, getApplication());
        ApplicationLock.activityStopped();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ApplicationLock.activityStarted();
    }
}
