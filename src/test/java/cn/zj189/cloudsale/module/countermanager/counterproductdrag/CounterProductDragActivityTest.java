/*
 * Reaches the drag screen from the counter manager's action menu and reorders products by calling
 * the list's ItemTouchHelper callback directly. It then saves and hands the result back to the
 * counter manager to check the new order there. The Intent the counter manager started both builds
 * the drag screen and is returned through receiveResult, so the result is matched to that request.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.module.ScreenTexts;
import cn.zj189.cloudsale.module.countermanager.CounterManagerActivity;
import cn.zj189.cloudsale.module.mall.Rows;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Dragging a counter's products into a new order (from the counter manager's 修改柜台商品排序). */
public class CounterProductDragActivityTest extends BackendTest {

    @Test
    public void draggedOrderIsSaved() throws Exception {
        signIn();
        CounterManagerActivity counters = Robolectric.buildActivity(CounterManagerActivity.class).setup().get();
        Waits.until("counters", 10000, () -> ScreenTexts.shows(counters, "5G畅享套餐129元"));
        counters.findViewById(R.id.fabAction).performClick();
        // Item 7 of the action menu opens the product sort screen.
        Rows.clickDialogItem(7);
        Intent sort = Waits.nextStarted(counters, 5000);

        CounterProductDragActivity drag = Robolectric.buildActivity(CounterProductDragActivity.class, sort).setup().get();
        ScreenTexts.of(drag);
        // a user's drag of the first product onto the third, as the list's touch helper reports it
        RecyclerView list = drag.findViewById(R.id.recycler_view);
        // The helper keeps its callback in a private field, so reflection reads mCallback from the
        // helper, found as the list's first item decoration.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        drag.findViewById(R.id.btn_save_order).performClick();
        // Saving must finish the screen with RESULT_OK.
        Waits.until("saved", 10000, drag::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(drag).getResultCode());

        // Returns RESULT_OK to the counter manager, which the next wait expects to bring the new
        // order into its list.
        shadowOf(counters).receiveResult(sort, Activity.RESULT_OK, new Intent());
        Waits.until("new order", 10000, () -> {
            List<String> texts = Rows.texts(counters, R.id.recycler);
            return texts.indexOf("千兆宽带包年") > texts.indexOf("天翼云盘会员");
        });
        List<String> texts = Rows.texts(counters, R.id.recycler);
        assertTrue(texts.indexOf("5G畅享套餐129元") < texts.indexOf("天翼云盘会员"));
    }
}
