/*
 * Static wrapper around one SharedPreferences file that init opens in private mode. Every method
 * goes through mSp, so init must run before any other call. Values are read and written by
 * inspecting the Java type of the value or default passed in, and all writes use apply. That means
 * the in-memory copy updates at once while the disk write happens asynchronously.
 */
package cn.zj189.cloudsale.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * @Description SharedPreferences 的帮助类
 */
public class SPUtils {
    private static SharedPreferences mSp;

    public static void clear() {
        SharedPreferences.Editor editor = getEditor();
        editor.clear();
        editor.apply();
    }

    /**
     * The key is reported as present whatever type its stored value has.
     */
    public static boolean contain(String key) {
        return mSp.contains(key);
    }

    /**
     * 获取sharedPreference的值
     *
     * @param key          键
     * @param defaultValue 缺省值
     */
    public static Object get(String key, Object defaultValue) {
        // The getter is chosen from the runtime type of defaultValue, so the default also decides
        // the stored type expected. A null or unsupported default type returns null.
        if (defaultValue instanceof String) {
            return mSp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSp.getLong(key, (Long) defaultValue);
        }

        return null;
    }

    /**
     * 获取 SharedPreferences.Edit，请注意调用apply或commit方法
     *
     * @return SharedPreferences.Editor
     */
    public static SharedPreferences.Editor getEditor() {
        return mSp.edit();
    }

    /**
     * Builds a fresh candidate on every call: "Guest-", a 17-digit millisecond timestamp, "-",
     * then 32 hex characters of a random UUID. The value already stored under guest-user-id wins
     * over it. Writing the result back makes the first generated id persist, so later calls return
     * the same id.
     */
    public static String getGuestUserId() {
        String currentTimeString = UIHelper.formatDate("yyyyMMddHHmmssSSS",
                System.currentTimeMillis());
        String UUIDString = UUID.randomUUID().toString().replaceAll("-", "");
        String value = String.format("Guest-%s-%s", currentTimeString, UUIDString);
        value = (String) SPUtils.get("guest-user-id", value);
        save("guest-user-id", value);
        return value;
    }

    public static void init(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 保存数据到sharedPreference
     *
     * @param key   键
     * @param value 值
     */
    public static void save(String key, Object value) {
        // The type of value selects the matching put method, so a later get must pass a default of
        // the same type.
        SharedPreferences.Editor editor = getEditor();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
