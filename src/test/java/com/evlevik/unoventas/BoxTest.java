package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.boxForm;
import com.evlevik.unoventas.app.getCurrentBox;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.clases.VolleySingleton;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicBoolean;

public class BoxTest extends AppTest {
    @Test
    public void theBoxShowsTheServerTotalAndDepositsAndWithdrawalsMoveIt() throws Exception {
        double total = admin("/mobile_ws/actualizar_caja.php", new JSONObject().put("sellerCode", "V001")).getDouble("total");
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_box));
        boxForm caja = (boxForm) next();
        TextView texto = caja.findViewById(R.id.t_texto);
        waitUntil(() -> texto.getText().length() > 0);
        assertEquals(money(total), texto.getText().toString());

        move(caja, R.id.l_next, "50000", "Base");
        waitUntil(() -> texto.getText().toString().equals(money(total + 50000)));
        move(caja, R.id.l_retirar, "20000", "Consignación");
        waitUntil(() -> texto.getText().toString().equals(money(total + 30000)));
        JSONArray movimientos = state().getJSONArray("boxMovements");
        assertEquals(50000, movimientos.getJSONObject(0).getDouble("value"), 0);
        assertEquals(-20000, movimientos.getJSONObject(1).getDouble("value"), 0);
        assertEquals("Consignación", movimientos.getJSONObject(1).getString("comment"));
    }

    @Test
    public void anEmptyBoxBalanceFromTheServerLeavesTheStoredOne() throws Exception {
        launch();
        double guardado = new myInfoRepo(app).GetMyInfoByIdInterface(1).getCurrentBalance();
        HttpServer vacio = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        vacio.createContext("/", x -> {
            byte[] b = "{\"saldoCaja\":\"\"}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        vacio.start();
        try {
            DBHelperAdapter.ActualizarParametroEnBD("urlAsigned", "http://127.0.0.1:" + vacio.getAddress().getPort(), app);
            Field cola = VolleySingleton.class.getDeclaredField("mRequestQueue");
            cola.setAccessible(true);
            AtomicBoolean entregada = new AtomicBoolean();
            ((RequestQueue) cola.get(VolleySingleton.getInstance(app))).addRequestFinishedListener(r -> entregada.set(true));
            new getCurrentBox().updateBoxValue(app, app);
            waitUntil(entregada::get);
        } finally {
            vacio.stop(0);
        }
        assertEquals(guardado, new myInfoRepo(app).GetMyInfoByIdInterface(1).getCurrentBalance(), 0);
    }

    private void move(boxForm caja, int button, String value, String comment) {
        tap(caja.findViewById(button));
        type(caja, R.id.et_value, value);
        type(caja, R.id.et_comment, comment);
        tap(caja.findViewById(R.id.l_value));
    }

    private static String money(double v) {
        return "$ " + new DecimalFormat("##,###.##").format(v);
    }
}
