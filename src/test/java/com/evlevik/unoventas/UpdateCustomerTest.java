package com.evlevik.unoventas;

import static com.evlevik.unoventas.CustomerListTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlevik.unoventas.app.customerList;
import com.evlevik.unoventas.app.updateCustomer;
import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.repositories.customersRepo;

import org.json.JSONObject;
import org.junit.Test;

/** Editing a customer (customerList option 2); empty fields are refused before the confirmation. */
public class UpdateCustomerTest extends AppTest {
    @Test
    public void changesAreSentAndStored() throws Exception {
        tap(loginAndSync().findViewById(R.id.l_list));
        customerList list = (customerList) next();
        // Row 1 is expected to be C002 (Luis Martínez), the customer checked on the server below.
        tapItem(list.findViewById(R.id.lm_customers), 1);
        tapItem(list.findViewById(R.id.lm_options), 2);
        updateCustomer form = (updateCustomer) next();
        assertEquals("Luis Martínez", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("6044443322", ((TextView) form.findViewById(R.id.et_phone2)).getText().toString());
        type(form, R.id.et_name, "");
        tap(form.findViewById(R.id.l_next));
        // With the name empty, no confirmation dialog is shown, so nothing is sent.
        assertTrue(form.getFragmentManager().getFragments().isEmpty());
        type(form, R.id.et_name, "Luis Martínez");
        type(form, R.id.et_phone, "3200000000");
        type(form, R.id.et_alias, "Taller y Repuestos Luis");
        tap(form.findViewById(R.id.l_next));
        accept();
        waitUntil(form::isFinishing);
        JSONObject c = find(state().getJSONArray("customers"), "customerCode", "C002");
        assertEquals("3200000000", c.getString("phoneNumber"));
        assertEquals("Taller y Repuestos Luis", c.getString("alias"));
        // Fields left untouched keep the server's earlier value.
        assertEquals("Calle 50 # 30-15", c.getString("address"));
        customers mine = new customersRepo(app).GetCustomerByCustomerCodeInterface("C002");
        assertEquals("3200000000", mine.getPhoneNumber());
        assertEquals("Taller y Repuestos Luis", mine.getAlias());
    }
}
