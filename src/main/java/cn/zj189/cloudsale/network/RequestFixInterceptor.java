/*
 * Rewrites every outgoing request. Most POST bodies are parsed as JSON and gain an appCode field.
 * Headers are then attached by URL: device and app details for a few account endpoints, and the
 * stored auth token for everything outside an exempt list. It also logs the URL, body, method and
 * headers, and keeps the last URL plus body in the static url field.
 */
package cn.zj189.cloudsale.network;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.DeviceInfoModel;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.RuntimeEnvironmentUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestFixInterceptor implements Interceptor {

  /**
   * Static and overwritten on every intercept: it holds the last request's URL followed directly
   * by its POST body, shared by all instances.
   */
  public static String url = "";
  private final MediaType TYPE = MediaType.parse("application/json; charset=utf-8");
  private DeviceInfoModel deviceInfo;


  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {

    Request request = chain.request();

    String url = request.url().toString();

    boolean isAppApi = "POST".equalsIgnoreCase(request.method());
    // Upload endpoints, two external hosts and URLs ending in api/mono keep their body untouched.
    boolean isNeedAppCode = !url.contains("upload_portrait") && !url.contains("picture/upload")
        && !url.startsWith("http://legacy.vendor.example") && !url.startsWith(
        "http://v7.ink/api") && !url.endsWith("api/mono");

    if (isAppApi && isNeedAppCode) {
      JSONObject jsonObject = JSON.parseObject(getBody(request));
      jsonObject.put("appCode", "zjyx");
      RequestBody body = RequestBody.create(TYPE, jsonObject.toJSONString());
      // The rebuilt request carries only the URL and the new JSON body, so any headers set earlier
      // are dropped before setHeader adds its own.
      request = new Request.Builder().url(url).post(body).build();
    }

    request = setHeader(request);

    LogUtils.i("请求Url:%s", url);
    this.url = url;
    if ("POST".equalsIgnoreCase(request.method())) {
      LogUtils.i("请求参数:%s", getBody(request));
      this.url += getBody(request);
    }
    LogUtils.i("请求方法:%s", request.method());
    // the auth token is masked before the headers are logged
    LogUtils.i("请求Header:%s",
        request.headers().toString().replaceAll("(?im)^(X-AUTH-TOKEN:).*$", "$1 ***"));

    return chain.proceed(request);
  }

  /**
   * Copies the body into a buffer and reads it as UTF-8. If writing fails, the exception is logged
   * and whatever was written, possibly nothing, is returned.
   */
  private String getBody(Request request) {
    Buffer buff = new Buffer();
    try {
      request.body().writeTo(buff);
    } catch (Exception e) {
      LogUtils.e("Exception:%s", e);
    }

    return buff.readUtf8();
  }

  private Request setHeader(Request request) {

    Request.Builder builder = request.newBuilder();

    String url = request.url().toString();
    // The legacy host gets no extra headers at all. URLs in the next list get no token, and
    // anything else gets X-AUTH-TOKEN.
    if (!url.startsWith("http://legacy.vendor.example")) {
      if (url.endsWith("/my/signin") || url.contains("request_verify") || url.contains(
          "password/modify") || url.startsWith("http://api.fir.im") || url.contains("aliyun/oss")
          || url.startsWith("http://v7.ink/api") || url.contains("api/logs/cn_zj189_cloudsale")) {

        // Device headers need a URL that matches both lists, such as one ending in /my/signin.
        if (url.endsWith("/my/signin") || url.endsWith("/my/profile") || url.endsWith(
            "/statistics/action")) {

          // Device info is read once per interceptor instance and reused afterwards.
          if (deviceInfo == null) {
            deviceInfo = RuntimeEnvironmentUtils.getDeviceInfo();
          }

          String appVersion = deviceInfo.getVersionName();

          builder.addHeader("X-APP-Version", appVersion);
          builder.addHeader("User-Agent", deviceInfo.getAgent());
          builder.addHeader("X-UDID", deviceInfo.getUdid());
          builder.addHeader("X-APP-Build", deviceInfo.getBuild());
          builder.addHeader("Network", deviceInfo.getNetwork());
          // Query-string-style summary of the device, formatted with the default locale.
          builder.addHeader("X-APP-Param", String.format(Locale.getDefault(),
              "OS=Android&Release=%s&Model=%s&VersionName=%s&VersionCode=%d&Width=%d&Height=%d",
              appVersion, deviceInfo.getModel(),
              appVersion, deviceInfo.getVersionCode(), deviceInfo.getWidth(),
              deviceInfo.getHeight()));
        }

      } else {
        builder.addHeader("X-AUTH-TOKEN", SKApplication.getToken());
      }
    }

    return builder.build();
  }

}
