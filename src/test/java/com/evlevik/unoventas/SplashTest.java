package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.app.Splash;
import com.evlevik.unoventas.bd.DBHelperAdapter;

import org.junit.Test;
import org.mockito.MockedConstruction;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

public class SplashTest extends AppTest {
    @Test
    public void onlineSplashOpensLoginAfterTwoSeconds() {
        launch();
        // Splash is open by 2.1 s. Login is not started at 4.0 s but is by 4.2 s, about two
        // seconds after Splash.
        run(2100);
        assertEquals(Splash.class.getName(), next().getComponentName().getClassName());
        run(1900);
        assertNull(shadowOf(app).peekNextStartedActivity());
        run(200);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("status"));
        assertEquals("CLOSED", DBHelperAdapter.ObtenerValorDesdeTablaParametros("deviceMode", app));
    }

    /** Offline, Splash refuses a clock set back behind its stamps, else opens Login in offline mode. */
    @Test
    public void offlineSplashChecksTheClockThenOpensLoginOffline() {
        loginAndSync();
        // No active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The stamp saved by the online login, in epoch milliseconds.
        long online = Long.parseLong(DBHelperAdapter.ObtenerValorDesdeTablaParametros("activationLongTime", app));

        // The clock an hour (3,600,000 ms) before that stamp is refused with the expired-license
        // message.
        offlineSplash(online - 3600000);
        assertEquals(app.getString(R.string.licencia_modo_linea_expirado), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        offlineSplash(0);
        assertEquals(Login.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("offLine", DBHelperAdapter.ObtenerValorDesdeTablaParametros("deviceMode", app));

        // A clock one minute (60,000 ms) behind the real time is refused too.
        offlineSplash(System.currentTimeMillis() - 60000);
        assertEquals(app.getString(R.string.por_favor_verifique_la_fecha), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /** Starts the app offline and lets Splash run its checks, with the device clock at {@code clock} (0: as it is). */
    private void offlineSplash(long clock) {
        // Cleared so that each null check sees only this launch.
        shadowOf(app).clearNextStartedActivities();
        launch();
        run(2100);
        next();
        if (clock == 0) {
            run(2100);
            return;
        }
        // Only Date objects created inside the block report clock. System.currentTimeMillis is not
        // affected.
        try (MockedConstruction<Date> device = mockConstruction(Date.class, (d, c) -> when(d.getTime()).thenReturn(clock))) {
            run(2100);
        }
    }
}
