/*
 * Covers the customer form in add mode and in edit mode. fill builds the form from an intent, sets
 * the name, phone and address through input dialogs and the level through a list dialog, then taps
 * the toolbar save. fill returns without waiting, so each caller waits for the outcome it expects.
 * saving reports whether the form's wait dialog is still up. The edit test uses it because there
 * each field is saved on its own.
 */
package cn.zj189.cloudsale.module.customermodify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivity;
import cn.zj189.cloudsale.module.customerdetail.CustomerDetailActivityTest;
import cn.zj189.cloudsale.module.customermanager.CustomerManagerActivity;
import cn.zj189.cloudsale.module.customermanager.Rows;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Adding a customer from the list's 添加客户, and editing one from its detail. */
public class CustomerModifyActivityTest extends BackendTest {

    private static CustomerModifyActivity fill(Intent intent, String phone) {
        CustomerModifyActivity screen = Robolectric.buildActivity(CustomerModifyActivity.class, intent).setup().get();
        // findViewById returns null until the form's content is in place, so the clicks wait for
        // it.
        Waits.until("the form", 5000, () -> screen.findViewById(R.id.btn_location) != null);
        // Clicking btn_location opens the dialog titled 名称修改, which takes the customer name.
        screen.findViewById(R.id.btn_location).performClick();
        Rows.input("名称修改", "周杰");
        screen.findViewById(R.id.container_contact_phone).performClick();
        Rows.input("联系电话修改", phone);
        screen.findViewById(R.id.container_address).performClick();
        Rows.input("地址修改", "浙江省杭州市拱墅区湖墅路1号");
        screen.findViewById(R.id.container_level).performClick();
        Rows.choose("选择客户等级", "D级客户");
        // The toolbar menu text is the save action. Only the empty-form test clicks it outside
        // fill.
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        return screen;
    }

    /** The form's wait dialog shows: a save is not answered yet. */
    private static boolean saving() {
        // All dialogs shown so far are scanned, not just the latest. A dialog counts only while it
        // is still showing and its window text contains 请稍等.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && Rows.texts(dialog.getWindow().getDecorView()).contains("请稍等"));
    }

    @Test
    public void newCustomerIsSavedAndListed() {
        signIn();
        CustomerManagerActivity list = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        list.findViewById(R.id.txt_add_customer).performClick();
        // The add intent is kept so that the form's result can later be delivered to the list
        // against it.
        Intent add = Waits.nextStarted(list, 5000);
        CustomerModifyActivity screen = fill(add, "13600001009");
        // The form closes only after the save is answered. The result code must then be RESULT_OK.
        Waits.until("the form to close", 10000, screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // After receiving the result, the list must show the new name and phone with the level D
        // chosen in fill.
        Waits.until("the new customer", 10000, () -> Rows.texts(list).contains("周杰|"));
        assertTrue(Rows.texts(list).contains("联系电话：13600001009|D级客户"));
    }

    @Test
    public void requiredFieldsAndATakenPhoneAreRefused() {
        signIn();
        // A form built with no extras and saved untouched must get the required-fields dialog.
        CustomerModifyActivity empty = Robolectric.buildActivity(CustomerModifyActivity.class).setup().get();
        empty.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Rows.dialog("客户姓名，联系电话，联系地址是必填的。").getActionButton(DialogAction.POSITIVE).performClick();

        // 13600001003 is 陈静's phone in the customer list, so this save must be refused.
        CustomerModifyActivity taken = fill(new Intent(), "13600001003");
        Rows.dialog("该联系电话的客户已存在");
        // The refusal leaves the form open.
        assertFalse(taken.isFinishing());
    }

    @Test
    public void editingFromTheDetailSavesEachField() {
        signIn();
        CustomerDetailActivity detail = CustomerDetailActivityTest.open("cu3", "陈静");
        detail.findViewById(R.id.common_tool_bar_menu_text).performClick();
        // The detail starts the form for a result, and that intent builds the form in edit mode
        // for cu3.
        CustomerModifyActivity screen = Robolectric.buildActivity(CustomerModifyActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        Waits.until("the form", 5000, () -> Rows.texts(screen).contains("陈静"));
        screen.findViewById(R.id.container_contact_phone).performClick();
        // An existing customer's phone is locked. The dialog must be dismissed before the next
        // field can be opened.
        Rows.dialog("已创建的客户不能修改联系电话").getActionButton(DialogAction.POSITIVE).performClick();
        screen.findViewById(R.id.container_buy_rating).performClick();
        Rows.choose("选择意向等级", "较弱意向");
        // each field is saved at once; its wait dialog keeps a user from the next step until answered
        Waits.until("the rating saved", 10000, () -> !saving());
        // fab_save opens the tag dialog. choose ticks 企业客户, and the positive button confirms the
        // selection.
        screen.findViewById(R.id.fab_save).performClick();
        Rows.choose("选择标签", "企业客户");
        Rows.dialog("选择标签").getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the saved tag", 10000, () -> Rows.texts(screen).contains("较弱意向"));
        Waits.until("the tags saved", 10000, () -> !saving());

        // A new detail screen for cu3 must show both the rating and the tag, which confirms that
        // they were saved and not only shown on the form.
        CustomerDetailActivity again = CustomerDetailActivityTest.open("cu3", "陈静");
        Waits.until("the saved fields", 10000, () -> Rows.texts(again).contains("较弱意向")
                && Rows.texts(again).contains("企业客户"));
    }
}
