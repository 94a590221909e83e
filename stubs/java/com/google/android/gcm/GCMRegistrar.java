// Stand-in for the old Google Cloud Messaging client (com.google.android.gcm): registration of the device.
// There is no push service here: register makes an id on the device, keeps it in the app's preferences and
// hands it to the app as the service would, in a REGISTRATION broadcast. checkManifest checks the entries
// that the push path needs; checkDevice stands for a device that has the push service.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String PREFERENCIAS = "com.google.android.gcm";
    private static final String ID_REGISTRO = "regId";
    static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String SEND = "com.google.android.c2dm.permission.SEND";

    /**
     * This is empty here; the library throws UnsupportedOperationException when the device lacks
     * the GCM service.
     */
    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
        String paquete = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPermissionInfo(paquete + ".permission.C2D_MESSAGE", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("La aplicación no declara el permiso " + paquete + ".permission.C2D_MESSAGE");
        }
        for (String accion : new String[]{RECEIVE, REGISTRATION}) {
            boolean recibe = false;
            for (ResolveInfo r : pm.queryBroadcastReceivers(new Intent(accion).addCategory(paquete).setPackage(paquete), 0)) {
                recibe |= GCMBroadcastReceiver.class.getName().equals(r.activityInfo.name) && SEND.equals(r.activityInfo.permission);
            }
            if (!recibe) throw new IllegalStateException("Ningún GCMBroadcastReceiver protegido por " + SEND + " recibe " + accion);
        }
    }

    public static String getRegistrationId(Context context) {
        return preferencias(context).getString(ID_REGISTRO, "");
    }

    public static void register(Context context, String... senderIds) {
        // Sender ids are ignored, and no server is contacted.
        String id = UUID.randomUUID().toString();
        preferencias(context).edit().putString(ID_REGISTRO, id).apply();
        context.sendBroadcast(new Intent(REGISTRATION).addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra("registration_id", id));
    }

    private static SharedPreferences preferencias(Context context) {
        return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }
}
