/*
 * Holds one OkHttpClient for the whole app, with RequestFixInterceptor attached and one-minute
 * connect, read and write timeouts.
 */
package cn.zj189.cloudsale.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private OkHttpClient okHttpClient;

    /**
     * The JVM initialises this holder only when getInstance first touches it, so the client is
     * built lazily and exactly once, even if the first calls are concurrent.
     */
    private static class OkHttpUtilsInstance {
        private static OkHttpUtils instance = new OkHttpUtils();
    }

    public static OkHttpUtils getInstance() {
        return OkHttpUtilsInstance.instance;
    }

    public static OkHttpClient getOkHttpClient() {
        return getInstance().okHttpClient;
    }

    private OkHttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new RequestFixInterceptor());
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        okHttpClient = builder.build();
    }



}
