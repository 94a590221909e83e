/*
 * Launch screen that waits briefly and then opens Login in online or offline mode. onCreate runs
 * GCMRegistrar's device and manifest checks, collects device details and branches on
 * utils.verifyConnection: online goes to toConect, offline to runOffline and then connectOffline.
 * connectOffline checks stored timestamps before it allows offline mode, and otherwise falls back
 * to starter. starter polls every 15 seconds and hands over to toConect once a connection appears.
 * The parameters lastLongTime, activationLongTime and deviceMode carry this state through
 * DBHelperAdapter.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.utils.utilidades;

import java.util.Date;
import java.util.Locale;

public class Splash extends Activity{
	Context mContext;
	Application mApp;
	/**
	 * Device details are filled in onCreate; batteryLevel is written only by mBatInfoReceiver.
	 */
	String result, phoneModel = "", androidVersion = "",language = "",batteryLevel = "",pushKey = "";
	
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
    	  
        @Override
        public void onReceive(Context context, Intent intent) {
          // The level extra defaults to 0 when it is absent and is kept as a string.
          int level = intent.getIntExtra("level", 0);
          batteryLevel = level+"";
        }
  	};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        mContext 		= getApplicationContext();
        mApp 			= getApplication();
        utilidades utils 	= new utilidades();
        GCMRegistrar.checkDevice(this);
        GCMRegistrar.checkManifest(this);
        this.language 	= Locale.getDefault().getDisplayLanguage();
        this.phoneModel 	= android.os.Build.MANUFACTURER + " "+android.os.Build.MODEL;
        this.androidVersion = android.os.Build.VERSION.RELEASE;        
        this.pushKey 		= utils.getPushKey(mContext);
        this.pushKey 		= utils.getPushKey(mContext);
        // Only the first decision is made here; both branches wait on a timer before acting, so
        // the splash layout stays on screen for at least two seconds.
        if(utils.verifyConnection(mContext)){
        	toConect();	
        }else{
			runOffline();
		}
    }        
    public void    connectOffline(){
		// This holds the milliseconds of the last accepted offline start. If the device clock now
		// reads earlier, the activity shows a toast and stays on the splash with no retry.
		long lastConnect 		= Long.parseLong(DBHelperAdapter.ObtenerValorDesdeTablaParametros("lastLongTime",getApplication())+"");
		Date dateActual 		= new Date();
	  	long 	nowTime 			= dateActual.getTime();
	  	if(nowTime < lastConnect){
	  		Toast.makeText(getBaseContext(), getResources().getString(R.string.por_favor_verifique_la_fecha)+"", Toast.LENGTH_LONG).show();
	  	}else{
	  		long 	activationTime 		= Long.parseLong(DBHelperAdapter.ObtenerValorDesdeTablaParametros("activationLongTime",getApplication())+"");
		  	// Offline start is refused when the stored activation time is 1728000 ms or more ahead
		  	// of now. For example, now=1,000,000,000 gives a limit of 1,001,728,000, so an
		  	// activationLongTime of 1,001,728,000 is rejected and 1,001,727,999 passes.
		  	long 	nowTimePlus 		= nowTime+1728000;
		  	if(activationTime >= nowTimePlus){
		  	  	Toast.makeText(getBaseContext(), getResources().getString(R.string.licencia_modo_linea_expirado)+"", Toast.LENGTH_LONG).show();	
		  	}else{
		  		// This is written before the URL and seller checks, so the next start compares
		  		// against this run even if offline mode is not granted.
		  		DBHelperAdapter.ActualizarParametroEnBD("lastLongTime",dateActual.getTime()+"",getApplication());
	  			result 	= DBHelperAdapter.ObtenerValorDesdeTablaParametros("urlAsigned",getApplication());
	  			// Offline login needs both an assigned URL and a seller code other than "none";
	  			// otherwise the screen retries through starter.
	  			if(!result.equalsIgnoreCase("none")){
	  				if(!DBHelperAdapter.ObtenerSellerCode(getApplication()).equalsIgnoreCase("none")){
	  					
	  					String mode = "offLine";
	  					DBHelperAdapter.ActualizarParametroEnBD("deviceMode",mode,getApplication());		
	  					Intent i = new Intent(Splash.this, Login.class);
	  					startActivity(i);  					
						finish();
						overridePendingTransition(R.anim.right_in,R.anim.right_out);
						Toast.makeText(getBaseContext(), "Fuera de linea, revisar datos móviles y wifi", Toast.LENGTH_LONG).show();
	  				}else{
	  					Toast.makeText(getBaseContext(), getResources().getString(R.string.conexion_reprogramada)+"", Toast.LENGTH_SHORT).show();
	  			  		starter();
	  				}	
	  			}else{
	  				Toast.makeText(getBaseContext(), getResources().getString(R.string.conexion_reprogramada)+"", Toast.LENGTH_SHORT).show();
			  		starter();
	  			}	
		  	}
	  	}
	}
	public void    toConect(){		
	  	CountDownTimer timer = new CountDownTimer(2000,1000) {
	          public void onTick(long millisUntilFinished) {  
	          }
	          public void onFinish() {
	          	utilidades utils 	= new utilidades();
	        	  if(utils.verifyConnection(mContext)){	        		
	        		  Intent i = new Intent(Splash.this, Login.class);	        		  
	        		  i.putExtra("status", "1");	        		  
	        		  startActivity(i);  	        		  
	        		  finish();
	        		  overridePendingTransition(R.anim.right_in,R.anim.right_out);        		         		  
	        		  // These writes still run after finish(), because finish only schedules the
	        		  // activity to close.
	        		  DBHelperAdapter.ActualizarParametroEnBD("activationLongTime",new Date().getTime()+"",mApp);	        		  
	        		  String mode = "CLOSED";	        		  
	        		  DBHelperAdapter.ActualizarParametroEnBD("deviceMode",mode,mApp);	        		  
	        	  }else{	        		  	
	        		  // Inside the anonymous timer, this call resolves to CountDownTimer.start.
	        		  // The same two-second countdown restarts, and the check repeats until a
	        		  // connection is found.
	        		  start();
	        	  }
	          }
	       }.start();
  	}
	/**
	 * This is the offline retry loop. Every 15 seconds it checks the connection and either moves
	 * to toConect or restarts its own countdown.
	 */
	public void    starter(){
		CountDownTimer timer = new CountDownTimer(15000,1000) {
		    public void onTick(long millisUntilFinished) {  
		    }
		    public void onFinish() {
		    	utilidades utils 	= new utilidades();
		  	  	if(utils.verifyConnection(mContext)){
		  	  		toConect();
		  	  	}else{	        		  	
		  	  		start();
		  	  	}
		    }
		 }.start();
  	}
	/**
	 * This delays the offline checks by two seconds, the same wait toConect uses.
	 */
	public void runOffline(){
		CountDownTimer timer = new CountDownTimer(2000,1000) {
		    public void onTick(long millisUntilFinished) {  
		    }
		    public void onFinish() {
		    	connectOffline();
		    }
		 }.start();
	}
}
