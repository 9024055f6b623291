package cn.zj189.cloudsale.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Serves the activity's own fragment instances rather than creating new ones. The count is two or
 * three depending on the user's level.
 */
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

    @Override public Fragment getItem(int position)
    {
        // Always returns the same instance for a given position.
        return activity.mFragments.get(position);
    }
}
