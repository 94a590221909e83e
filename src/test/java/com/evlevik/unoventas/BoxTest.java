package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.boxForm;
import com.evlevik.unoventas.app.menuFormSquare;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.DecimalFormat;

public class BoxTest extends AppTest {
    @Test
    public void theBoxShowsTheServerTotalAndDepositsAndWithdrawalsMoveIt() throws Exception {
        // The server total is read first, so every expected box text is derived from it.
        double total = admin("/mobile_ws/actualizar_caja.php", new JSONObject().put("sellerCode", "V001")).getDouble("total");
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_box));
        boxForm caja = (boxForm) next();
        TextView texto = caja.findViewById(R.id.t_texto);
        // The box text is filled in the background; wait for it before comparing.
        waitUntil(() -> texto.getText().length() > 0);
        assertEquals(money(total), texto.getText().toString());

        // l_next adds money, so the total becomes total + 50,000.
        move(caja, R.id.l_next, "50000", "Base");
        waitUntil(() -> texto.getText().toString().equals(money(total + 50000)));
        // l_retirar takes money out: 50,000 - 20,000 leaves total + 30,000.
        move(caja, R.id.l_retirar, "20000", "Consignación");
        waitUntil(() -> texto.getText().toString().equals(money(total + 30000)));
        JSONArray movimientos = state().getJSONArray("boxMovements");
        assertEquals(50000, movimientos.getJSONObject(0).getDouble("value"), 0);
        // A withdrawal is stored with a negative value, in the order the movements were made.
        assertEquals(-20000, movimientos.getJSONObject(1).getDouble("value"), 0);
        assertEquals("Consignación", movimientos.getJSONObject(1).getString("comment"));
    }

    /**
     * Opens the value dialog with the given button, fills in value and comment, and confirms with
     * l_value.
     */
    private void move(boxForm caja, int button, String value, String comment) {
        tap(caja.findViewById(button));
        type(caja, R.id.et_value, value);
        type(caja, R.id.et_comment, comment);
        tap(caja.findViewById(R.id.l_value));
    }

    /**
     * Same pattern the screen uses, e.g. 30000 gives "$ 30,000".
     */
    private static String money(double v) {
        return "$ " + new DecimalFormat("##,###.##").format(v);
    }
}
