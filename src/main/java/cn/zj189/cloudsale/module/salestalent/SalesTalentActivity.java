/*
 * Ranking screen that builds one tab per entry of the tab-title string array, each with a custom
 * title view, and hosts one ranking fragment in the container. Title text size marks the selected
 * tab. The first tab starts with the selected size, and SalesTalentTabListener updates the sizes
 * on later changes, reading the fragment and tabViews fields. The presenter created last attaches
 * itself to the fragment through its constructor.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.R;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SalesTalentActivity extends BaseActivity {

    SalesTalentPageFragment fragment;

    // 排行类型标题
    private String[] tabTitles;
    private TabLayout tabLayout;
    /**
     * Title views in tab order; the listener indexes this list by tab position, so it must have
     * one entry per tab.
     */
    List<TextView> tabViews;

    // 加载布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_talent;
    }

    @Override
    protected void initViews() {
        toolBar.setTitle(R.string.sales_talent_title).build();

        tabLayout = findView(R.id.sales_talent_tabs);
        tabTitles = getResources().getStringArray(R.array.sales_talent_tabs);
        int size = tabTitles.length;
        tabViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final TabLayout.Tab tab = tabLayout.newTab();
            View tabView = View.inflate(this, R.layout.item_sales_talent_tab, null);
            TextView title = findChildView(tabView, R.id.sales_talent_tab_title);
            title.setText(tabTitles[i]);
            // 第一项默认选中，使用选中字号
            if (i == 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tab_text_selected));
            }
            tabViews.add(title);
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new SalesTalentTabListener(this));
        tabLayout.getTabAt(0).select();

        fragment = findFragment(R.id.sales_talent_container);
        if (fragment == null) {
            fragment = SalesTalentPageFragment.newInstance();
        }
        addFragment(R.id.sales_talent_container, fragment);

        // The instance is not kept here; the fragment holds it because the constructor calls
        // setPresenter.
        new SalesTalentPresenterImpl(fragment);
    }

}
