/*
 * Stand-in for the app's back end ({domain}/api/1.0/...). Not the real service: a small HTTP
 * server on the loopback interface, answering the paths that the app's Retrofit interfaces name
 * (and, as the tests' HTTP and HTTPS proxy, the few outside services the app calls),
 * from an in-memory store loaded from the seed files (*.json) beside this file. Used by the tests and by the
 * start command (AppStart).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** The prefix every app call carries (ServerRequest.VERSION). */
    static final String API = "/api/1.0";

    /** Answers one call; returns the whole JSON answer (see {@link Call#ok}), or an image's bytes. */
    interface Route {
        Object handle(Call call);
    }

    private final HttpServer http;
    /** The TLS side for outside HTTPS hosts, reached through the tunnel (the HTTPS proxy). */
    private final HttpsServer https;
    private final Tunnel tunnel;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        Routes.register(this);
        tunnel = new Tunnel(https.getAddress().getPort(),
                host -> routes.keySet().stream().anyMatch(key -> key.contains(" //" + host + "/")));
    }

    /** Starts a server with a fresh store from the seed, on a free loopback port. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(Store.fromSeed(Routes.SEEDS));
        server.http.start();
        server.https.start();
        return server;
    }

    /** The value for the app's RUNTIME_TEST_API preference, e.g. http://127.0.0.1:40123 */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The port for https.proxyPort: a tunnel to the outside HTTPS hosts the stand-in answers. */
    public int getHttpsProxyPort() {
        return tunnel.getPort();
    }

    /** A copy of a collection of the store, for a test to check what a call changed. */
    public JSONArray collection(String name) {
        synchronized (store) {
            return (JSONArray) store.all(name).clone();
        }
    }

    /** Adds a row to a collection of the store, for a test that needs more rows than the seed. */
    public void add(String name, JSONObject row) {
        synchronized (store) {
            store.insert(name, row, null);
        }
    }

    /** Removes a collection's rows whose field holds the value, for a test that changes the seed. */
    public void remove(String name, String field, Object value) {
        synchronized (store) {
            store.remove(name, field, value);
        }
    }

    /** The last SMS code the stand-in sent to the phone (what the phone's inbox shows), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            JSONObject sms = store.find("smsCodes", "phone", phone);
            return sms == null ? null : sms.getString("code");
        }
    }

    public void stop() {
        http.stop(0);
        tunnel.stop();
        https.stop(0);
    }

    /**
     * TLS of the first security provider: Conscrypt under Robolectric, as OkHttp's client side
     * (with Conscrypt first, the JDK's own TLS can't start: it takes its EC parameters from
     * Conscrypt, which refuses binary-field curves). The stand-in's self-signed certificate for the
     * outside hosts was made once by: keytool -genkeypair -alias outside -keyalg RSA -keysize 2048 -startdate "2020/01/01 00:00:00"
     * -validity 40000 -dname "CN=service.example" -ext "SAN=dns:service.example,dns:report.example"
     * -keystore outside-https.p12 -storetype PKCS12 -storepass stubserver. Only the test JVM trusts
     * it (surefire's argLine: javax.net.ssl.trustStore).
     */
    private static SSLContext tls() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("outside-https.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubserver".toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keys, "stubserver".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    /**
     * A route on an outside host that the app names (tests send outside HTTP and HTTPS through
     * this server as their proxy, see BackendTest), e.g. outside("GET", "restapi.amap.com", "/v3/...").
     * A path ending in "/" also answers the paths below it.
     */
    void outside(String method, String host, String path, Route route) {
        routes.put(method + " //" + host + path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            if (path.startsWith(Files.PATH)) {
                byte[] file = store.file(path.substring(Files.PATH.length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
                return;
            }
            String host = exchange instanceof HttpsExchange
                    ? exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "")
                    : exchange.getRequestURI().getHost();
            Route route = host != null && !"127.0.0.1".equals(host)
                    ? outsideRoute(exchange.getRequestMethod() + " //" + host + path)
                    : path.startsWith(API) ? routes.get(exchange.getRequestMethod() + " " + path.substring(API.length())) : null;
            if (route == null) {
                send(exchange, 404, "{\"status\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8),
                        "application/json");
                return;
            }
            Call call = new Call(this, exchange, raw, query(exchange.getRequestURI().getRawQuery()));
            Object answer;
            synchronized (store) {
                answer = route.handle(call);
            }
            if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer, "image/png");
            } else {
                send(exchange, 200, JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JSONObject error = new JSONObject();
            error.put("status", 500);
            error.put("message", String.valueOf(e));
            send(exchange, 500, error.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** The route of that key, or of the nearest folder above it registered with a trailing "/". */
    private Route outsideRoute(String key) {
        Route route = routes.get(key);
        for (int at = key.lastIndexOf('/'); route == null && at > key.indexOf("//") + 1; at = key.lastIndexOf('/', at - 1)) {
            route = routes.get(key.substring(0, at + 1));
        }
        return route;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
