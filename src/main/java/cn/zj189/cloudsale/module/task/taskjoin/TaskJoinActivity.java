/*
 * Hosts the joined-missions list. It reuses a fragment already in the container or creates one,
 * then binds a new presenter to it.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskJoinActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.container_join;
    }

    @Override
    protected void initViews() {
        TaskJoinFragment joinFragment = (TaskJoinFragment) findFragment(R.id
                .container_join);
        if(joinFragment == null){
            joinFragment = TaskJoinFragment.newInstance();
        }
        addFragment(R.id.container_join, joinFragment);
        // The presenter sets itself on the fragment in its constructor.
        new TaskJoinPresenterImpl(joinFragment);
    }
}
