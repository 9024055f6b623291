/*
 * Exercises the customer list's two-tab pager, the level filter, delete by long press, group SMS
 * and picker mode. openIntentionTab signs in, builds the list, switches the pager to its second
 * tab and waits for a row known to be there. intention reads only that tab's fragment view, so
 * customers on the first tab do not leak into its checks. The picker test chains two activities by
 * hand: the receipt form's started intent builds the list, and the list's result intent is fed
 * back to the form.
 */
package cn.zj189.cloudsale.module.customermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.receiptinformation.ReceiptInformationActivity;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The customer list (as the toolbox's 客户管理 opens it): tabs, filters, delete, group SMS,
 * and picker mode (as the receipt form opens it).
 */
public class CustomerManagerActivityTest extends BackendTest {

    private CustomerManagerActivity openIntentionTab() {
        signIn();
        CustomerManagerActivity screen = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        Rows.waitRow(screen, "陈静");
        return screen;
    }

    /** What the intention tab shows. */
    private static String intention(CustomerManagerActivity screen) {
        // The result is discarded. The call lays the whole window out at phone size, so the
        // fragment's views are measured before its own texts are read.
        Rows.texts(screen);
        return Rows.texts(((IntentionCustomerFragment) screen.mFragments.get(1)).rootView);
    }

    @Test
    public void intentionTabListsOwnCustomersAndTextsTheSelected() {
        CustomerManagerActivity screen = openIntentionTab();
        // The "|" means the name and the date label are adjacent visible text views in that order.
        assertTrue(intention(screen).contains("陈静|最后更新日期："));
        assertTrue(intention(screen).contains("联系电话：13600001003|C级客户|一般意向"));
        assertFalse(intention(screen).contains("张伟"));
        // the first tab loads its own list
        Waits.until("the first tab", 10000, () -> Rows.texts(screen).contains("张伟|"));
        // 黄磊 must show on neither tab.
        assertFalse(Rows.texts(screen).contains("黄磊"));

        screen.findViewById(R.id.layout_select_all).performClick();
        screen.findViewById(R.id.send_sms).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SENDTO data lists the selected phones joined by ";", with 13600001004 first.
        assertEquals("13600001004;13600001003", sms.getData().getSchemeSpecificPart());
    }

    @Test
    public void customerLevelFilterKeepsOnlyThatLevel() {
        CustomerManagerActivity screen = openIntentionTab();
        screen.findViewById(R.id.view_filter_customer_level).performClick();
        // choose waits for the dialog titled 选择客户等级, then taps the list row whose text is exactly
        // E级客户.
        Rows.choose("选择客户等级", "E级客户");
        // Level E has no customers, so the tab shows its empty state. Choosing B afterwards must
        // replace the filter, because 陈静 is then absent.
        Waits.until("the empty state", 10000, () -> intention(screen).contains("暂无客户"));
        screen.findViewById(R.id.view_filter_customer_level).performClick();
        Rows.choose("选择客户等级", "B级客户");
        Waits.until("only level B", 10000, () -> intention(screen).contains("杨洋"));
        assertFalse(intention(screen).contains("陈静"));
        // The filter view's own label shows the level that was last chosen.
        assertEquals("B级客户", ((TextView) screen.findViewById(R.id.view_filter_customer_level)).getText().toString());
    }

    @Test
    public void longPressDeletesAfterConfirming() {
        CustomerManagerActivity screen = openIntentionTab();
        Rows.waitRow(screen, "陈静").performLongClick();
        Rows.dialog("确认删除该客户？").getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the row to go", 10000, () -> !intention(screen).contains("陈静"));
        // 杨洋 remains, so the long press deleted only the pressed row.
        assertTrue(intention(screen).contains("杨洋"));
    }

    @Test
    public void pickerModeReturnsTheTappedCustomer() {
        signIn();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ReceiptInformationActivity.class);
        // This prefilled name must be replaced by the picked customer's name, which the assert
        // near the end checks.
        edit.putExtra("KEY_RECEIPT_NAME", "旧收货人");
        ReceiptInformationActivity receipt = Robolectric.buildActivity(ReceiptInformationActivity.class, edit).setup().get();
        receipt.findViewById(R.id.tv_receipt_customer).performClick();
        Intent pick = Waits.nextStarted(receipt, 5000);
        // Built from the intent the receipt form started, the list opens in picker mode.
        CustomerManagerActivity screen = Robolectric.buildActivity(CustomerManagerActivity.class, pick).setup().get();
        // In picker mode the bottom bar holding the select-all and SMS controls is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_bottom_bar).getVisibility());
        Rows.waitRow(screen, "张伟").performClick();
        // A single tap on a row finishes the list, with no confirmation step.
        assertTrue(screen.isFinishing());

        // receiveResult hands the list's result intent to the form, as the system would on return.
        // Without it the form would still hold 旧收货人.
        shadowOf(receipt).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        receipt.findViewById(R.id.btn_receipt_save).performClick();
        // The form's own result carries the picked customer's name, phone and address.
        Intent saved = shadowOf(receipt).getResultIntent();
        assertEquals("张伟", saved.getStringExtra("KEY_RECEIPT_NAME"));
        assertEquals("13600001001", saved.getStringExtra("KEY_RECEIPT_PHONE"));
        assertEquals("浙江省杭州市西湖区天目山路100号", saved.getStringExtra("KEY_RECEIPT_ADDRESS"));
    }
}
