/*
 * Opens the bonus screen and checks the current month's zero total with no bonus rows. It then
 * picks another month from the month chooser and checks that month's rows and total.
 */
package cn.zj189.cloudsale.module.bonus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My bonus: this month (none), then a month the server lists, with its total. */
public class MyBonusActivityTest extends BackendTest {

    @Test
    public void showsTheBonusesOfAPickedMonth() {
        signIn();
        MyBonusActivity screen = Robolectric.buildActivity(MyBonusActivity.class).setup().get();
        Waits.until("this month's total", 10000, () -> ScreenTexts.shows(screen, "0.0"));
        assertFalse(ScreenTexts.shows(screen, "奖金描述"));

        screen.findViewById(R.id.bonus_month).performClick();
        // Option 1 of the month chooser is the month for which the test server has bonuses.
        ScreenTexts.pickOption(1);
        Waits.until("April's bonuses", 10000, () -> ScreenTexts.shows(screen, "奖金描述：团队订单奖励"));
        assertTrue(ScreenTexts.shows(screen, "2025-04"));
        assertTrue(ScreenTexts.shows(screen, "62.5"));
        assertTrue(ScreenTexts.shows(screen, "手机号：13700003333"));
        assertTrue(ScreenTexts.shows(screen, "订单号：202504220003"));
    }
}
