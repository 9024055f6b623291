/*
 * Opens a seller's live room screen for a given salesId after signing in and checks it against
 * backend data. For u1001, the signed-in seller, it checks the profile, that seller's own topics
 * and the create button. For u2001 it checks that the create button is hidden. Topic taps and the
 * create button are verified by reading the next started intent.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.live.livecreate.LiveCreateActivity;
import cn.zj189.cloudsale.module.live.livetrain.LiveTrainActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A seller's live room page: profile header, that seller's topics (a tap opens one), create (own room only). */
public class LiveRoomActivityTest extends BackendTest {

    /**
     * Each test signs in first, then builds the room with only the salesId extra.
     */
    private LiveRoomActivity open(String salesId) {
        signIn();
        // as LiveRoomActivity.launch builds it (the live tab's portrait, the training room's avatar)
        Intent intent = new Intent().putExtra("salesId", salesId);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    @Test
    public void myRoomShowsProfileAndMyTopicsAndOpensTheCreateForm() {
        LiveRoomActivity room = open("u1001");
        Waits.until("profile and topics", 10000, () -> ScreenTexts.shows(room, "王晓明的直播间")
                && ScreenTexts.shows(room, "云盘使用技巧"));
        assertTrue(ScreenTexts.shows(room, "简介：专注企业宽带与云服务"));
        assertTrue(ScreenTexts.shows(room, "宽带新品直播讲解"));
        // A topic belonging to another seller must not appear in this seller's list.
        assertFalse(ScreenTexts.shows(room, "智能家居入门"));

        RecyclerView topics = room.findViewById(R.id.recyclerView);
        // Position 1 is the second topic; the started intent's json extra must carry its title.
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Waits.nextStarted(room, 2000);
        assertEquals(LiveTrainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("云盘使用技巧", JSON.parseObject(next.getStringExtra("json")).getString("title"));

        // This button is reachable here; the other test checks that it is GONE for another seller.
        room.findViewById(R.id.create_button).performClick();
        next = Waits.nextStarted(room, 2000);
        assertEquals(LiveCreateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anotherSellersRoomHasNoCreateButton() {
        LiveRoomActivity room = open("u2001");
        Waits.until("the profile", 10000, () -> ScreenTexts.shows(room, "赵敏的直播间"));
        // the topics come in their own answer, after or before the profile
        Waits.until("the topics", 10000, () -> ScreenTexts.shows(room, "智能家居入门"));
        // Visibility is read only after both the profile and the topics have shown, so it reflects
        // the loaded screen.
        assertEquals(View.GONE, room.findViewById(R.id.create_button).getVisibility());
    }
}
