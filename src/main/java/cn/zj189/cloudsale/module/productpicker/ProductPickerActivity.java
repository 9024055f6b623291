/*
 * Hosts the product picker screen. It reads a mode, a JSON list of preset ids, a selection limit
 * and an extra string from the launching intent. It then puts a ProductPickerFragment built from
 * them into its container and gives that fragment a new presenter. The toolbar save item and, in
 * mode 3, a text control both confirm through the fragment. Callers start it for a result with
 * request code 21.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.R;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.zj189.cloudsale.base.BaseActivity;

public class ProductPickerActivity extends BaseActivity {

    /**
     * -1 means no mode was passed, and initViews finishes the activity in that case.
     */
    private int mode = -1;
    private String productListJson = "";
    private int maxSelected = -1;
    private String extra = "";
    ProductPickerFragment pickerFragment;

    @Override
    protected void initViews() {
        toolBar.setTitle("商品选择").setMenuText("保存").setMenuClickListener(new ConfirmMenuClickListener(this)).build();
        Intent intent = getIntent();
        if (intent != null) {
            mode = intent.getIntExtra("mode", -1);
            productListJson = intent.getStringExtra("productListJson");
            maxSelected = intent.getIntExtra("maxSelected", -1);
            extra = intent.getStringExtra("extra");
            if (mode == -1) {
                finish();
            }
            // The text confirm control is shown only in mode 3, the mode in which the fragment
            // hides its selected strip.
            findView(R.id.text).setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
            findView(R.id.text).setOnClickListener(new ConfirmClickListener(this));
        } else {
            finish();
        }

        // Reuses a fragment already in the container, for example after the activity is recreated,
        // instead of building a second one.
        pickerFragment = findFragment(R.id.product_picker_container);
        if (pickerFragment == null) {
            pickerFragment = ProductPickerFragment.newInstance(mode, productListJson, maxSelected, extra);
        }
        addFragment(R.id.product_picker_container, pickerFragment);
        // The presenter is built with the fragment and is not kept by the activity.
        new ProductPickerPresenterImpl(pickerFragment);
    }

    /**
     * Fragment启动该Activity
     */
    public static void startFromFragment(Fragment fragment, int mode, String productListJson, int maxSelected, String extra) {
        Intent intent = new Intent(fragment.getActivity(), ProductPickerActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("productListJson", productListJson);
        intent.putExtra("maxSelected", maxSelected);
        intent.putExtra("extra", extra);
        // The caller's onActivityResult should match code 21. With the fragment variant, the
        // result is delivered to that fragment.
        fragment.startActivityForResult(intent, 21);
    }

    /**
     * Activity启动该Activity
     */
    public static void startFromActivity(Activity activity, int mode, String productListJson, int maxSelected, String extra) {
        Intent intent = new Intent(activity, ProductPickerActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("productListJson", productListJson);
        intent.putExtra("maxSelected", maxSelected);
        intent.putExtra("extra", extra);
        activity.startActivityForResult(intent, 21);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_picker;
    }
}
