package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.evlevik.unoventas.app.activityCloud;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.expenses;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.repositories.expensesRepo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExpenseTest extends AppTest {
    @Test
    public void anExpenseWithinTheLimitIsStoredAndSentWhileThePermissionLasts() throws Exception {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_expenses));
        expenses gasto = (expenses) next();
        tapItem((ListView) gasto.findViewById(R.id.lm_expenses), 0);
        // 150,000 is above the seller's limit, so it is refused with a toast.
        type(gasto, R.id.et_value, "150000");
        tap(gasto.findViewById(R.id.l_value));
        assertEquals("El valor del gasto es mayor al valor limite habilitado", ShadowToast.getTextOfLatestToast());

        run(1000);
        type(gasto, R.id.et_value, "20000");
        type(gasto, R.id.et_comment, "Tanqueo");
        tap(gasto.findViewById(R.id.l_value));
        accept();
        // The form closes once the expense is stored and sent.
        waitUntil(gasto::isFinishing);
        JSONObject sent = state().getJSONArray("expenses").getJSONObject(0);
        assertEquals(20000, sent.getDouble("value"), 0);
        assertEquals("Tanqueo", sent.getString("comment"));
        // One expense stored locally, and none left unsent.
        assertEquals(1, new expensesRepo(app).GetAllExpensesInterfaceList().size());
        assertEquals(0, new expensesRepo(app).GetExpensesNotSendInterfaceCount(0));

        // The server withdraws the permission. It only reaches the device with the next sync.
        admin("/admin/set", new JSONObject().put("sellerCode", "V001").put("gestionarGastos", 0));
        tap(menu.findViewById(R.id.i_syncro));
        activityCloud sync = (activityCloud) next();
        waitUntil(sync::isFinishing);
        // Cleared so assertNull sees only what the expenses tap starts.
        shadowOf(app).clearNextStartedActivities();
        tap(menu.findViewById(R.id.i_expenses));
        assertEquals("Permiso no Habilitado", ShadowToast.getTextOfLatestToast());
        // Without the permission no screen opens.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
