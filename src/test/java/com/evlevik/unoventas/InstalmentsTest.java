package com.evlevik.unoventas;

import static com.evlevik.unoventas.CustomerListTest.names;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.app.invoiceList;

import org.junit.Test;

/** A customer's instalments, paid / pending / all, from the board's card and from the customer list. */
public class InstalmentsTest extends AppTest {
    // Ana's seed loan: 24 daily instalments of 25,000, 200,000 of it paid.
    private static final String[] TITLES = {"(8)  $ 200,000", "(16)  $ 400,000", "(24)  $ 600,000"};

    @Test
    public void paidPendingAndAllFromTheBoardAndTheList() {
        boardForm board = loginAndSync();
        for (int i = 0; i < 3; i++) {
            tap(board.findViewById(R.id.l_more));
            // Board options 2, 3 and 4 are paid, pending and all: 8 × 25,000 = 200,000, 16 ×
            // 25,000 = 400,000, 24 × 25,000 = 600,000.
            tapItem(board.findViewById(R.id.lm_options), 2 + i);
            assertEquals(TITLES[i], title((invoiceList) next()));
        }
        tap(board.findViewById(R.id.l_list));
        customerList list = (customerList) next();
        for (int i = 0; i < 3; i++) {
            // The options act on the selected customer, so Ana is selected again each round.
            tapItem(list.findViewById(R.id.lm_customers), 0);
            // In the customer list the same three views are options 4, 5 and 6.
            tapItem(list.findViewById(R.id.lm_options), 4 + i);
            invoiceList instalments = (invoiceList) next();
            assertEquals(TITLES[i], title(instalments));
            // The first pending instalment is number 09, right after the eight paid ones.
            if (i == 1) assertEquals("Cuota 09", names(instalments.findViewById(R.id.lm_invoices)).get(0).substring(0, 8));
        }
    }

    private String title(invoiceList instalments) {
        TextView title = instalments.findViewById(R.id.t_title);
        waitUntil(() -> title.getText().length() > 0);
        return title.getText().toString();
    }
}
