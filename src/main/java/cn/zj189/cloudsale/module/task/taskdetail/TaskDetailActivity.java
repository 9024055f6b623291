/*
 * Hosts the task detail screen. start puts the mission id into the launching intent, and initViews
 * reuses or creates the fragment, adds it to the container and binds a new presenter to it.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.container;
    }

    public static void start(Context context, String masterId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        // The "missionId" key must match the key read back in initViews.
        intent.putExtra("missionId", masterId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("任务详情").build();
        TaskDetailFragment taskDetailFragment =
                (TaskDetailFragment) findFragment(R.id
                        .container);
        // A fragment already in the container is reused, so only a missing one is built from the
        // intent's mission id.
        if (taskDetailFragment == null) {
            taskDetailFragment = TaskDetailFragment.newInstance(getIntent().getStringExtra("missionId"));
        }
        addFragment(R.id
                .container, taskDetailFragment);
        // The presenter's constructor calls setPresenter on the fragment, so creating it is enough
        // to wire the two together.
        new TaskDetailPresenterImpl(taskDetailFragment);
    }
}
