/*
 * Feeds TaskActivity's mFragments list to the ViewPager through a state-saving fragment adapter.
 * The list is read live, so its size and order define the pages.
 */
package cn.zj189.cloudsale.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.zj189.cloudsale.module.task.taskbatch.TaskBatchFragment;
import cn.zj189.cloudsale.module.task.taskbatch.TaskBatchPresenterImpl;
import cn.zj189.cloudsale.module.task.taskjoin.TaskJoinFragment;
import cn.zj189.cloudsale.module.task.taskjoin.TaskJoinPresenterImpl;
import cn.zj189.cloudsale.module.task.taskmine.TaskMineFragment;
import cn.zj189.cloudsale.module.task.taskmine.TaskMinePresenterImpl;

class TaskPagerAdapter extends FragmentStatePagerAdapter
{
    final TaskActivity activity;

    TaskPagerAdapter(TaskActivity activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    @Override public int getCount()
    {
        return activity.mFragments.size();
    }

    /**
     * Returns the prebuilt instance instead of creating one. The base adapter asks only when it
     * holds no fragment for that position.
     */
    @Override public Fragment getItem(int position)
    {
        return activity.mFragments.get(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position)
    {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment != activity.mFragments.get(position))
        {
            // A fragment restored by the system is shown instead of the one from getItem, so it
            // gets its own presenter.
            if (fragment instanceof TaskBatchFragment)
                new TaskBatchPresenterImpl((TaskBatchFragment) fragment);
            else if (fragment instanceof TaskMineFragment)
                new TaskMinePresenterImpl((TaskMineFragment) fragment);
            else if (fragment instanceof TaskJoinFragment)
                new TaskJoinPresenterImpl((TaskJoinFragment) fragment);
            // Writing the shown fragment back into the list keeps index lookups pointing at the
            // visible page rather than at the unattached original. The toolbar filter listener's
            // casts depend on this.
            activity.mFragments.set(position, fragment);
        }
        return fragment;
    }
}
