package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.invoiceTemplateRepo;
import com.evlevik.unoventas.repositories.ordersRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;

import org.json.JSONObject;
import org.junit.Test;

public class SyncTest extends AppTest {
    /**
     * Settings changed on the server after the login, and today's payment, loan request and visit recorded there by
     * another device, reach this one with the route.
     */
    @Test
    public void loginSyncStoresWhatTheServerHoldsThenOpensTheBoard() throws Exception {
        // The idWeb in this reply is what the stored payment must carry as its server id after the
        // sync.
        JSONObject paid = admin("/mobile_ws/registrar_pago5.php", new JSONObject()
                .put("guid", "otro-pago").put("sellerCode", "V001").put("customerCode", "C002").put("value", "50000"));
        admin("/mobile_ws/registrar_pendiente.php", new JSONObject().put("guid", "otra-solicitud").put("sellerCode", "V001")
                .put("operation", "new").put("name", "Rosa Díaz").put("value", "100000").put("prestamo", "120000")
                .put("cuota", "5000").put("num_dias", "24").put("modalidad", "1").put("day", "-1").put("interest", "20"));
        admin("/mobile_ws/registrar_negativa.php", new JSONObject().put("guid", "otra-visita").put("sellerCode", "V001")
                .put("customerCode", "C004").put("idvisitConcept", "2").put("mode", "1").put("comment", "No estaba"));

        Login login = toLogin();
        type(login, R.id.et_identification, USER);
        type(login, R.id.et_password, PASSWORD);
        tap(login.findViewById(R.id.l_login));
        waitForStart();
        // Changed only after the login has started, so these values can reach the device only
        // through the settings sync that follows.
        admin("/admin/set", new JSONObject().put("interest", "30;35").put("modoincognito", "1"));
        next();
        waitForStart();
        boardForm board = (boardForm) next();

        // The server value sent as modoincognito is expected under the parameter name
        // incognitoMode.
        assertEquals("30;35", DBHelperAdapter.ObtenerValorDesdeTablaParametros("interest", app));
        assertEquals("1", DBHelperAdapter.ObtenerValorDesdeTablaParametros("incognitoMode", app));

        assertEquals(5, new customersRepo(app).GetcustomersInterfaceCount());
        paymentsTwo p = new paymentsTwoRepo(app).GetPaymentByGuidInterface("otro-pago");
        assertEquals(1, p.getSent());
        assertEquals(paid.getInt("idWeb"), p.getIdPaymentServer());
        assertEquals(1, new pendingCustomersRepo(app).GetPendingCustomerByGuidInterface("otra-solicitud").getStatus());
        assertEquals(1, new ordersRepo(app).GetOrderByGuidInterfaceList("otra-visita").getMode());
        // The invoice template is stored after the board opens, so the test waits for it rather
        // than reading it at once.
        waitUntil(() -> new invoiceTemplateRepo(app).GetInvoiceTemplateByIdInterface(1) != null);
        assertEquals("Créditos La Esperanza", new invoiceTemplateRepo(app).GetInvoiceTemplateByIdInterface(1).getCompany());
        // C002 paid and C004 was visited today: only C001 is left to visit.
        assertEquals("1 de 1", ((TextView) board.findViewById(R.id.t_counter)).getText().toString());
        assertEquals("Ana Gómez", ((TextView) board.findViewById(R.id.t_name)).getText().toString());
    }
}
