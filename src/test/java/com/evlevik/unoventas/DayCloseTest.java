package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.cashForm;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.app.queueList;
import com.evlevik.unoventas.app.queueMenu;
import com.evlevik.unoventas.app.settingsForm;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.utilidades;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;

public class DayCloseTest extends AppTest {
    @Test
    public void theDayClosesOnlyWithAnEmptyQueueAndThenRefusesMovements() throws Exception {
        boardForm board = loginAndSync();
        // Offline, so the payment stays in the queue.
        QueueTest.offline(this, board);
        QueueTest.pay(this, board, "10000");
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_settings));
        settingsForm settings = (settingsForm) next();
        ListView opciones = settings.findViewById(R.id.lm_options);
        // Option 2 closes the day. While the queue holds anything it is refused with a toast, and
        // the queue menu opens instead.
        tapItem(opciones, 2);
        assertEquals(app.getString(R.string.espera_tienes_informacion_en_cola_debes_enviarla_para_cerrar_el_dia), ShadowToast.getTextOfLatestToast());
        queueMenu colas = (queueMenu) next();
        tapItem((ListView) colas.findViewById(R.id.lm_principal), 0);
        queueList pagos = (queueList) next();
        // Sending the only queued payment empties the queue.
        tapItem((ListView) pagos.findViewById(R.id.lm_principal), 0);
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0) == 0);
        // The refused attempt recorded no closure on the server.
        assertEquals(0, state().getJSONArray("closures").length());

        // The same option, now with an empty queue, opens the closing summary.
        tapItem(opciones, 2);
        cashForm cierre = (cashForm) next();
        TextView resumen = cierre.findViewById(R.id.t_texto);
        // The expected final box figure comes from the server's own summary.
        double caja = admin("/mobile_ws/resumen_cierre.php", new JSONObject().put("sellerCode", "V001")).getDouble("caja");
        waitUntil(() -> resumen.getText().toString().contains(app.getString(R.string.r_caja_final) + " \t\t$ " + new DecimalFormat("##,###.##").format(caja)));
        // The 10,000 paid earlier shows as collected.
        assertTrue(resumen.getText().toString().contains(app.getString(R.string.cobrado) + " \t\t$ 10,000"));
        tap(cierre.findViewById(R.id.l_next));
        accept();
        // Closing is confirmed in the background; wait until the day is no longer open.
        waitUntil(() -> !new utilidades().VerificarDiaAbierto(app));
        assertEquals(1, state().getJSONArray("closures").length());
        assertTrue(board.isFinishing());
        // The menu is still on screen but refuses movements once the day is closed.
        tap(menu.findViewById(R.id.i_expenses));
        assertEquals("El dia se encuentra Cerrado", ShadowToast.getTextOfLatestToast());

        // Cleared so the new login finds its own screens.
        shadowOf(app).clearNextStartedActivities();
        board = loginAndSync();
        // Reset before each tap, so every assertion reads the toast that its own tap raised.
        ShadowToast.reset();
        tap(board.findViewById(R.id.l_payment));
        assertEquals("El dia se encuentra Cerrado", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(board.findViewById(R.id.l_new));
        assertEquals("El dia se encuentra Cerrado", ShadowToast.getTextOfLatestToast());
    }
}
