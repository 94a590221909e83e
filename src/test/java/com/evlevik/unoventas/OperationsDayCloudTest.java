package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.operationsDayCloud;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The day's movements from the server, changed or annulled where the seller's permissions allow. */
public class OperationsDayCloudTest extends AppTest {

    private ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Opens the screen from the caller's last intent and waits for the server's list. */
    private operationsDayCloud movements(int rows) {
        // The server's rows arrive asynchronously, so this waits for an adapter before counting.
        operationsDayCloud ops = (operationsDayCloud) next();
        waitUntil(() -> list(ops, R.id.lm_principal).getAdapter() != null);
        assertEquals(rows, list(ops, R.id.lm_principal).getAdapter().getCount());
        return ops;
    }

    @Test
    public void dayExpenseListedFromReportsCanBeChangedButNotDeleted() throws Exception {
        // A 5,000 expense of the first type, entered from the menu.
        Activity menu = tapAndNext(loginAndSync(), R.id.l_main);
        Activity expense = tapAndNext(menu, R.id.i_expenses);
        tapItem(list(expense, R.id.lm_expenses), 0);
        type(expense, R.id.et_value, "5000");
        tap(expense.findViewById(R.id.l_value));
        accept();
        waitUntil(expense::isFinishing);

        // Reports item 2 opens the day's expenses from the server.
        tapItem(list(tapAndNext(menu, R.id.i_reports), R.id.lm_principal), 2);
        operationsDayCloud ops = movements(1);
        // The title gives the count in brackets and the total with thousands separators.
        assertEquals("(1) Gastos del día: $ 5,000", ((TextView) ops.findViewById(R.id.t_title)).getText().toString());
        ListView day = list(ops, R.id.lm_principal);
        assertEquals("Gasolina", ((TextView) day.getAdapter().getView(0, null, day).findViewById(R.id.t_opcion)).getText().toString());
        // The seed seller may change expenses (modificarGasto 1) but not delete them (eliminarGasto 0).
        tapItem(list(ops, R.id.lm_principal), 0);
        // Option 1 deletes and option 0 changes.
        tapItem(list(ops, R.id.lm_opciones), 1);
        assertEquals("No tiene el permiso para eliminar este movimiento", ShadowToast.getTextOfLatestToast());
        // The refused delete never reaches the server.
        assertFalse(expenseOnServer().getBoolean("annulled"));

        tapItem(list(ops, R.id.lm_principal), 0);
        tapItem(list(ops, R.id.lm_opciones), 0);
        assertEquals(View.VISIBLE, ops.findViewById(R.id.panel_value).getVisibility());
        type(ops, R.id.et_value, "7000");
        tap(ops.findViewById(R.id.l_value));
        accept();
        waitUntil(() -> expenseOnServer().optDouble("value") == 7000);
        // The local copy is found by the server id and updated only after the server has been.
        waitUntil(() -> new expensesRepo(app).GetExpenseByIdWebInterface(expenseOnServer().optInt("id")).getValue() == 7000);
        // Only the value was changed: the expense keeps its empty comment, here and on the server.
        assertEquals("", expenseOnServer().getString("comment"));
        assertEquals("", new expensesRepo(app).GetExpenseByIdWebInterface(expenseOnServer().optInt("id")).getComment());
        // The title total follows the changed value.
        waitUntil(() -> ((TextView) ops.findViewById(R.id.t_title)).getText().toString().endsWith("$ 7,000"));
    }

    @Test
    public void customerPaymentDeletedRestoresLoanBalance() throws Exception {
        Activity customers = tapAndNext(loginAndSync(), R.id.l_list);
        ListView rows = list(customers, R.id.lm_customers);
        tapItem(rows, 0);
        // A payment made today on this device, besides the one the seed made yesterday.
        tapItem(list(customers, R.id.lm_options), 0);
        type(customers, R.id.et_value, "1000");
        tap(customers.findViewById(R.id.l_confirm));
        accept();
        paymentsTwoRepo payments = new paymentsTwoRepo(app);
        // The one payment sent from this device; the seed's payment is not in the local table.
        waitUntil(() -> payments.GetPaymentsTwoBySendInterfaceList(1).size() == 1);
        paymentsTwo mine = payments.GetPaymentsTwoBySendInterfaceList(1).get(0);
        // The server's loan balance after today's 1,000 payment, the base for the check after
        // deleting it.
        double balance = loanOnServer(mine.getCustomerCode()).getDouble("balance");

        tapItem(rows, 0);
        // Customer option 1 opens that customer's movements: the seed payment and today's.
        tapItem(list(customers, R.id.lm_options), 1);
        operationsDayCloud ops = movements(2);
        int row = list(ops, R.id.lm_principal).getAdapter().getCount() - 1; // today's payment is the last one
        tapItem(list(ops, R.id.lm_principal), row);
        tapItem(list(ops, R.id.lm_opciones), 1);
        accept();
        waitUntil(() -> list(ops, R.id.lm_principal).getAdapter().getCount() == 1);
        // Deleting gives the 1,000 back to the loan's balance on the server.
        assertEquals(balance + 1000, loanOnServer(mine.getCustomerCode()).getDouble("balance"), 0.001);
        // Locally the payment is kept with status 2, not removed.
        waitUntil(() -> payments.GetPaymentByIdWebInterface(mine.getIdPaymentServer()).getStatus() == 2);
    }

    private Activity tapAndNext(Activity from, int id) {
        tap(from.findViewById(id));
        return next();
    }

    /**
     * Takes the first expense, so it assumes there is only one. It rethrows checked exceptions so
     * it can be used inside waitUntil.
     */
    private JSONObject expenseOnServer() {
        try {
            return state().getJSONArray("expenses").getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the last loan of the customer, or null if there is none.
     */
    private JSONObject loanOnServer(String customerCode) throws Exception {
        JSONObject found = null;
        for (int i = 0; i < state().getJSONArray("loans").length(); i++) {
            JSONObject l = state().getJSONArray("loans").getJSONObject(i);
            if (l.getString("customerCode").equals(customerCode)) found = l;
        }
        return found;
    }
}
