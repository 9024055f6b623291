/*
 * Hosts the live room screen for one seller. It takes the salesId from the launching intent,
 * reuses the fragment already in the content frame or creates one with that id, and adds it. It
 * then builds the presenter last, because the presenter's constructor registers itself on the
 * fragment, so the fragment must already exist.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class LiveRoomActivity extends BaseActivity {

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.live_room).build();

        // A fragment restored after recreation already carries its salesId argument, so only a
        // missing fragment is built from the intent extra.
        LiveRoomFragment fragment = (LiveRoomFragment)
                findFragment(R.id.content_frame);
        if (fragment == null) {
            fragment = LiveRoomFragment.newInstance(
                    getIntent().getStringExtra("salesId"));
        }
        //将fragment添加到activity
        addFragment(R.id.content_frame, fragment);

        // 创建 Presenter
        new LiveRoomPresenterImpl(fragment);
    }

    /**
     * Stores the id under the same "salesId" key that initViews reads back, so the two strings
     * must stay equal.
     */
    public static void launch(Context context, String salesId) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("salesId", salesId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }
}
