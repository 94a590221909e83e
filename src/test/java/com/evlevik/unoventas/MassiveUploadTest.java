package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.massiveUploadActivity;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.app.settingsForm;
import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.utils.utilidades;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MassiveUploadTest extends AppTest {
    @Test
    public void theTickedKindsOfThePickedDateAreSent() throws Exception {
        boardForm board = loginAndSync();
        QueueTest.oneUnsentOfEachKind(this, board);
        newCustomers loan = new newCustomersRepo(app).GetNewCustomersBySendInterfaceList(0).get(0);
        paymentsTwo payment = new paymentsTwoRepo(app).GetPaymentsTwoBySendInterfaceList(0).get(0);
        expense gasto = new expensesRepo(app).GetAllExpensesInterfaceList().get(0);

        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_settings));
        settingsForm settings = (settingsForm) next();
        tapItem((ListView) settings.findViewById(R.id.lm_options), 5);
        massiveUploadActivity masivo = (massiveUploadActivity) next();
        TextView fecha = masivo.findViewById(R.id.lblFechaSel);
        ViewGroup caja = (ViewGroup) fecha.getParent();
        caja.getChildAt(caja.indexOfChild(fecha) - 1).performClick();
        accept();
        assertEquals(new utilidades().getDate(), fecha.getText().toString());
        masivo.findViewById(R.id.chkPagos).performClick();
        masivo.findViewById(R.id.chkGastos).performClick();
        masivo.findViewById(R.id.btnSubirMasivamente).performClick();
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0) == 0
                && new expensesRepo(app).GetExpensesNotSendInterfaceCount(0) == 0);
        run(6000);
        assertEquals("2 Datos subidos correctamente", ShadowToast.getTextOfLatestToast());
        String sent = state().toString();
        assertTrue(sent.contains(payment.getGuid()) && sent.contains(gasto.getGuid()));
        assertFalse(sent.contains(loan.getGuid()));
        assertEquals(1, new newCustomersRepo(app).GetNewCustomersNotSendInterfaceCount(0));
    }

    @Test
    public void aDatePickedAfterTheScreenIsRebuiltReachesTheNewScreen() {
        launch();
        ActivityController<massiveUploadActivity> masivo = Robolectric.buildActivity(massiveUploadActivity.class).setup();
        TextView fecha = masivo.get().findViewById(R.id.lblFechaSel);
        ViewGroup caja = (ViewGroup) fecha.getParent();
        caja.getChildAt(caja.indexOfChild(fecha) - 1).performClick();
        masivo.recreate();
        accept();
        assertEquals(new utilidades().getDate(), ((TextView) masivo.get().findViewById(R.id.lblFechaSel)).getText().toString());
    }
}
