/*
 * Opens the data detail screen from the toolbar's second menu item, using the hosting TaskActivity
 * as the starting context and passing fixed arguments.
 */
package cn.zj189.cloudsale.module.task;

import android.view.View;

import cn.zj189.cloudsale.module.task.taskdatadetail.TaskDataDetailActivity;
import cn.zj189.cloudsale.view.CommonToolBar;

class TaskDataDetailListener implements CommonToolBar.Menu2ClickListener
{
    final TaskActivity activity;

    TaskDataDetailListener(TaskActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onClick2(View v)
    {
        TaskDataDetailActivity.start(activity, "", false);
    }
}
