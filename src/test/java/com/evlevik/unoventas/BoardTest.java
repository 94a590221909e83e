package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class BoardTest extends AppTest {
    @Test
    public void boardShowsEachCustomerOfTheRouteInOrderAndTheDaysGoal() throws Exception {
        boardForm board = loginAndSync();
        // The route order is Ana, Luis, Pedro, and the counter reads "position de total".
        assertCard(board, "Ana Gómez", "1 de 3");
        assertEquals("Saldo $ 400,000", text(board, R.id.t_vencido));
        tap(board.findViewById(R.id.bt_navr));
        assertCard(board, "Luis Martínez", "2 de 3");
        tap(board.findViewById(R.id.bt_navr));
        assertCard(board, "Pedro Castaño", "3 de 3");
        // Right from the last card wraps to the first.
        tap(board.findViewById(R.id.bt_navr));
        assertCard(board, "Ana Gómez", "1 de 3");
        // Left from the first card wraps to the last.
        tap(board.findViewById(R.id.bt_navl));
        assertCard(board, "Pedro Castaño", "3 de 3");

        // The day's goal comes from the server settings for the same user, so the expected figures
        // are not fixed in the test.
        JSONObject due = admin("/mobile_ws/syncro_settings.php", new JSONObject().put("identification", USER).put("password", PASSWORD));
        // Nothing has been collected yet: 0 visits out of cobrosAFecha, and 0.0%.
        assertEquals("0/" + due.getInt("cobrosAFecha"), text(board, R.id.txtVisitas));
        assertEquals("0.0%", text(board, R.id.txtPorcentajeVisitas));
        // Grouped without forced decimals, the way the board prints it, e.g. 400000 becomes
        // "400,000".
        assertEquals("$ 0/" + new DecimalFormat("##,###.##").format(due.getDouble("valorPendiente")), text(board, R.id.txtValorVisitas));
    }

    @Test
    public void voiceSearchOpensTheCustomerListFilteredByWhatWasSaid() {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.bt_micro));
        ShadowActivity.IntentForResult ask = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.getAction());
        // The recognizer's answer is handed back as if "Luis" had been spoken.
        Intent said = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Luis")));
        shadowOf(board).receiveResult(ask.intent, Activity.RESULT_OK, said);

        customerList list = (customerList) next();
        ListView customers = list.findViewById(R.id.lm_customers);
        // Only one customer of the route matches "Luis".
        assertEquals(1, customers.getAdapter().getCount());
        TextView name = customers.getAdapter().getView(0, null, customers).findViewById(R.id.t_opcion);
        assertEquals("Luis Martínez", name.getText().toString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertCard(boardForm board, String name, String counter) {
        assertEquals(name, text(board, R.id.t_name));
        assertEquals(counter, text(board, R.id.t_counter));
    }
}
