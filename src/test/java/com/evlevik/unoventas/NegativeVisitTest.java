package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.negativeVisit;
import com.evlevik.unoventas.bd.orders;
import com.evlevik.unoventas.repositories.ordersRepo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A blank visit from the board's slider, with its reason, stored, sent and shown. */
public class NegativeVisitTest extends AppTest {

    @Test
    public void slideLeftRecordsBlankVisitWithReasonSendsItAndBoardShowsIt() throws Exception {
        boardForm board = loginAndSync();
        // The label shows "ID CLIENTE: " before the code; only the code is compared with what is
        // sent.
        String code = ((TextView) board.findViewById(R.id.t_customerCode)).getText().toString().replace("ID CLIENTE: ", "");
        SeekBar seek = board.findViewById(R.id.myseek);
        // Progress 10 and a release through the listener act as the user letting go of the slider
        // on the left.
        seek.setProgress(10);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        negativeVisit visit = (negativeVisit) next();

        // The reasons are the active visit concepts less "Pago" (id 1, the concept of payments).
        ListView reasons = visit.findViewById(R.id.lm_concepts);
        assertEquals(2, reasons.getAdapter().getCount());
        assertEquals("No estaba", reasons.getAdapter().getItem(0));
        tapItem(reasons, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(visit::isFinishing);

        JSONArray sent = state().getJSONArray("negativeVisits");
        assertEquals(1, sent.length());
        JSONObject v = sent.getJSONObject(0);
        assertEquals(code, v.getString("customerCode"));
        // Item 0, "No estaba", is sent as concept 2.
        assertEquals(2, v.getInt("idvisitConcept"));
        assertEquals(2, v.getInt("mode"));
        ordersRepo repo = new ordersRepo(app);
        // optString, because getString throws a checked exception that the lambda cannot pass on.
        waitUntil(() -> repo.GetOrderByGuidInterfaceList(v.optString("guid")).getSent() == 1);
        orders row = repo.GetOrderByGuidInterfaceList(v.getString("guid"));
        // The local order keeps the id the server gave it.
        assertEquals(v.getInt("idorder"), row.getIdOrderServer());
        assertEquals(code, row.getCustomerCode());

        // The board refreshes on resume, and only then shows the blank visit on its phone line.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(board);
        assertTrue(((TextView) board.findViewById(R.id.t_phone)).getText().toString().endsWith("(En Blanco)"));
    }
}
