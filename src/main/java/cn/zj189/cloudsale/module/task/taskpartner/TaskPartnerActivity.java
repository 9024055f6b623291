/*
 * Hosts the partner-selection fragment. Callers start it from a fragment with request code 22,
 * either for one mission id or for a batch id plus a list of mission ids. initViews reuses a
 * fragment already in the container or builds one from the intent extras, then wires a new
 * TaskPartnerPresenterImpl to it. Activity results are forwarded to the fragment.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

import java.util.ArrayList;

public class TaskPartnerActivity extends BaseActivity {

    private TaskPartnerFragment fragment;

    public static void start(Fragment context, String missionId) {
        Intent intent = new Intent(context.getActivity(), TaskPartnerActivity.class);
        intent.putExtra("missionId", missionId);
        context.startActivityForResult(intent, 22);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_container;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("兼职销售员").build();
        fragment = findFragment(R.id.fragmentContainer);
        if (fragment == null) {
            // An extra that was never put reads as null, so only the values set by the start
            // method used arrive in the fragment arguments.
            fragment = TaskPartnerFragment.newInstance(getIntent().getStringExtra("missionId"), getIntent().getStringExtra("batchId"), getIntent().getStringArrayListExtra("missionIds"));
        }
        addFragment(R.id.fragmentContainer, fragment);
        // A new presenter is created even for a reused fragment; its constructor replaces the
        // fragment's presenter through setPresenter.
        new TaskPartnerPresenterImpl(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the fragment receives results for requests it started through this
        // activity.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void startWithBatch(Fragment context, String batchId, ArrayList<String> missions) {
        Intent intent = new Intent(context.getActivity(), TaskPartnerActivity.class);
        intent.putExtra("batchId", batchId);
        intent.putStringArrayListExtra("missionIds", missions);
        context.startActivityForResult(intent, 22);
    }
}
