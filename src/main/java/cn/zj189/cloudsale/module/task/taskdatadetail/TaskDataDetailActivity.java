/*
 * Hosts the task data screen: it puts a TaskDataDetailFragment in the container, built from the
 * batchId and isAdmin extras, and pairs it with a new presenter.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskDataDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {return R.layout.layout_fragment_container;}

    @Override protected void initViews() {
        toolBar.setTitle("任务数据").build();
        // A fragment already in the container is reused instead of creating a second one.
        TaskDataDetailFragment fragment = findFragment(R.id.fl_container);
        if (fragment == null){
            fragment = TaskDataDetailFragment.newInstance(getIntent().getStringExtra("batchId"),
                    getIntent().getBooleanExtra("isAdmin",false));
        }
        addFragment(R.id.fl_container, fragment);
        // The constructor calls setPresenter on the fragment, which is the only link from the
        // fragment to its presenter.
        new TaskDataDetailPresenterImpl(fragment);
    }

    /**
     * The two extras written here are the ones initViews reads back.
     */
    public static void start(Context context, String batchId, boolean isAdmin) {
        Intent starter = new Intent(context, TaskDataDetailActivity.class);
        starter.putExtra("batchId", batchId);
        starter.putExtra("isAdmin", isAdmin);
        context.startActivity(starter);
    }
}
