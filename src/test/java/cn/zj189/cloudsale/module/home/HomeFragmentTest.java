/*
 * Checks the main screen's home tab against the backend data. Once the first message has text, the
 * test reads the two newest messages, the unread dot, the notice banner and both product lists. It
 * then taps the message area and expects the message centre to be started for a result. The two
 * helpers read views by id or by text under a given root.
 */
package cn.zj189.cloudsale.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.messagecenter.MessageCenterActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab shows the company's notices, the newest own messages and the products. */
public class HomeFragmentTest extends BackendTest {

    /**
     * Casts to TextView, so the id must name a text view under root; a missing id throws instead
     * of giving an empty string.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Android matches every text view whose text contains the given string, ignoring case, so part
     * of a name is enough; it returns true as soon as one view matches.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void homeShowsMessagesAndProductsAndOpensMessageCentre() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on the text length, not on the view, since the view can exist empty until the
        // messages load.
        Waits.until("home messages", 10000, () -> text(main.getWindow().getDecorView(), R.id.first_message_type).length() > 0);
        View home = main.findViewById(R.id.refresh_layout);
        // the two newest own messages, newest first (30 days apart), one of them unread
        assertEquals("恭喜您，收获了一张新订单", text(home, R.id.first_message_type));
        assertEquals("恭喜您，合伙人有了新的订单", text(home, R.id.second_message_type));
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_dot).getVisibility());
        // the company's notices scroll in the banner; another company's do not
        HomeMessageAdapter banner = (HomeMessageAdapter) ((RecyclerView) home.findViewById(R.id.banner)).getAdapter();
        // The adapter holds exactly these two notices, in this order, each ending in two spaces.
        assertEquals(Arrays.asList("元旦期间订单发货时间调整，请提前告知客户  ", "千兆宽带新套餐已上架，欢迎推广  "), banner.getData());
        // the newest product and the best-selling recommended ones
        Waits.until("products", 2000, () -> shows(home.findViewById(R.id.rv_hot_products), "天翼云盘会员"));
        assertTrue(shows(home.findViewById(R.id.rv_new_recommendations), "5G畅享套餐129元"));

        home.findViewById(R.id.home_message_list).performClick();
        // The message centre is started for a result, so it is read from the for-result queue, not
        // as a plain start.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
