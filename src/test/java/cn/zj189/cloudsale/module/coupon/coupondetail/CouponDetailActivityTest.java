/*
 * Builds each coupon detail screen from an Intent alone. The online one is given coupon id cp2 as
 * cid, and its content is waited for before the checks. The password coupon screen gets the whole
 * coupon as a JSON string, and its name, voucher line, cipher and product are checked. Both tests
 * wait on one text before asserting the rest.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.coupon.passwordcoupondetail.PasswordCouponDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A coupon's detail (loaded by cid) and a password coupon's detail (from its JSON). */
public class CouponDetailActivityTest extends BackendTest {

    @Test
    public void showsAnOnlineCoupon() {
        signIn();
        CouponDetailActivity screen = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent().putExtra("cid", "cp2")).setup().get();
        Waits.until("the coupon", 10000, () -> ScreenTexts.shows(screen, "此券仅用于天翼云盘会员"));
        assertTrue(ScreenTexts.shows(screen, "8.5折"));
        assertTrue(ScreenTexts.shows(screen, "剩余：45张"));
        assertTrue(ScreenTexts.shows(screen, "开通云盘会员享8.5折"));
    }

    @Test
    public void showsAPasswordCouponWithItsCipher() {
        signIn();
        // The JSON holds every field the screen shows, including the cipher and the product it
        // applies to. With type 0 and limitValue 20, the screen is expected to show the 20 voucher
        // line checked below.
        String json = "{\"id\":\"cc1\",\"cipher\":\"KD2025\",\"name\":\"宽带口令券\",\"type\":0,\"limitValue\":20,"
                + "\"startTime\":1744257600,\"endTime\":1745553600,\"descr\":\"下单时输入口令立减\","
                + "\"useProductId\":\"p1\",\"useProductName\":\"千兆宽带包年\",\"useProductFinalPrice\":1200}";
        PasswordCouponDetailActivity screen = Robolectric.buildActivity(PasswordCouponDetailActivity.class,
                new Intent().putExtra("json", json)).setup().get();
        Waits.until("the coupon", 5000, () -> ScreenTexts.shows(screen, "宽带口令券"));
        assertTrue(ScreenTexts.shows(screen, "20元代金券"));
        assertTrue(ScreenTexts.shows(screen, "KD2025"));
        assertTrue(ScreenTexts.shows(screen, "千兆宽带包年"));
    }
}
