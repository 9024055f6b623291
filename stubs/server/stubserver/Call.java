package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** One request to the stand-in: its JSON body (or query), the signed-in user, and the answer helpers. */
final class Call {

    final StubServer server;
    final Store store;
    final JSONObject body;
    final Map<String, String> query;
    final byte[] raw;
    final String contentType;
    /** The request's path, e.g. for values that a path carries. */
    final String path;
    private final String token;

    Call(StubServer server, HttpExchange exchange, byte[] raw, Map<String, String> query) {
        this.server = server;
        this.store = server.store;
        this.raw = raw;
        this.query = query;
        this.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        this.path = exchange.getRequestURI().getPath();
        this.token = exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN");
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        this.body = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
    }

    /** The user the request's X-AUTH-TOKEN was issued to, or null. */
    JSONObject user() {
        return store.userForToken(token);
    }

    String userId() {
        JSONObject user = user();
        return user == null ? null : user.getString("userid");
    }

    /** A body value, or a query value for GET calls. */
    String param(String key) {
        String value = body.getString(key);
        return value != null ? value : query.get(key);
    }

    int intParam(String key, int fallback) {
        String value = param(key);
        try {
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The app's answer shape: {status: 0, message, result}. */
    static JSONObject ok(Object result) {
        JSONObject answer = new JSONObject();
        answer.put("status", 0);
        answer.put("message", "成功");
        answer.put("result", result);
        return answer;
    }

    /** Success without a result, with the message the app shows. */
    static JSONObject done(String message) {
        return fail(0, message);
    }

    static JSONObject fail(int status, String message) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
