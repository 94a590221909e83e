package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerPosition;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.app.settingsForm;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.repositories.customersRepo;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class RouteOrderTest extends AppTest {
    @Test
    public void aCustomerMovedOntoAnothersRowLandsJustBeforeItOnTheBoard() throws Exception {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_settings));
        settingsForm settings = (settingsForm) next();
        // Settings option 1 opens customerPosition.
        tapItem((ListView) settings.findViewById(R.id.lm_options), 1);
        customerPosition enrutar = (customerPosition) next();
        // A snapshot taken before the move. Its positions stay the pre-move values used below.
        List<customers> ruta = new customersRepo(app).GetCustomersByStatusInterfaceList(1);
        assertEquals("Pedro Castaño", ruta.get(2).getName());
        assertEquals("Luis Martínez", ruta.get(1).getName());
        // Pedro is moved onto Luis's row, so he lands just before Luis.
        tapItem((ListView) enrutar.findViewById(R.id.lm_customers), 2);
        tapItem((ListView) enrutar.findViewById(R.id.lm_position), 1);
        String code = ruta.get(2).getCustomerCode();
        // One less than the target row's position, so it lands just before: a customer at 2 puts
        // the moved one at 1.
        int target = ruta.get(1).getPosition() - 1;
        waitUntil(() -> new customersRepo(app).GetCustomerByCustomerCodeInterface(code).getPosition() == target);
        // Index 3 depends on the order of the server's customer data.
        JSONObject servidor = state().getJSONArray("customers").getJSONObject(3);
        assertEquals(code, servidor.getString("customerCode"));
        assertEquals(target, servidor.getInt("position"));

        // Restarting reloads the board with the new route order.
        board.onRestart();
        tap(board.findViewById(R.id.bt_navr));
        assertEquals("Pedro Castaño", ((TextView) board.findViewById(R.id.t_name)).getText().toString());
        tap(board.findViewById(R.id.bt_navr));
        assertEquals("Luis Martínez", ((TextView) board.findViewById(R.id.t_name)).getText().toString());
    }
}
