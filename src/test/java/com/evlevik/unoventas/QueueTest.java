package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.app.expenses;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.app.newChargue;
import com.evlevik.unoventas.app.queueList;
import com.evlevik.unoventas.app.queueMenu;
import com.evlevik.unoventas.app.settingsForm;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;

import org.junit.Test;

import java.util.List;

public class QueueTest extends AppTest {
    @Test
    public void unsentRecordsAreListedResentOrDeleted() throws Exception {
        boardForm board = loginAndSync();
        // Offline, so the payments, the expense and the loan below all stay unsent.
        offline(this, board);
        pay(this, board, "10000");
        // Moves the board to the next customer, so the second payment belongs to another customer.
        tap(board.findViewById(R.id.bt_navr));
        pay(this, board, "20000");
        expense(this, board, "5000");
        loan(this, board, "100000");
        String loanGuid = new newCustomersRepo(app).GetNewCustomersBySendInterfaceList(0).get(0).getGuid();
        List<paymentsTwo> unsent = new paymentsTwoRepo(app).GetPaymentsTwoBySendInterfaceList(0);
        assertEquals(2, unsent.size());

        tap(board.findViewById(R.id.l_queue));
        queueMenu colas = (queueMenu) next();
        // Queue menu rows: 0 is payments, 1 is loans, 2 is expenses.
        tapItem((ListView) colas.findViewById(R.id.lm_principal), 0);
        queueList pagos = (queueList) next();
        ListView filas = pagos.findViewById(R.id.lm_principal);
        // Two payments of 10,000 and 20,000 give the count 2 and the sum $30,000.
        assertEquals("(2) Pagos: $30,000", ((TextView) pagos.findViewById(R.id.t_title)).getText().toString());
        // Tapping a row sends that record even in offline mode. It then drops out of the list,
        // leaving 1 row.
        tapItem(filas, 0);
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentByGuidInterface(unsent.get(0).getGuid()).getSent() == 1);
        assertTrue(state().getJSONArray("payments").toString().contains(unsent.get(0).getGuid()));
        assertEquals(1, filas.getAdapter().getCount());

        // The ListView creates its child rows only when populated, and getChildAt(0) needs them.
        shadowOf(filas).populateItems();
        tap(filas.getChildAt(0).findViewById(R.id.b_opciones));
        // Option 1 deletes the row after the confirmation.
        tapItem((ListView) pagos.findViewById(R.id.lm_opciones), 1);
        accept();
        // The payment is gone locally at once. The RemoverPago audit entry is written
        // asynchronously, hence the wait.
        assertEquals(null, new paymentsTwoRepo(app).GetPaymentByGuidInterface(unsent.get(1).getGuid()));
        waitUntil(() -> audit(unsent.get(1).getGuid()).contains("RemoverPago"));

        // The queue menu is still open, so its list is tapped again directly.
        tapItem((ListView) colas.findViewById(R.id.lm_principal), 2);
        queueList gastos = (queueList) next();
        tapItem((ListView) gastos.findViewById(R.id.lm_principal), 0);
        waitUntil(() -> new expensesRepo(app).GetExpensesNotSendInterfaceCount(0) == 0);
        assertEquals(5000, state().getJSONArray("expenses").getJSONObject(0).getDouble("value"), 0);

        tapItem((ListView) colas.findViewById(R.id.lm_principal), 1);
        queueList prestamos = (queueList) next();
        tapItem((ListView) prestamos.findViewById(R.id.lm_principal), 0);
        waitUntil(() -> new newCustomersRepo(app).GetNewCustomersNotSendInterfaceCount(0) == 0);
        assertTrue(state().getJSONArray("loans").toString().contains(loanGuid));
    }

    /** Settings [0]: switches the offline (airplane) mode, from the board through the menu, and back. */
    /** One unsent loan, payment and expense, made offline after a payment sent online (so that the unsent payment and the expense do not share a local id). */
    static void oneUnsentOfEachKind(AppTest t, boardForm board) {
        pay(t, board, "20000");
        t.waitUntil(() -> new paymentsTwoRepo(t.app).GetPaymentsTwoNotSendInterfaceCount(0) == 0);
        offline(t, board);
        loan(t, board, "100000");
        pay(t, board, "10000");
        expense(t, board, "5000");
        // offline() toggles the mode, so this second call leaves the caller back online with the
        // three records still unsent.
        offline(t, board);
    }

    static void offline(AppTest t, boardForm board) {
        t.tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) t.next();
        t.tap(menu.findViewById(R.id.i_settings));
        settingsForm settings = (settingsForm) t.next();
        // Option 0 toggles the offline mode. The two closes return to the board.
        t.tapItem((ListView) settings.findViewById(R.id.lm_options), 0);
        t.tap(settings.findViewById(R.id.l_close));
        t.tap(menu.findViewById(R.id.l_close));
    }

    /** A payment of the board's current customer: l_payment, the value, l_confirm, Aceptar. */
    static void pay(AppTest t, boardForm board, String value) {
        t.tap(board.findViewById(R.id.l_payment));
        t.type(board, R.id.et_value, value);
        t.tap(board.findViewById(R.id.l_confirm));
        t.accept();
    }

    /** An expense of the first type from menu i_expenses. */
    static void expense(AppTest t, boardForm board, String value) {
        t.tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) t.next();
        t.tap(menu.findViewById(R.id.i_expenses));
        expenses gasto = (expenses) t.next();
        t.tapItem((ListView) gasto.findViewById(R.id.lm_expenses), 0);
        t.type(gasto, R.id.et_value, value);
        // l_value confirms the entered value.
        t.tap(gasto.findViewById(R.id.l_value));
        t.accept();
        t.tap(menu.findViewById(R.id.l_close));
    }

    /** A new loan for the first available customer: board l_new [1] → customerList → newChargue. */
    static void loan(AppTest t, boardForm board, String value) {
        t.tap(board.findViewById(R.id.l_new));
        // lm_select row 1 opens the list of available customers.
        t.tapItem((ListView) board.findViewById(R.id.lm_select), 1);
        customerList lista = (customerList) t.next();
        t.tapItem((ListView) lista.findViewById(R.id.lm_customers), 0);
        newChargue prestamo = (newChargue) t.next();
        t.type(prestamo, R.id.et_value, value);
        // Each picker is opened, and then its first option is chosen.
        t.tap(prestamo.findViewById(R.id.t_interest));
        t.tapItem((ListView) prestamo.findViewById(R.id.lm_interest), 0);
        t.tap(prestamo.findViewById(R.id.t_dias));
        t.tapItem((ListView) prestamo.findViewById(R.id.lm_cuotas), 0);
        t.tap(prestamo.findViewById(R.id.t_position));
        t.tapItem((ListView) prestamo.findViewById(R.id.lm_position), 0);
        t.tap(prestamo.findViewById(R.id.l_next));
        t.accept();
        t.tap(lista.findViewById(R.id.l_close));
    }

    /**
     * Actions logged for a guid, each followed by a space. This is an empty string when none
     * exist.
     */
    private String audit(String guid) {
        StringBuilder actions = new StringBuilder();
        try (Cursor c = unoventasDB.getAppDatabase(app).query("SELECT action FROM audit WHERE identifier = ?", new Object[]{guid})) {
            while (c.moveToNext()) actions.append(c.getString(0)).append(' ');
        }
        return actions.toString();
    }
}
