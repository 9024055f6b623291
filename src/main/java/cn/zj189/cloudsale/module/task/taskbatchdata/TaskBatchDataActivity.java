/*
 * Hosts TaskBatchDataFragment for the batch id given in the launch intent and attaches a new
 * presenter to it.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class TaskBatchDataActivity extends BaseActivity{
    /**
     * The batch id travels as the batchId intent extra, and initViews reads it back.
     */
    public static void start(Context context, int batchId){
        context.startActivity(new Intent(context,TaskBatchDataActivity.class).putExtra("batchId",batchId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("批次数据").build();
        TaskBatchDataFragment fragment=findFragment(R.id.fl_content);
        // A fragment already in the container, for example after recreation, is reused; only a new
        // one needs the id, which defaults to -1 when the extra is absent.
        if(fragment==null) {
            fragment=TaskBatchDataFragment.newInstance(getIntent().getIntExtra("batchId",-1));
        }
        addFragment(R.id.fl_content,fragment);
        // The presenter wires itself into the fragment in its constructor, so the instance does
        // not need to be kept.
        new BatchDataPresenterImpl(fragment);
    }
}
