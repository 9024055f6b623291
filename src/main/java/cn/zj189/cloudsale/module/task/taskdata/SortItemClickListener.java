/*
 * Handles a choice from the filter popup: position 1 re-sorts, and every other position opens an
 * input dialog for a batch name; in both cases the popup then closes.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.CommonAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

class SortItemClickListener implements CommonAdapter.OnItemClickListener {
    final TaskDataActivity activity;

    SortItemClickListener(TaskDataActivity taskDataActivity) {
        this.activity=taskDataActivity;
    }
    @Override
    public void onItemClick(View view, int position) {
        // second entry sorts by completion rate, the first opens the batch name search
        if(position==1){
            // The current batch name is kept, so the new order applies within the last search; the
            // fragment stores this order only once the load succeeds.
            activity.fragment.search(activity.fragment.getBatchName(),"-tar");
        }else {
            new MaterialDialog.Builder(activity)
                    .title("批次搜索")
                    .titleColorRes(R.color.colorPrimary)
                    .input("请输入批次名称", "", true, new SearchInputCallback(this))
                    .show();
        }
        // The popup is dismissed only while it is still showing, because an outside touch may
        // already have closed it.
        if(activity.popup.isShowing()){
            activity.popup.dismiss();
        }
    }

}
