package com.evlevik.unoventas;

import static com.evlevik.unoventas.CustomerListTest.names;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.app.historialLoans;

import org.junit.Test;

/** A customer's loans (customerList option 3) and the payments of one of them. */
public class HistoryTest extends AppTest {
    @Test
    public void loansOfTheCustomerThenPaymentsOfTheLoan() throws Exception {
        tap(loginAndSync().findViewById(R.id.l_list));
        customerList list = (customerList) next();
        tapItem(list.findViewById(R.id.lm_customers), 0);
        // Option 3 of a customer is the loan history.
        tapItem(list.findViewById(R.id.lm_options), 3);
        historialLoans loans = (historialLoans) next();
        // One loan totalling 600,000, i.e. 24 instalments of 25,000.
        assertEquals("(1)  $ 600,000", title(loans));
        // The loan date is read from the server state, so the expected row does not depend on the
        // day the data was seeded.
        String given = state().getJSONArray("loans").getJSONObject(0).getString("date");
        assertEquals("Fecha del préstamo: " + given, names(loans.findViewById(R.id.lm_invoices)).get(0));
        tapItem(loans.findViewById(R.id.lm_invoices), 0);
        // The loan's payments: one, for 200,000.
        assertEquals("(1)  $ 200,000", title(next()));
    }

    /**
     * The title is set in the background; wait until it is filled.
     */
    private String title(Activity screen) {
        TextView title = screen.findViewById(R.id.t_title);
        waitUntil(() -> title.getText().length() > 0);
        return title.getText().toString();
    }
}
