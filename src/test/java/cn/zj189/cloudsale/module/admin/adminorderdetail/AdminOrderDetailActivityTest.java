/*
 * Opens the admin order detail with an ORDER_SN extra for three seeded orders and exercises its
 * actions against the test server. One test edits the receiver through the modify dialog and a
 * faked receipt-screen result, then closes the order. Another passes a review and checks the
 * stored record on the server. The third checks the phone number that the call button offers.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.receiptinformation.ReceiptInformationActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An admin order's detail (opened from the admin order list with the row's id): edit the receipt, close it, review one. */
public class AdminOrderDetailActivityTest extends BackendTest {

    @Test
    public void editsTheReceiptAndClosesTheOrder() {
        signIn();
        // The ORDER_SN extra carries the row's id, d1, not the visible order number that the wait
        // looks for.
        AdminOrderDetailActivity screen = Robolectric.buildActivity(AdminOrderDetailActivity.class,
                new Intent().putExtra("ORDER_SN", "d1")).setup().get();
        Waits.until("the order", 10000, () -> ScreenTexts.shows(screen, "2025120100001"));

        screen.findViewById(R.id.btn_modify).performClick();
        // Item 0 of the modify dialog opens the receipt screen for a result.
        ScreenTexts.clickDialogItem(0);
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult receipt = shadow.getNextStartedActivityForResult();
        assertEquals(ReceiptInformationActivity.class.getName(), receipt.intent.getComponent().getClassName());
        // The faked result carries the receiver name, the phone, a province part and a street
        // part. The screen is expected to show the last two joined together.
        shadow.receiveResult(receipt.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_RECEIPT_NAME", "孙先生")
                .putExtra("KEY_RECEIPT_PHONE", "13855556666").putExtra("KEY_RECEIPT_PROVINCE", "浙江省杭州市")
                .putExtra("KEY_RECEIPT_ADDRESS", "文一路5号"));
        Waits.until("the new receiver", 10000, () -> ScreenTexts.shows(screen, "孙先生"));
        assertTrue(ScreenTexts.shows(screen, "浙江省杭州市文一路5号"));

        screen.findViewById(R.id.btn_close).performClick();
        // Closing is confirmed first by the toast, then by the close button being hidden once the
        // screen reflects the new state.
        Waits.until("the order closed", 10000, () -> "订单关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        Waits.until("the close button gone", 10000, () -> !screen.findViewById(R.id.btn_close).isShown());
    }

    @Test
    public void parentCompanyPassesASubCompanysOrderWaitingForReview() {
        signIn();
        AdminOrderDetailActivity screen = Robolectric.buildActivity(AdminOrderDetailActivity.class,
                new Intent().putExtra("ORDER_SN", "d7")).setup().get();
        // the layout shows every button until the detail has come and set them
        Waits.until("the order", 10000, () -> ScreenTexts.shows(screen, "2025120700007"));
        // Because every button is visible before the detail arrives, waiting on isShown alone
        // would pass too early, so the wait for the order number comes first.
        Waits.until("the review buttons", 10000, () -> screen.findViewById(R.id.btn_audit_success).isShown());
        screen.findViewById(R.id.btn_audit_success).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // This reads the server's stored order d7 and waits until its flowStatus is 4, which
        // confirms the request reached the backend and not just the screen.
        Waits.until("the order passed", 10000, () -> 4 == server.collection("orders").stream()
                .filter(o -> "d7".equals(((JSONObject) o).getString("id")))
                .mapToInt(o -> ((JSONObject) o).getIntValue("flowStatus")).findFirst().getAsInt());
        Waits.until("the buttons gone", 10000, () -> !screen.findViewById(R.id.btn_audit_success).isShown());
    }

    @Test
    public void callButtonOffersTheSourceCompanysPhone() {
        signIn();
        AdminOrderDetailActivity screen = Robolectric.buildActivity(AdminOrderDetailActivity.class,
                new Intent().putExtra("ORDER_SN", "d5")).setup().get();
        Waits.until("the order", 10000, () -> ScreenTexts.shows(screen, "2025120500005"));
        screen.findViewById(R.id.btn_call).performClick();
        // The instanceof check comes first so that a different latest dialog cannot cause a
        // ClassCastException. The content text must then equal the phone exactly.
        Waits.until("the contact's phone", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "0574-88886666".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
    }
}
