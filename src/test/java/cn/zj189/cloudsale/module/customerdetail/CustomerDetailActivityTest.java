/*
 * Drives the customer detail screen against the test backend. open builds the screen from an
 * intent that carries a customer id, then blocks until the given text appears; the intention,
 * order and form tests use it too. One test checks cu1's profile fields and remarks and adds a
 * remark. The other checks the refusal of an empty remark and the deletion of a remark by long
 * press. Each test signs in before it calls open.
 */
package cn.zj189.cloudsale.module.customerdetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.customermanager.Rows;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A customer's detail (as a list row opens it) with its remarks. */
public class CustomerDetailActivityTest extends BackendTest {

    /** The detail of the seed customer, once its remarks are listed. */
    public static CustomerDetailActivity open(String customerId, String shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailActivity.class);
        intent.putExtra("KEY_CUSTOMER_ID", customerId);
        CustomerDetailActivity screen = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        // Rows.texts lays the window out at 1080x1920 and joins every visible non-empty text with
        // "|", so shown may match any part of any visible text. The wait is up to 10 s.
        Waits.until("the customer", 10000, () -> Rows.texts(screen).contains(shown));
        return screen;
    }

    @Test
    public void showsCustomerAndRemarksAndAddsARemark() {
        signIn();
        CustomerDetailActivity screen = open("cu1", "已电话沟通，下周上门安装宽带");
        String texts = Rows.texts(screen);
        // Each value is a substring check on the joined texts. On failure, the message names the
        // missing value and includes everything that was shown.
        for (String shown : new String[]{"张伟", "13600001001", "2个", "强烈意向", "A级客户", "老客户", "客户关心云盘容量"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        ((EditText) screen.findViewById(R.id.remark)).setText("明天送合同");
        screen.findViewById(R.id.remark_commit).performClick();
        // The new remark must appear as a RecyclerView row holding a text view whose text is
        // exactly this remark.
        Rows.waitRow(screen, "明天送合同");
    }

    @Test
    public void emptyRemarkIsRefusedAndLongPressDeletesOne() {
        signIn();
        CustomerDetailActivity screen = open("cu1", "客户关心云盘容量");
        // The remark field is untouched here. Its refusal dialog must be dismissed with the
        // positive button before the long press can reach the list.
        screen.findViewById(R.id.remark_commit).performClick();
        Rows.dialog("输入的备注不能为空！").getActionButton(DialogAction.POSITIVE).performClick();

        Rows.waitRow(screen, "客户关心云盘容量").performLongClick();
        Rows.dialog("确认删除该客户备注？").getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the remark to go", 10000, () -> !Rows.texts(screen).contains("客户关心云盘容量"));
        assertFalse(Rows.texts(screen).contains("客户关心云盘容量"));
        // The other remark of the same customer must remain, so only the long-pressed one was
        // deleted.
        assertTrue(Rows.texts(screen).contains("已电话沟通，下周上门安装宽带"));
    }
}
