/*
 * Hosts the live-room creation fragment and wires up its presenter.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LiveCreateActivity extends BaseActivity {

    private LiveCreateFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_create;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("新建直播").show();

        // Reuses a fragment already in the container, such as after recreation, and creates a new
        // one only when none exists.
        fragment = findFragment(R.id.content_frame);
        if (fragment == null){
            fragment = LiveCreateFragment.newInstance();
        }

        addFragment(R.id.content_frame, fragment);

        // The presenter is not stored here; its constructor hands itself to the fragment through
        // setPresenter.
        new LiveCreatePresenterImpl(fragment);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveCreateActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the fragment's photo and crop handling sees results delivered to this
        // activity.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
