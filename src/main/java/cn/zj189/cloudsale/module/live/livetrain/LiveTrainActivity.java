/*
 * Hosts the live training screen. It parses the room passed as JSON, sets the toolbar title from
 * it, and attaches a LiveTrainFragment built from the room's fields. A LiveRecordPresenterImpl is
 * created around the fragment, and activity results are forwarded to the fragment.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.LiveRoomModel;

import com.alibaba.fastjson.JSON;

public class LiveTrainActivity extends BaseActivity {

    private LiveTrainFragment fragment;
    LiveRoomModel.ResultBean room;

    @Override
    protected void initViews() {
        String json = getIntent().getStringExtra("json");
        room = JSON.parseObject(json, LiveRoomModel.ResultBean.class);

        String title = room.getTitle();
        toolBar.setTitle(title)
                .setNavigationIconRes(R.drawable.sk_ic_back)
                .setMenuClickListener(new LiveTrainMenuClickListener(this))
                .show();


        // A fragment already in the container is reused instead of being rebuilt from the room.
        fragment = findFragment(R.id.fl_container);
        if (fragment == null) {

            fragment = LiveTrainFragment.newInstance(room.getId(),
                    room.getTitle(), room.getStatus(), room.getSalesName(),
                    room.getSalesId(), room.getRoomImage(), room.getClicks());
        }

        addFragment(R.id.fl_container, fragment);
        // The presenter is not stored in a field here; only the fragment passed to it can reach it
        // afterwards.
        new LiveRecordPresenterImpl(fragment);
    }

    public static void start(Context context, String json) {
        Intent intent = new Intent(context, LiveTrainActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_train;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the fragment unchanged.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
