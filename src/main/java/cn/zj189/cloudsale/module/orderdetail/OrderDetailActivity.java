/*
 * Hosts the order detail fragment under a toolbar whose menu button is handled by an
 * OrderDetailPresenter built around that fragment, and passes activity results and permission
 * results on to that fragment.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.CommonsUtils;

public class OrderDetailActivity extends BaseActivity {
    private OrderDetailFragment orderDetailFragment;

    @Override
    public void finish() {
        // Clears the shared page data before the activity closes, whichever path calls finish.
        CommonsUtils.clearPageAndData();
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_activity;
    }


    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.order_detail_title).setMenuTextWithFont(getString(R.string.bar_iconfont_more), "fonts/iconfonts.ttf").build();
        orderDetailFragment = findFragment(R.id.order_fragment);
        // Reuses a fragment already attached to the container, for example after recreation, and
        // creates a new one only when none is found.
        if (orderDetailFragment == null) {
            orderDetailFragment = OrderDetailFragment.newInstance();
        }
        addFragment(R.id.order_fragment, orderDetailFragment);
        OrderDetailPresenter presenter = new OrderDetailPresenter(orderDetailFragment);
        toolBar.setMenuClickListener(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        orderDetailFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        orderDetailFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
