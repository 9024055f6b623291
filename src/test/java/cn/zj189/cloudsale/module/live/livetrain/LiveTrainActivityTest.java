/*
 * Tests the live training room screen. Each test opens it with one row from the backend's room
 * list, serialized into the "json" extra. The activity controller is kept in a field so the @After
 * step can take the screen down after every test. Row 0 serves as the lecturer's live room and row
 * 1 as a viewer's not-yet-started room. The tests cover posting and ending a live, the reward
 * dialog with its refusal and a cancelled payment, and a voice post whose download fails while the
 * storage key stays valid.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.network.OssManager;
import cn.zj189.cloudsale.view.TopViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live training room: posts (polled), sending, ending the live, a reward left unpaid. */
public class LiveTrainActivityTest extends BackendTest {

    /**
     * Set by open(); it stays null if a test fails before opening, which the teardown checks.
     */
    private ActivityController<LiveTrainActivity> controller;

    /** The room polls its posts every 30 s while it lives: it must not poll into later tests. */
    @After
    public void leaveTheRoom() {
        if (controller != null) {
            // Going through pause and stop before destroy lets the screen run its normal teardown
            // in order.
            controller.pause().stop().destroy();
        }
    }

    /** The room as the live list and a seller's room page pass it: the list row as JSON. */
    private LiveTrainActivity open(int index) {
        signIn();
        // Unlike rooms(), this request passes an empty salesId.
        String rooms = post("/liveshow/room/list", "{\"lastTimeStamp\":-1,\"offset\":20,\"salesId\":\"\"}",
                SKApplication.getToken());
        // The chosen row is turned back into a JSON string and handed over unchanged.
        String room = JSON.parseObject(rooms).getJSONArray("result").getJSONObject(index).toJSONString();
        // The controller returned by setup() is kept so that leaveTheRoom can drive the rest of
        // the lifecycle.
        controller = Robolectric.buildActivity(LiveTrainActivity.class, new Intent().putExtra("json", room)).setup();
        return controller.get();
    }

    /**
     * The same list request filtered to seller u1001, used after the live ends to read that
     * seller's newest room.
     */
    private String rooms() {
        return post("/liveshow/room/list", "{\"lastTimeStamp\":-1,\"offset\":20,\"salesId\":\"u1001\"}",
                SKApplication.getToken());
    }

    @Test
    public void lecturerSeesPostsSendsOneAndEndsTheLive() {
        LiveTrainActivity room = open(0);
        Waits.until("the posts", 10000, () -> ScreenTexts.shows(room, "大家好，今天讲千兆宽带"));
        // The 8" label belongs to the voice post that the voice test later taps.
        assertTrue(ScreenTexts.shows(room, "8\""));
        assertTrue(ScreenTexts.shows(room, "请问资费多少？"));
        // The lecturer's own room shows no reward button.
        assertEquals(View.GONE, room.findViewById(R.id.reward_button).getVisibility());
        // the room's two image materials in the banner (an answer of their own)
        TopViewPager banner = room.findViewById(R.id.banner_pager);
        Waits.until("the banner", 10000, () -> banner.getAdapter() != null);
        // Two banner pages, one for each image material.
        assertEquals(2, banner.getAdapter().getCount());

        EditText field = room.findViewById(R.id.live_message_field);
        field.setText("宽带套餐九折");
        // Sending is triggered by an Enter key-up event on the field rather than by a button.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Waits.until("the sent post", 10000, () -> ScreenTexts.shows(room, "宽带套餐九折"));

        room.findViewById(R.id.live_end_button).performClick();
        Waits.until("the live ended", 10000, () -> ScreenTexts.shows(room, "已结束直播"));
        // Once the live has ended, the message field is disabled.
        assertFalse(field.isEnabled());
        // the seller's newest room is this one
        assertEquals(2, JSON.parseObject(rooms()).getJSONArray("result").getJSONObject(0).getIntValue("status"));
    }

    @Test
    public void viewerRewardIsCancelledAndPostsNoRewardMessage() {
        LiveTrainActivity room = open(1);
        // The not-started label shows that the room row has been applied.
        Waits.until("the room", 10000, () -> ScreenTexts.shows(room, "未开播"));
        room.findViewById(R.id.reward_button).performClick();
        MaterialDialog gifts = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picking gift button 2 sets an amount, unlike the refusal test, which confirms without
        // choosing one.
        gifts.getCustomView().findViewById(R.id.gift_btn_2).performClick();
        gifts.getActionButton(DialogAction.POSITIVE).performClick();
        // Takes the first choice of the next dialog; the expected outcome is the cancelled-payment
        // toast.
        ScreenTexts.clickDialogItem(0);
        Waits.until("the payment answer", 10000, () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // Room 2's comments must not mention a reward, so a cancelled payment leaves no reward
        // post.
        assertFalse(post("/liveshow/room/comment/list", "{\"lastTimeStamp\":-1,\"offset\":20,\"roomId\":2}",
                SKApplication.getToken()).contains("reward"));
    }

    @Test
    public void rewardWithoutAnAmountIsRefused() {
        LiveTrainActivity room = open(1);
        Waits.until("the room", 10000, () -> ScreenTexts.shows(room, "未开播"));
        room.findViewById(R.id.reward_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with no gift chosen is refused right away, so the toast is checked without
        // waiting.
        assertEquals("打赏至少要1元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voicePostIsFetchedFromStorageWithAKeyFromTheBackEnd() {
        LiveTrainActivity room = open(0);
        Waits.until("the voice post", 10000, () -> ScreenTexts.shows(room, "8\""));
        RecyclerView chat = room.findViewById(R.id.chat_list);
        // Position 1 in the chat list is the voice post, and tapping its click area starts the
        // fetch.
        chat.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.click_layout).performClick();
        // the object storage is an outside HTTPS service: only its key comes from the stand-in
        Waits.until("the download failure", 20000, () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The storage key taken from the backend must still be unexpired after the failed
        // download.
        assertFalse(OssManager.getInstance().isExpire());
    }
}
