/*
 * Hosts the task management screen: a ViewPager of up to three fragments (batch, mine, join) sits
 * under a row of tab TextViews, with a toolbar that has a filter menu and a data menu. initViews
 * builds each fragment, hands it to its presenter's constructor and stores it in mFragments.
 * TaskPagerAdapter, TaskToolBarMenuListener and TaskPageChangeListener all read that list by
 * index. Tab clicks and page swipes both go through selectTab, which keeps tab selection, menu
 * text and pager position in step. The join page exists only for users who are not level second.
 */
package cn.zj189.cloudsale.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.task.taskbatch.TaskBatchFragment;
import cn.zj189.cloudsale.module.task.taskbatch.TaskBatchPresenterImpl;
import cn.zj189.cloudsale.module.task.taskjoin.TaskJoinFragment;
import cn.zj189.cloudsale.module.task.taskjoin.TaskJoinPresenterImpl;
import cn.zj189.cloudsale.module.task.taskmine.TaskMineFragment;
import cn.zj189.cloudsale.module.task.taskmine.TaskMinePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity
{
    /**
     * Page order is fixed: index 0 is batch, 1 is mine, 2 is join. The adapter may swap in
     * restored instances but keeps each at its index.
     */
    List<Fragment> mFragments = new ArrayList<>();

    ViewPager pager;
    @Override protected int getLayoutId()
    {
        return R.layout.task_layout;
    }

    @Override protected void initViews()
    {
        toolBar.setTitle(R.string.task_manage_title).setMenuText("筛选").setMenu2Text("数据")
                .setMenuClickListener(new TaskToolBarMenuListener(this)).setMenu2ClickListener(
                new TaskDataDetailListener(this)).build();
        // Batch starts selected, matching the pager's initial page 0.
        getBatchTab().setSelected(true);
        TaskBatchFragment batchFragment = TaskBatchFragment.newInstance();
        new TaskBatchPresenterImpl(batchFragment);
        mFragments.add(batchFragment);

        TaskMineFragment mineFragment = TaskMineFragment.newInstance();
        new TaskMinePresenterImpl(mineFragment);
        mFragments.add(mineFragment);
        // Level-second users get only two pages, so the mine tab takes the right-end background
        // because it is the last tab.
        if (!SKApplication.getInstance().getUserInfo().isLevelSecond())
        {
            TaskJoinFragment taskJoinFragment = TaskJoinFragment.newInstance();
            new TaskJoinPresenterImpl(taskJoinFragment);
            mFragments.add(taskJoinFragment);
            getMineTab().setBackgroundResource(R.drawable.task_tab_middle);
            getJoinTab().setVisibility(View.VISIBLE);
            getJoinTab().setBackgroundResource(R.drawable.task_tab_right);
        }
        else
        {
            getJoinTab().setVisibility(View.GONE);
            getMineTab().setBackgroundResource(R.drawable.task_tab_right);
        }

        pager = findView(R.id.pager);
        TaskPagerAdapter adapter = new TaskPagerAdapter(this,
                getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new TaskPageChangeListener(this));
        // A limit equal to the page count keeps every page alive, so the state-saving adapter
        // never tears down and rebuilds off-screen fragments.
        pager.setOffscreenPageLimit(mFragments.size());
        setOnClickListeners(this, R.id.batchTab, R.id.mineTab, R.id.joinTab);
    }

    private TextView getBatchTab()
    {
        return findView(R.id.batchTab);
    }

    private TextView getMineTab()
    {
        return findView(R.id.mineTab);
    }

    private TextView getJoinTab()
    {
        return findView(R.id.joinTab);
    }

    @Override public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.batchTab:
            // The isSelected guard skips reselection when the tapped tab already shows its page.
            if (!getBatchTab().isSelected())
                selectTab(0);
            break;
        case R.id.mineTab:
            if (!getMineTab().isSelected())
                selectTab(1);
            break;
        case R.id.joinTab:
            if (!getJoinTab().isSelected())
                selectTab(2);
            break;
        }
    }

    /**
     * Called from tab clicks and from onPageSelected. A tab click therefore runs it twice, because
     * setCurrentItem to a new page fires onPageSelected. This is harmless, since the second run
     * sets the same state again.
     */
    final void selectTab(int index)
    {
        // The "mine" tab has no filter menu
        if (index == 1)
            toolBar.setMenuText("");
        else
            toolBar.setMenuText("筛选");
        // Exactly one tab ends up selected. For level-second users index 2 never arrives, so the
        // hidden join tab stays unselected.
        getBatchTab().setSelected(index == 0);
        getMineTab().setSelected(index == 1);
        getJoinTab().setSelected(index == 2);
        pager.setCurrentItem(index);
    }
}
