/*
 * Handles taps on the progress list footer by opening TaskAddActivity with the fragment itself
 * plus the mission and master ids from its arguments.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.view.View;

import cn.zj189.cloudsale.module.task.taskadd.TaskAddActivity;

class MissionAddClickListener implements View.OnClickListener
{
    final TaskAccurateDetailFragment fragment;

    MissionAddClickListener(TaskAccurateDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override public void onClick(View v)
    {
        TaskAddActivity.start(fragment, fragment.getMissionId(), fragment.getMasterId());
    }
}
