package com.evlevik.unoventas;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlevik.unoventas.app.GCMIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class PushTest extends AppTest {
    @Test
    public void aPushMessageReachesTheAppServiceAndIsLogged() {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(app, GCMIntentService.class.getName())
                .putExtra("operation", "3").putExtra("content", "Recuerde cerrar el día").putExtra("sender", "oficina")
                .putExtra("dateSend", "2024-05-10 18:00:00");
        assertNotNull(app.getPackageManager().resolveService(push, 0));
        app.startService(push);
        Robolectric.buildService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitUntil(() -> ShadowLog.getLogsForTag("GCMTest").stream().anyMatch(l -> l.msg.equals("Fecha:2024-05-10 18:00:00")));
    }
}
