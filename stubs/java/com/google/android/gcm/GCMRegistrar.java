// Stand-in for the old Google Cloud Messaging client (com.google.android.gcm): registration of the device.
// There is no push service here: register makes an id on the device and keeps it in the app's preferences.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String PREFERENCIAS = "com.google.android.gcm";
    private static final String ID_REGISTRO = "regId";

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return preferencias(context).getString(ID_REGISTRO, "");
    }

    public static void register(Context context, String... senderIds) {
        preferencias(context).edit().putString(ID_REGISTRO, UUID.randomUUID().toString()).apply();
    }

    private static SharedPreferences preferencias(Context context) {
        return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }
}
