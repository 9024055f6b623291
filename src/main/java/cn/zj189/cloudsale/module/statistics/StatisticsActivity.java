/*
 * Hosts the statistics screen. It sets up the toolbar with a date-range menu, places the
 * statistics fragment and attaches a presenter to it. The menu opens a popup of five ranges, and
 * the row index becomes the fragment's date type. selectedIndex remembers the chosen row so that
 * picking it again changes nothing. It starts at 1, which matches the fragment's default date type
 * and the initial menu text.
 */
package cn.zj189.cloudsale.module.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {

    StatisticsFragment fragment;
    int selectedIndex = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, StatisticsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.statics_title)
                .setMenuTextWithFont("今日" + UIHelper.getString(R.string.icon_down), "fonts/iconfonts.ttf")
                .setMenuClickListener(new MenuClickListener(this))
                .show();
        TextView menuTextView = (TextView) toolBar.findViewById(R.id.common_tool_bar_menu_text);
        // The menu text view wraps its content and gets horizontal padding, so the range name and
        // the appended icon glyph fit.
        menuTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int px = getResources().getDimensionPixelSize(R.dimen.dimen_15);
        menuTextView.setPadding(px,0,px,0);
        // A fragment already in the container is reused, and one is created only when none is
        // found.
        fragment = findFragment(R.id.content_view);
        if(fragment == null){
            fragment = StatisticsFragment.newInstance();
        }
        addFragment(R.id.content_view,fragment);
        // the presenter registers itself with the fragment
        new StatisticsPresenterImpl(fragment);
    }

    /**
     * Builds a new popup on every call, anchored below the given view. The order of the list must
     * match the cases in getDateRange, because the row index is used as the date type.
     */
    void showDateMenu(View menuTextView){
        RecyclerView menuList = (RecyclerView) View.inflate(this,R.layout.menu_popup_window,null);
        menuList.setHasFixedSize(true);
        menuList.setLayoutManager(new LinearLayoutManager(this));
        List<String> dates = new ArrayList<>();
        dates.add("昨日");
        dates.add("今日");
        dates.add("本周");
        dates.add("本月");
        dates.add("总计");
        CommonAdapter<String> adapter = new MenuAdapter();
        adapter.setData(dates);
        menuList.setAdapter(adapter);

        PopupWindow popupWindow = new PopupWindow(menuList, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        menuList.setOnTouchListener(new PopupDismissListener(this,popupWindow));
        popupWindow.showAsDropDown(menuTextView);
        // The item listener gets the same list and popup, so it can read the chosen text and close
        // the menu.
        adapter.setOnItemClickListener(new MenuItemClickListener(this,dates,popupWindow));
    }



}
