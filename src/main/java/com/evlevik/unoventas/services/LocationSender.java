package com.evlevik.unoventas.services;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.clases.urls;
import com.evlevik.unoventas.utils.utilidades;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rastreo de la ubicacion en segundo plano. Mantiene los parametros latitude, longitude, address,
 * timeLocation, gpsEnabled, networkEnabled, accuracy y batteryLevel que se guardan con cada pago,
 * gasto y visita, y envia cada ubicacion nueva a enviar_ubicacion.php. El parametro deviceLocation
 * ("ACTIVE") lo enciende. boardForm lo inicia en cada onCreate, por eso onStartCommand solo empieza
 * a escuchar una vez.
 */
public class LocationSender extends Service implements LocationListener {

    // Minimo de milisegundos y de metros entre dos ubicaciones
    private static final long TIEMPO_MINIMO = 60000;
    private static final float DISTANCIA_MINIMA = 10;

    private LocationManager mLocationManager;
    private ExecutorService mHilo;
    private boolean escuchando = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mHilo = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!DBHelperAdapter.ObtenerValorDesdeTablaParametros("deviceLocation", getApplication()).equalsIgnoreCase("ACTIVE")) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!escuchando) {
            Location ultima = null;
            if (permisoConcedido()) {
                for (String proveedor : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    try {
                        if (mLocationManager.getAllProviders().contains(proveedor)) {
                            mLocationManager.requestLocationUpdates(proveedor, TIEMPO_MINIMO, DISTANCIA_MINIMA, this);
                            escuchando = true;
                            if (ultima == null) ultima = mLocationManager.getLastKnownLocation(proveedor);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            actualizar(ultima);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            mLocationManager.removeUpdates(this);
        } catch (Exception e) {
        }
        mHilo.shutdown();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        actualizar(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        actualizar(null);
    }

    @Override
    public void onProviderDisabled(String provider) {
        actualizar(null);
    }

    private boolean permisoConcedido() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // Guarda el estado del equipo y, si hay ubicacion, la guarda y la envia; la base de datos, la
    // direccion y el envio se hacen en otro hilo
    private void actualizar(final Location location) {
        final String gpsEnabled = proveedorActivo(LocationManager.GPS_PROVIDER);
        final String networkEnabled = proveedorActivo(LocationManager.NETWORK_PROVIDER);
        final String batteryLevel = "" + nivelBateria();
        mHilo.execute(new Runnable() {
            public void run() {
                try {
                    Application app = getApplication();
                    guardar("gpsEnabled", gpsEnabled);
                    guardar("networkEnabled", networkEnabled);
                    guardar("batteryLevel", batteryLevel);
                    if (location == null) return;

                    Map<String, String> parametros = new HashMap<String, String>();
                    parametros.put("sellerCode", "" + DBHelperAdapter.ObtenerSellerCode(app));
                    parametros.put("latitude", "" + location.getLatitude());
                    parametros.put("longitude", "" + location.getLongitude());
                    parametros.put("address", direccion(location));
                    parametros.put("accuracy", "" + location.getAccuracy());
                    parametros.put("timeLocation", "" + location.getTime());
                    parametros.put("gpsEnabled", gpsEnabled);
                    parametros.put("networkEnabled", networkEnabled);
                    parametros.put("batteryLevel", batteryLevel);
                    for (String nombre : new String[]{"latitude", "longitude", "address", "accuracy", "timeLocation"}) {
                        guardar(nombre, parametros.get(nombre));
                    }
                    parametros.put("imei", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("imei", app));
                    parametros.put("timezone", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("timezone", app));
                    parametros.put("database", "" + DBHelperAdapter.ObtenerValorDesdeTablaParametros("databaseServer", app));
                    parametros.put("mobileDate", new utilidades().getDateTime());

                    // La respuesta no se usa: la siguiente ubicacion vuelve a enviar el estado actual
                    VolleySingleton.getInstance(app).addToRequestQueue(new JsonObjectRequest(
                            Request.Method.POST, new urls().enviarUbicacion, new JSONObject(parametros), null, null));
                } catch (Exception e) {
                }
            }
        });
    }

    private void guardar(String nombre, String valor) {
        try {
            DBHelperAdapter.ActualizarParametroEnBD(nombre, valor, getApplication());
        } catch (Exception e) {
        }
    }

    private String proveedorActivo(String proveedor) {
        try {
            return mLocationManager.isProviderEnabled(proveedor) ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    // Porcentaje de bateria del ultimo ACTION_BATTERY_CHANGED (difusion persistente)
    private int nivelBateria() {
        Intent bateria = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (bateria == null) return 0;
        int nivel = bateria.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int escala = bateria.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return escala > 0 ? nivel * 100 / escala : nivel;
    }

    private String direccion(Location location) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> direcciones = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (direcciones != null && direcciones.size() > 0 && direcciones.get(0).getAddressLine(0) != null) {
                    return direcciones.get(0).getAddressLine(0);
                }
            }
        } catch (Exception e) {
        }
        return "0";
    }
}
