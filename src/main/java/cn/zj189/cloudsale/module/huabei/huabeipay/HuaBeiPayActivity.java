/*
 * Hosts the QR payment screen. start packs a mode, an order id and a JSON list of sub-orders into
 * the intent. initData forwards these to the payment fragment and attaches a presenter to it.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class HuaBeiPayActivity extends BaseActivity {

    public static void start(Context context, int mode, String orderId, String json) {
        Intent intent = new Intent(context, HuaBeiPayActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("orderId", orderId);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huabei_pay;
    }

    @Override
    protected void initData() {
        toolBar.setTitle("扫码支付").show();
        // Mode falls back to 1 when the extra is absent.
        int mode = getIntent().getIntExtra("mode", 1);
        String orderId = getIntent().getStringExtra("orderId");
        String subOrders = getIntent().getStringExtra("json");
        // A fragment already in the container, for example after the activity is recreated, is
        // reused; a new one is built from the extras only when none is found.
        HuaBeiPayFragment fragment = findFragment(R.id.fragment);
        if (fragment == null) {
            fragment = HuaBeiPayFragment.newInstance(mode, orderId, subOrders);
        }
        addFragment(R.id.fragment, fragment);
        // The presenter constructor calls setPresenter on the fragment, so no field is needed to
        // keep the wiring.
        new PayPresenterImpl(fragment);
    }
}
