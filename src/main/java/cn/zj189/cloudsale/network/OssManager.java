/*
 * Hands out one OSS client, fetching temporary STS credentials from the Dev API when no client
 * exists yet or the stored expiry has passed. getOss either calls back at once with the cached
 * client or subscribes to the token request. On a token it records the expiry, creates the client
 * on the first token or swaps its credential provider on later ones, then calls back. expireTime
 * stays 0 until an expiration parses, so a fresh instance always counts as expired.
 */
package cn.zj189.cloudsale.network;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.dev.Dev;
import cn.zj189.cloudsale.model.OssTokenModel;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.LogUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OssManager {

  public static final String BUCKETNAME = "repository1";
  public static final String ENDPOINT = "http://oss-cn-shenzhen.aliyuncs.com";
  public static final String OLD_URL = "http://repository1.oss-cn-shenzhen.aliyuncs.com/";
  public static final String URL = "https://repository1.vendor.example/";

  private long expireTime = 0;

  private OSS oss;

  private static class SingletonHolder {
    private static final OssManager INSTANCE = new OssManager();
  }

  public static OssManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Builds the client with the application context: 15-second connect and socket timeouts, at most
   * 5 concurrent requests and 2 retries on error.
   */
  private void init(String accessKey, String accessSecret, String token) {

    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
        accessKey,
        accessSecret,
        token);
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000);
    conf.setSocketTimeout(15 * 1000);
    conf.setMaxConcurrentRequest(5);
    conf.setMaxErrorRetry(2);
    OSSLog.enableLog();
    oss = new OSSClient(SKApplication.getContext(), ENDPOINT,
        credentialProvider, conf);
  }

  /**
   * Each call made while no valid client exists starts its own token request; the callback may be
   * null, in which case only the client is refreshed.
   */
  public void getOss(Object lifecycle, TokenCallBack callBack) {

    if (oss != null && !isExpire()) {
      if (callBack != null) {
        callBack.getOss(oss);
      }
    } else {
      NetManager.create(Dev.class)
          .getOssToken()
          .compose(RxSchedulers.applySchedulers())
          .compose(RxSchedulers.bindToLifecycle(lifecycle))
          .subscribe(new Observer<OssTokenModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OssTokenModel value) {

              OssTokenModel.ResultBean resultBean = value.getResult();

              // The pattern takes the Z as a literal, so setting UTC is what makes the parsed time
              // correct. If parsing fails, expireTime keeps its old value but the client is still
              // set up and the callback still fires.
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",
                  Locale.getDefault());
              sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
              try {
                Date date = sdf.parse(resultBean.getExpiration());
                expireTime = date.getTime();
              } catch (ParseException e) {
                LogUtils.e("Exception:%s", e);
              }

              // Later tokens update the existing client instead of replacing it, so code holding
              // the OSS reference keeps a working client.
              if (oss == null) {
                init(resultBean.getAccessKeyId(), resultBean.getAccessKeySecret(),
                    resultBean.getSecurityToken());
              } else {

                oss.updateCredentialProvider(new OSSStsTokenCredentialProvider(
                    resultBean.getAccessKeyId(),
                    resultBean.getAccessKeySecret(),
                    resultBean.getSecurityToken()
                ));
              }

              if (callBack != null) {
                callBack.getOss(oss);
              }

            }

            @Override
            public void onError(Throwable e) {
              System.out.println("++=onError" + e.toString());
            }

            @Override
            public void onComplete() {

            }
          });
    }

  }

  public interface TokenCallBack {

    void getOss(OSS oss);

  }

  /**
   * Expiry is checked one minute late. With an expiration of 10:00:00 UTC, this turns true only
   * after 10:01:00.
   */
  public boolean isExpire() {
    // 默认延迟一分钟
    return System.currentTimeMillis() > expireTime + 60 * 1000;
  }


  private OssManager() {
  }
}
