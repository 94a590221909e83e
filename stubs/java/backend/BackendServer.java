/*
 * Stands in for the app's backend (<urlAsigned>/mobile_ws/*.php and <urlAsigned>/backup_android/get_android_copy.php),
 * which cannot be had here: an HTTP server on 127.0.0.1 that answers those endpoints from a BackendState seeded
 * with stubs/seed.json, plus the back-office paths /admin/approve, /admin/reject, /admin/open_day, /admin/set and /admin/state.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final BackendState state;

    private BackendServer(HttpServer http, ExecutorService pool, BackendState state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) with the seed stubs/seed.json of the working directory. */
    public static BackendServer start(int port) throws IOException {
        BackendState state;
        try {
            state = new BackendState(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("stubs/seed.json no es válido: " + e.getMessage(), e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        BackendServer server = new BackendServer(http, pool, state);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** The base the app appends /mobile_ws/xxx.php to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The database copy the app uploaded as backup number id (from 1), as the back office would download it. */
    public byte[] backup(int id) {
        synchronized (state) {
            return state.blob("backup-" + id);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange x) throws IOException {
        int code = 200;
        JSONObject reply;
        try {
            byte[] body = x.getRequestBody().readAllBytes();
            String path = x.getRequestURI().getPath();
            synchronized (state) {
                if (path.endsWith("/backup_android/get_android_copy.php")) {
                    reply = state.backup(body, x.getRequestHeaders().getFirst("Content-Type"));
                } else if (path.equals("/admin/state")) {
                    reply = state.dump();
                } else {
                    JSONObject q = parse(body);
                    int at = path.lastIndexOf("/mobile_ws/");
                    if (q == null) {
                        code = 400;
                        reply = BackendState.o("estado", "5", "Error", "El cuerpo no es un objeto JSON");
                    } else if (path.startsWith("/admin/")) {
                        reply = state.admin(path.substring(7), q);
                    } else {
                        reply = at >= 0 && path.endsWith(".php") ? state.call(path.substring(at + 11, path.length() - 4), q) : null;
                    }
                    if (reply == null) {
                        code = 404;
                        reply = BackendState.o("estado", "5", "Error", "Ruta desconocida: " + path);
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            reply = new JSONObject();
            try {
                reply.put("estado", "5").put("Error", "Error interno: " + e);
            } catch (JSONException ignored) {
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
        x.close();
    }

    private static JSONObject parse(byte[] body) {
        try {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }
}
