/*
 * Builds a Retrofit implementation of an API interface on every call. All implementations share
 * the one OkHttpClient, parse JSON with Gson and return RxJava 2 types.
 */
package cn.zj189.cloudsale.network;

import cn.zj189.cloudsale.annotation.BaseUrl;
import cn.zj189.cloudsale.annotation.PathPrefix;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetManager {


    public static <A> A create(Class<A> clz) {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(OkHttpUtils.getOkHttpClient());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(getBaseUrl(clz));
        return builder.build().create(clz);

    }

    /**
     * PathPrefix is checked first and gives domain + VERSION + prefix, so a prefix "/user/" yields
     * the domain followed by "/api/1.0/user/". BaseUrl comes next and is used as is, and a public
     * static BASE_URL field is the last choice. Retrofit requires the result to end in "/", and
     * the PathPrefix case needs ServerRequest.init to have run.
     */
    private static String getBaseUrl(Class clz) {
        if (clz.isAnnotationPresent(PathPrefix.class)) {
            PathPrefix prefix = (PathPrefix) clz.getAnnotation(PathPrefix.class);
            return ServerRequest.getDomain() + ServerRequest.VERSION + prefix.value();
        }

        if (clz.isAnnotationPresent(BaseUrl.class)) {
            BaseUrl prefix = (BaseUrl) clz.getAnnotation(BaseUrl.class);
            return prefix.value();
        }

        try {
            Field field = clz.getField("BASE_URL");
            String url = (String) field.get(clz);
            return url;
        } catch (Exception e) {
            throw new IllegalStateException("无法在该类中获取到 BASE_URL 注解或 Field，请确定是否已添加注解 或 添加该 Field。");
        }

    }
}
