package com.evlevik.unoventas;

import static com.evlevik.unoventas.CustomerListTest.find;
import static com.evlevik.unoventas.CustomerListTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.app.newChargue;
import com.evlevik.unoventas.app.pendientsList;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** A loan over the limit waits for authorisation; once approved in the back office it is registered. */
public class PendingLoanTest extends AppTest {
    /**
     * Over the limit, the loan is not registered at once but becomes a request that waits for
     * approval in the back office.
     */
    @Test
    public void loanOverTheLimitIsRequestedApprovedAndRegistered() throws Exception {
        boardForm board = loginAndSync();
        customerList list = NewLoanTest.available(this, board);
        tapItem(list.findViewById(R.id.lm_customers), 1);
        newChargue loan = (newChargue) next();
        NewLoanTest.fillLoan(this, loan, "3000000", 0);
        accept();
        waitUntil(loan::isFinishing);
        // The request is held with status 1. The loans array holds 4 entries, and the request's
        // guid only enters it after approval.
        JSONObject request = state().getJSONArray("loanRequests").getJSONObject(0);
        assertEquals("C005", request.getString("customerCode"));
        assertEquals(1, request.getInt("status"));
        assertEquals(4, state().getJSONArray("loans").length());
        // While her request is open, Sofía is refused another loan.
        list = NewLoanTest.available(this, board);
        // Cleared so that the null at the end of this block proves the refused tap opened no
        // screen.
        shadowOf(app).clearNextStartedActivities();
        tapItem(list.findViewById(R.id.lm_customers), 1);
        assertEquals("El cliente posee un préstamo pendiente por enviar", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(Arrays.asList("Sofía Restrepo"), names(pendings(board).findViewById(R.id.lm_customers)));

        admin("/admin/approve", new JSONObject().put("guid", request.getString("guid")));
        pendientsList pendings = pendings(board);
        ListView rows = pendings.findViewById(R.id.lm_customers);
        // After approval the default pending view is empty. The approved customer shows only after
        // switching to l_aprobados, in the same ListView.
        assertEquals(Collections.emptyList(), names(rows));
        tap(pendings.findViewById(R.id.l_aprobados));
        assertEquals(Arrays.asList("Sofía Restrepo"), names(rows));
        tapItem(rows, 0);
        accept();
        waitUntil(() -> new customersRepo(app).GetCustomerByCustomerCodeInterface("C005").getStatus() == 1);
        // Registration moves the request to status 4, on the server and in the local pending
        // record alike.
        assertEquals(4, find(state().getJSONArray("loanRequests"), "guid", request.getString("guid")).getInt("status"));
        JSONObject registered = find(state().getJSONArray("loans"), "guid", request.getString("guid"));
        assertEquals(3000000, registered.getDouble("neto"), 0);
        assertEquals(4, new pendingCustomersRepo(app).GetPendingCustomerByGuidInterface(request.getString("guid")).getStatus());
        // Once registered, the customer leaves the approved list as well.
        assertEquals(Collections.emptyList(), names(rows));
    }

    /** Board → l_pendients → updatePendients, which hands on to pendientsList once the statuses are in. */
    private pendientsList pendings(boardForm board) {
        tap(board.findViewById(R.id.l_pendients));
        // The first started screen is updatePendients. pendientsList starts only after it has
        // fetched the statuses, hence the wait before the second next().
        next();
        waitForStart();
        return (pendientsList) next();
    }
}
