/*
 * Stands in for the app's backend (<urlAsigned>/mobile_ws/*.php), which cannot be had here.
 * Holds the server's state (loaded from stubs/seed.json) and does the work of every endpoint that
 * the app calls, so what one call changes shows in the others.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class BackendState {

    /** A refusal: the endpoint answers its estado with a Spanish message. */
    static final class Refusal extends RuntimeException {
        final String estado;

        Refusal(String estado, String message) {
            super(message);
            this.estado = estado;
        }
    }

    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] TABLES = {"sellers", "expenseTypes", "visitConcepts", "customers", "loans", "payments",
            "loanRequests", "expenses", "boxMovements", "closures", "negativeVisits", "transfers", "images", "backups", "locations"};
    // Seller fields the login and settings replies copy as they are.
    private static final String[] PROFILE = {"sellerCode", "name", "idcaptureMethod", "idsellerType", "phoneNumber", "eMail",
            "limiteprestamo", "limitegasto", "timeOut", "prestamorequiereautorizacion", "clientePermitirModificar",
            "prestamosSupereLimiteReqAutorizacion", "modificarPrestamo", "eliminarPrestamo", "modificarPago", "eliminarPago",
            "modificarGasto", "eliminarGasto", "modificarRetiro", "eliminarRetiro", "modificarIngreso", "eliminarIngreso",
            "gestionarGastos"};
    private static final String[] PERSON = {"nit", "name", "alias", "phoneNumber", "phoneNumber2", "email", "latitude",
            "longitude", "address", "address2", "barrio"};
    private static final String[] GPS = {"latitude", "longitude", "address", "accuracy", "timeLocation", "gpsEnabled",
            "networkEnabled", "batteryLevel", "imei"};
    // Loan request fields as actualizar_prestamos_pendientes lists them.
    private static final String[] REQUEST = {"guid", "fechaMovil", "customerCode", "name", "alias", "phoneNumber",
            "phoneNumber2", "latitude", "longitude", "address", "address2", "barrio", "gender", "position", "value",
            "prestamo", "numDias", "cuota", "modalidad", "dia", "status", "interest", "operation", "nit"};

    private final Map<String, List<JSONObject>> t = new LinkedHashMap<>();
    private final JSONObject settings, template;
    private final Map<String, byte[]> blobs = new HashMap<>(); // image and backup bodies, kept out of the state dump

    BackendState(JSONObject seed) throws JSONException {
        settings = seed.getJSONObject("settings");
        template = seed.getJSONObject("template");
        for (String n : TABLES) {
            t.put(n, new ArrayList<>());
            JSONArray a = seed.optJSONArray(n);
            if (a != null && !n.equals("customers")) t(n).addAll(list(a));
        }
        // A seed customer may carry a loan given days ago, and what was paid on it yesterday.
        LocalDateTime now = LocalDateTime.now();
        for (JSONObject c : list(seed.getJSONArray("customers"))) {
            JSONObject k = (JSONObject) c.remove("loan");
            t("customers").add(c);
            if (k != null) {
                double total = r2(k.getDouble("value") * (1 + k.getDouble("interest") / 100));
                k.put("prestamo", total).put("cuota", r2(total / k.getInt("numDias")));
                String code = c.getString("customerCode");
                JSONObject l = newLoan(c, "seed-" + code, k, now.minusDays(k.getInt("daysAgo")));
                if (k.optDouble("paid", 0) > 0)
                    pay(c, l, o("guid", "seed-pago-" + code), k.getDouble("paid"), now.minusDays(1).format(DT));
            }
            refresh(c);
        }
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers the endpoint {@code name} (without ".php"), or null when there is none. */
    JSONObject call(String name, JSONObject q) throws JSONException {
        try {
            switch (name) {
                case "realizar_login3": return login(q, true);
                case "syncro_settings": return login(q, false);
                case "actualizar_template": return copy(template, o("estado", "1"));
                case "actualizar_traslados": return transfers(q);
                case "actualizar_clientes": return customers(q);
                case "actualizar_pagos": return payments(q);
                case "actualizar_prestamos_pendientes": return requests(q);
                case "actualizar_visitas_negativas": return negatives(q);
                case "registrar_pago5": return payment(q);
                case "solicitar_saldo": return balance(q);
                case "registrar_prestamo2": return loan(q);
                case "registrar_pendiente": return request(q);
                case "actualizar_posiciones_clientes": return position(q);
                case "registrar_gasto": return expense(q);
                case "actualizar_caja": return o("estado", "1", "total", box(code(seller(q))));
                case "realizar_movimiento_caja": return boxMovement(q);
                case "actualizar_saldo_caja": return o("saldoCaja", box(code(seller(q))));
                case "resumen_cierre": return summary(code(seller(q)));
                case "realizar_cierre_caja": return close(q);
                case "resumen_cuotas": return installments(q);
                case "historial_loans": return loanHistory(q);
                case "historial_payments": return paymentHistory(q);
                case "update_customer": return updateCustomer(q);
                case "cambiar_pass": return password(q);
                case "consultar_cliente": return lookup(q);
                case "imagen": return image(q);
                case "actualizar_pendientes": return requestStates(q);
                case "registrar_negativa": return negative(q);
                case "enviar_ubicacion": return location(q);
                case "resumen_movimientos": return movements(q);
                case "update_delete_loan": return edit("loan", q);
                case "update_delete_payment": return edit("payment", q);
                case "update_delete_expense": return edit("expense", q);
                case "update_delete_box": return edit("box", q);
                default: return null;
            }
        } catch (Refusal e) {
            return refusal(name, q, e);
        }
    }

    private JSONObject refusal(String name, JSONObject q, Refusal e) throws JSONException {
        if (name.matches("realizar_login3|syncro_settings|cambiar_pass")) return o("status", "error", "message", e.getMessage());
        if (name.equals("actualizar_pendientes")) return o("estado", "fail", "Error", e.getMessage());
        JSONObject r = o("estado", e.estado, "Error", e.getMessage());
        if (name.equals("registrar_gasto")) r.put("guid", s(q, "guid")).put("idExpense", "");
        if (name.matches("registrar_pago5|registrar_prestamo2|registrar_pendiente|registrar_negativa"))
            r.put("guid", s(q, "guid")).put("customerCode", s(q, "customerCode")).put("sellerCode", s(q, "sellerCode"));
        return r;
    }

    /** Back-office actions: approve, reject, open_day, set; null when there is none. */
    JSONObject admin(String what, JSONObject q) throws JSONException {
        if (what.equals("approve") || what.equals("reject")) {
            JSONObject r = find("loanRequests", "guid", s(q, "guid"));
            if (r == null || r.getInt("status") == 4) return o("estado", "5", "Error", "La solicitud no existe o ya fue registrada");
            r.put("status", what.equals("approve") ? 2 : 3);
            return o("estado", "1");
        }
        if (what.equals("open_day")) {
            String sc = s(q, "sellerCode");
            if (find("sellers", "sellerCode", sc) == null) return o("estado", "5", "Error", "El vendedor no existe");
            for (JSONObject k : t("closures"))
                if (k.getString("sellerCode").equals(sc) && k.getString("date").equals(today())) k.put("status", "reopened");
            return o("estado", "1");
        }
        if (what.equals("set")) {
            // The office changes a seller's profile (with sellerCode) or the shared settings; the app gets them at login.
            JSONObject x = q.has("sellerCode") ? find("sellers", "sellerCode", s(q, "sellerCode")) : settings;
            if (x == null) return o("estado", "5", "Error", "El vendedor no existe");
            copy(q, x);
            return o("estado", "1");
        }
        return null;
    }

    JSONObject dump() throws JSONException {
        JSONObject r = o("settings", settings, "template", template);
        for (String n : TABLES) r.put(n, new JSONArray(t(n)));
        return r;
    }

    /** Keeps the uploaded file: the one part of the multipart body, between its headers and the closing boundary. */
    JSONObject backup(byte[] body, String type) throws JSONException {
        int id = t("backups").size() + 1;
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int from = text.indexOf("\r\n\r\n") + 4, to = text.lastIndexOf("\r\n--");
        byte[] file = from >= 4 && to >= from ? Arrays.copyOfRange(body, from, to) : body;
        blobs.put("backup-" + id, file);
        t("backups").add(o("id", id, "bytes", file.length, "contentType", type == null ? "" : type, "date", now()));
        return o("estado", "1", "id", id);
    }

    byte[] blob(String name) {
        return blobs.get(name);
    }

    // ---------------------------------------------------------------- seller, settings, day

    private JSONObject login(JSONObject q, boolean device) throws JSONException {
        JSONObject s = find("sellers", "identification", s(q, "identification"));
        if (s == null || !s.getString("password").equals(s(q, "password")))
            return o("status", "error", "message", "Usuario o contraseña incorrectos");
        String sc = code(s), today = today(), gi = s(q, "guidInicial");
        if (device && !gi.isEmpty()) {
            JSONArray keep = new JSONArray();
            for (JSONObject d : list(s.getJSONArray("devices"))) if (!d.optString("guidInicial").equals(gi)) keep.put(d);
            s.put("devices", keep.put(o("guidInicial", gi, "imei", s(q, "imei"), "pushKey", s(q, "pushKey"),
                    "appVersion", s(q, "appVersion"), "date", now())));
        }
        JSONObject r = o("status", "success", "usuarioMovil", s.getString("identification"),
                "dayState", closed(sc) ? "close" : "abierto", "currentDate", today, "initialBalance", box(sc));
        for (String k : PROFILE) r.put(k, s.get(k));
        copy(settings, r);
        int due = 0;
        double pending = 0;
        for (JSONObject c : t("customers")) {
            JSONObject l = sc.equals(c.getString("sellerCode")) ? active(c.getString("customerCode")) : null;
            double b = 0;
            if (l != null) for (JSONObject i : list(l.getJSONArray("installments")))
                if (i.getString("expiration").compareTo(today) <= 0) b += i.getDouble("balance");
            if (b > 0) {
                due++;
                pending += b;
            }
        }
        return r.put("cobrosAFecha", due).put("valorPendiente", r2(pending))
                .put("expenseType", catalogue("expenseTypes", "idexpenseType"))
                .put("visitConcept", catalogue("visitConcepts", "idvisitConcept"));
    }

    private JSONArray catalogue(String table, String id) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject x : t(table)) a.put(o(id, x.getInt(id), "name", x.getString("name"), "status", x.getInt("status")));
        return a;
    }

    private JSONObject password(JSONObject q) throws JSONException {
        JSONObject s = seller(q);
        String pw = s(q, "passwordNew"), gi = s(q, "guidInicial");
        if (pw.isEmpty()) throw new Refusal("5", "La contraseña nueva no es válida");
        // Only this install stays authorised; the others must log in again.
        JSONArray keep = new JSONArray();
        for (JSONObject d : list(s.getJSONArray("devices"))) if (d.optString("guidInicial").equals(gi)) keep.put(d);
        if (keep.length() == 0 && !gi.isEmpty()) keep.put(o("guidInicial", gi, "date", now()));
        s.put("password", pw).put("devices", keep);
        return o("status", "success", "message", "Contraseña actualizada");
    }

    private boolean authorised(JSONObject s, String gi) throws JSONException {
        List<JSONObject> ds = list(s.getJSONArray("devices"));
        for (JSONObject d : ds) if (d.optString("guidInicial").equals(gi)) return true;
        return ds.isEmpty();
    }

    private boolean closed(String sc) throws JSONException {
        for (JSONObject k : t("closures"))
            if (k.getString("sellerCode").equals(sc) && k.getString("date").equals(today()) && k.getString("status").equals("close"))
                return true;
        return false;
    }

    private void open(JSONObject s) throws JSONException {
        if (closed(code(s))) throw new Refusal("11", "El día ya fue cerrado, no se pueden registrar movimientos");
    }

    private JSONObject close(JSONObject q) throws JSONException {
        String sc = code(seller(q));
        if (!closed(sc)) {
            JSONObject k = summary(sc);
            k.remove("estado");
            t("closures").add(k.put("sellerCode", sc).put("date", today()).put("status", "close").put("closedAt", now()));
        }
        return o("estado", "1");
    }

    // ---------------------------------------------------------------- box

    /** The day's summary: cajaInicial carries the last closure's caja (or the seed box) plus what moved since. */
    private JSONObject summary(String sc) throws JSONException {
        String today = today(), since = "";
        double initial = find("sellers", "sellerCode", sc).optDouble("initialBox", 0);
        for (JSONObject k : t("closures"))
            if (k.getString("sellerCode").equals(sc) && k.getString("status").equals("close") && k.getString("date").compareTo(today) < 0) {
                initial = k.getDouble("caja");
                since = k.getString("date");
            }
        String from = since;
        initial += net(sums(sc, d -> d.compareTo(from) > 0 && d.compareTo(today) < 0));
        double[] s = sums(sc, today::equals);
        Set<String> visited = new HashSet<>(), scheduled = new HashSet<>();
        for (JSONObject p : mine("payments", sc, today::equals)) visited.add(p.getString("customerCode"));
        for (JSONObject v : mine("negativeVisits", sc, today::equals)) visited.add(v.getString("customerCode"));
        for (JSONObject c : t("customers"))
            if (sc.equals(c.getString("sellerCode")) && active(c.getString("customerCode")) != null) scheduled.add(c.getString("customerCode"));
        scheduled.addAll(visited);
        return o("estado", "1", "clientes", scheduled.size(), "visitados", visited.size(), "pendientes", scheduled.size() - visited.size(),
                "cajaInicial", r2(initial), "ingresos", r2(s[0]), "cobrado", r2(s[1]), "retiros", r2(s[2]), "prestamos", r2(s[3]),
                "gastos", r2(s[4]), "caja", r2(initial + net(s)));
    }

    private double box(String sc) throws JSONException {
        return summary(sc).getDouble("caja");
    }

    /** ingresos, cobrado, retiros, prestamos (neto), gastos of the seller on the days that pass. */
    private double[] sums(String sc, Predicate<String> day) throws JSONException {
        double[] s = new double[5];
        for (JSONObject b : mine("boxMovements", sc, day)) {
            double v = b.getDouble("value");
            if (v > 0) s[0] += v; else s[2] -= v;
        }
        for (JSONObject p : mine("payments", sc, day)) s[1] += p.getDouble("value");
        for (JSONObject l : mine("loans", sc, day)) s[3] += l.getDouble("neto");
        for (JSONObject e : mine("expenses", sc, day)) s[4] += e.getDouble("value");
        return s;
    }

    private static double net(double[] s) {
        return s[0] + s[1] - s[2] - s[3] - s[4];
    }

    private JSONObject boxMovement(JSONObject q) throws JSONException {
        String sc = code(seller(q));
        double v = num(q, "value");
        if (closed(sc) || v == 0)
            return o("estado", closed(sc) ? "11" : "5", "Error", closed(sc) ? "El día ya fue cerrado" : "El valor del movimiento no es válido",
                    "0", box(sc));
        t("boxMovements").add(o("id", t("boxMovements").size() + 1, "sellerCode", sc, "value", r2(v),
                "comment", s(q, "comment"), "date", now(), "annulled", false));
        return o("estado", "1", "total", box(sc));
    }

    private JSONObject expense(JSONObject q) throws JSONException {
        String guid = need(q, "guid");
        JSONObject e = find("expenses", "guid", guid);
        if (e != null) return o("estado", "2", "idExpense", e.getInt("id"), "guid", guid);
        JSONObject s = seller(q);
        open(s);
        if (find("expenseTypes", "idexpenseType", s(q, "idexpenseType")) == null) throw new Refusal("5", "El tipo de gasto no existe");
        double v = num(q, "value"), limit = s.optDouble("limitegasto", 0);
        if (v <= 0) throw new Refusal("5", "El valor del gasto no es válido");
        if (limit > 0 && v > limit) throw new Refusal("5", "El gasto supera el límite permitido");
        int id = t("expenses").size() + 1;
        e = o("id", id, "guid", guid, "sellerCode", code(s), "idexpenseType", (int) num(q, "idexpenseType"), "value", v,
                "comment", s(q, "comment"), "date", now(), "mobileDate", s(q, "mobileDate"), "verifyDate", s(q, "verifyDate"),
                "mobileExpense", s(q, "mobileExpense"), "annulled", false);
        t("expenses").add(put(q, e, GPS));
        return o("estado", "1", "idExpense", id, "guid", guid);
    }

    // ---------------------------------------------------------------- customers and loans

    private JSONObject transfers(JSONObject q) throws JSONException {
        String sc = code(seller(q));
        JSONArray a = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject x : t("transfers")) {
            String cc = x.getString("customerCode");
            JSONObject c = find("customers", "customerCode", cc);
            if (x.getString("fromSeller").equals(sc) && (c == null || !sc.equals(c.getString("sellerCode"))) && seen.add(cc))
                a.put(o("customersCodes", cc));
        }
        return o("estado", "1", "clientes", a);
    }

    private JSONObject customers(JSONObject q) throws JSONException {
        String sc = code(seller(q)), since = s(q, "latest");
        JSONArray a = new JSONArray();
        for (JSONObject c : t("customers")) {
            if (!sc.equals(c.getString("sellerCode")) || c.getString("latest").compareTo(since) < 0) continue;
            JSONObject r = o("customerCode", c.getString("customerCode"), "latest", c.getString("latest"),
                    "idcaptureMethod", c.optInt("idcaptureMethod", 1), "gender", c.optInt("gender", 1),
                    "position", c.optInt("position"), "status", c.getInt("status"));
            for (String k : PERSON) r.put(k, c.optString(k));
            a.put(loanFields(r, c.getString("customerCode")));
        }
        return o("estado", "1", "clientes", a);
    }

    /** The loan fields of a customer: the active loan, or for the money due zeros and the last loan's terms. */
    private JSONObject loanFields(JSONObject r, String cc) throws JSONException {
        JSONObject a = active(cc), l = a != null ? a : last(cc);
        r.put("quota", a != null ? a.getDouble("cuota") : 0).put("balance", a != null ? a.getDouble("balance") : 0)
                .put("loanName", l != null ? l.getInt("modalidad") : 1).put("day", l != null ? l.getInt("dia") : -1)
                .put("startDate", l != null ? l.getString("startDate") : "").put("finishDate", l != null ? l.getString("finishDate") : "")
                .put("value", l != null ? l.getDouble("value") : 0);
        return arrears(r, a);
    }

    /** pendients, balancePendient, pendientsDays: the instalments of the loan due before today and unpaid. */
    private JSONObject arrears(JSONObject r, JSONObject l) throws JSONException {
        int count = 0;
        double due = 0;
        long days = 0;
        if (l != null && l.getInt("status") == 1) for (JSONObject i : list(l.getJSONArray("installments"))) {
            if (i.getString("expiration").compareTo(today()) >= 0 || i.getDouble("balance") <= 0) continue;
            if (count++ == 0) days = ChronoUnit.DAYS.between(LocalDate.parse(i.getString("expiration")), LocalDate.now());
            due += i.getDouble("balance");
        }
        return r.put("pendients", count).put("balancePendient", r2(due)).put("pendientsDays", (int) days);
    }

    private JSONObject loan(JSONObject q) throws JSONException {
        String guid = need(q, "guid");
        JSONObject done = find("loans", "guid", guid);
        if (done != null) return o("estado", "2", "guid", guid, "customerCode", done.getString("customerCode"));
        // An approved request is registered with its own guid.
        JSONObject req = find("loanRequests", "guid", guid);
        if (req != null && req.getInt("status") != 2)
            throw new Refusal("5", req.getInt("status") == 3 ? "La solicitud de préstamo fue rechazada" : "La solicitud de préstamo está pendiente de autorización");
        JSONObject s = seller(q);
        open(s);
        JSONObject k = terms(q);
        double limit = s.optDouble("limiteprestamo", 0);
        if (req == null && limit > 0 && k.getDouble("value") > limit) throw new Refusal("5", "El valor supera el límite de préstamo del vendedor");
        Integer position = s(q, "position").isEmpty() ? null : (int) Math.round(num(q, "position"));
        JSONObject c;
        if (!s(q, "operation").equals("new")) {
            c = customer(q);
            if (active(c.getString("customerCode")) != null) return busy(q, c.getString("customerCode"));
        } else {
            int n = t("customers").size() + 1;
            String cc;
            do cc = String.format("C%03d", n++); while (find("customers", "customerCode", cc) != null);
            c = o("customerCode", cc, "sellerCode", code(s), "idcaptureMethod", s.optInt("idcaptureMethod", 1), "gender", 1, "position", 0);
            for (String p : PERSON) c.put(p, "");
            t("customers").add(c);
        }
        for (String p : PERSON) if (!s(q, p).isEmpty()) c.put(p, s(q, p));
        if (s(q, "gender").matches("[12]")) c.put("gender", Integer.parseInt(s(q, "gender")));
        if (position != null) c.put("position", (int) position);
        JSONObject l = newLoan(c, guid, k, LocalDateTime.now());
        refresh(c);
        if (req != null) req.put("status", 4);
        JSONObject r = o("estado", "1", "guid", guid, "customerCode", c.getString("customerCode"), "position", c.getInt("position"),
                "latest", c.getString("latest"), "gender", c.getInt("gender"), "quota", l.getDouble("cuota"),
                "modalidad", l.getInt("modalidad"), "dia", l.getInt("dia"),
                "intervalDate", l.getString("startDate") + " a " + l.getString("finishDate"), "prestamo", l.getDouble("value"),
                "sellerCode", code(s));
        for (String p : PERSON) r.put(p, c.optString(p));
        return r;
    }

    private JSONObject request(JSONObject q) throws JSONException {
        String guid = need(q, "guid");
        if (find("loanRequests", "guid", guid) != null || find("loans", "guid", guid) != null) return o("estado", "2", "guid", guid);
        JSONObject s = seller(q);
        open(s);
        JSONObject k = terms(q);
        if (!s(q, "operation").equals("new")) {
            JSONObject c = customer(q);
            if (active(c.getString("customerCode")) != null) return busy(q, c.getString("customerCode"));
        }
        JSONObject r = o("id", t("loanRequests").size() + 1, "guid", guid, "sellerCode", code(s), "customerCode", s(q, "customerCode"),
                "fechaMovil", s(q, "mobileDate"), "date", now(), "status", 1, "operation", s(q, "operation"),
                "gender", s(q, "gender").matches("[12]") ? Integer.parseInt(s(q, "gender")) : 1,
                "position", s(q, "position").isEmpty() ? 0 : (int) Math.round(num(q, "position")));
        copy(k, put(q, r, PERSON));
        t("loanRequests").add(r);
        JSONObject out = o("estado", "3", "sellerCode", code(s), "num_dias", r.getInt("numDias"), "quota", r.getDouble("cuota"));
        for (String p : REQUEST) if (!p.equals("numDias") && !p.equals("cuota")) out.put(p, r.get(p));
        return out;
    }

    /** Loan terms as the app sends them, checked. */
    private JSONObject terms(JSONObject q) throws JSONException {
        double v = num(q, "value"), total = num(q, "prestamo"), quota = num(q, "cuota");
        int n = (int) Math.round(num(q, "num_dias")), mode = (int) Math.round(num(q, "modalidad"));
        if (v <= 0 || total < v || n < 1 || quota <= 0 || quota * (n - 1) >= total || mode < 1 || mode > 4)
            throw new Refusal("5", "Los datos del préstamo no son válidos");
        return o("value", v, "prestamo", total, "numDias", n, "cuota", quota, "modalidad", mode,
                "dia", (int) Math.round(num(q, "day")), "interest", num(q, "interest"));
    }

    private JSONObject busy(JSONObject q, String cc) throws JSONException {
        return loanFields(o("estado", "7", "guid", s(q, "guid"), "Info", "El cliente ya tiene un préstamo activo", "customerCode", cc), cc);
    }

    private JSONObject newLoan(JSONObject c, String guid, JSONObject k, LocalDateTime when) throws JSONException {
        String date = when.format(DT);
        JSONObject l = o("idloan", t("loans").size() + 1, "guid", guid, "customerCode", c.getString("customerCode"),
                "sellerCode", c.getString("sellerCode"), "date", date, "latest", date, "neto", k.getDouble("value"),
                "value", k.getDouble("prestamo"), "balance", k.getDouble("prestamo"), "interest", k.getDouble("interest"),
                "numDias", k.getInt("numDias"), "cuota", k.getDouble("cuota"), "modalidad", k.getInt("modalidad"),
                "dia", k.getInt("dia"), "annulled", false);
        t("loans").add(l);
        build(l);
        return l;
    }

    /** (Re)builds the instalments of a loan from its terms: due dates by modalidad, the last one takes the rounding. */
    private void build(JSONObject l) throws JSONException {
        int n = l.getInt("numDias"), mode = l.getInt("modalidad"), dia = l.getInt("dia");
        double total = l.getDouble("value"), quota = l.getDouble("cuota");
        LocalDate d = LocalDate.parse(l.getString("date").substring(0, 10));
        JSONArray a = new JSONArray();
        for (int i = 1; i <= n; i++) {
            d = mode == 2 ? (i == 1 && dia >= 1 && dia <= 7 ? d.with(TemporalAdjusters.next(DayOfWeek.of(dia))) : d.plusWeeks(1))
                    : mode == 3 ? d.plusDays(15) : mode == 4 ? d.plusMonths(1) : d.plusDays(1);
            double v = i < n ? quota : r2(total - quota * (n - 1));
            a.put(o("id", l.getInt("idloan") * 1000 + i, "number", i, "expiration", d.toString(), "value", v, "balance", v));
        }
        l.put("installments", a).put("startDate", a.getJSONObject(0).getString("expiration")).put("finishDate", d.toString());
        spread(l);
    }

    /** Spreads what was paid on the loan (value - balance) over its instalments, oldest first; sets its status. */
    private void spread(JSONObject l) throws JSONException {
        double paid = r2(l.getDouble("value") - l.getDouble("balance"));
        for (JSONObject i : list(l.getJSONArray("installments"))) {
            double v = i.getDouble("value"), take = Math.min(v, Math.max(paid, 0));
            i.put("balance", r2(v - take));
            paid = r2(paid - take);
        }
        l.put("status", l.getDouble("balance") <= 0 ? 2 : 1);
    }

    /** The customer's status follows its loans; every change bumps latest. */
    private void refresh(JSONObject c) throws JSONException {
        c.put("status", active(c.getString("customerCode")) != null ? 1 : 2).put("latest", now());
    }

    private JSONObject active(String cc) throws JSONException {
        for (JSONObject l : t("loans")) if (live(l) && l.getString("customerCode").equals(cc) && l.getInt("status") == 1) return l;
        return null;
    }

    private JSONObject last(String cc) throws JSONException {
        JSONObject r = null;
        for (JSONObject l : t("loans")) if (live(l) && l.getString("customerCode").equals(cc)) r = l;
        return r;
    }

    private JSONObject position(JSONObject q) throws JSONException {
        JSONObject c = customer(q);
        int p = (int) Math.round(num(q, "position"));
        c.put("position", p).put("latest", now());
        return o("estado", "1", "position", p, "posiciones", new JSONArray().put(o("customerCode", c.getString("customerCode"), "position", p)));
    }

    private JSONObject updateCustomer(JSONObject q) throws JSONException {
        JSONObject c = customer(q);
        JSONObject r = o("estado", "1", "customerCode", c.getString("customerCode"));
        for (String k : new String[]{"nit", "name", "alias", "phoneNumber", "phoneNumber2", "address", "address2", "barrio"})
            r.put(k, c.put(k, s(q, k)).getString(k));
        if (s(q, "gender").matches("[12]")) c.put("gender", Integer.parseInt(s(q, "gender")));
        c.put("latest", now());
        return r.put("gender", c.optInt("gender", 1));
    }

    private JSONObject requests(JSONObject q) throws JSONException {
        String sc = code(seller(q));
        JSONArray a = new JSONArray();
        for (JSONObject r : t("loanRequests")) {
            if (!r.getString("sellerCode").equals(sc)) continue;
            JSONObject x = new JSONObject();
            for (String k : REQUEST) x.put(k, r.get(k));
            a.put(x);
        }
        return o("estado", "1", "pendientes", a);
    }

    private JSONObject requestStates(JSONObject q) throws JSONException {
        String sc = code(seller(q));
        JSONArray a = new JSONArray();
        for (JSONObject r : t("loanRequests"))
            if (r.getString("sellerCode").equals(sc)) a.put(o("guid", r.getString("guid"), "status", r.getInt("status")));
        return o("estado", "1", "pendientes", a);
    }

    private JSONObject installments(JSONObject q) throws JSONException {
        String cc = s(q, "customerCode"), op = s(q, "operation");
        if (find("customers", "customerCode", cc) == null) throw new Refusal("5", "El cliente no existe");
        if (!op.matches("paid|pending|all")) throw new Refusal("5", "La operación no es válida");
        JSONObject l = active(cc) != null ? active(cc) : last(cc);
        JSONArray a = new JSONArray();
        if (l != null) for (JSONObject i : list(l.getJSONArray("installments"))) {
            double v = i.getDouble("value"), b = i.getDouble("balance");
            if (op.equals("paid") ? b < v : !op.equals("pending") || b > 0)
                a.put(o("id", i.getInt("id"), "alias", String.format("%02d", i.getInt("number")), "expiration", i.getString("expiration"),
                        "value", v, "balance", b, "status", b <= 0 ? 2 : 1));
        }
        return o("estado", "1", "cuotas", a);
    }

    private JSONObject loanHistory(JSONObject q) throws JSONException {
        JSONArray a = new JSONArray();
        List<JSONObject> ls = t("loans");
        for (int i = ls.size() - 1; i >= 0; i--) {
            JSONObject l = ls.get(i);
            if (live(l) && l.getString("customerCode").equals(s(q, "customerCode")))
                a.put(o("idloan", l.getInt("idloan"), "date", l.getString("date"), "latest", l.getString("latest"),
                        "neto", l.getDouble("neto"), "value", l.getDouble("value"), "balance", l.getDouble("balance")));
        }
        return o("estado", "1", "prestamos", a);
    }

    /** consultar_cliente: credit history by NIT across all customers and loans. */
    private JSONObject lookup(JSONObject q) throws JSONException {
        String nit = s(q, "nit");
        JSONObject c = null;
        List<JSONObject> ls = new ArrayList<>();
        for (JSONObject x : t("customers")) {
            if (nit.isEmpty() || !nit.equals(x.optString("nit"))) continue;
            c = x;
            for (JSONObject l : t("loans")) if (live(l) && l.getString("customerCode").equals(x.getString("customerCode"))) ls.add(l);
        }
        if (c == null) return o("existe", "2");
        JSONObject s = find("sellers", "sellerCode", c.getString("sellerCode"));
        int kept = 0, late = 0;
        long worst = 0;
        JSONObject act = null, lastLoan = null;
        for (JSONObject l : ls) {
            long d = delay(l);
            if (d > 0) late++; else if (l.getInt("status") == 2) kept++;
            worst = Math.max(worst, d);
            if (l.getInt("status") == 1) act = l;
            if (lastLoan == null || l.getString("date").compareTo(lastLoan.getString("date")) > 0) lastLoan = l;
        }
        JSONObject r = o("existe", "1", "nombre", c.optString("name"), "unidad", s != null ? s.getString("name") : c.getString("sellerCode"),
                "total_prestamos", String.valueOf(ls.size()), "cumplidos", kept, "vencidos", late, "demora_max", worst);
        if (act != null) {
            JSONObject p = lastPayment(act);
            return r.put("status", "1").put("ultimo_prestamo", p != null ? p.getString("date").substring(0, 10) : "Sin abonos");
        }
        long d = lastLoan != null ? delay(lastLoan) : 0;
        return r.put("status", "2").put("ultimo_prestamo", lastLoan != null ? lastLoan.getString("date").substring(0, 10) : "")
                .put("des_ultimo", lastLoan != null ? "Préstamo de $" + amount(lastLoan.getDouble("neto")) + " en "
                        + lastLoan.getInt("numDias") + " cuotas" : "Sin préstamos")
                .put("disponible", d == 0 ? "1" : d < 10 ? "2" : "3");
    }

    /** Days past the loan's last due date until it was paid off (or until today). */
    private long delay(JSONObject l) throws JSONException {
        JSONObject p = l.getInt("status") == 2 ? lastPayment(l) : null;
        LocalDate end = p != null ? LocalDate.parse(p.getString("date").substring(0, 10)) : LocalDate.now();
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(l.getString("finishDate")), end));
    }

    // ---------------------------------------------------------------- payments

    private JSONObject payment(JSONObject q) throws JSONException {
        String guid = need(q, "guid");
        JSONObject p = find("payments", "guid", guid);
        if (p != null) return payReply("2", p);
        JSONObject s = seller(q);
        open(s);
        if (!s(q, "guidInicial").isEmpty() && !authorised(s, s(q, "guidInicial")))
            throw new Refusal("20", "La contraseña fue cambiada, debe iniciar sesión de nuevo");
        JSONObject c = customer(q), l = active(c.getString("customerCode"));
        if (l == null) throw new Refusal("5", "El cliente no tiene un préstamo activo");
        double v = num(q, "value");
        if (v <= 0) throw new Refusal("5", "El valor del pago no es válido");
        if (v > l.getDouble("balance") + 0.001) throw new Refusal("5", "El valor del pago supera el saldo del préstamo");
        return payReply("1", pay(c, l, q, v, now()));
    }

    private JSONObject pay(JSONObject c, JSONObject l, JSONObject q, double v, String date) throws JSONException {
        l.put("balance", r2(l.getDouble("balance") - v)).put("latest", date);
        spread(l);
        JSONObject p = o("id", t("payments").size() + 1, "guid", s(q, "guid"), "sellerCode", c.getString("sellerCode"),
                "customerCode", c.getString("customerCode"), "idloan", l.getInt("idloan"), "value", v, "balance", l.getDouble("balance"),
                "date", date, "mobileDate", s(q, "mobileDate"), "verifyDate", s(q, "verifyDate"),
                "mobilePayment", s(q, "mobilePayment"), "annulled", false);
        t("payments").add(put(q, p, GPS));
        refresh(c);
        return p;
    }

    private JSONObject payReply(String estado, JSONObject p) throws JSONException {
        JSONObject l = find("loans", "idloan", p.getInt("idloan"));
        return arrears(o("estado", estado, "guid", p.getString("guid"), "idWeb", p.getInt("id"), "balance", l.getDouble("balance"),
                "customerCode", p.getString("customerCode"), "idLoan", l.getInt("idloan")), l);
    }

    private JSONObject lastPayment(JSONObject l) throws JSONException {
        JSONObject r = null;
        for (JSONObject p : t("payments")) if (live(p) && p.getInt("idloan") == l.getInt("idloan")) r = p;
        return r;
    }

    private JSONObject balance(JSONObject q) throws JSONException {
        JSONObject p = find("payments", "guid", s(q, "guid"));
        JSONObject l = find("loans", "idloan", p != null ? p.getString("idloan") : s(q, "idLoan"));
        if (l == null) l = active(s(q, "customerCode")) != null ? active(s(q, "customerCode")) : last(s(q, "customerCode"));
        if (l == null) throw new Refusal("5", "No se encontró el préstamo");
        return o("estado", "1", "lBalanceWeb", l.getDouble("balance"), "customerCode", l.getString("customerCode"), "guid", s(q, "guid"));
    }

    private JSONObject payments(JSONObject q) throws JSONException {
        String sc = code(seller(q)), day = s(q, "fecha").isEmpty() ? today() : s(q, "fecha");
        JSONArray a = new JSONArray();
        for (JSONObject p : t("payments"))
            if (p.getString("sellerCode").equals(sc) && p.getString("date").startsWith(day))
                a.put(o("guid", p.getString("guid"), "value", p.getDouble("value"), "balance", p.getDouble("balance"),
                        "status", live(p) ? 1 : 2, "idpaymentsTwo", p.getInt("id"), "date", p.getString("date"),
                        "mobileDate", p.getString("mobileDate"), "customerCode", p.getString("customerCode"),
                        "latitude", p.optString("latitude"), "longitude", p.optString("longitude"), "address", p.optString("address")));
        return o("estado", "1", "pagos", a);
    }

    private JSONObject paymentHistory(JSONObject q) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject p : t("payments"))
            if (live(p) && p.getString("idloan").equals(s(q, "idloan")))
                a.put(o("idpayment", p.getInt("id"), "date", p.getString("date"), "value", p.getDouble("value")));
        return o("estado", "1", "pagos", a);
    }

    // ---------------------------------------------------------------- visits, locations, images

    private JSONObject negative(JSONObject q) throws JSONException {
        String guid = need(q, "guid");
        JSONObject v = find("negativeVisits", "guid", guid);
        if (v != null) return o("estado", "2", "guid", guid, "idorder", v.getInt("idorder"));
        JSONObject s = seller(q);
        open(s);
        JSONObject c = customer(q);
        if (find("visitConcepts", "idvisitConcept", s(q, "idvisitConcept")) == null) throw new Refusal("5", "El concepto de visita no existe");
        int mode = (int) num(q, "mode");
        if (mode != 1 && mode != 2) throw new Refusal("5", "El modo de la visita no es válido");
        String date = s(q, "date").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? s(q, "date") : now();
        int id = 1000000 + t("negativeVisits").size() + 1;
        v = o("idorder", id, "guid", guid, "sellerCode", code(s), "customerCode", c.getString("customerCode"), "date", date,
                "mobiledate", date, "comment", s(q, "comment"), "mode", mode, "idvisitConcept", (int) num(q, "idvisitConcept"),
                "received", now(), "annulled", false);
        t("negativeVisits").add(put(q, v, GPS));
        return o("estado", "1", "guid", guid, "idorder", id);
    }

    private JSONObject negatives(JSONObject q) throws JSONException {
        String sc = code(seller(q)), day = s(q, "fecha").isEmpty() ? today() : s(q, "fecha");
        JSONArray a = new JSONArray();
        for (JSONObject v : t("negativeVisits")) {
            if (!v.getString("sellerCode").equals(sc) || !v.getString("date").startsWith(day)) continue;
            JSONObject x = new JSONObject();
            for (String k : new String[]{"guid", "idorder", "date", "mobiledate", "sellerCode", "customerCode", "comment", "mode", "idvisitConcept"})
                x.put(k, v.get(k));
            a.put(x);
        }
        return o("estado", "1", "negativas", a);
    }

    private JSONObject location(JSONObject q) throws JSONException {
        String sc = code(seller(q));
        t("locations").add(put(q, o("id", t("locations").size() + 1, "sellerCode", sc, "mobileDate", s(q, "mobileDate"),
                "timezone", s(q, "timezone"), "date", now()), GPS));
        return o("estado", "1");
    }

    private JSONObject image(JSONObject q) throws JSONException {
        String sc = code(seller(q)), img = s(q, "imagen");
        if (img.isEmpty()) throw new Refusal("5", "No se recibió ninguna imagen");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(img);
        } catch (IllegalArgumentException e) {
            throw new Refusal("5", "La imagen no es válida");
        }
        int id = t("images").size() + 1;
        blobs.put("image-" + id, data);
        boolean jpeg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8; // the JPEG start marker
        t("images").add(o("id", id, "sellerCode", sc, "comentario", s(q, "comentario"), "bytes", data.length, "jpeg", jpeg, "date", now()));
        return o("estado", "1");
    }

    // ---------------------------------------------------------------- day movements, edits and annulments

    private JSONObject movements(JSONObject q) throws JSONException {
        String sc = code(seller(q)), op = s(q, "operation"), today = today();
        JSONArray a = new JSONArray();
        switch (op) {
            case "news":
                for (JSONObject l : mine("loans", sc, today::equals))
                    a.put(movement(l.getInt("idloan"), l, l.getDouble("neto"),
                            "Total $" + amount(l.getDouble("value")) + " en " + l.getInt("numDias") + " cuotas"));
                break;
            case "payments":
                for (JSONObject p : mine("payments", sc, today::equals)) a.put(movement(p.getInt("id"), p, p.getDouble("value"), ""));
                break;
            case "paymentsCustomer":
                String cc = code(customer(q));
                for (JSONObject p : t("payments"))
                    if (live(p) && p.getString("customerCode").equals(cc)) a.put(movement(p.getInt("id"), p, p.getDouble("value"), ""));
                break;
            case "expenses":
                for (JSONObject e : mine("expenses", sc, today::equals)) {
                    JSONObject type = find("expenseTypes", "idexpenseType", e.getInt("idexpenseType"));
                    a.put(movement(e.getInt("id"), e, e.getDouble("value"), e.getString("comment"))
                            .put("name", type != null ? type.getString("name") : ""));
                }
                break;
            case "withdrawals":
            case "incomes":
                for (JSONObject b : mine("boxMovements", sc, today::equals)) {
                    double v = b.getDouble("value");
                    if (v < 0 == op.equals("withdrawals")) a.put(movement(b.getInt("id"), b, Math.abs(v), b.getString("comment")));
                }
                break;
            default:
                throw new Refusal("5", "La operación no es válida");
        }
        return o("estado", "1", "movimientos", a);
    }

    private JSONObject movement(int id, JSONObject x, double value, String comment) throws JSONException {
        String cc = x.optString("customerCode");
        JSONObject c = cc.isEmpty() ? null : find("customers", "customerCode", cc);
        return o("id", id, "date", x.getString("date"), "customerCode", cc, "name", c != null ? c.optString("name") : "",
                "value", r2(value), "comment", comment, "guid", x.optString("guid"));
    }

    /** update_delete_{loan,payment,expense,box}: changes the value of a record or annuls it, restoring what it moved. */
    private JSONObject edit(String kind, JSONObject q) throws JSONException {
        JSONObject s = seller(q);
        String table = kind.equals("loan") ? "loans" : kind.equals("payment") ? "payments" : kind.equals("expense") ? "expenses" : "boxMovements";
        int id = (int) num(q, "id");
        JSONObject x = find(table, kind.equals("loan") ? "idloan" : "id", id);
        if (x == null || !live(x)) throw new Refusal("5", "El registro no existe o ya fue anulado");
        if (!x.getString("sellerCode").equals(code(s))) throw new Refusal("5", "El registro no pertenece a este vendedor");
        open(s);
        String action = s(q, "action");
        if (!action.matches("update|delete")) throw new Refusal("5", "La acción no es válida");
        boolean delete = action.equals("delete");
        double v = delete ? 0 : num(q, "value");
        if (!delete && v <= 0) throw new Refusal("5", "El valor no es válido");
        if (kind.equals("loan")) {
            if (lastPayment(x) != null) throw new Refusal("5", "El préstamo ya tiene pagos, no se puede modificar ni anular");
            if (!delete) {
                double total = r2(v * (1 + x.getDouble("interest") / 100));
                x.put("neto", v).put("value", total).put("balance", total).put("cuota", r2(total / x.getInt("numDias")));
                build(x);
            }
        } else if (kind.equals("payment")) {
            JSONObject l = find("loans", "idloan", x.getInt("idloan"));
            double diff = v - x.getDouble("value");
            if (diff > l.getDouble("balance") + 0.001) throw new Refusal("5", "El valor supera el saldo del préstamo");
            l.put("balance", r2(l.getDouble("balance") - diff)).put("latest", now());
            if (!delete) x.put("value", v).put("balance", r2(x.getDouble("balance") - diff));
            spread(l);
        } else if (!delete) {
            x.put("value", x.getDouble("value") < 0 ? -v : v).put("comment", s(q, "comment"));
        }
        x.put("annulled", delete).put("edited", now());
        JSONObject c = find("customers", "customerCode", x.optString("customerCode"));
        if (c != null) refresh(c);
        return o("estado", "1", "id", id);
    }

    // ---------------------------------------------------------------- helpers

    private List<JSONObject> t(String table) {
        return t.get(table);
    }

    private JSONObject find(String table, String key, Object value) {
        String v = String.valueOf(value);
        for (JSONObject x : t(table)) if (x.optString(key).equals(v)) return x;
        return null;
    }

    /** The seller's live records of a table on the days that pass. */
    private List<JSONObject> mine(String table, String sc, Predicate<String> day) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject x : t(table))
            if (live(x) && x.getString("sellerCode").equals(sc) && day.test(x.getString("date").substring(0, 10))) r.add(x);
        return r;
    }

    private JSONObject seller(JSONObject q) {
        JSONObject s = find("sellers", "sellerCode", s(q, "sellerCode"));
        if (s == null) throw new Refusal("5", "El vendedor no existe");
        return s;
    }

    /** The request's customer, which must be the seller's. */
    private JSONObject customer(JSONObject q) throws JSONException {
        JSONObject c = find("customers", "customerCode", s(q, "customerCode"));
        if (c == null) throw new Refusal("5", "El cliente no existe");
        if (!c.getString("sellerCode").equals(s(q, "sellerCode"))) throw new Refusal("5", "El cliente no pertenece a este vendedor");
        return c;
    }

    /** The code of a customer (customerCode) or of a seller (sellerCode). */
    private static String code(JSONObject x) throws JSONException {
        return x.has("customerCode") ? x.getString("customerCode") : x.getString("sellerCode");
    }

    private static boolean live(JSONObject x) {
        return !x.optBoolean("annulled");
    }

    /** A request value as text; missing, JSON null and the app's "null" are "". */
    private static String s(JSONObject q, String k) {
        Object v = q.opt(k);
        String r = v == null || v == JSONObject.NULL ? "" : v.toString().trim();
        return r.equals("null") ? "" : r;
    }

    private static String need(JSONObject q, String k) {
        if (s(q, k).isEmpty()) throw new Refusal("5", "Falta el campo " + k);
        return s(q, k);
    }

    private static double num(JSONObject q, String k) {
        try {
            double d = Double.parseDouble(s(q, k));
            if (Double.isFinite(d)) return d;
        } catch (NumberFormatException ignored) {
        }
        throw new Refusal("5", "El valor de " + k + " no es válido");
    }

    private static JSONObject put(JSONObject q, JSONObject r, String[] keys) throws JSONException {
        for (String k : keys) r.put(k, s(q, k));
        return r;
    }

    private static JSONObject copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            to.put(k, from.get(k));
        }
        return to;
    }

    static JSONObject o(Object... kv) throws JSONException {
        JSONObject r = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) r.add(a.getJSONObject(i));
        return r;
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(r2(v));
    }

    private static String now() {
        return LocalDateTime.now().format(DT);
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
