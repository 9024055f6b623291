/*
 * Chooses the API domain once at start-up. For release builds init picks PUBLIC_API. For debug
 * builds it uses the address saved under RUNTIME_TEST_API, falling back to TEST_API when the
 * stored value is empty. getDomain returns null until init runs, and NetManager builds PathPrefix
 * base URLs from it.
 */
package cn.zj189.cloudsale.network;

import android.text.TextUtils;

import cn.zj189.cloudsale.util.SPUtils;

import java.util.Objects;

public class ServerRequest {

    public static final String VERSION = "/api/1.0";
    public static final String TEST_API = "http://192.168.1.60:9023";
    public static final String PUBLIC_API = "https://api.customer.example/cloudsale/mobile";

    private static String domain;

    public static String getDomain() {
        return domain;
    }

    public static void init(Boolean isDebugger) {

        // The Boolean is unboxed here, so a null flag throws a NullPointerException.
        if (isDebugger) {
            String url = (String) SPUtils.get("RUNTIME_TEST_API", TEST_API);
            if (TextUtils.isEmpty(url)) {
                domain = TEST_API;
            } else {
                domain = url;
            }
        } else {
            domain = PUBLIC_API;
        }
    }

    public static void debugable(Boolean enable) {
        if (enable) {
        }
    }


    /**
     * True only when the stored override equals TEST_API. With nothing stored, the default given
     * here does not match, so the result is false.
     */
    public static boolean isLocalServer() {
        return Objects.equals(SPUtils.get("RUNTIME_TEST_API",""),ServerRequest.TEST_API);
    }


}
