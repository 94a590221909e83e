package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.utilidades;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends AppTest {
    @Test
    public void sliderPaysOneQuotaThatTheServerRecordsAndTheBoardMarksSent() throws Exception {
        boardForm board = loginAndSync();
        payOneQuota(this, board);
        JSONObject recorded = waitForServerPayment("C001");
        // One quota of C001 is 25,000.
        assertEquals(25000, recorded.getDouble("value"), 0);
        String guid = recorded.getString("guid");
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentByGuidInterface(guid).getSent() == 1);
        paymentsTwo local = new paymentsTwoRepo(app).GetPaymentByGuidInterface(guid);
        assertEquals(recorded.getInt("id"), local.getIdPaymentServer());
        // 400,000 owed less 25,000 paid leaves 375,000, both on the payment and on the customer.
        assertEquals(375000, local.getBalance(), 0);
        assertEquals(375000, new customersRepo(app).GetCustomerByCustomerCodeInterface("C001").getBalance(), 0);
        // Paid today: the board goes on to the next customer and counts the visit.
        assertEquals("1 de 2", ((TextView) board.findViewById(R.id.t_counter)).getText().toString());
        assertTrue(((TextView) board.findViewById(R.id.txtVisitas)).getText().toString().startsWith("1/"));
    }

    @Test
    public void customerListOptionZeroPaysTheTappedCustomer() throws Exception {
        boardForm board = loginAndSync();
        // The list's second customer is C002; its local balance must end equal to the server's.
        payFromTheList(board, "40000");
        JSONObject recorded = waitForServerPayment("C002");
        assertEquals(40000, recorded.getDouble("value"), 0);
        String guid = recorded.getString("guid");
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentByGuidInterface(guid).getSent() == 1);
        assertEquals(recorded.getInt("id"), new paymentsTwoRepo(app).GetPaymentByGuidInterface(guid).getIdPaymentServer());
        assertEquals(recorded.getDouble("balance"), new customersRepo(app).GetCustomerByCustomerCodeInterface("C002").getBalance(), 0);
    }

    /** With amounts typed in thousands, the board's plus adds one quota and the list's confirm pays the scaled amount. */
    @Test
    public void withAMultiplierPlusAddsAQuotaAndTheListConfirmScalesTheAmount() throws Exception {
        admin("/admin/set", new JSONObject().put("multiplier", "1000"));
        boardForm board = loginAndSync();
        slide(board);
        tap(board.findViewById(R.id.btd_plus));
        // The slide opens the panel on one quota of 25, in thousands, and plus adds another,
        // giving 50.00. That is sent as 50,000.
        assertEquals("50.00", ((TextView) board.findViewById(R.id.et_value)).getText().toString());
        tap(board.findViewById(R.id.l_confirm));
        confirm(this);
        JSONObject recorded = waitForServerPayment("C001");
        assertEquals(50000, recorded.getDouble("value"), 0);
        String guid = recorded.getString("guid");
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentByGuidInterface(guid).getSent() == 1);

        // "40" in thousands is paid as 40,000.
        payFromTheList(board, "40");
        assertEquals(40000, waitForServerPayment("C002").getDouble("value"), 0);
    }

    /** A payment above the balance is refused here; one the server refuses for a closed day stays unsent and closes it here. */
    @Test
    public void aboveTheBalanceIsRefusedAndAClosedDayOnTheServerKeepsThePaymentUnsent() throws Exception {
        boardForm board = loginAndSync();
        otherAmount(board, "400001"); // Ana Gómez owes 400,000
        assertEquals("Valor a pagar mayor a saldo pendiente", ShadowToast.getTextOfLatestToast());
        // The refused payment is not stored, so no visit is counted.
        assertEquals(0, new paymentsTwoRepo(app).GetVisitedInterfaceCount(new utilidades().getDate()));

        // The day is closed on the server only; the device learns of it from the next payment's
        // refusal.
        admin("/mobile_ws/realizar_cierre_caja.php", new JSONObject().put("sellerCode", "V001"));
        otherAmount(board, "30000");
        waitUntil(() -> "close".equals(new myInfoRepo(app).GetMyInfoByIdInterface(1).getCurrentDateState()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("El día ya fue cerrado"));
        // The refused payment stays on the device, unsent.
        assertEquals(1, new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0));
        assertNull(serverPayment("C001"));
        // With the day closed here, the board will not even open the payment panel.
        tap(board.findViewById(R.id.l_payment));
        assertEquals("El dia se encuentra Cerrado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.panel_value).getVisibility());
    }

    /** In offline mode a payment stays on the device, and the list will not take a second one for that customer. */
    @Test
    public void offlineModeHoldsThePaymentBackAndTheListRefusesAnotherForTheCustomer() throws Exception {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        tap(next().findViewById(R.id.i_settings));
        // Settings option 0 turns offline mode on, which the board shows with t_airplane.
        tapItem((ListView) next().findViewById(R.id.lm_options), 0);
        assertEquals(View.VISIBLE, board.findViewById(R.id.t_airplane).getVisibility());

        payOneQuota(this, board);
        assertEquals(1, new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0));
        assertEquals(View.VISIBLE, board.findViewById(R.id.l_queue).getVisibility());
        // Three seconds in which any send would have happened; the server still has none.
        run(3000);
        assertNull(serverPayment("C001"));

        tap(board.findViewById(R.id.l_list));
        customerList list = (customerList) next();
        tapItem((ListView) list.findViewById(R.id.lm_customers), 0);
        tapItem((ListView) list.findViewById(R.id.lm_options), 0);
        // A customer with a queued payment cannot be paid again from the list.
        assertEquals("El cliente posee un pago en cola", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.panel_value).getVisibility());
    }

    /** Slides the board's ball to the right end and confirms the one-quota payment it offers. */
    static void payOneQuota(AppTest t, boardForm board) {
        slide(board);
        t.tap(board.findViewById(R.id.l_confirm));
        confirm(t);
    }

    /** Slides the board's ball to the right end: the panel opens on one quota. */
    static void slide(boardForm board) {
        SeekBar ball = board.findViewById(R.id.myseek);
        // The ball is pressed in the middle, moved to 95% of the width and released there. The
        // full down, move and up gesture is what the bar reacts to.
        float y = ball.getHeight() / 2f, end = ball.getWidth() * 0.95f;
        long now = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ball.getWidth() / 2f, y, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, end, y, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, end, y, 0));
    }

    /** Taps Aceptar on the payment's confirmation dialog. */
    static void confirm(AppTest t) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        t.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The customer list's second customer, option 0, the amount, l_confirm, Aceptar. */
    private void payFromTheList(boardForm board, String amount) {
        tap(board.findViewById(R.id.l_list));
        customerList list = (customerList) next();
        tapItem((ListView) list.findViewById(R.id.lm_customers), 1);
        tapItem((ListView) list.findViewById(R.id.lm_options), 0);
        type(list, R.id.et_value, amount);
        tap(list.findViewById(R.id.l_confirm));
        confirm(this);
    }

    private void otherAmount(boardForm board, String value) {
        // l_payment opens the panel for an amount other than one quota.
        tap(board.findViewById(R.id.l_payment));
        type(board, R.id.et_value, value);
        tap(board.findViewById(R.id.l_confirm));
        confirm(this);
    }

    /** The payment the stand-in holds for the customer, other than its seed ones; null when there is none. */
    private JSONObject serverPayment(String customerCode) throws Exception {
        JSONArray payments = state().getJSONArray("payments");
        // Searches from the end so that the newest payment wins; guids starting with "seed" are
        // skipped.
        for (int i = payments.length() - 1; i >= 0; i--) {
            JSONObject p = payments.getJSONObject(i);
            if (p.getString("customerCode").equals(customerCode) && !p.getString("guid").startsWith("seed")) return p;
        }
        return null;
    }

    /**
     * Wraps checked exceptions for the lambda, then reads the payment again once it is there.
     */
    private JSONObject waitForServerPayment(String customerCode) {
        waitUntil(() -> {
            try {
                return serverPayment(customerCode) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        try {
            return serverPayment(customerCode);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
