package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.services.SynchronizationService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BackgroundUploadTest extends AppTest {
    @Test
    public void theServiceTheBoardStartsSendsUnsentRecordsEveryFiveMinutes() throws Exception {
        boardForm board = loginAndSync();
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> i.getComponent().getClassName().equals(SynchronizationService.class.getName())).findFirst().get();
        // Captured before anything is sent, so their guids can be looked for in the server state
        // afterwards.
        QueueTest.oneUnsentOfEachKind(this, board);
        newCustomers loan = new newCustomersRepo(app).GetNewCustomersBySendInterfaceList(0).get(0);
        paymentsTwo payment = new paymentsTwoRepo(app).GetPaymentsTwoBySendInterfaceList(0).get(0);
        expense gasto = new expensesRepo(app).GetAllExpensesInterfaceList().get(0);

        // Built from the intent the board started, so the service runs with the same extras it
        // would get on the device.
        Robolectric.buildService(SynchronizationService.class, started).create().startCommand(0, 1);
        // 299,000 ms is one second short of five minutes, and nothing may have been sent yet.
        run(299000);
        assertFalse(state().toString().contains(payment.getGuid()));
        // The last 1,000 ms reaches 300,000 ms, the five-minute mark.
        run(1000);
        // The upload runs in the background, so wait until none of the three kinds is left unsent.
        waitUntil(() -> new newCustomersRepo(app).GetNewCustomersNotSendInterfaceCount(0) == 0
                && new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0) == 0
                && new expensesRepo(app).GetExpensesNotSendInterfaceCount(0) == 0);
        String sent = state().toString();
        assertTrue(sent.contains(loan.getGuid()) && sent.contains(payment.getGuid()) && sent.contains(gasto.getGuid()));
        // Sending must keep the record's customer code; it is read back by guid after the upload.
        assertEquals(loan.getCustomerCode(), new newCustomersRepo(app).GetNewCustomerByGuidInterface(loan.getGuid()).getCustomerCode());
    }
}
