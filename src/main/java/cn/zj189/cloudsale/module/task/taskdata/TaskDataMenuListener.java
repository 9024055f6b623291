/*
 * Opens the filter popup with two fixed choices; SortItemClickListener's position check depends on
 * their order.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

import java.util.ArrayList;
import java.util.List;

class TaskDataMenuListener implements CommonToolBar.MenuClickListener {

    final TaskDataActivity activity;

    TaskDataMenuListener(TaskDataActivity taskDataActivity) {
        this.activity=taskDataActivity;
    }

    @Override
    public void onMenuClick(View v) {
        List<String> list=new ArrayList<>();
        list.add("任务批次");
        list.add("按完成率从高到低排序");
        activity.showPopup(list);
    }
}
