/*
 * Customer manager with two tabs in a ViewPager, an order-customer tab and an intention-customer
 * tab, plus a bottom bar for select-all and for sending an SMS to the selected phones. In select
 * mode, taken from the intent, the bottom bar is hidden. Select-all and SMS always act on the
 * current tab, and per-tab flags record each tab's select-all state. Adding a customer starts the
 * modify screen for a result; a successful return reloads the intention tab and clears its
 * select-all state. Finishing clears shared page data before calling super.finish().
 */
package cn.zj189.cloudsale.module.customermanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.module.customermodify.CustomerModifyActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagerActivity extends BaseActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;
    private CheckBox allCheckBox;

    /**
     * Index 0 holds the order fragment and index 1 the intention fragment; onClick and
     * onActivityResult cast the entries by these positions.
     */
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * Select-all state for each tab, written by setAllSelected for the page that is showing at the
     * time.
     */
    boolean orderAllSelected;
    boolean intentionAllSelected;

    /**
     * The page index, captured at each select-all or SMS click.
     */
    private int currentPage;

    @Override
    public void finish() {
        CommonsUtils.clearPageAndData();
        super.finish();
    }

    @Override
    protected void initViews() {
        // The same flag goes to both fragments, where it makes their adapters read-only, with no
        // checkboxes or long-click.
        boolean isSelectMode = getIntent().getBooleanExtra("KEY_CUSTOMER_SELECT_MODE", false);
        findView(R.id.layout_bottom_bar).setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
        tabLayout = findView(R.id.sliding_tabs);
        viewPager = findView(R.id.view_pager);
        allCheckBox = findView(R.id.chk_select_all);

        OrderCustomerFragment orderFrag = OrderCustomerFragment.newInstance(isSelectMode);
        orderFrag.setOnAllSelectListener(new ActivityAllSelectListener(this));
        mFragments.add(orderFrag);

        IntentionCustomerFragment intentionFrag = IntentionCustomerFragment.newInstance(isSelectMode);
        intentionFrag.setOnAllSelectListener(new ActivityAllSelectListener2(this));
        mFragments.add(intentionFrag);

        tabLayout.setupWithViewPager(viewPager);
        // With only two pages and a limit of 2, both fragments stay created, so onClick can reach
        // either adapter.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CustomerPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        setOnClickListeners(this, new int[]{R.id.imb_back, R.id.txt_add_customer, R.id.send_sms, R.id.layout_select_all});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 matches the add-customer launch; only RESULT_OK reloads the intention
        // tab and clears its flag, and the checkbox is unchecked only while that tab is showing.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            ((IntentionCustomerFragment) mFragments.get(1)).reload();
            intentionAllSelected = false;
            if (viewPager.getCurrentItem() == 1) {
                allCheckBox.setChecked(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_manager;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;

            case R.id.txt_add_customer:
                startActivityForResult(new Intent(this, CustomerModifyActivity.class), 110);
                break;

            case R.id.layout_select_all: {
                // Toggles from the checkbox's current state: a checked box turns false and clears
                // the current tab's selection, while an unchecked box selects every customer
                // loaded in that tab.
                boolean checked = allCheckBox.isChecked();
                checked = !checked;
                setAllSelected(checked);
                currentPage = viewPager.getCurrentItem();
                if (currentPage == 0) {
                    OrderCustomerFragment frag = (OrderCustomerFragment) mFragments.get(0);
                    if (checked) {
                        frag.getAdapter().selectAll();
                    } else {
                        frag.getAdapter().clearSelection();
                    }
                } else {
                    IntentionCustomerFragment frag = (IntentionCustomerFragment) mFragments.get(1);
                    if (checked) {
                        frag.getAdapter().selectAll();
                    } else {
                        frag.getAdapter().clearSelection();
                    }
                }
            }
            break;

            case R.id.send_sms: {
                List<String> phones = new ArrayList<>();
                currentPage = viewPager.getCurrentItem();
                // Collects phones from the current tab's selection only.
                if (currentPage == 0) {
                    OrderCustomerFragment frag = (OrderCustomerFragment) mFragments.get(0);
                    phones.addAll(frag.getAdapter().getSelectedPhones());
                } else {
                    IntentionCustomerFragment frag = (IntentionCustomerFragment) mFragments.get(1);
                    phones.addAll(frag.getAdapter().getSelectedPhones());
                }
                sendSms(phones);
            }
            break;
        }
    }

    private void sendSms(List<String> phoneNumbers) {
        // An empty selection shows a toast and does not open any SMS app.
        if (phoneNumbers.size() == 0) {
            UIHelper.showToast("请选择客户");
            return;
        }
        // Joins the numbers with ';' and removes the trailing separator, so ["111", "222"] becomes
        // "111;222".
        StringBuilder phones = new StringBuilder();
        for (String phone : phoneNumbers) {
            phones.append(phone).append(";");
        }
        if (phones.length() > 0) {
            phones.deleteCharAt(phones.length() - 1);
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Uri.encode turns ';' into %3B; the smsto: URI is handed to whatever app handles
        // ACTION_SENDTO.
        intent.setData(Uri.parse("smsto:" + Uri.encode(phones.toString())));
        startActivity(intent);
    }

    /**
     * Records the state against the page showing now, not against the fragment that called; it is
     * used both by the select-all click and by the fragments' listeners.
     */
    void setAllSelected(boolean selected) {
        allCheckBox.setChecked(selected);
        if (viewPager.getCurrentItem() == 0) {
            orderAllSelected = selected;
        } else {
            intentionAllSelected = selected;
        }
    }
}
