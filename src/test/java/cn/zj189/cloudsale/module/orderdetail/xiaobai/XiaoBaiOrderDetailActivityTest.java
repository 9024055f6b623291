/*
 * Drives the Xiaobai order detail for unpaid order 2025120500005. It waits until the content
 * layout is visible, checks the number, company and discount, and copies the number to the
 * clipboard. It then taps the provider and cancels the order. Call permission is granted up front
 * because the provider tap ends in a dialog showing 0574-88886666. Cancelling is confirmed by the
 * closed status text and by the bottom bar going to GONE.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A Xiaobai order: its detail, its number copied, its provider called, cancelled unpaid. */
public class XiaoBaiOrderDetailActivityTest extends BackendTest {

    private String text(XiaoBaiOrderDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidOrderCallsItsProviderAndIsCancelled() {
        signIn();
        // Granted on the application before the activity is built, so CALL_PHONE is already held
        // when the provider is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        XiaoBaiOrderDetailActivity screen = Robolectric.buildActivity(XiaoBaiOrderDetailActivity.class,
                new Intent().putExtra("sn", "2025120500005")).setup().get();
        // The content layout turning visible marks the end of the load, so the text checks after
        // it need no waits.
        Waits.until("the order", 10000, () -> screen.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("订单编号：2025120500005", text(screen, R.id.tv_be_order_sn));
        assertEquals("宁波智家电子有限公司", text(screen, R.id.tv_be_company_name));
        assertEquals("优惠金额：￥40.0", text(screen, R.id.tv_be_discount));
        // The copy takes effect during the click: the clipboard is read right after it with no
        // wait.
        screen.findViewById(R.id.tv_order_sn_copy).performClick();
        assertEquals("2025120500005", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.tv_be_company_reachable).performClick();
        Waits.until("the provider's number", 10000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "0574-88886666".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));

        screen.findViewById(R.id.tv_order_cancel).performClick();
        Waits.until("the cancelled order", 10000, () -> text(screen, R.id.tv_be_order_status).equals("该订单已关闭"));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom_bar).getVisibility());
    }
}
