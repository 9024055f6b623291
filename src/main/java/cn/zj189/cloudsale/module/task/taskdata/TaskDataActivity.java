/*
 * Hosts TaskDataFragment and a toolbar menu that opens a popup list of filter choices. initViews
 * reuses or creates the fragment and attaches a new TaskDataPresenterImpl. TaskDataMenuListener
 * builds the choices and calls showPopup. SortItemClickListener later reads this activity's
 * fragment and popup fields to run the search and close the window.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.List;

public class TaskDataActivity extends BaseActivity{
    /**
     * SortItemClickListener and SearchInputCallback read this field to call search and
     * getSortOrder.
     */
    TaskDataFragment fragment;
    PopupWindow popup;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_data;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle("任务数据").setMenuText("筛选").setMenuClickListener(new TaskDataMenuListener(this)).build();
        fragment=findFragment(R.id.fl_task_data);
        if(fragment==null) {
            fragment=TaskDataFragment.newInstance();
        }
        addFragment(R.id.fl_task_data,fragment);
        new TaskDataPresenterImpl(fragment);
    }


    /**
     * Each menu click builds a new popup and replaces the popup field, so the listener always
     * dismisses the latest one.
     */
    void showPopup(List<String> list) {
        RecyclerView rv = CommonsUtils.getDarkRecycler(this,new SortItemClickListener(this));
        // The cast relies on getDarkRecycler installing a CommonAdapter of strings; the choices
        // are loaded before the window is shown.
        CommonAdapter<String> adapter= (CommonAdapter<String>) rv.getAdapter();
        adapter.setData(list);
        // The popup shows the recycler. It is stored so SortItemClickListener can dismiss
        // it after a choice.
        popup = new PopupWindow(
                rv ,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        // A focusable, outside-touchable popup with a background drawable closes on a tap outside
        // it or on the back key.
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        // The popup hangs from the toolbar's menu text and is moved up by the sp_20 dimension.
        popup.showAsDropDown(toolBar.findViewById(R.id.common_tool_bar_menu_text), 0, -getDimen(R.dimen.sp_20));
    }
    public static void start(Context context){
        context.startActivity(new Intent(context,TaskDataActivity.class));
    }

}
