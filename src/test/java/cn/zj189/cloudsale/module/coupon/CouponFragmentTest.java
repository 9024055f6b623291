/*
 * Opens the main screen on its coupons page and checks the online coupon list, then the password
 * coupon list on an inner pager page. The first row of each list is tapped and the started Intent
 * is checked. Online coupons pass their id as cid, and password coupons pass the whole coupon as a
 * JSON string.
 */
package cn.zj189.cloudsale.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.coupon.coupondetail.CouponDetailActivity;
import cn.zj189.cloudsale.module.coupon.passwordcoupondetail.PasswordCouponDetailActivity;
import cn.zj189.cloudsale.module.main.MainActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The coupons tab of the main screen: online and password coupons of the company; taps open them. */
public class CouponFragmentTest extends BackendTest {

    @Test
    public void listsBothKindsAndOpensThem() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        Waits.until("the online coupons", 10000, () -> ScreenTexts.shows(main, "宽带新装立减券"));
        assertTrue(ScreenTexts.shows(main, "剩余：70张"));
        assertTrue(ScreenTexts.shows(main, "云盘会员折扣券"));
        assertFalse("another company's coupon", ScreenTexts.shows(main, "智能门锁立减券"));

        RecyclerView online = main.findViewById(R.id.fragment_coupon_rv);
        online.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Waits.nextStarted(main, 2000);
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cp1", detail.getStringExtra("cid"));

        RecyclerView ciphers = main.findViewById(R.id.fragment_password_coupon_rv);
        View page = ciphers;
        // Climbs from the password list to the view that is a direct child of the inner ViewPager,
        // which is the page holding that list. Its parent pager can then be switched.
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        ((ViewPager) page.getParent()).setCurrentItem(1);
        Waits.until("the password coupons", 10000, () -> ScreenTexts.shows(main, "20元代金券"));
        ciphers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cipher = Waits.nextStarted(main, 2000);
        assertEquals(PasswordCouponDetailActivity.class.getName(), cipher.getComponent().getClassName());
        // The JSON extra carries the cipher field, parsed here to identify the tapped coupon.
        assertEquals("KD2025", JSON.parseObject(cipher.getStringExtra("json")).getString("cipher"));
    }
}
