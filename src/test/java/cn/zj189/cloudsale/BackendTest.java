package cn.zj189.cloudsale;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;

import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.RuntimeEnvironmentUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.TaskManager;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh back end stand-in per test, and the app pointed at it the way
 * its own runtime switch does it (RUNTIME_TEST, RUNTIME_TEST_API, RUNTIME_TEST_HTML,
 * RuntimeEnvironmentUtils.init).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    /** The seed's user (stubs/server/stubserver/account.json). */
    public static final String PHONE = "13900001111";
    public static final String PASSWORD = "abc12345";

    protected StubServer server;

    @Before
    public void startBackend() throws IOException, ReflectiveOperationException {
        server = StubServer.start();
        // outside services go through the stand-in: plain HTTP as its proxy, HTTPS through its
        // tunnel, which opens only to the hosts it answers (everything else stays on the closed port
        // that surefire's argLine names)
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyPort", String.valueOf(server.getHttpsProxyPort()));
        Context app = RuntimeEnvironment.getApplication();
        // a device id, as a phone has one (the app sends it in the X-UDID header)
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        SPUtils.save("RUNTIME_TEST", true);
        SPUtils.save("RUNTIME_TEST_API", server.getUrl());
        SPUtils.save("RUNTIME_TEST_HTML", server.getUrl() + "/");
        RuntimeEnvironmentUtils.init(app, null);
        // UserUtils keeps the user and TaskManager the activities in static fields, which outlive
        // a test's application
        SKApplication.setUserModel(null);
        TaskManager.getInstance().getStack().clear();
        // so do HealthCodeUtils the health code it loaded (maybe another user's) and MainActivity
        // the push counts behind its badges
        Field healthCode = HealthCodeUtils.class.getDeclaredField("healthCode");
        healthCode.setAccessible(true);
        healthCode.set(null, null);
        for (PushKey key : PushKey.values()) {
            MainActivity.resetPushCount(key);
        }
        // Bugly's crash handler would end the test JVM on an app crash: a crash fails its test instead
        CrashReport.closeCrashReport();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        });
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Sends the app's next requests to a closed port (they fail as without a network) or, with
     * false, to the stand-in again, as the runtime switch points it.
     */
    protected void offline(boolean offline) {
        SPUtils.save("RUNTIME_TEST_API", offline ? "http://127.0.0.1:9" : server.getUrl());
        RuntimeEnvironmentUtils.init(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Scrolls the list to its end while the app is offline, waits for that page to fail (the
     * refresh indicator goes off), then scrolls up a little and down again online, as a user
     * retries.
     */
    protected void scrollPastAFailedPage(RecyclerView list, SwipeRefreshLayout refresh) {
        offline(true);
        list.scrollBy(0, 100000);
        Waits.until("the failed page", 10000, () -> !refresh.isRefreshing());
        offline(false);
        list.scrollBy(0, -10);
        list.scrollBy(0, 100000);
    }

    /** Signs the seed's user in at the stand-in and stores the user as the app does after a login. */
    protected UserModel signIn() {
        return signIn(PHONE, PASSWORD);
    }

    /** Signs that user in at the stand-in and stores the user as the app does after a login. */
    protected UserModel signIn(String phone, String password) {
        UserModel user = JSON.parseObject(post("/my/signin",
                "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}", null), UserModel.class);
        SKApplication.setUserModel(user);
        return user;
    }

    /** A plain POST to the stand-in (outside the app) with the given token, for setting up a test. */
    protected String post(String path, String json, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.getUrl() + "/api/1.0" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                http.setRequestProperty("X-AUTH-TOKEN", token);
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
