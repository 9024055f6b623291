/*
 * Opens the message centre against the test backend and checks the title and content bound in the
 * first two rows. It also checks that loading leaves no unread message in the user's inbox, and
 * that tapping the first row starts the order detail with its order number. A second account is
 * expected to see the empty-state text instead. open must run before text, since text reads the
 * list field that open sets.
 */
package cn.zj189.cloudsale.module.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The message centre lists the user's messages newest first and marks them read. */
public class MessageCenterActivityTest extends BackendTest {

    private RecyclerView list;

    private MessageCenterActivity open() {
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        list = screen.findViewById(R.id.rv_message_center);
        return screen;
    }

    private String text(int row, int id) {
        // getChildAt counts attached child views, not adapter positions, so a row index works only
        // for rows currently laid out.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsOwnMessagesMarksThemReadAndOpensTheOrder() {
        String token = signIn().getTokenInfo().getAccessToken();
        MessageCenterActivity screen = open();
        // Both conditions are needed: three adapter items, and at least two attached rows before
        // text can read rows 0 and 1.
        Waits.until("messages", 10000, () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        assertEquals("订单消息", text(0, R.id.tv_item_message_title));
        assertEquals("新订单：千兆宽带包年", text(0, R.id.tv_item_message_content));
        assertEquals("兼职销售员", text(1, R.id.tv_item_message_title));
        assertEquals("赵敏，收获了一张新订单", text(1, R.id.tv_item_message_content));
        // the unread ones were marked read on the way
        String inbox = post("/message/inbox", "{\"lastTimeStamp\":-1,\"offset\":20,\"type\":-1,\"notice\":0,\"personal\":true}", token);
        assertFalse(inbox, JSON.parseObject(inbox).getJSONArray("result").toJSONString().contains("\"receiveStatus\":0"));

        list.getChildAt(0).performClick();
        // Waits up to 2000 ms for the next intent the screen starts.
        Intent next = Waits.nextStarted(screen, 2000);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SO20251216001", next.getStringExtra("KEY_ORDER_SN"));
    }

    @Test
    public void userWithoutMessagesSeesEmptyState() {
        // Signs in with a second account whose inbox is expected to be empty.
        signIn("13700003333", "pqr24680");
        MessageCenterActivity screen = open();
        TextView empty = screen.findViewById(R.id.empty_layout);
        Waits.until("empty state", 10000, () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", empty.getText().toString());
    }
}
