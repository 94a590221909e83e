package com.evlevik.unoventas.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evlevik.unoventas.BuildConfig;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.audit;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.repositories.auditRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.google.android.gcm.GCMRegistrar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Utilidades comunes de la app: fechas en los formatos que comparan las consultas SQL
 * (yyyy-MM-dd HH:mm:ss y yyyy-MM-dd), registro de auditoria, conexion, version e identificadores.
 */
public class utilidades {

    // Mismo remitente que app/GCMIntentService
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    // Contexto de la aplicacion, guardado por los metodos que reciben uno; HayConexionInternet no recibe contexto
    private static Context sContext;

    // Registra una fila en la tabla audit; nunca lanza excepcion porque se llama desde bloques catch
    public void RegistrarLog(String identifier, String action, String comment, Application app) {
        try {
            // Keeping the context here lets HayConexionInternet work later without a context of
            // its own.
            recordarContexto(app);
            audit oAudit = new audit();
            oAudit.setDate(getDateTime());
            oAudit.setIdentifier(identifier);
            oAudit.setAction(action);
            oAudit.setComment(comment);
            new auditRepo(app).insert(oAudit);
        } catch (Exception e) {
        }
    }

    public String getDateTime() {
        return formatear("yyyy-MM-dd HH:mm:ss");
    }

    public String getDate() {
        return formatear("yyyy-MM-dd");
    }

    public String getTime() {
        return formatear("HH:mm:ss");
    }

    public String getHoraSinFormato() {
        return formatear("HHmmss");
    }

    // Solo la fecha, para el nombre del archivo de copia de la base de datos
    public String getFechaSinFormato() {
        return formatear("yyyyMMdd");
    }

    public String ObtenerTimeZone() {
        return TimeZone.getDefault().getID();
    }

    // Solo consulta el estado de la red en ConnectivityManager; no hace ninguna conexion
    public boolean HayConexionInternet() {
        // Returns false until some method that takes a context has been called.
        return sContext != null && redConectada(sContext);
    }

    public boolean verifyConnection(Context context) {
        recordarContexto(context);
        return redConectada(context);
    }

    // El dia esta cerrado solo cuando currentDateState de myInfo (fila 1) es "close"
    public boolean VerificarDiaAbierto(Application app) {
        try {
            recordarContexto(app);
            myInfo oMyInfo = new myInfoRepo(app).GetMyInfoByIdInterface(1);
            // A missing row or an error counts as an open day, so only an explicit "close" blocks
            // work.
            return oMyInfo == null || !"close".equalsIgnoreCase(oMyInfo.getCurrentDateState());
        } catch (Exception e) {
            return true;
        }
    }

    public boolean verificarPagoMenorASaldo(double valor, String customerCode, Application app) {
        // A payment equal to the balance is allowed.
        return valor <= DBHelperAdapter.SaldoCliente(customerCode, app);
    }

    public static boolean isNumeric(String texto) {
        try {
            // BigDecimal accepts "1E3" but rejects "NaN" and "Infinity", which Double.parseDouble
            // would accept. Null is caught and gives false.
            new BigDecimal(texto.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String GenerarGuid() {
        return UUID.randomUUID().toString();
    }

    public static String versionApp(Context context) {
        try {
            recordarContexto(context);
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public String getVersionApp(Context context) {
        return versionApp(context);
    }

    // Id de registro push; si aun no existe se registra el equipo
    public String getPushKey(Context context) {
        try {
            recordarContexto(context);
            String id = GCMRegistrar.getRegistrationId(context);
            if (id.equals("")) {
                // Registration finishes asynchronously, so the id can still be "" the first time
                // this is called.
                GCMRegistrar.register(context, SENDER_ID);
                id = GCMRegistrar.getRegistrationId(context);
            }
            return id;
        } catch (Exception e) {
            return "";
        }
    }

    // Desde Android 10 getDeviceId lanza SecurityException; entonces se usa ANDROID_ID
    public String getPhoneImei(Context context) {
        recordarContexto(context);
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        try {
            if (imei == null || imei.equals("")) {
                imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
        }
        // The result is never null or empty: "NA" when neither id can be read.
        return (imei == null || imei.equals("")) ? "NA" : imei;
    }

    // Modalidad del prestamo como la guarda newChargue (posicion + 1)
    public static String GetModalidad(int modalidad) {
        switch (modalidad) {
            case 1:
                return "Diaria";
            case 2:
                return "Semanal";
            case 3:
                return "Quincenal";
            case 4:
                return "Mensual";
            default:
                // Any other number, 0 included, gives "".
                return "";
        }
    }

    // Cada valor termina en el separador ("10;20;"); un valor vacio o invalido queda en 0
    public Double[] DsegmentarBy(String texto, char separador) {
        List<Double> valores = new ArrayList<Double>();
        StringBuilder valor = new StringBuilder();
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            if (c == separador) {
                valores.add(ConvertirTextoADouble(valor.toString()));
                valor.setLength(0);
            } else {
                valor.append(c);
            }
        }
        // Example: "10;;abc;20;" gives [10.0, 0.0, 0.0, 20.0]. Text after the last separator
        // ("10;5") is dropped, so "10;5" gives [10.0].
        return valores.toArray(new Double[0]);
    }

    public double ConvertirTextoADouble(String texto) {
        try {
            return Double.parseDouble(texto.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private String formatear(String patron) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps ASCII digits whatever the device locale.
        return new SimpleDateFormat(patron, Locale.US).format(new Date());
    }

    private static void recordarContexto(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            // Only the application context is kept, so the static field never holds an Activity
            // alive.
            sContext = context.getApplicationContext();
        }
    }

    private static boolean redConectada(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo red = cm.getActiveNetworkInfo();
            return red != null && red.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
