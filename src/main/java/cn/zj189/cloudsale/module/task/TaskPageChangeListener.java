/*
 * Keeps the tab strip in step with swipes: each newly selected page index is forwarded to
 * TaskActivity.selectTab.
 */
package cn.zj189.cloudsale.module.task;

import android.support.v4.view.ViewPager;

class TaskPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    final TaskActivity activity;

    TaskPageChangeListener(TaskActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onPageSelected(int position)
    {
        activity.selectTab(position);
    }
}
