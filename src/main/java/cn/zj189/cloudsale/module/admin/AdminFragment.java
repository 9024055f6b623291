/*
 * Admin menu fragment that handles clicks on three entries, shows an unapproved-count badge from
 * the admin push count, and opens the order screen, the report screen or the task data screen on
 * click. The presenter it holds is only used to detach it when the fragment is destroyed.
 */
package cn.zj189.cloudsale.module.admin;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.admin.adminorder.AdminOrderActivity;
import cn.zj189.cloudsale.module.admin.adminreport.AdminReportActivity;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.main.PushKey;
import cn.zj189.cloudsale.module.task.taskdata.TaskDataActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class AdminFragment extends BaseFragment implements AdminView {
    private AdminPresenter presenter;
    public static AdminFragment newInstance(){
        return new AdminFragment();
    }
    @Override
    protected void initData() {
        setOnClickListeners(this,R.id.vgAdminOrder,R.id.vgAdminReport,R.id.vgAdminPartnerReport);
        // A count above zero shows the badge with that number, so 3 shows "3"; zero or less hides
        // the badge.
        int count = MainActivity.getPushCount(PushKey.Admin);
        if (count > 0) {
            UIHelper.show(rootView, R.id.tvUnapprovedCount);
            UIHelper.setText(rootView, R.id.tvUnapprovedCount, String.valueOf(count));
        } else {
            UIHelper.hide(rootView, R.id.tvUnapprovedCount);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin;
    }

    @Override
    public void setPresenter(AdminPresenter presenter) {
        this.presenter = presenter;
    }

    public void openAdminOrder()
    {
        // The broadcast is sent before the order screen starts, so it goes out each time that
        // screen is opened from here.
        CommonsUtils.sendBroadCast(activity, "BROADCAST_NEW_ADMIN_ORDER");
        Intent intent = new Intent(activity, AdminOrderActivity.class);
        activity.startActivity(intent);
    }

    public void openAdminReport() {
        Intent intent = new Intent(activity, AdminReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vgAdminOrder:
                this.openAdminOrder();
                break;

            case R.id.vgAdminReport:
                this.openAdminReport();
                break;
            case R.id.vgAdminPartnerReport:
                // The partner report entry uses TaskDataActivity's own start helper rather than a
                // local method.
                TaskDataActivity.start(activity);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no presenter was ever attached.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
