/*
 * Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1 that
 * answers from its own data file, stubs/backend/data.json, and serves the pages in
 * stubs/backend/pages.
 *   POST /api/queryConfigByKey  form key           -> {code, obj: {name: value}, closeAd, vacation}
 *   POST /api/getPolicyInfo     form umengid, ...  -> {code, obj: {pageUrl}}
 *   GET  /m/<page>                                 -> the page
 * An unknown key or policy answers code 404. Run alone with: java backend.BackendServer
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    public static final int PORT = 8765;
    private static final Path DIR = Paths.get("stubs", "backend");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        JsonObject data = new Gson().fromJson(Files.readString(DIR.resolve("data.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            JsonObject config = data.getAsJsonObject("configs").getAsJsonObject(form(exchange).get("key"));
            JsonObject answer = config == null ? notFound() : config.deepCopy();
            if (config != null) {
                answer.addProperty("code", 200);
            }
            send(exchange, 200, "application/json", answer.toString());
        });
        server.createContext("/api/getPolicyInfo", exchange -> {
            JsonObject policies = data.getAsJsonObject("policies");
            String umengId = form(exchange).get("umengid");
            JsonObject answer = notFound();
            if (umengId != null && policies.has(umengId)) {
                JsonObject obj = new JsonObject();
                obj.addProperty("pageUrl", policies.get(umengId).getAsString());
                answer.addProperty("code", 200);
                answer.add("obj", obj);
            }
            send(exchange, 200, "application/json", answer.toString());
        });
        server.createContext("/m/", exchange -> {
            Path page = DIR.resolve("pages").resolve(exchange.getRequestURI().getPath().substring(3)).normalize();
            if (page.startsWith(DIR.resolve("pages")) && Files.isRegularFile(page)) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readString(page));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject notFound() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("closeAd", 0);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
    }
}
