/*
 * Checks the income hub's tips and entries under two account states. With a bank card bound
 * through the backend, the card tip is hidden, the Alipay tip still shows, and both entries open
 * their screens. With nothing bound, the card tip shows and the commission entry only brings up a
 * binding hint dialog.
 */
package cn.zj189.cloudsale.module.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.alipay.BindAlipayAccountActivity;
import cn.zj189.cloudsale.module.commissionrecord.CommissionRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The income hub (toolbox 我的收入): bind tips from the user's cards, and its entries. */
public class IncomeActivityTest extends BackendTest {

    @Test
    public void aBoundCardHidesItsTipAndOpensTheCommissions() {
        signIn();
        // Binds a card for the signed-in user through the backend, using the current token, before
        // the hub is built.
        post("/my/card/bind", "{\"userName\":\"王晓明\",\"bankCard\":\"6222021234567890128\",\"subBank\":\"工商银行文三路支行\"}",
                SKApplication.getToken());
        // Signed in again after the bind, so the user state the hub starts from is taken after the
        // card exists.
        signIn();
        IncomeActivity screen = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        Waits.until("the hub", 5000, () -> screen.findViewById(R.id.bankcardTipTextView) != null);
        // INVISIBLE rather than GONE, so the hidden tip keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.bankcardTipTextView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.alipayTipTextView).getVisibility());

        screen.findViewById(R.id.commissionRecordLinearLayout).performClick();
        assertEquals(CommissionRecordActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
        screen.findViewById(R.id.alipayLinearLayout).performClick();
        assertEquals(BindAlipayAccountActivity.class.getName(), Waits.nextStarted(screen, 2000).getComponent().getClassName());
    }

    @Test
    public void commissionsNeedABoundAccount() {
        signIn();
        IncomeActivity screen = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        Waits.until("the hub", 5000, () -> screen.findViewById(R.id.bankcardTipTextView) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bankcardTipTextView).getVisibility());

        screen.findViewById(R.id.commissionRecordLinearLayout).performClick();
        Waits.until("the binding hint", 2000, () -> ScreenTexts.ofDialog().toString().contains("请至“我的银行卡”或“我的支付宝”进行绑定"));
        // No screen is started; the hint dialog stands in for the commission record.
        assertNull(Waits.nextScreen(screen));
    }
}
