/*
 * Shows one customer's detail: a header with name, order count, phone, address, email, targets,
 * purpose count, intention and level above a list of work log remarks. The header is a separately
 * inflated view placed in a HeaderAndFooterWrapper around CustomerDetailAdapter so both scroll
 * together. The presenter fills it through showCustomer and showWorkLogs after each refresh, which
 * runs on every onResume; taps open the order list or the intention list or submit a remark, and a
 * long press on a remark leads to a delete prompt.
 */
package cn.zj189.cloudsale.module.customerdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.module.customerintention.CustomerIntentionListActivity;
import cn.zj189.cloudsale.module.customermodify.CustomerModifyActivity;
import cn.zj189.cloudsale.module.customerorder.CustomerOrderListActivity;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerDetailFragment extends BaseFragment implements CustomerDetailView {

    private TextView nameView;
    private TextView orderCountView;
    private TextView phoneView;
    private TextView addressView;
    private TextView emailView;
    private TextView targetView;
    private TextView purposeView, buyRatingView, levelView;

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private MaterialDialog loadingDialog;

    private EditText remarkInput;

    private HeaderAndFooterWrapper wrapper;
    /**
     * Package-visible so DeleteRemarkCallback can read the remark at a pressed position.
     */
    CustomerDetailAdapter adapter;
    private View headerView;

    /**
     * Set by the presenter's constructor through setPresenter; package-visible for
     * DeleteRemarkCallback.
     */
    CustomerDetailPresenter presenter;
    /**
     * Last bean passed to showCustomer; the order count tap opens the list only once it is set.
     */
    private CustomerDetailModel.CustomerBean customer;

    /**
     * Stores the id in the arguments under customer_id, where getCustomerId reads it back.
     */
    public static CustomerDetailFragment newInstance(String customerId) {
        CustomerDetailFragment fragment = new CustomerDetailFragment();

        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showWorkLogs(List<CustomerDetailModel.WorkLogListBean> workLogs) {
        adapter.setData(workLogs);
    }

    @Override
    public String getCustomerId() {
        return getArguments().getString("customer_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail;
    }

    @Override
    protected void initViews() {
        // Inflated without a parent, so layout params are set by hand before it becomes the list
        // header.
        headerView = View.inflate(activity, R.layout.customer_detail_header, null);
        ViewGroup.LayoutParams viewGroup = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
            .LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(viewGroup);
        // Must run after the inflation above, since it looks up the title views inside the header.
        setFontTypes();
        nameView = findChildView(headerView, R.id.name);
        orderCountView = findChildView(headerView, R.id.sum_order);
        phoneView = findChildView(headerView, R.id.phone);
        addressView = findChildView(headerView, R.id.address);
        emailView = findChildView(headerView, R.id.email);
        targetView = findChildView(headerView, R.id.target_id);

        purposeView = findChildView(headerView, R.id.purpose_id);
        buyRatingView = findChildView(headerView, R.id.buy_rating_id);
        levelView = findChildView(headerView, R.id.level_id);

        remarkInput = findView(R.id.remark);
        setOnClickListeners(this, R.id.remark_commit);
        // The order count and purpose rows in the header are clickable and route to onClick.
        for (int id : new int[] {R.id.sum_order_layout, R.id.purpose_layout}) {
            View linearLayout = headerView.findViewById(id);
            setOnClickListeners(this, linearLayout);
        }


        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CustomerDetailAdapter();
        // Long presses on remarks reach this listener through each row's
        // CustomerDetailLongClickListener.
        adapter.setOnItemLongClickListener(new RemarkLongClickListener(this));
        wrapper = new HeaderAndFooterWrapper(adapter);
        // The wrapper, not the adapter, is given to the RecyclerView so the header sits above the
        // logs.
        wrapper.addHeaderView(headerView);
        recyclerView.setAdapter(wrapper);

    }

    /**
     * Colours every title label in the header with the selected-tab colour and the
     * personal_customer font.
     */
    public void setFontTypes() {
        for (int id : new int[] {R.id.name_title, R.id.phone_title, R.id.contact_title, R.id.remark_title,
            R.id.address_title, R.id.email_title, R.id.sum_order_title, R.id.target_title, R.id.purpose_title,
            R.id.buy_rating_title, R.id.level_title}) {
            TextView textView = findChildView(headerView, id);
            textView.setTextColor(UIHelper.getColor(R.color.colorTabSelected));
            UIHelper.setFontType(textView, "fonts/personal_customer.ttf");
        }
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.sum_order_layout:
                // Uses the customer from the last showCustomer; the presenter's copy comes from
                // the same response, so getPhone has a customer whenever this branch opens the
                // list.
                if (customer != null && customer.getSumOrder() > 0) {
                    intent = new Intent(activity, CustomerOrderListActivity.class);
                    intent.putExtra("KEY_CUSTOMER_PHONE", presenter.getPhone());
                } else {
                    UIHelper.showToast("暂无关联订单");
                }
                break;
            case R.id.remark_commit:
                if (presenter != null) {
                    // addRemark2 rejects empty text with an error dialog; the input is cleared
                    // either way.
                    presenter.addRemark2(remarkInput.getText().toString());
                }
                remarkInput.setText("");
                break;
            case R.id.purpose_layout:
                intent = new Intent(activity, CustomerIntentionListActivity.class);
                // getPurposes returns an empty list when the stored purposes cannot be read.
                intent.putExtra("KEY_CUSTOMER_PHONE_IDS", presenter.getPurposes());
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Refreshing on every resume reloads the customer after returning from the modify or
            // list screens.
            presenter.refresh();
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在加载...");
        }
        loadingDialog.show();
    }

    @Override
    public void navigateToModify(CustomerDetailModel.CustomerBean customerBean) {
        Intent intent = new Intent(activity, CustomerModifyActivity.class);
        intent.putExtra("KEY_CUSTOMER_ID", getCustomerId());
        // The full bean travels as JSON alongside the id; request code 11 goes through the host
        // activity, so the result is delivered there.
        intent.putExtra("KEY_CUSTOMER_JSON", JSON.toJSONString(customerBean));

        activity.startActivityForResult(intent, 11);
    }

    @Override
    public void showCustomer(CustomerDetailModel.CustomerBean customer) {
        // Keeping the bean enables the order count tap and lets countPurposes write back a
        // normalized purpose.
        this.customer = customer;
        nameView.setText(customer.getName());
        orderCountView.setText(String.valueOf(customer.getSumOrder()));
        phoneView.setText(customer.getPhone());
        addressView.setText(customer.getAddress());
        emailView.setText(customer.getEmail());
        purposeView.setText(countPurposes(customer.getPurpose()));
        buyRatingView.setText(getIntentionText(customer.getBuyRating()));
        levelView.setText(getLevelText(customer.getLevel()));

        try {
            // Targets are a JSON array of objects whose names are joined with commas, e.g. two
            // entries named A and B give A,B once the trailing comma is removed.
            List<TargetModel.ResultBean> list = JSON.parseArray(customer.getTarget(), TargetModel.ResultBean.class);
            if (list.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (TargetModel.ResultBean bean : list) {
                    stringBuilder.append(bean.getName()).append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                targetView.setText(stringBuilder.toString());
            } else {
                targetView.setText("");
            }
        } catch (Exception e) {
            // A parse failure, or a null list whose size call throws, falls back to showing the
            // raw target string.
            LogUtils.e("Exception:%s", e);
            targetView.setText(customer.getTarget());
        }

        // The header lives inside the wrapper, so the wrapper is notified to redraw it.
        wrapper.notifyDataSetChanged();
    }

    /**
     * Counts the non-empty ids in the purpose string and adds the 个 suffix, e.g. ["3","","7"]
     * gives 2个; a null or empty list gives 0个.
     */
    private String countPurposes(String purpose) {
        List<String> list = new ArrayList<>();
        try {
            list = JSON.parseArray(purpose, String.class);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            // Text that is not a JSON array is treated as comma-separated, and the purpose is
            // rewritten as a JSON array on the same bean the presenter holds, so getPurposes can
            // parse it later.
            list = Arrays.asList(purpose.split(","));
            customer.setPurpose(JSON.toJSONString(list));
        }
        if (list == null || list.size() == 0) {
            return 0 + "个";
        }
        int count = 0;
        for (String id : list) {
            if (!TextUtils.isEmpty(id)) {
                count++;
            }
        }
        return count + "个";
    }
    /**
     * Maps ratings 0 to 3 onto the customer_intention array, e.g. 2 gives its third entry; any
     * other value shows 未设置意向等级.
     */
    private String getIntentionText(int buyRating) {
        String[] intentionText = UIHelper.getStringArray(R.array.customer_intention);
        if (buyRating < 0 || buyRating > 3) {
            return "未设置意向等级";
        } else {
            return intentionText[buyRating];
        }
    }

    /**
     * Same scheme for levels 0 to 4 over customer_level, with 未设置客户等级 outside that range.
     */
    private String getLevelText(int level) {
        String[] levelText = UIHelper.getStringArray(R.array.customer_level);
        if (level < 0 || level > 4) {
            return "未设置客户等级";
        } else {
            return levelText[level];
        }
    }

    @Override
    public void showError(String message) {
        new MaterialDialog.Builder(activity)
            .content(message)
            .cancelable(false)
            .positiveText(R.string.material_dialog_positive_text)
            .show();
    }

    @Override
    public void setPresenter(CustomerDetailPresenter presenter) {
        this.presenter = presenter;
    }
}
