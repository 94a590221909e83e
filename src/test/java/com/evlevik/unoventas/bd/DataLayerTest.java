package com.evlevik.unoventas.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;


import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.paramsRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test needs a fresh database, so the shared instance is closed and then dropped. Without
     * destroyInstance, the next test would get the closed instance.
     */
    @After
    public void closeDb() {
        unoventasDB.getAppDatabase(app).close();
        unoventasDB.destroyInstance();
    }

    @Test
    public void parameterWrittenIsReadBack() {
        params p = new params();
        p.setName("airplaneMode");
        p.setValue("false");
        new paramsRepo(app).insert(p);
        assertEquals("false", DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", app));
        DBHelperAdapter.ActualizarParametroEnBD("airplaneMode", "true", app);
        assertEquals("true", DBHelperAdapter.ObtenerValorDesdeTablaParametros("airplaneMode", app));
        // A parameter that is not stored reads as "", not null.
        assertEquals("", DBHelperAdapter.ObtenerValorDesdeTablaParametros("missing", app));
    }

    @Test
    public void paymentFoundByGuidAndUnsentUntilMarkedSent() {
        paymentsTwoRepo repo = new paymentsTwoRepo(app);
        paymentsTwo p = new paymentsTwo();
        p.setGuid("g-1");
        p.setCustomerCode("C1");
        p.setDate("2026-12-14 10:00:00");
        p.setValue(5000);
        p.setStatus(1);
        p.setSent(0);
        repo.insert(p);
        paymentsTwo saved = repo.GetPaymentByGuidInterface("g-1");
        assertNotNull(saved);
        // The argument is the sent flag to count. With 0 it counts unsent payments, and after the
        // update below only the count for 1 holds this payment.
        assertEquals(1, repo.GetPaymentsTwoNotSendInterfaceCount(0));
        assertEquals(5000, repo.GetCustomerPaysInterface("C1"), 0);
        // A payment with the same time and value is reported as a duplicate.
        assertEquals(true, DBHelperAdapter.VerifyIfPaymentTimeDuplicated("2026-12-14 10:00:00", 5000, repo));
        saved.setSent(1);
        repo.update(saved);
        assertEquals(0, repo.GetPaymentsTwoNotSendInterfaceCount(0));
        assertEquals(1, repo.GetPaymentsTwoNotSendInterfaceCount(1));
    }

    @Test
    public void routeAndTabsQueries() {
        customersRepo repo = new customersRepo(app);
        repo.insert(customer("C1", "Ana Perez", "ana", 1, 30, 100000));
        repo.insert(customer("C2", "Luis Gomez", "lucho", 1, 10, 50000));
        // C3 has status 2, so it never appears in the status 1 queries below.
        repo.insert(customer("C3", "Marta Ruiz", "", 2, 20, 0));
        // The route: active customers in position order.
        assertEquals(Arrays.asList("C2", "C1"), codes(repo.GetCustomersByStatusInterfaceList(1)));
        // Pending tab: active customers without a movement today.
        repo.mMovementCustomers = new ArrayList<>(Arrays.asList("C2"));
        assertEquals(Arrays.asList("C1"), codes(repo.GetCustomersByStatusInterfaceList(1)));
        // Visited tab: active customers with a payment today, searched by alias.
        assertEquals(Arrays.asList("C2"), codes(repo.GetCustomersByStatusWithPaysAndLikeInterfaceList(new String[]{"1"})));
        assertEquals(Arrays.asList("C1"), codes(repo.GetCustomersByStatusWithLikeInterfaceList(new String[]{"1", "ana"})));
        // Balance left after the unsent payments of the device.
        paymentsTwo p = new paymentsTwo();
        p.setCustomerCode("C1");
        p.setValue(30000);
        p.setStatus(1);
        new paymentsTwoRepo(app).insert(p);
        // A balance of 100000 less the unsent payment of 30000 leaves 70000.
        assertEquals(70000, DBHelperAdapter.SaldoCliente("C1", app), 0);
    }

    private static customers customer(String code, String name, String alias, int status, int position, double balance) {
        customers c = new customers();
        c.setCustomerCode(code);
        c.setName(name);
        c.setAlias(alias);
        c.setStatus(status);
        c.setPosition(position);
        c.setBalance(balance);
        return c;
    }

    private static List<String> codes(List<customers> list) {
        List<String> out = new ArrayList<>();
        for (customers c : list) out.add(c.getCustomerCode());
        return out;
    }
}
