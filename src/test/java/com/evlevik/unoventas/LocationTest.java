package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.services.LocationSender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LocationTest extends AppTest {
    @Test
    public void aLocationFixIsKeptForTheNextPaymentAndSentToEnviarUbicacion() throws Exception {
        boardForm board = loginAndSync();
        // The service the board started; it is rebuilt with the same intent.
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(LocationSender.class.getName())).findFirst().get();
        // Granted before the service is created, so it can ask for location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(LocationSender.class, started).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(6.2442);
        fix.setLongitude(-75.5812);
        fix.setAccuracy(8.5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // One fix yields exactly one upload.
        waitUntil(() -> locations().length() == 1);
        JSONObject sent = locations().getJSONObject(0);
        assertEquals("6.2442", sent.getString("latitude"));
        assertEquals("8.5", sent.getString("accuracy"));
        assertEquals("V001", sent.getString("sellerCode"));

        QueueTest.pay(this, board, "10000");
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0) == 0);
        JSONArray pagos = state().getJSONArray("payments");
        // The last payment on the server is the one just made.
        JSONObject pago = pagos.getJSONObject(pagos.length() - 1);
        assertEquals("6.2442", pago.getString("latitude"));
        assertEquals("-75.5812", pago.getString("longitude"));
        // timeLocation is the fix time in milliseconds written as a double, e.g. "1.234E12".
        assertEquals(Double.toString(fix.getTime()), pago.getString("timeLocation"));
        assertEquals("8.5", pago.getString("accuracy"));
    }

    /**
     * Turns the checked exception into an assertion error, so this can be used inside waitUntil
     * lambdas.
     */
    private JSONArray locations() {
        try {
            return state().getJSONArray("locations");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
