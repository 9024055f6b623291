/*
 * Calls PushIntentService's callbacks directly, the way the push SDK would, after a sign-in. The
 * client-id callback binds the id to the user, which is checked through the profile endpoint.
 * Message payloads are wrapped as bytes in a GTTransmitMessage and handed to onReceiveMessageData.
 * The tests cover starting the SDK service, an order notification with its tap intent and badge
 * count, a bind held back while login shows, a friend request that is confirmed and marked read,
 * and both an account-disabled dialog and a raw text payload.
 */
package cn.zj189.cloudsale.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The push services, driven the way the push SDK calls them. */
public class PushIntentServiceTest extends BackendTest {

    /**
     * The access token from sign-in, sent with the profile and inbox requests.
     */
    private String token;
    private PushIntentService service;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The order matters: signing in first gives the token and user, the main screen is set up
     * next, and only then is the service created.
     */
    private void start() {
        token = signIn().getTokenInfo().getAccessToken();
        Robolectric.buildActivity(MainActivity.class).setup();
        service = Robolectric.buildService(PushIntentService.class).create().get();
    }

    /**
     * Wraps the text as UTF-8 bytes in a transmit message and passes it to the service's receive
     * callback with the application context.
     */
    private void receive(String payload) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(app, message);
    }

    /**
     * Posts the user id to /my/profile and returns the result field as raw JSON text, so callers
     * can search it for substrings.
     */
    private String profile(String userId) {
        return JSON.parseObject(post("/my/profile", "{\"userId\":\"" + userId + "\"}", token)).getString("result");
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification that the shadow notification manager holds under that id.
        return shadowOf(manager).getNotification(id);
    }

    /** The main screen starts the push SDK with the app's PushService, the SDK's subclass. */
    @Test
    public void mainScreenStartsPushService() throws ClassNotFoundException {
        start();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        // Loads the started class by name and checks that it also extends the SDK's own
        // PushService.
        assertTrue(com.igexin.sdk.PushService.class.isAssignableFrom(
                Class.forName(started.getComponent().getClassName())));
    }

    /** The client id is bound to the signed-in user; an order push notifies and badges. */
    @Test
    public void bindsClientIdAndTurnsOrderPushIntoNotification() {
        start();
        service.onReceiveClientId(app, "cid-4711");
        Waits.until("bind", 5000, () -> profile("u1001").contains("\"pushClientId\":\"cid-4711\""));

        // The order badge count is kept statically on MainActivity. It is reset before the push so
        // the expected count is exactly 1, and reset again afterwards so later tests start at
        // zero.
        MainActivity.resetPushCount(PushKey.Order);
        // The body is a JSON string nested inside the type-10 message, and the notification is
        // looked up below under id 10, the same number as the type.
        receive("{\"type\":10,\"body\":\"{\\\"sn\\\":\\\"SO20251216001\\\",\\\"content\\\":\\\"客户刘先生已付款\\\"}\"}");
        Notification shown = notification(10);
        assertEquals("您有新的订单", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("客户刘先生已付款", shown.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved in the notification's PendingIntent shows which screen a tap opens and
        // with which order number.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("SO20251216001", tap.getStringExtra("KEY_ORDER_SN"));
        assertEquals(1, MainActivity.getPushCount(PushKey.Order));
        MainActivity.resetPushCount(PushKey.Order);
    }

    /** While the login screen shows, the bind waits and is retried each second. */
    @Test
    public void bindWaitsWhileLoginShows() {
        // The login screen is created before signing in and before any main screen exists, so the
        // bind finds login showing.
        Robolectric.buildActivity(LoginActivity.class).setup();
        token = signIn().getTokenInfo().getAccessToken();
        service = Robolectric.buildService(PushIntentService.class).create().get();
        service.onReceiveClientId(app, "cid-0815");
        // 1100 ms covers one retry after a second, yet the profile must still have no
        // pushClientId.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(profile("u1001").contains("pushClientId"));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Once the main screen exists, the next retry within another 1100 ms performs the bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Waits.until("bind", 5000, () -> profile("u1001").contains("\"pushClientId\":\"cid-0815\""));
    }

    /** A friend request arriving in a message list is confirmed and its message cleared. */
    @Test
    public void friendRequestIsConfirmed() {
        start();
        // A JSON array payload carries a list of messages; this one has type 30 and messageId 202,
        // and names u2002 as the sender.
        receive("[{\"type\":30,\"messageId\":202,\"body\":\"{\\\"userA\\\":\\\"u2002\\\"}\"}]");
        Waits.until("friends", 5000, () -> profile("u1001").contains("u2002"));
        // The type-15 inbox query must no longer list any entry with receiveStatus 0, which shows
        // the request's message was marked read.
        Waits.until("message read", 5000, () -> !post("/message/inbox",
                "{\"lastTimeStamp\":-1,\"offset\":20,\"type\":15,\"notice\":0,\"personal\":true}", token)
                .contains("\"receiveStatus\":0"));
    }

    /** A disabled account gets a blocking dialog; an unreadable payload is shown as it came. */
    @Test
    public void accountDisabledDialogAndRawPayload() {
        start();
        // A type-403 message must show a dialog titled 账号已禁用 whose text is the note from the body.
        receive("{\"type\":403,\"body\":\"{\\\"note\\\":\\\"账号因违规已被禁用\\\"}\"}");
        Waits.until("dialog", 2000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "账号已禁用".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        assertEquals("账号因违规已被禁用", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // Text that is not JSON must still reach notification 444 with the raw text inside it.
        receive("系统维护通知");
        assertTrue(notification(444).extras.getString(Notification.EXTRA_TEXT).contains("系统维护通知"));
    }
}
