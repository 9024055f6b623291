/*
 * Hosts the order list screen: a toolbar with a search action, a type filter that opens a choice
 * dialog, and a row of status tabs above one list fragment. The filter, tab and search listeners
 * write the chosen type, status or keyword into this activity's fields and into the fragment, then
 * call the fragment's refresh. initViews builds the tabs from the tab enum and reuses a fragment
 * already found in the container. It then creates a presenter around that fragment.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class OrderManageActivity extends BaseActivity {

    private TabLayout tabLayout;
    private OrderManagerTab[] tabs;

    TextView filterTypeView;
    Integer orderType;
    int orderStatus;
    /**
     * Set when a search is submitted from the keyboard. Closing the search bar clears the keyword
     * and reloads only when this flag is true.
     */
    boolean searchPending;

    OrderManageFragment fragment;

    private void showOrderTypeDialog() {
        new MaterialDialog.Builder(this).title("选择订单类型")
                .items(R.array.order_manage_filter_type_item)
                .itemsCallback(new OrderTypeDialogListener(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_order_manage_filter_type:
                showOrderTypeDialog();
                break;
        }
    }

    final void showSearchBar() {
        // Inflated with rootLayout as parent for its layout params but not attached. It is then
        // inserted at index 0 while the toolbar is hidden.
        View searchArea = getLayoutInflater().inflate(R.layout.layout_common_search_bar, rootLayout, false);
        toolBar.setVisibility(View.GONE);
        rootLayout.addView(searchArea, 0);
        TextView closeBtn = (TextView) searchArea.findViewById(R.id.id_close_iv);
        EditText searchInput = (EditText) searchArea.findViewById(R.id.id_search_input);

        UIHelper.openSoftInput(getApplicationContext(), searchInput);

        // The close listener removes this same searchArea instance, so it must be the view added
        // above.
        closeBtn.setOnClickListener(new SearchCloseListener(this, searchInput, searchArea));

        searchInput.setOnKeyListener(new SearchKeyListener(this, searchInput));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void initViews() {
        toolBar.setBackgroundRes(R.color.green_yj)
                .setTitle(R.string.order_management)
                .setMenuIcon(R.drawable.ic_search)
                .setMenuClickListener(new ToolbarMenuListener(this))
                .setMenuVisibility(0).build();


        filterTypeView = findView(R.id.id_order_manage_filter_type);
        setOnClickListeners(this, new View[]{filterTypeView});
        tabLayout = findView(R.id.id_order_manage_tabs);

        // Tabs are added in enum order, so a tab's position equals its enum index.
        // TabSelectedListener relies on this when it maps positions to statuses.
        tabs = OrderManagerTab.values();

        for (OrderManagerTab tab : tabs) {
            TabLayout.Tab t = tabLayout.newTab();

            View customTab = View.inflate(this, R.layout.layout_tab_item, null);
            TextView tabIcon = findChildView(customTab, R.id.id_tab_icon);
            UIHelper.setFontType(tabIcon, "fonts/order_manage.ttf");
            tabIcon.setText(tab.getResIcon());

            ((TextView) findChildView(customTab, R.id.id_tab_title)).setText(tab.getResName());

            t.setCustomView(customTab);

            tabLayout.addTab(t);
        }

        // Registered after the tabs are added, so selecting a tab while building them does not
        // trigger a refresh. The fragment starts with its own ALL status.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        // A fragment already present in the container is reused instead of a second one being
        // created.
        fragment = findFragment(R.id.id_order_manager_fl);

        if (fragment == null) {
            fragment = OrderManageFragment.newInstance();
        }

        addFragment(R.id.id_order_manager_fl, fragment);

        // The new presenter is not kept by the activity. The fragment holds it through
        // setPresenter.
        new OrderListPresenter(fragment);
    }
}
