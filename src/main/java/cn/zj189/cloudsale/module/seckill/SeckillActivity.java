/*
 * Screen that hosts SecKillFragment in fl_root below a toolbar titled as a limited-time flash
 * sale, and connects a SeckillPresenterImpl to it. start passes isCloud through the intent.
 * initViews reuses an existing fragment if one is found and otherwise builds a new one from that
 * flag.
 */
package cn.zj189.cloudsale.module.seckill;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class SeckillActivity extends BaseActivity {
    public static void start(Context context, boolean isCloud) {
        Intent intent = new Intent(context, SeckillActivity.class);
        intent.putExtra("isCloud", isCloud);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill_products;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("限时秒杀").build();

        SecKillFragment fragment = findFragment(R.id.fl_root);
        if (fragment == null) {
            fragment = SecKillFragment.newInstance(getIntent().getBooleanExtra("isCloud", false));
        }
        addFragment(R.id.fl_root, fragment);
        // The presenter is not stored here; its constructor calls setPresenter, so the fragment
        // holds the reference.
        new SeckillPresenterImpl(fragment);
    }
}
