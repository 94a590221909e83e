package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlevik.unoventas.app.GCMIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class PushTest extends AppTest {
    /** Splash registers the device for push; the id and then a message arrive as broadcasts and reach GCMIntentService. */
    @Test
    public void theRegistrationAndAPushMessageReachTheAppServiceAndAreLogged() {
        toLogin();
        handOnToTheService();
        waitUntil(() -> logged("Estado de Registro: Registrado OK: "));

        // Sent the way GCM delivers a message, with the app's package as both category and target
        // package.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("operation", "3").putExtra("content", "Recuerde cerrar el día")
                .putExtra("sender", "oficina").putExtra("dateSend", "2024-05-10 18:00:00"));
        handOnToTheService();
        waitUntil(() -> logged("Fecha:2024-05-10 18:00:00"));
    }

    /** Runs, as Android would, the service that the push receiver started. */
    private void handOnToTheService() {
        // Runs the pending looper tasks, so the push receiver starts its service.
        run(0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        // The started service does not run by itself here, so it is built and started with the
        // receiver's intent.
        Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
    }

    private static boolean logged(String start) {
        // Matched by prefix because the rest of the line varies, such as the registration id.
        return ShadowLog.getLogsForTag("GCMTest").stream().anyMatch(l -> l.msg.startsWith(start));
    }
}
