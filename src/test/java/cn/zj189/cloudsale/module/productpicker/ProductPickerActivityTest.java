/*
 * Opens the counter manager, waits for a known product, and opens the picker through entry 6 of
 * the floating button's dialog, keeping the started intent. In the picker, a product already on
 * the counter shows in the picked strip. The test taps one new product and that already-picked
 * one, and the menu text must finish the picker with RESULT_OK. Once the result goes back to the
 * counter manager, its list must show the new product, drop the tapped existing one and keep
 * another existing product.
 */
package cn.zj189.cloudsale.module.productpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.countermanager.CounterManagerActivity;
import cn.zj189.cloudsale.module.mall.Rows;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Picking a counter's products (from the counter manager's 添加或删除商品). */
public class ProductPickerActivityTest extends BackendTest {

    @Test
    public void pickedProductsBecomeTheCountersProducts() {
        signIn();
        CounterManagerActivity counters = Robolectric.buildActivity(CounterManagerActivity.class).setup().get();
        Waits.until("counters", 10000, () -> ScreenTexts.shows(counters, "5G畅享套餐129元"));
        counters.findViewById(R.id.fabAction).performClick();
        Rows.clickDialogItem(6);
        Intent pick = Waits.nextStarted(counters, 5000);

        ProductPickerActivity picker = Robolectric.buildActivity(ProductPickerActivity.class, pick).setup().get();
        Waits.until("products", 10000, () -> ScreenTexts.shows(picker, "企业云主机"));
        // The strip fills from the counter's current products, so this wait means the existing
        // picks have loaded before any tap toggles them.
        Waits.until("picked strip", 10000, () -> Rows.texts(picker, R.id.selected_recycler).contains("5G畅享套餐129元"));
        Rows.row(picker, R.id.product_recycler, "企业云主机").performClick();
        // Tapping a product that is already picked removes it, as the counter list checked below
        // bears out.
        Rows.row(picker, R.id.product_recycler, "5G畅享套餐129元").performClick();
        picker.findViewById(R.id.common_tool_bar_menu_text).performClick();
        Waits.until("saved", 10000, picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(counters).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Waits.until("counter products", 10000, () -> Rows.texts(counters, R.id.recycler).contains("企业云主机"));
        assertFalse(Rows.texts(counters, R.id.recycler).contains("5G畅享套餐129元"));
        assertTrue(Rows.texts(counters, R.id.recycler).contains("千兆宽带包年"));
    }
}
