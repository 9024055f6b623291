/*
 * Reaches the tag list from a new customer form: fab_save opens the tag dialog, and its negative
 * button starts the tag screen. The test checks the intent's target and builds that screen. It
 * then adds a tag through the toolbar's input dialog and deletes another through its row's delete
 * icon.
 */
package cn.zj189.cloudsale.module.customertarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.customermanager.Rows;
import cn.zj189.cloudsale.module.customermodify.CustomerModifyActivity;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's customer tags, opened from the customer form's tag dialog (添加或删除). */
public class CustomerTargetActivityTest extends BackendTest {

    @Test
    public void tagsAreListedAddedAndDeleted() {
        signIn();
        CustomerModifyActivity form = Robolectric.buildActivity(CustomerModifyActivity.class).setup().get();
        Waits.until("the form", 5000, () -> form.findViewById(R.id.fab_save) != null);
        form.findViewById(R.id.fab_save).performClick();
        // The negative button, not the positive one, is what leads to the tag screen.
        Rows.dialog("选择标签").getActionButton(DialogAction.NEGATIVE).performClick();
        Intent next = Waits.nextStarted(form, 5000);
        assertEquals(CustomerTargetActivity.class.getName(), next.getComponent().getClassName());

        CustomerTargetActivity screen = Robolectric.buildActivity(CustomerTargetActivity.class, next).setup().get();
        Rows.waitRow(screen, "企业客户");
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Rows.input("添加标签", "学生家长");
        Rows.waitRow(screen, "学生家长");

        // waitRow returns the whole row, so the delete icon found inside it belongs to 老客户 and to
        // no other row.
        Rows.waitRow(screen, "老客户").findViewById(R.id.deleteIconTv).performClick();
        Rows.dialog("确定删除该标签？").getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the tag to go", 10000, () -> !Rows.texts(screen).contains("老客户"));
        // The untouched tag 企业客户 must still be shown after the deletion.
        assertTrue(Rows.texts(screen).contains("企业客户|"));
    }
}
