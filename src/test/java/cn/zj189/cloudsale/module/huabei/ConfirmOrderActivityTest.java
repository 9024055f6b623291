/*
 * Walks the Huabei order screen for product p5 through one mixed payment. It checks the loaded
 * installment terms, fills in the price and the credit amount, picks twelve terms, and sees
 * confirm refused without a customer name. It then runs the calculation, confirms, and reads the
 * sub-orders handed to the pay screen. The two helpers read and write fields of the screen that
 * the test method stores first.
 */
package cn.zj189.cloudsale.module.huabei;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ordermanage.OrderRows;
import cn.zj189.cloudsale.model.SubOrderInfosBean;
import cn.zj189.cloudsale.module.huabei.huabeipay.HuaBeiPayActivity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A Huabei order: installment terms, the credit/cash split, then settling into sub-orders. */
public class ConfirmOrderActivityTest extends BackendTest {

    private ConfirmOrderActivity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mixedPaymentIsCalculatedAndSettledIntoSubOrders() {
        signIn();
        screen = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent().putExtra("productId", "p5")).setup().get();
        Waits.until("the terms", 10000, () -> screen.installmentAdapter != null);
        // The grid rows follow this list, so row 2 below selects 12 terms.
        assertEquals("[3, 6, 12]", screen.installmentNums.toString());

        type(R.id.edt_price, "3999");
        type(R.id.edt_installment, "3000");
        OrderRows.row(screen.findViewById(R.id.grid_view_installment), 2).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        // With no customer name entered, confirm only shows this toast and starts nothing.
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_calculate).performClick();
        // calcIndex equals the chosen term count once the result is in. Worked example: price 3999
        // minus credit 3000 leaves 999 in cash; 268.75 per term over 12 terms totals 3225, which
        // is 225 above the credit part.
        Waits.until("the split", 10000, () -> screen.calcIndex == 12);
        assertEquals("￥999.0", text(R.id.result_u_text));
        assertEquals("￥3000.0", text(R.id.result_m_text));
        assertEquals("￥268.75", text(R.id.result_mi_text));

        type(R.id.edt_customer_name, "赵强");
        type(R.id.edt_phone, "13800004444");
        type(R.id.edt_product_name, "分期购手机");
        type(R.id.edt_product_model, "P60");
        type(R.id.edt_scan, "860000000000011");
        // Clears every callback and message queued on the screen's handler before confirming, so
        // none of them runs in between.
        screen.mHandler.removeCallbacksAndMessages(null);
        screen.findViewById(R.id.btn_confirm).performClick();
        Intent pay = Waits.nextStarted(screen, 10000);
        assertEquals(HuaBeiPayActivity.class.getName(), pay.getComponent().getClassName());
        List<SubOrderInfosBean> subs = JSON.parseArray(pay.getStringExtra("json"), SubOrderInfosBean.class);
        // Order matters: the 3000 credit part is the first sub-order and the 999 difference the
        // second, which is the order the pay test relies on.
        assertEquals(2, subs.size());
        assertEquals(3000.0, subs.get(0).getPayMoney(), 0.001);
        assertEquals(999.0, subs.get(1).getPayMoney(), 0.001);
    }
}
