/*
 * Routes the toolbar's filter menu to the fragment on the current pager page. It casts by index,
 * relying on the order in which TaskActivity builds mFragments.
 */
package cn.zj189.cloudsale.module.task;

import android.view.View;

import cn.zj189.cloudsale.module.task.taskbatch.TaskBatchFragment;
import cn.zj189.cloudsale.module.task.taskjoin.TaskJoinFragment;
import cn.zj189.cloudsale.module.task.taskmine.TaskMineFragment;
import cn.zj189.cloudsale.view.CommonToolBar;

class TaskToolBarMenuListener implements CommonToolBar.MenuClickListener
{
    final TaskActivity activity;

    TaskToolBarMenuListener(TaskActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onMenuClick(View v)
    {
        // Case 2 occurs only when the join page was added; a level-second user's pager has
        // positions 0 and 1 only. Any other position matches no case and does nothing.
        switch (activity.pager.getCurrentItem())
        {
        case 0:
            TaskBatchFragment batchFragment = (TaskBatchFragment) activity.mFragments
                    .get(0);
            batchFragment.showTypeFilter();
            break;
        case 1:
            TaskMineFragment mineFragment = (TaskMineFragment) activity.mFragments
                    .get(1);
            mineFragment.onFilterClick();
            break;
        case 2:
            TaskJoinFragment joinFragment = (TaskJoinFragment) activity.mFragments
                    .get(2);
            joinFragment.onFilterClick();
            break;
        }
    }
}
