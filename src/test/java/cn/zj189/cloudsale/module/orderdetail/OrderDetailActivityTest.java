/*
 * Opens the order detail for a given order number and drives its toolbar menu. Closing an unpaid
 * order with a typed reason must update its status lines, and Pay must open the payment methods.
 * For a waiting order the menu's reminder must answer with a toast, and accepting it with a
 * logistics number, company and remark must show those fields again after a reload. open signs in,
 * builds the screen with the order-number extra, and waits until the fragment has its order and
 * shows its root view. text and menu read the fragment's fields, so both need open first.
 */
package cn.zj189.cloudsale.module.orderdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.module.ordermanage.OrderRows;
import cn.zj189.cloudsale.module.paymentmethod.PaymentMethodActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order detail and its menu actions (close with a reason, remind delivery, pay). */
public class OrderDetailActivityTest extends BackendTest {

    private OrderDetailActivity screen;
    private OrderDetailFragment fragment;

    private void open(String sn) {
        signIn();
        Intent intent = new Intent().putExtra("KEY_ORDER_SN", sn);
        screen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The fragment is found by its container id so its orderBean, rootView and menuPopup
        // fields can be read.
        fragment = (OrderDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.order_fragment);
        // Both the loaded order and a visible root view are required before any text is read.
        Waits.until("the order", 10000, () -> fragment.orderBean != null && fragment.rootView.getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) fragment.rootView.findViewById(id)).getText().toString();
    }

    /** Opens the toolbar menu and picks the option at position. */
    private void menu(int position) {
        screen.findViewById(R.id.common_tool_bar_menu_text).performClick();
        // The popup's content view is its list, and the entries differ by order state, as the
        // notes at each call list.
        OrderRows.row((RecyclerView) fragment.menuPopup.getContentView(), position).performClick();
    }

    @Test
    public void unpaidOrderIsShownAndClosedWithTheReason() {
        open("2025120100001");
        assertEquals("订单号：2025120100001", text(R.id.order_detail_refund));
        assertEquals("买家：张伟", text(R.id.order_detail_pay));
        assertEquals("订单状态：该订单尚未付款", text(R.id.order_detail_receiver));

        // Position 2 in an unpaid order's menu is Close.
        menu(2); // Home, Reload, Close, Pay, Share
        MaterialDialog close = (MaterialDialog) ShadowDialog.getLatestDialog();
        close.getInputEditText().setText("客户不要了");
        close.getActionButton(DialogAction.POSITIVE).performClick();
        // Both the status value 4 and the reason line must be in place, so the wait ends only
        // after the updated order is bound.
        Waits.until("the closed order", 10000, () -> fragment.orderBean.getStatus() == 4
                && text(R.id.order_detail_status_desc).equals("原因: 客户不要了"));
        assertEquals("订单关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单状态：该订单已关闭", text(R.id.order_detail_receiver));
        assertEquals("该订单已关闭", text(R.id.order_detail_status_title));
    }

    @Test
    public void payOpensThePaymentMethods() {
        open("2025120100001");
        // Position 3 in the unpaid order's menu is Pay.
        menu(3);
        Intent next = Waits.nextStarted(screen, 5000);
        assertEquals(PaymentMethodActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2025120100001", next.getStringExtra("KEY_PAYMENT_SN"));
    }

    @Test
    public void waitingOrderRemindsTheSeller() {
        open("2025120200002");
        menu(2); // Home, Reload, Alert, Share
        Waits.until("the remind answer", 10000, () -> "提醒成功，请您耐心等待商家发货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void acceptedOrderShowsItsLogisticsOnceAfterAReload() {
        open("2025120200002");
        // The ship control opens the accept dialog holding the three inputs filled below.
        fragment.rootView.findViewById(R.id.order_detail_ship).performClick();
        MaterialDialog accept = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) accept.findViewById(R.id.et_order_code)).setText("SF1234567890");
        ((EditText) accept.findViewById(R.id.et_company)).setText("顺丰速运");
        ((EditText) accept.findViewById(R.id.et_remark)).setText("已电话联系客户");
        accept.getActionButton(DialogAction.POSITIVE).performClick();
        Waits.until("the accepted order", 10000, () -> "顺丰速运".equals(text(R.id.order_detail_tip)));

        // The bound bean is kept so the reload can be detected by reference: a new bean object
        // means the order was fetched again.
        OrderDetailModel.ResultBean shown = fragment.orderBean;
        menu(1); // Home, Reload, Logistics, Share
        Waits.until("the reloaded order", 10000, () -> fragment.orderBean != shown);
        // After the reload the company and the logistics number still show in their own fields.
        assertEquals("顺丰速运", text(R.id.order_detail_tip));
        assertEquals("SF1234567890", text(R.id.order_detail_date));
    }
}
