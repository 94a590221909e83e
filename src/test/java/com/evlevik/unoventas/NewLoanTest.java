package com.evlevik.unoventas;

import static com.evlevik.unoventas.CustomerListTest.find;
import static com.evlevik.unoventas.CustomerListTest.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.app.newChargue;
import com.evlevik.unoventas.app.newCustomer;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A loan for a new customer, and a new loan for a paid-off one; the checks they rest on. */
public class NewLoanTest extends AppTest {
    @Test
    public void newCustomerWithLoanIsRegisteredAndStored() throws Exception {
        newCustomer form = newCustomerForm(loginAndSync(), "Rosa Díaz", "52999888");
        tap(form.findViewById(R.id.l_next));
        newChargue loan = (newChargue) next();
        // 300,000 net at the end of the route. With the first rate the loan's value is 360,000,
        // which is 300,000 × 1.2, and that is also the new customer's balance.
        fillLoan(this, loan, "300000", -1);
        accept();
        waitUntil(loan::isFinishing);
        JSONObject c = find(state().getJSONArray("customers"), "nit", "52999888");
        assertEquals("Panadería Rosa", c.getString("alias"));
        assertEquals(1, c.getInt("status"));
        JSONObject l = find(state().getJSONArray("loans"), "guid", sentLoan().getGuid());
        assertEquals(c.getString("customerCode"), l.getString("customerCode"));
        assertEquals(300000, l.getDouble("neto"), 0);
        assertEquals(360000, l.getDouble("value"), 0);
        // The local customer takes the code and route position that the server assigned.
        customers mine = new customersRepo(app).getCustomersByNitInterface("52999888");
        assertEquals(c.getString("customerCode"), mine.getCustomerCode());
        assertEquals(c.getInt("position"), mine.getPosition());
        assertEquals(360000, mine.getBalance(), 0);
        // Both the loan form and the customer form close once the loan is stored.
        assertTrue(form.isFinishing());
    }

    @Test
    public void paidOffCustomerGetsANewLoan() throws Exception {
        boardForm board = loginAndSync();
        // Only the paid-off customers, Marta and Sofía, are offered for a new loan.
        customerList list = available(board);
        assertEquals(Arrays.asList("Marta López", "Sofía Restrepo"), names(list.findViewById(R.id.lm_customers)));
        tapItem(list.findViewById(R.id.lm_customers), 0);
        newChargue loan = (newChargue) next();
        // 400,000 with the first rate gives a balance of 480,000 (400,000 × 1.2).
        fillLoan(this, loan, "400000", 0);
        accept();
        waitUntil(loan::isFinishing);
        JSONObject c = find(state().getJSONArray("customers"), "customerCode", "C003");
        assertEquals(1, c.getInt("status"));
        JSONObject l = find(state().getJSONArray("loans"), "guid", sentLoan().getGuid());
        assertEquals("C003", l.getString("customerCode"));
        assertEquals(400000, l.getDouble("neto"), 0);
        assertEquals("", sentLoan().getPhoneNumber2()); // Marta's phone2, handed on by the list (null if lost)
        customers mine = new customersRepo(app).GetCustomerByCustomerCodeInterface("C003");
        assertEquals(1, mine.getStatus());
        assertEquals(480000, mine.getBalance(), 0);
        // Once she has a loan, Marta is no longer offered.
        assertEquals(Arrays.asList("Sofía Restrepo"), names(available(board).findViewById(R.id.lm_customers)));
    }

    /** Name too short, nit already on the route, amount under the minimum, amount over the limit, typed whole or in thousands: nothing is sent. */
    @Test
    public void newLoanChecks() throws Exception {
        // The limit is 500,000, and with prestamosSupereLimiteReqAutorizacion 0 a loan over it is
        // refused outright instead of becoming a loan request.
        admin("/admin/set", new JSONObject().put("sellerCode", "V001").put("prestamosSupereLimiteReqAutorizacion", 0).put("limiteprestamo", 500000));
        // From here on, amounts on the loan form are read in thousands.
        admin("/admin/set", new JSONObject().put("multiplier", "1000"));
        // "Rosa" has 4 characters, one fewer than the 5 required.
        newCustomer form = newCustomerForm(loginAndSync(), "Rosa", "52999888");
        shadowOf(app).clearNextStartedActivities();
        tap(form.findViewById(R.id.l_next));
        assertEquals("El nombre del nuevo cliente debe contener al menos 5 caracteres", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "Rosa Díaz");
        // 43111222 belongs to a customer already on the route.
        type(form, R.id.et_nit, "43111222");
        run(3100);
        tap(form.findViewById(R.id.l_next));
        assertEquals("Esta ruta ya tiene registrado un cliente con este nit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        type(form, R.id.et_nit, "52999888");
        run(3100);
        tap(form.findViewById(R.id.l_next));
        newChargue loan = (newChargue) next();
        // 5 in thousands is 5,000, under the minimum.
        fillLoan(this, loan, "5", -1);
        assertTrue(ShadowToast.showedToast("Valor de préstamo no valido"));
        // 2,500,000 typed whole is still over the 500,000 limit.
        type(loan, R.id.et_value, "2500000");
        run(3100);
        tap(loan.findViewById(R.id.l_next));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("El valor del prestamo es mayor al valor limite habilitado"));
        ShadowToast.reset();
        // 600 in thousands is 600,000, over the 500,000 limit.
        type(loan, R.id.et_value, "600");
        run(3100);
        tap(loan.findViewById(R.id.l_next));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("El valor del prestamo es mayor al valor limite habilitado"));
        // No dialog, the form stays open, the server keeps its 4 seed loans, and no loan request
        // is made.
        assertTrue(loan.getFragmentManager().getFragments().isEmpty());
        assertFalse(loan.isFinishing());
        assertEquals(4, state().getJSONArray("loans").length());
        assertEquals(0, state().getJSONArray("loanRequests").length());
    }

    /** Board → l_new → [0], the form filled in as a user does (gender female). */
    private newCustomer newCustomerForm(boardForm board, String name, String nit) {
        // Item 0 of the new menu opens the new customer form; gender item 1 is female.
        tap(board.findViewById(R.id.l_new));
        tapItem(board.findViewById(R.id.lm_select), 0);
        newCustomer form = (newCustomer) next();
        type(form, R.id.et_name, name);
        type(form, R.id.et_alias, "Panadería Rosa");
        type(form, R.id.et_nit, nit);
        type(form, R.id.et_phone, "3160001122");
        type(form, R.id.et_address, "Calle 5 # 6-7");
        type(form, R.id.et_barrio, "Centro");
        tap(form.findViewById(R.id.t_gender));
        tapItem(form.findViewById(R.id.lm_gender), 1);
        return form;
    }

    /** The one loan record the app stored, marked sent. */
    private newCustomers sentLoan() {
        // Reads the first loan row, so it assumes the test made only one.
        newCustomers loan = new newCustomersRepo(app).GetAllNewCustomersInterfaceList().get(0);
        assertEquals(1, loan.getSent());
        return loan;
    }

    /** Board → l_new → [1]: the customers available for a new loan. */
    static customerList available(AppTest t, boardForm board) {
        t.tap(board.findViewById(R.id.l_new));
        t.tapItem(board.findViewById(R.id.lm_select), 1);
        return (customerList) t.next();
    }

    private customerList available(boardForm board) {
        return available(this, board);
    }

    /** The loan form as a user fills it: amount, first rate, first count of instalments, a route position (-1: at the end); then l_next. */
    static void fillLoan(AppTest t, newChargue loan, String amount, int position) {
        t.type(loan, R.id.et_value, amount);
        t.tap(loan.findViewById(R.id.t_interest));
        t.tapItem(loan.findViewById(R.id.lm_interest), 0);
        t.tap(loan.findViewById(R.id.t_dias));
        t.tapItem(loan.findViewById(R.id.lm_cuotas), 0);
        t.tap(loan.findViewById(R.id.t_position));
        ListView positions = loan.findViewById(R.id.lm_position);
        // Builds the item views of the list just shown, so that the tap lands on a real row.
        shadowOf(positions).populateItems();
        // -1 picks the last position, at the end of the route.
        t.tapItem(positions, position < 0 ? positions.getAdapter().getCount() - 1 : position);
        t.tap(loan.findViewById(R.id.l_next));
    }
}
