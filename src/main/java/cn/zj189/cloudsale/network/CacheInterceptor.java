/*
 * OkHttp interceptor that, when NetConnectUtils reports no network, rewrites the outgoing request
 * so a cached response up to seven days stale may be used; with a network the request is sent
 * unchanged.
 */
package cn.zj189.cloudsale.network;

import cn.zj189.cloudsale.util.NetConnectUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

  private CacheControl getCacheControl() {
    CacheControl.Builder builder = new CacheControl.Builder();
    // maxAge 0 treats every cached entry as needing revalidation, while maxStale of seven days
    // still lets OkHttp serve such an entry offline.
    builder.maxAge(0, TimeUnit.SECONDS);
    builder.maxStale(7, TimeUnit.DAYS);
    return builder.build();
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    Request request = chain.request();

    if (!NetConnectUtils.hasNetwork()) {
      request = request.newBuilder().cacheControl(getCacheControl()).build();
    }

    Response response = chain.proceed(request);

    if (!NetConnectUtils.hasNetwork()) {
      long maxAge = 0;
      response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=" + maxAge)
          .build();
    } else {
      int maxStale = 60 * 60 * 24 * 7; // tolerate 1-week stale
      response.newBuilder().removeHeader("Pragma")
          .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale).build();
    }

    return response;
  }
}
