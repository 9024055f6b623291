/*
 * Checks the Huabei product browser against the backend's two brands. The first brand lists one
 * product, while the second lists none and shows the empty-brand text. Going back reloads the
 * product, and tapping it starts the order screen for product p5, the id the order test builds its
 * screen with.
 */
package cn.zj189.cloudsale.module.huabei;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.BackendTest;
import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.Waits;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.module.ordermanage.OrderRows;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Huabei brands and their installment products; a product opens the Huabei order. */
public class HuaBeiActivityTest extends BackendTest {


    @Test
    public void brandsListTheirProductsAndAProductOpensTheOrder() {
        signIn();
        HuaBeiActivity screen = Robolectric.buildActivity(HuaBeiActivity.class).setup().get();
        HuaBeiFragment fragment = (HuaBeiFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The fragment's adapters are read directly; the first brand's product arrives without any
        // tap.
        Waits.until("the first brand's products", 10000, () -> fragment.productAdapter.getItemCount() == 1);
        assertEquals(2, fragment.categoryAdapter.getItemCount());
        assertEquals("分期购手机", ((ProductModel.ResultBeanX.ResultBean) fragment.productAdapter.getData().get(0)).getName());

        OrderRows.row(screen.findViewById(R.id.rv_category_list), 1).performClick();
        // Waits for both the empty list and the visible empty view before reading its text.
        Waits.until("the empty brand", 10000, () -> fragment.productAdapter.getItemCount() == 0
                && screen.findViewById(R.id.cl_no_brand).getVisibility() == View.VISIBLE);
        assertEquals("商家暂未上架该类型商品", ((TextView) screen.findViewById(R.id.cl_no_brand)).getText().toString());

        OrderRows.row(screen.findViewById(R.id.rv_category_list), 0).performClick();
        // Selecting brand 0 again must fetch its product anew, and the row is tapped only after
        // the list holds it.
        Waits.until("the products again", 10000, () -> fragment.productAdapter.getItemCount() == 1);
        OrderRows.row(screen.findViewById(R.id.rv_huabei_product), 0).performClick();
        Intent next = Waits.nextStarted(screen, 5000);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p5", next.getStringExtra("productId"));
    }
}
