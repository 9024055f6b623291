/*
 * Hosts the task list of one batch. start passes the batch title and id as intent extras, and
 * initViews shows that title with a 筛选 menu that forwards to the fragment. It then attaches a
 * TaskMineDataFragment built with the batch id and creates a TaskMineDataPresenter2 for it.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskMineDataActivity extends BaseActivity {

    TaskMineDataFragment fragment;


    public static void start(Context a, String title, String batchId) {
        Intent i = new Intent(a, TaskMineDataActivity.class);
        i.putExtra("title", title);
        i.putExtra("batchId", batchId);
        a.startActivity(i);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_mine_data;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(getIntent().getStringExtra("title")).setMenuText("筛选")
                .setMenuClickListener(new ToolBarMenuListener(this)).show();

        fragment = findFragment(R.id.container);
        // A fragment already in the container is reused, for example after the activity is
        // recreated; only when there is none is a new one built from the batch id extra.
        if (fragment == null) {
            fragment = TaskMineDataFragment.newInstance(getIntent().getStringExtra("batchId"));
        }

        addFragment(R.id.container, fragment);

        new TaskMineDataPresenter2(fragment);
    }
}
