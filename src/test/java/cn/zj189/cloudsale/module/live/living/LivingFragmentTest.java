/*
 * Signs in, opens the main screen, selects tab 4 through the shell's own tab bar, and checks the
 * live room list for status labels and lecturer names. Tapping the second row must start the
 * training room with that room's JSON, whose id is 2.
 */
package cn.zj189.cloudsale.module.live.living;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.live.livetrain.LiveTrainActivity;
import cn.zj189.cloudsale.module.main.MainActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The live room list on the training tab, and a tap into a room. */
public class LivingFragmentTest extends BackendTest {

    @Test
    public void listsRoomsWithStatusAndOpensTheTappedRoom() {
        signIn();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the shell's tab bar sits beside its pager (fragments reuse the id tabLayout)
        ViewGroup shell = (ViewGroup) screen.findViewById(R.id.viewPager).getParent();
        ((TabLayout) shell.getChildAt(1)).getTabAt(4).select();
        // The status and lecturer labels are checked only after a room title has appeared.
        Waits.until("the rooms", 10000, () -> ScreenTexts.shows(screen, "智能家居入门"));
        assertTrue(ScreenTexts.shows(screen, "未开播"));
        assertTrue(ScreenTexts.shows(screen, "已结束"));
        assertTrue(ScreenTexts.shows(screen, "讲师:赵敏"));

        RecyclerView list = screen.findViewById(R.id.live_list);
        // Position 1 is the second row, and the started intent's json extra must carry id 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Waits.nextStarted(screen, 2000);
        assertEquals(LiveTrainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, JSON.parseObject(next.getStringExtra("json")).getIntValue("id"));
    }
}
