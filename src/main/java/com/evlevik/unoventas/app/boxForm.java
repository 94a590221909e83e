/*
 * Cash-box screen that shows the seller's current box total and lets the user add money to or
 * withdraw money from it. onCreate reads the seller code, currency symbol and multiplier from the
 * parameters table, wires touch handlers on the buttons and calls getBox to fetch the total. The
 * add and withdraw buttons set operation to 1 or -1 and open the value panel; the confirm button
 * checks the amount and calls sendBox. Both requests are posted through Volley, and both
 * successful responses go through ProcesarRespuestaCaja, which writes the formatted total and
 * hides the loading overlay.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.evlevik.unoventas.clases.ApplicationLock;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.utils.utilidades;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class boxForm extends Activity implements OnClickListener{
	Context mContext;
	Application mApp;
	TextView t_texto,t_dateTime;
	EditText et_value,et_comment;
	/**
	 * panel_traslucido is the overlay shown behind the value panel and the loading panel. It
	 * consumes touches, so the buttons beneath it cannot be pressed while it is visible.
	 */
	LinearLayout l_close,panel_traslucido,panel_value,panel_loading,l_value,l_retirar,l_next;
	String sellerCode = "",currencySimbol = "";
	/**
	 * onValue is true while the amount panel is open and decides what back does. onLoading gates
	 * both sending and leaving the screen.
	 */
	boolean onLoading = false,onValue = false;
	/**
	 * operation is the sign applied to the amount: 1 for add, -1 for withdraw, and 0 before either
	 * button is pressed. multiplier comes from the parameters table and scales the entered amount
	 * before it is sent.
	 */
	int operation = 0, multiplier = 1;
	/**
	 * This format groups thousands and keeps at most two decimals, so 1234.5 shows as 1,234.5 in
	 * an English locale.
	 */
	DecimalFormat  formateador0 			= new DecimalFormat("##,###.##");
	@Override
	protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);setContentView(R.layout.box_form);
	//Objetos Globales
	mContext  					= getApplicationContext();
	mApp  						= getApplication();	
	//Notifiación de Actividad en Curso, para bloqueo de aplicación
	ApplicationLock.activityStarted();
	panel_traslucido 			= (LinearLayout)findViewById(R.id.panel_traslucido);
	panel_value 				= (LinearLayout)findViewById(R.id.panel_value);
	panel_loading 				= (LinearLayout)findViewById(R.id.panel_loading);
	t_texto 					= (TextView)findViewById(R.id.t_texto);		
	t_dateTime 					= (TextView)findViewById(R.id.t_dateTime);
	utilidades utils = new utilidades();
	t_dateTime.setText(utils.getDateTime()+"");
	et_value 					= (EditText)findViewById(R.id.et_value);
	et_comment 					= (EditText)findViewById(R.id.et_comment);
	sellerCode 					= DBHelperAdapter.ObtenerSellerCode(getApplication());
	currencySimbol 				= DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol",getApplication());
	multiplier	 				= Integer.parseInt(DBHelperAdapter.ObtenerValorDesdeTablaParametros("multiplier",getApplication()));	
	if(sellerCode == null){sellerCode = DBHelperAdapter.ObtenerSellerCode(getApplication());}			
	l_close 					= (LinearLayout)findViewById(R.id.l_close);		
	l_close.setOnClickListener(this);
	// Each button follows the same pattern. ACTION_DOWN shows the pressed background, ACTION_UP
	// restores it and performs the action, and ACTION_OUTSIDE only restores it. setBackground
	// exists from Jelly Bean on, so older devices skip the highlight but still perform the action.
	l_close.setOnTouchListener(new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) { 
			case MotionEvent.ACTION_DOWN:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_close.setBackground (getResources().getDrawable(R.drawable.selected_true));}break;}
			case MotionEvent.ACTION_UP:{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_close.setBackground (getResources().getDrawable(R.drawable.selected_false));};
				finish();
				overridePendingTransition(R.anim.right_in,R.anim.right_out);break;}
			case MotionEvent.ACTION_OUTSIDE:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_close.setBackground(getResources().getDrawable(R.drawable.selected_false));};break;} 
		}
		// Returning true consumes every event, so the view's own click handling never runs, and
		// neither does onClick.
		return true;
	}});	
	l_retirar 					= (LinearLayout)findViewById(R.id.l_retirar);
	l_retirar.setOnClickListener(this);
	l_retirar.setOnTouchListener(new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) { 
			case MotionEvent.ACTION_DOWN:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_retirar.setBackground (getResources().getDrawable(R.drawable.selected_true));}break;}
			case MotionEvent.ACTION_UP:{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_retirar.setBackground (getResources().getDrawable(R.drawable.selected_false));};						
				// For a withdrawal, this sets the sign to -1, clears the previous amount and
				// comment, and opens the value panel over the overlay.
				operation = -1;onValue = true;et_comment.setText("");et_value.setText("");panel_traslucido.setVisibility(LinearLayout.VISIBLE);panel_value.setVisibility(LinearLayout.VISIBLE);break;}
			case MotionEvent.ACTION_OUTSIDE:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_retirar.setBackground(getResources().getDrawable(R.drawable.selected_false));};break;} 
		}
		return true;
	}});	
	l_next 					= (LinearLayout)findViewById(R.id.l_next);
	l_next.setOnClickListener(this);
	l_next.setOnTouchListener(new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) { 
			case MotionEvent.ACTION_DOWN:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_next.setBackground (getResources().getDrawable(R.drawable.selected_true));}break;}
			case MotionEvent.ACTION_UP:{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_next.setBackground (getResources().getDrawable(R.drawable.selected_false));};						
				// This is the same as withdraw, but with a positive sign.
				operation = 1;et_comment.setText("");et_value.setText("");onValue = true;panel_traslucido.setVisibility(LinearLayout.VISIBLE);panel_value.setVisibility(LinearLayout.VISIBLE);break;}
			case MotionEvent.ACTION_OUTSIDE:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_next.setBackground(getResources().getDrawable(R.drawable.selected_false));};break;} 
		}
		return true;
	}});	
	l_value 					= (LinearLayout)findViewById(R.id.l_value);
	l_value.setOnClickListener(this);
	l_value.setOnTouchListener(new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) { 
			case MotionEvent.ACTION_DOWN:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_value.setBackground (getResources().getDrawable(R.drawable.selected_true));}break;}
			case MotionEvent.ACTION_UP:{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_value.setBackground (getResources().getDrawable(R.drawable.selected_false));};
				double amount = 0;
				// Any parse failure, including an empty field, leaves amount at 0. The check below
				// rejects that along with negative input.
				try{amount 				= Double.parseDouble(et_value.getText().toString());}catch(Exception e){}
				if(amount >0){
					// Nothing is sent while onLoading is true. Withdrawals first call
					// getCurrentBox().updateBoxValue. Both paths then close the value panel, clear
					// onValue and send the movement.
					if(!onLoading){if(operation < 0){new getCurrentBox().updateBoxValue(mContext,mApp);onValue = false;panel_value.setVisibility(LinearLayout.INVISIBLE); sendBox();}else{onValue = false;panel_value.setVisibility(LinearLayout.INVISIBLE); sendBox();}}
				}else{
					Toast.makeText(mContext, getResources().getString(R.string.campos_incompletos)+"", Toast.LENGTH_SHORT).show();
				}
				break;}
			case MotionEvent.ACTION_OUTSIDE:{if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){l_value.setBackground(getResources().getDrawable(R.drawable.selected_false));};break;} 
		}
		return true;
	}});	
	panel_traslucido.setOnClickListener(this);
	// Consume los toques para bloquear la pantalla de fondo
	panel_traslucido.setOnTouchListener(new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			return true;
	}});
	// The current total is fetched only after the views and parameters are ready.
	getBox();}
	
	/**
	 * Posts the seller code, timezone and database name to enlaces.actualizarCaja. The overlay and
	 * loading panel stay visible until ProcesarRespuestaCaja or an error path hides them.
	 */
	public void getBox(){
		try{
			panel_loading.setVisibility(LinearLayout.VISIBLE);
			panel_traslucido.setVisibility(LinearLayout.VISIBLE);
			urls enlaces = new urls();
			HashMap<String,Object> obj_Parameters = new HashMap<String,Object>();
			obj_Parameters.put("sellerCode", sellerCode+"");
			obj_Parameters.put("timezone", DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone",getApplication())+"");
			obj_Parameters.put("database", DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication())+"");
			JsonObjectRequest jsonObjReq = null;		
			jsonObjReq  = new JsonObjectRequest(Request.Method.POST,enlaces.actualizarCaja,new JSONObject(obj_Parameters),new Response.Listener<JSONObject>() {
				public void onResponse(JSONObject response) {ProcesarRespuestaCaja(response);}
				}, new Response.ErrorListener() {public void onErrorResponse(VolleyError error) { 
					Toast.makeText(mContext, "Error de Envío", Toast.LENGTH_SHORT).show();
					panel_loading.setVisibility(LinearLayout.INVISIBLE);panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
				}
				});
				// Adding request to request queue
				VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
			}catch(Exception e){
				// An exception while building the request also hides the overlay, so the screen
				// can be used again.
				Toast.makeText(mContext, "Error de Conexión", Toast.LENGTH_SHORT).show();
				panel_loading.setVisibility(LinearLayout.INVISIBLE);
				panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
		 }
		}
	
	
	public void sendBox(){
		try{
			panel_loading.setVisibility(LinearLayout.VISIBLE);
			panel_traslucido.setVisibility(LinearLayout.VISIBLE);
			urls enlaces = new urls();
			// This is the signed amount sent to the server. With et_value 12.5, multiplier 100 and
			// operation -1, value is -1250.0, sent as the string "-1250.0".
			Double value 					= Double.valueOf(Double.parseDouble(et_value.getText().toString()))*multiplier*operation;			
			HashMap<String,Object> obj_Parameters = new HashMap<String,Object>();
			obj_Parameters.put("sellerCode", sellerCode+"");
			obj_Parameters.put("value", value+"");
			obj_Parameters.put("comment", et_comment.getText().toString()+"");
			obj_Parameters.put("timezone", DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone",getApplication())+"");
			obj_Parameters.put("database", DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer",getApplication())+"");
			JsonObjectRequest jsonObjReq = null;		
			jsonObjReq  = new JsonObjectRequest(Request.Method.POST,enlaces.realizarMovimientoCaja,new JSONObject(obj_Parameters),new Response.Listener<JSONObject>() {
				public void onResponse(JSONObject response) {ProcesarRespuestaCaja(response);}
				}, new Response.ErrorListener() {public void onErrorResponse(VolleyError error) { 
					Toast.makeText(mContext, "Error de Envío", Toast.LENGTH_SHORT).show();
					panel_loading.setVisibility(LinearLayout.INVISIBLE);panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
				}
				});
				// Adding request to request queue
				VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjReq);
			}catch(Exception e){
				Toast.makeText(mContext, "Error de Conexión", Toast.LENGTH_SHORT).show();
				panel_loading.setVisibility(LinearLayout.INVISIBLE);
				panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
		}
	}	
	
	/**
	 * Both requests share this handler. When estado is "1" it shows the total field; for any other
	 * estado it shows the number under key "0" and an error toast. A JSONException is only
	 * printed.
	 */
	public void ProcesarRespuestaCaja(JSONObject response){
		try{
		    if(response.getString("estado").equals("1")){
			    BigDecimal deci 			= new BigDecimal(Double.parseDouble(response.getString("total")+""));		  	    	
			    t_texto.setText(currencySimbol+" "+formateador0.format(deci));
		    }else{    	
		    	BigDecimal deci 			= new BigDecimal(Double.parseDouble(response.getString("0")+""));		  	    	
			    t_texto.setText(currencySimbol+" "+formateador0.format(deci));
			    Toast.makeText(mContext, getResources().getString(R.string.error_conexion)+"", Toast.LENGTH_SHORT).show();
			}   	
	    }catch (JSONException e) {e.printStackTrace();}
			// These lines run after success and after a caught JSONException, so the overlay is
			// lifted in both cases.
			panel_loading.setVisibility(LinearLayout.INVISIBLE);
			panel_traslucido.setVisibility(LinearLayout.INVISIBLE);		
	}
	
	/**
	 * Back first closes an open value panel without sending anything. Only when no panel is open
	 * does it leave the screen, and then only if onLoading is false.
	 */
	public void onBackPressed() {	
		if(onValue){
			onValue = false;
			panel_traslucido.setVisibility(LinearLayout.INVISIBLE);
			panel_value.setVisibility(LinearLayout.INVISIBLE);
		}else{
			if(!onLoading){
				finish();
			    overridePendingTransition(R.anim.right_in,R.anim.right_out);
			}
		}
	}	
	/**
	 * The class registers itself as a click listener, but the touch listeners return true, so this
	 * empty handler is never reached through them.
	 */
	@Override
	public void onClick(View view) {}	
	//Verificar bloqueo de acceso
	@Override
	protected void onResume() {super.onResume();ApplicationLock.activityStarted();}
	//Notificar detención de activity
	@Override
	protected void onPause() {super.onPause();ApplicationLock.setContext(mContext, getApplication());ApplicationLock.activityStopped();}
	/**
	 * onRestart and onResume both report a start to ApplicationLock, while onPause passes the
	 * context with setContext before reporting the stop.
	 */
	@Override
	public void onRestart() {super.onRestart();ApplicationLock.activityStarted();}
}
