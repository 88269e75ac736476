/*
 * Replacement for the HJ SDK server and the analytics collector, which can't be had here: one JDK
 * HttpsServer on 127.0.0.1:443 with the key made at build time (CN and SAN sdk-server.example,
 * gata.example), reached through the hosts file in stubs/. login.php and orderid.php check the
 * form's HMAC-SHA256 sign with the app's key; login.php gives each token one userId and answers a
 * bad sign with an error object, orderid.php issues an order id to a user it knows and answers a
 * bad sign or an unknown user with HTTP 403. The
 * collector (/collect) keeps every body it receives and answers 200.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private static StubServer running;

    /** The key that signs the forms; a test may change it to make the server refuse. */
    public volatile String hjKey;
    /** token -> userId issued by login.php */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** The forms of the orders issued by orderid.php. */
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    /** The bodies the analytics collector received. */
    public final List<String> collected = new CopyOnWriteArrayList<>();

    public static synchronized StubServer start(String hjKey) throws Exception {
        if (running == null) {
            running = new StubServer();
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.key"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/login.php", running::login);
            server.createContext("/orderid.php", running::orderId);
            server.createContext("/collect", running::collect);
            server.start();
        }
        running.hjKey = hjKey;
        return running;
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        if (!signed(form)) {
            answer(exchange, 200, "{\"error\":\"sign\"}");
            return;
        }
        String userId = users.computeIfAbsent(form.get("token"), token -> String.valueOf(10001 + users.size()));
        answer(exchange, 200, "{\"userId\":\"" + userId + "\"}");
    }

    private void orderId(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        if (!signed(form) || !users.containsValue(form.get("userId"))) {
            answer(exchange, 403, "{\"error\":\"refused\"}");
            return;
        }
        orders.add(form);
        answer(exchange, 200, "{\"orderId\":\"HJ" + (100000 + orders.size()) + "\"}");
    }

    private void collect(HttpExchange exchange) throws IOException {
        collected.add(new String(read(exchange), StandardCharsets.UTF_8));
        answer(exchange, 200, "{}");
    }

    private boolean signed(Map<String, String> form) {
        try {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (!field.getKey().equals("sign")) {
                    text.append(text.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
                }
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hjKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equals(form.get("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : new String(read(exchange), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            }
        }
        return form;
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        return body.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
