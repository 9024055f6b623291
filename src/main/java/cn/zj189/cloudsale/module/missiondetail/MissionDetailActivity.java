/*
 * Opens one mission's detail from intent extras. It builds the toolbar, stops early when no
 * mission id was passed, and otherwise hosts MissionDetailFragment with a MissionDetailPresenter2
 * built around it.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.text.TextUtils;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.hhh.cloudtask.R;

public class MissionDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission_detail;
    }

    @Override
    protected void initViews() {
        String messageId = getIntent().getStringExtra("mission_detail_id");
        String creatorId = getIntent().getStringExtra("user_id");
        // The edit menu appears only when the passed creator id is non-empty and matches the
        // logged-in user.
        if (!TextUtils.isEmpty(creatorId) && SKApplication.getInstance().getUserInfo().getUserid().equals(creatorId)) {
            toolBar.setTitle(R.string.mission_detail).setBackgroundRes(R.color.colorPrimary).setMenuTextWithFont(UIHelper.getString(R.string.ic_edit), "fonts/iconfonts.ttf").setMenuClickListener(new EditMenuClickListener(this)).build();
        } else {
            toolBar.setTitle(R.string.mission_detail).setBackgroundRes(R.color.colorPrimary).build();
        }
        // Checked after the toolbar is built; a missing id shows a toast and finishes before any
        // fragment is added.
        if (TextUtils.isEmpty(messageId)) {
            UIHelper.showToast("该任务详情已丢失");
            super.finish();
            return;
        }
        MissionDetailFragment fragment = findFragment(R.id.body_container);
        if (fragment == null) {
           fragment = MissionDetailFragment.newInstance(messageId);
        }
        addFragment(R.id.body_container, fragment);
        new MissionDetailPresenter2(fragment);
    }
}
