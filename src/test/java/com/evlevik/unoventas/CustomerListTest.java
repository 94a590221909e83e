package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.utilidades;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Browse and search customers (board → l_list). */
public class CustomerListTest extends AppTest {
    @Test
    public void tabsSplitTheRouteByTodaysPaymentsAndSearchMatchesNameOrAlias() {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_list));
        customerList list = (customerList) next();
        ListView rows = list.findViewById(R.id.lm_customers);
        List<String> route = Arrays.asList("Ana Gómez", "Luis Martínez", "Pedro Castaño");
        assertEquals(route, names(rows));
        // Ana pays today from the list's own options; she moves from pending to visited.
        tapItem(rows, 0);
        tapItem(list.findViewById(R.id.lm_options), 0);
        type(list, R.id.et_value, "20000");
        tap(list.findViewById(R.id.l_confirm));
        accept();
        // Customer code and today's date are the key the payment count is looked up by.
        String[] today = {"C001", new utilidades().getDate()};
        // Storing the payment is asynchronous; a non-null count means Ana's payment for today
        // exists.
        waitUntil(() -> new paymentsTwoRepo(app).GetDatePaySendInterfaceCount(today) != null);
        // Pending now leaves Ana out, and visited holds only her.
        tap(list.findViewById(R.id.l_pendientes));
        assertEquals(Arrays.asList("Luis Martínez", "Pedro Castaño"), names(rows));
        tap(list.findViewById(R.id.l_visitados));
        assertEquals(Arrays.asList("Ana Gómez"), names(rows));
        tap(list.findViewById(R.id.l_todos));
        assertEquals(route, names(rows));
        // "Tienda" is not in any name, so Ana matches by alias.
        type(list, R.id.et_search, "Tienda");
        assertEquals(Arrays.asList("Ana Gómez"), names(rows));
        type(list, R.id.et_search, "Martínez");
        assertEquals(Arrays.asList("Luis Martínez"), names(rows));
    }

    /** The rows a list shows (each adapter's first column). */
    static List<String> names(ListView rows) {
        List<String> r = new ArrayList<>();
        // The adapter is null until the list loads, which yields an empty list.
        if (rows.getAdapter() != null)
            for (int i = 0; i < rows.getAdapter().getCount(); i++) r.add(String.valueOf(rows.getAdapter().getItem(i)));
        return r;
    }

    /** The first record of a stand-in table whose key has that value, or null. */
    static JSONObject find(JSONArray table, String key, String value) throws Exception {
        for (int i = 0; i < table.length(); i++)
            if (table.getJSONObject(i).optString(key).equals(value)) return table.getJSONObject(i);
        return null;
    }
}
