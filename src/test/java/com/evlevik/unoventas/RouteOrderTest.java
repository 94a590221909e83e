package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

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
    public void aCustomerMovedToAnotherPlaceInTheRouteIsSentAndStored() throws Exception {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_settings));
        settingsForm settings = (settingsForm) next();
        tapItem((ListView) settings.findViewById(R.id.lm_options), 1);
        customerPosition enrutar = (customerPosition) next();
        List<customers> ruta = new customersRepo(app).GetCustomersByStatusInterfaceList(1);
        tapItem((ListView) enrutar.findViewById(R.id.lm_customers), 0);
        tapItem((ListView) enrutar.findViewById(R.id.lm_position), 2);
        String code = ruta.get(0).getCustomerCode();
        int target = ruta.get(2).getPosition();
        waitUntil(() -> new customersRepo(app).GetCustomerByCustomerCodeInterface(code).getPosition() == target);
        JSONObject servidor = state().getJSONArray("customers").getJSONObject(0);
        assertEquals(code, servidor.getString("customerCode"));
        assertEquals(target, servidor.getInt("position"));
    }
}
