/*
 * Hosts the award list screen. launch puts the isCloud flag in the Intent. initViews shows the
 * titled toolbar, reuses or creates the AwardFragment with that flag, attaches it and binds a new
 * AwardPresenterImpl to it.
 */
package cn.zj189.cloudsale.module.award;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class AwardActivity extends BaseActivity {

    public static void launch(Context context, boolean isCloud) {
        Intent intent = new Intent(context, AwardActivity.class);
        intent.putExtra("isCloud", isCloud);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("转发有奖").show();
        AwardFragment fragment = findFragment(R.id.content_frame);
        if (fragment == null) {
            fragment = AwardFragment.newInstance(getIntent().getBooleanExtra("isCloud", false));
        }
        addFragment(R.id.content_frame, fragment);
        // The constructor hands itself to the fragment through setPresenter, so no reference is
        // kept here.
        new AwardPresenterImpl(fragment);
    }

}
