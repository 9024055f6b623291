/*
 * Hosts the group-buy screen. start passes the isCloud flag as an Intent extra, initViews reuses
 * or creates the fragment with that flag, and then a new presenter is bound to it.
 */
package cn.zj189.cloudsale.module.groupbuy;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class GroupBuyActivity extends BaseActivity {

    public static void start(Context context, boolean isCloud) {
        Intent starter = new Intent(context, GroupBuyActivity.class);
        starter.putExtra("isCloud",isCloud);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("多人拼团").build();
        GroupBuyFragment fragment = findFragment(R.id.fragment);
        if (fragment == null){
            fragment = GroupBuyFragment.newInstance(getIntent().getBooleanExtra("isCloud",false));
        }
        addFragment(R.id.fragment,fragment);
        // The presenter's constructor calls setPresenter on the fragment, so no reference needs to
        // be kept here.
        new GroupBuyPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buy;
    }
}
