/*
 * Partner-selection screen. Its arguments hold a mission id, a batch id and a list of mission ids,
 * which the presenter reads through the view getters. initViews sets up a single-selection list
 * and asks the presenter to load partners, which arrive in showPartners. Confirm sends the one
 * selected partner id to distribute2. On success it broadcasts refreshes, returns RESULT_OK to the
 * caller and closes both this screen and the accurate-detail screen.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.TaskPartnerModel;
import cn.zj189.cloudsale.module.task.taskaccuratedetail.TaskAccurateDetailActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskPartnerFragment extends BaseFragment implements TaskPartnerView {
    private TaskPartnerPresenter presenter;
    private MaterialDialog loadingDialog;
    private TaskPartnerAdapter adapter;

    @Override
    public void onDistributeSuccess() {
        UIHelper.showToast("派发成功");
        // The two refresh broadcasts go out before this activity finishes.
        CommonsUtils.sendBroadCast(activity, "BROADCAST_MY_MISSION_REFRESH");
        CommonsUtils.sendBroadCast(activity, "BROADCAST_PARTNER_MISSION_REFRESH");
        // Returns the launching intent as the result data to the fragment that used request code
        // 22.
        activity.setResult(Activity.RESULT_OK, getActivityIntent());
        // Any open TaskAccurateDetailActivity is closed through TaskManager before this activity
        // finishes itself.
        TaskManager.getInstance().close(TaskAccurateDetailActivity.class);
        finishActivity();
    }

    @Override
    public void showPartners(List<TaskPartnerModel.ResultBean> result) {
        adapter.setData(result);
    }

    @Override
    protected void initViews() {
        RecyclerView rv = findView(R.id.task_partner_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskPartnerAdapter();
        rv.setAdapter(adapter);
        setOnClickListeners(this, new int[]{R.id.task_partner_confirm_btn});
        // The presenter is null until setPresenter is called; without it nothing loads and the
        // list stays empty.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void hideLoading() {
        // hideLoading can arrive before showLoading has built the dialog, so a null dialog is
        // skipped.
        if (loadingDialog != null) {
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    @Override
    public String getMissionId() {
        // Null when the screen was started for a batch; the presenter treats an empty value as
        // batch mode.
        return getArguments().getString("missionId");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_partner_confirm_btn:
                // Confirming requires a selected row; with nothing picked, only a hint toast is
                // shown.
                if (adapter == null || adapter.getSelectedPosition() == RecyclerView.NO_POSITION) {
                    UIHelper.showToast("请选择一个兼职人员进行派发");
                } else {
                    if (presenter != null) {
                        ArrayList<String> partners = new ArrayList<>();
                        // Exactly one partner id is sent, taken from the adapter's current data at
                        // the selected position.
                        partners.add(adapter.getData().get(adapter.getSelectedPosition()).getPartnerId());
                        presenter.distribute2(partners);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Lets the presenter release resources when the fragment is destroyed.
            presenter.detach();
        }
    }

    @Override
    public ArrayList<String> getMissionIds() {
        return getArguments().getStringArrayList("missionIds");
    }

    @Override
    public String getBatchId() {
        return getArguments().getString("batchId");
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        }
        loadingDialog.show();
    }

    /**
     * Stores all three values even when null; the presenter chooses between mission and batch mode
     * by whether missionId is empty.
     */
    public static TaskPartnerFragment newInstance(String missionId, String batchId, ArrayList<String> missions) {
        TaskPartnerFragment taskPartnerFragment = new TaskPartnerFragment();
        Bundle args = new Bundle();
        args.putString("missionId", missionId);
        args.putString("batchId", batchId);
        args.putStringArrayList("missionIds", missions);
        taskPartnerFragment.setArguments(args);
        return taskPartnerFragment;
    }

    @Override
    public void setPresenter(TaskPartnerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_fragment_partner;
    }
}
