/*
 * Screen for one mission's detail. start packs the distribute flag, ids and status into the
 * intent. initViews moves these into a TaskAccurateDetailFragment's arguments and then attaches an
 * AccurateDetailPresenterImpl to that fragment.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskAccurateDetailActivity extends BaseActivity
{
    public static void start(Context ctx, boolean distribute, String missionId,
            String masterId, int status)
    {
        Intent intent = new Intent(ctx, TaskAccurateDetailActivity.class);
        intent.putExtra("isDistribute", distribute);
        intent.putExtra("missionId", missionId);
        intent.putExtra("masterId", masterId);
        intent.putExtra("status", status);
        ctx.startActivity(intent);
    }

    @Override protected int getLayoutId()
    {
        return R.layout.layout_task_accurate_detail;
    }

    @Override protected void initViews()
    {
        toolBar.setTitle("任务详情").build();
        TaskAccurateDetailFragment fragment = findFragment(R.id.fragmentContainer);
        // A fragment already found in the container is reused with its own arguments; only when
        // none is found is one built from the intent.
        if (fragment == null)
        {
            // newInstance takes masterId before missionId, the reverse of start's parameter order,
            // so each extra is read here by its key.
            fragment = TaskAccurateDetailFragment
                    .newInstance(getIntent().getBooleanExtra("isDistribute",
                            false), getIntent().getStringExtra("masterId"),
                            getIntent().getStringExtra("missionId"), getIntent()
                                    .getIntExtra("status", 0));
        }
        addFragment(R.id.fragmentContainer, fragment);
        // Built after addFragment. A presenter is created on every initViews, including for a
        // reused fragment. The fragment's initViews loads detail only if a presenter is already
        // set by then.
        new AccurateDetailPresenterImpl(fragment);
    }


}
