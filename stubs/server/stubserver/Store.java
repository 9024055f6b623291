package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in's data: named collections of JSON objects, loaded from the seed files and changed by
 * the calls. Callers hold the store's lock (StubServer serves one call at a time).
 */
final class Store {

    /** Lifetime of an issued access token. */
    static final long TOKEN_LIFE_MS = 2L * 60 * 60 * 1000;

    private final JSONObject data;
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    private Store(JSONObject data) {
        this.data = data;
    }

    /** A store holding the collections of the named seed files (stubserver/NAME.json), merged. */
    static Store fromSeed(String... names) throws IOException {
        JSONObject data = new JSONObject();
        for (String name : names) {
            try (InputStream in = Store.class.getResourceAsStream(name + ".json")) {
                if (in == null) {
                    throw new IOException("stubserver/" + name + ".json is not on the class path");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                data.putAll(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
            }
        }
        return new Store(data);
    }

    /** The collection of that name (created empty when the seed has none). */
    JSONArray all(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all(name).size(); i++) {
            JSONObject item = all(name).getJSONObject(i);
            if (test.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The first item whose field equals the value (compared as text), or null. */
    JSONObject find(String name, String field, Object value) {
        List<JSONObject> found = where(name, item -> same(item.get(field), value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the item, giving it a new id in idField when it has none; returns it. */
    JSONObject insert(String name, JSONObject item, String idField) {
        if (idField != null && item.get(idField) == null) {
            item.put(idField, String.valueOf(newId()));
        }
        all(name).add(item);
        return item;
    }

    boolean remove(String name, String field, Object value) {
        return all(name).removeIf(item -> same(((JSONObject) item).get(field), value));
    }

    long newId() {
        return nextId++;
    }

    /**
     * A copy of a row to answer with. (fastjson's new JSONObject(map) wraps the same map, so changing
     * it would change the store.)
     */
    static JSONObject copy(JSONObject row) {
        return row == null ? null : (JSONObject) row.clone();
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    /** Issues a new access token for the user and returns its token info. */
    JSONObject issueToken(JSONObject user) {
        long now = System.currentTimeMillis();
        JSONObject info = new JSONObject();
        info.put("accessToken", UUID.randomUUID().toString());
        info.put("refreshToken", UUID.randomUUID().toString());
        info.put("expireAt", now + TOKEN_LIFE_MS);
        info.put("refreshAt", now);
        info.put("userid", user.getString("userid"));
        tokens.put(info.getString("accessToken"), info);
        tokens.put("refresh:" + info.getString("refreshToken"), info);
        return info;
    }

    JSONObject userForToken(String token) {
        JSONObject info = token == null ? null : tokens.get(token);
        if (info == null || info.getLongValue("expireAt") < System.currentTimeMillis()) {
            return null;
        }
        return find("users", "userid", info.getString("userid"));
    }

    /** The user a refresh token was issued to, or null; the refresh token can be used once. */
    JSONObject userForRefreshToken(String refreshToken) {
        JSONObject info = refreshToken == null ? null : tokens.remove("refresh:" + refreshToken);
        return info == null ? null : find("users", "userid", info.getString("userid"));
    }

    String putFile(byte[] bytes, String suffix) {
        String name = newId() + suffix;
        files.put(name, bytes);
        return name;
    }

    byte[] file(String name) {
        return files.get(name);
    }
}
