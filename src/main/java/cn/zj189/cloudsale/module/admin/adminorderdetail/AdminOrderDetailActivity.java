/*
 * Hosts AdminOrderDetailFragment for one order and wires a presenter to it; the order number
 * arrives in the ORDER_SN extra set by start. Results and permission answers that reach the
 * activity are passed straight to the fragment, which is how the edit screens started in
 * ActionListCallback report back.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class AdminOrderDetailActivity extends BaseActivity {

    private AdminOrderDetailFragment fragment;

    public static void start(Context context, String orderSn) {
        Intent starter = new Intent(context, AdminOrderDetailActivity.class);
        starter.putExtra("ORDER_SN", orderSn);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.title_order_detail).build();

        String orderNo = getIntent().getStringExtra("ORDER_SN");

        // Without an order number nothing is added, so the fragment field stays null.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        // Looks for a fragment already in the container, as after recreation, and only creates a
        // new one if none is found.
        this.fragment = findFragment(R.id.fragment_container);

        if (fragment == null) {
            fragment = AdminOrderDetailFragment.newInstance(orderNo);
        }

        addFragment(R.id.fragment_container, fragment);

        new AdminOrderDetailPresenterImpl(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
