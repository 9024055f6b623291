/*
 * Opens the main screen, switches the shell's tab bar to the fifth tab, and checks the nested
 * section tabs and the three loaded sections. It then checks that tapping the portrait starts the
 * room screen for seller u1001, the same seller id the create test expects in a new room.
 */
package cn.zj189.cloudsale.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.live.liveroom.LiveRoomActivity;
import cn.zj189.cloudsale.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The live/training tab of the main screen, its nested pager, and the portrait to my room. */
public class LiveFragmentTest extends BackendTest {

    @Test
    public void trainingTabShowsRoomsCoursesAndTemplatesAndPortraitOpensMyRoom() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the shell's tab bar sits beside its pager (fragments reuse the id tabLayout)
        ViewGroup shell = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        ((TabLayout) shell.getChildAt(1)).getTabAt(4).select();
        TabLayout sections = main.findViewById(R.id.tab_layout);
        assertEquals("在线学习", sections.getTabAt(1).getText().toString());
        // One text from each section is required, so the wait ends only when all three sections
        // have loaded.
        Waits.until("the three sections", 10000, () -> ScreenTexts.shows(main, "宽带新品直播讲解")
                && ScreenTexts.shows(main, "千兆宽带卖点") && ScreenTexts.shows(main, "门店陈列督导"));
        assertTrue(ScreenTexts.shows(main, "正在直播"));

        main.findViewById(R.id.head_portrait).performClick();
        Intent next = Waits.nextStarted(main, 2000);
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1001", next.getStringExtra("salesId"));
    }
}
