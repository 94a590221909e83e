package backend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The backend stand-in, called over HTTP the way the app calls it: JSON object bodies of string values. */
public class BackendServerTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        JSONObject ok = login("clave123");
        assertTrue(ok.getString("status").contains("success"));
        assertEquals("V001", ok.getString("sellerCode"));
        assertEquals("abierto", ok.getString("dayState"));
        assertEquals(3, ok.getJSONArray("expenseType").length());
        JSONObject bad = login("otra");
        assertEquals("error", bad.getString("status"));
        assertFalse(bad.getString("message").isEmpty());
    }

    @Test
    public void loanThenPaymentLowersBalanceAndInstalments() throws Exception {
        JSONObject loan = lend("g-loan");
        assertEquals("1", loan.getString("estado"));
        String code = loan.getString("customerCode");
        assertFalse(code.startsWith("A"));
        JSONObject paid = pay("g-pay", code, "7000.0");
        assertEquals("1", paid.getString("estado"));
        assertEquals("113000", paid.getString("balance"));

        JSONArray customers = post("actualizar_clientes", "sellerCode", "V001", "latest", "2000-01-01 00:00:00").getJSONArray("clientes");
        JSONObject customer = null;
        for (int i = 0; i < customers.length(); i++)
            if (customers.getJSONObject(i).getString("customerCode").equals(code)) customer = customers.getJSONObject(i);
        assertEquals(1, customer.getInt("status"));
        assertEquals(120000, customer.getDouble("value"), 0);
        assertEquals(113000, customer.getDouble("balance"), 0);

        JSONArray cuotas = post("resumen_cuotas", "customerCode", code, "operation", "all").getJSONArray("cuotas");
        assertEquals(24, cuotas.length());
        assertEquals(0, cuotas.getJSONObject(0).getDouble("balance"), 0);
        assertEquals(3000, cuotas.getJSONObject(1).getDouble("balance"), 0);
    }

    @Test
    public void repeatedGuidAnswersTwoWithTheSameIds() throws Exception {
        String code = lend("g-loan").getString("customerCode");
        JSONObject loanAgain = lend("g-loan");
        assertEquals("2", loanAgain.getString("estado"));
        assertEquals(code, loanAgain.getString("customerCode"));

        JSONObject first = pay("g-pay", "C001", "25000.0");
        JSONObject again = pay("g-pay", "C001", "25000.0");
        assertEquals("2", again.getString("estado"));
        assertEquals(first.getInt("idWeb"), again.getInt("idWeb"));
        assertEquals(first.getString("balance"), again.getString("balance"));
    }

    @Test
    public void boxTotalFollowsPaymentsExpensesAndMovements() throws Exception {
        double start = post("actualizar_caja", "sellerCode", "V001").getDouble("total");
        pay("g-pay", "C001", "10000.0");
        post("registrar_gasto", "guid", "g-exp", "sellerCode", "V001", "idexpenseType", "1", "value", "5000.0", "comment", "Tanqueo");
        JSONObject moved = post("realizar_movimiento_caja", "sellerCode", "V001", "value", "-2000.0", "comment", "Retiro");
        assertEquals(start + 3000, moved.getDouble("total"), 0);
        assertEquals(start + 3000, post("actualizar_caja", "sellerCode", "V001").getDouble("total"), 0);
    }

    @Test
    public void closedDayRefusesPaymentsAndLoans() throws Exception {
        assertEquals("1", post("realizar_cierre_caja", "sellerCode", "V001").getString("estado"));
        JSONObject payment = pay("g-pay", "C001", "10000.0");
        assertEquals("11", payment.getString("estado"));
        assertFalse(payment.getString("Error").isEmpty());
        assertEquals("11", lend("g-loan").getString("estado"));
        assertEquals("close", login("clave123").getString("dayState"));
    }

    private JSONObject login(String password) throws Exception {
        return post("realizar_login3", "identification", "vendedor1", "password", password, "imei", "356000000000001",
                "guidInicial", "install-1", "nuevaInstalacion", "", "mobileDateTime", "2024-05-02 08:00:00");
    }

    private JSONObject lend(String guid) throws Exception {
        return post("registrar_prestamo2", "guid", guid, "idMovil", "1", "sellerCode", "V001", "customerCode", "A1714000000000",
                "operation", "new", "name", "Rosa Díaz", "nit", "1020304050", "address", "Calle 1 # 2-3", "position", "4999",
                "gender", "2", "value", "100000.0", "prestamo", "120000.0", "num_dias", "24.0", "cuota", "5000.0",
                "modalidad", "1", "day", "-1", "idroute", "0", "interest", "20.0", "mobileDate", "2024-05-02 08:00:00");
    }

    private JSONObject pay(String guid, String customer, String value) throws Exception {
        return post("registrar_pago5", "guid", guid, "sellerCode", "V001", "customerCode", customer, "value", value,
                "mobilePayment", "1", "mobileDate", "2024-05-02 08:00:00", "idinvoicesTwo", "0", "balance", "0.0", "idvisitConcept", "1");
    }

    private JSONObject post(String endpoint, String... kv) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        body.put("timezone", "America/Bogota").put("database", "uv_principal");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/mobile_ws/" + endpoint + ".php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
