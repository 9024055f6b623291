/*
 * Edit form for one customer, acting as the view of a CustomerModifyPresenter. On start it reads a
 * customer id and optional JSON from the launch extras: no id means a new customer, an id with
 * JSON is displayed at once, and an id alone makes the presenter load it. Row clicks open input or
 * choice dialogs whose callback classes pass the value to the presenter, which answers through the
 * show methods. The save button asks the presenter to save, and success returns RESULT_OK to the
 * caller. setPresenter must run before initViews, which uses the presenter.
 */
package cn.zj189.cloudsale.module.customermodify;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.module.customermanager.CustomerManagerActivity;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class CustomerModifyFragment extends BaseFragment implements CustomerModifyView {

    /**
     * Set only through setPresenter; the dialog callback classes in this package read it directly.
     */
    CustomerModifyPresenter presenter;

    /**
     * Built on the first showLoading and reused on later calls.
     */
    private MaterialDialog loadingDialog;
    /**
     * Null or empty means a new customer; onClick uses this to decide whether the phone may be
     * edited.
     */
    private String customerId;
    private String customerJson;

    public static CustomerModifyFragment newInstance() {
        return new CustomerModifyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_modify;
    }

    @Override
    protected void initViews() {
        customerId = getStringExtra("KEY_CUSTOMER_ID");
        customerJson = getStringExtra("KEY_CUSTOMER_JSON");
        if (!TextUtils.isEmpty(customerId)) {
            if (TextUtils.isEmpty(customerJson)) {
                presenter.loadData();
            } else {
                // The JSON is parsed straight into a CustomerBean, so no load request is needed.
                presenter.displayCustomer(JSON.parseObject(customerJson, CustomerDetailModel.CustomerBean.class));
            }
        }
        // The customer code row is hidden in every case, even though showCustomerCode can fill its
        // label.
        UIHelper.hide(rootView, R.id.layout_customer_code);
        // Only the views listed here send clicks to onClick; a view left out never reaches it.
        setOnClickListeners(this, new int[]{R.id.btn_location, R.id.container_contact_phone, R.id.container_address,
                R.id.container_email, R.id.fab_save, R.id.container_remark, R.id.container_buy_rating,
                R.id.container_level});
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(activity);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showError(String message) {
        new MaterialDialog.Builder(activity)
                .title(R.string.error)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public void returnToCustomerList() {
        // The intent is given to setResult as result data and is not started itself.
        Intent goBack = new Intent(activity, CustomerManagerActivity.class);
        activity.setResult(Activity.RESULT_OK, goBack);
        finishActivity();
    }

    @Override
    public void setPresenter(CustomerModifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAddress(String address) {
        UIHelper.setText(rootView, R.id.label_contact_address, address);
    }

    @Override
    public void showContactPhone(String phone) {
        UIHelper.setText(rootView, R.id.label_contact_phone, phone);
    }

    @Override
    public void showName(String name) {
        UIHelper.setText(rootView, R.id.label_contact_name, name);
    }

    @Override
    public void showEmail(String email) {
        UIHelper.setText(rootView, R.id.label_contact_email, email);
    }

    @Override
    public void showRemark(String remark) {
        UIHelper.setText(rootView, R.id.label_customer_remark, remark);
    }

    @Override
    public void showLevel(String level) {
        UIHelper.setText(rootView, R.id.label_customer_level, level);
    }

    @Override
    public void showBuyRating(String buyRating){
        UIHelper.setText(rootView, R.id.label_buy_rating, buyRating);
    }

    @Override
    public void showCustomerCode(String customerCode) {
        UIHelper.setText(rootView, R.id.label_customer_code, customerCode);
    }

    private void showInputDialog(String title, final String hint, final int targetId, MaterialDialog.InputCallback inputCallback) {
        // The dialog opens pre-filled with the text the target label shows now, so editing starts
        // from the displayed value.
        String value = UIHelper.getStringForView(rootView, targetId);
        new MaterialDialog.Builder(activity)
                .title(title)
                .input(hint, value, inputCallback)
                .show();
    }

    private void showPhoneDialog() {
        showInputDialog("联系电话修改", "请输入客户的联系电话", R.id.label_contact_phone, new PhoneInputCallback(this));
    }

    private void showNameDialog() {
        showInputDialog("名称修改", "请输入客户名称", R.id.label_contact_name, new NameInputCallback(this));
    }

    private void showAddressDialog() {
        showInputDialog("地址修改", "请输入联系地址", R.id.label_contact_address, new AddressInputCallback(this));
    }

    private void showEmailDialog() {
        showInputDialog("电子邮箱修改", "请输入电子邮箱", R.id.label_contact_email, new EmailInputCallback(this));
    }

    private void showBuyRatingDialog() {
        List<String> buyRates = new ArrayList<>();
        // The loop stops one short of the enum length, so the last CustomerBuyRating is never
        // offered; with four values, rows 0 to 2 are listed and the chosen row equals that value's
        // position.
        for (int i = 0; i < CustomerParams.CustomerBuyRating.values().length - 1; i++) {
            buyRates.add(CustomerParams.CustomerBuyRating.values()[i].getDesc());
        }
        new MaterialDialog.Builder(activity)
                .title("选择意向等级")
                .items(buyRates)
                .itemsCallbackSingleChoice(0, new BuyRatingSelectCallback(this))
                .show();
    }

    private void showLevelDialog() {
        List<String> levels = new ArrayList<>();
        // Same rule as the buy-rating list: every CustomerLevel value except the last, with row 0
        // preselected.
        for (int i = 0; i < CustomerParams.CustomerLevel.values().length - 1; i++) {
            levels.add(CustomerParams.CustomerLevel.values()[i].getDesc());
        }
        new MaterialDialog.Builder(activity)
                .title("选择客户等级")
                .items(levels)
                .itemsCallbackSingleChoice(0, new LevelSelectCallback(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container_level:
                showLevelDialog();
                break;
            case R.id.container_buy_rating:
                showBuyRatingDialog();
                break;
            // The btn_location button opens the name dialog.
            case R.id.btn_location:
                showNameDialog();
                break;
            case R.id.container_contact_phone:
                // The phone can be entered only for a new customer; with an id set, an error
                // dialog explains that it cannot be changed.
                if (TextUtils.isEmpty(customerId)) {
                    showPhoneDialog();
                } else {
                    showError("已创建的客户不能修改联系电话，您可以点击右上角的“另存为”按钮进行修改。");
                }
                break;
            case R.id.container_address:
                showAddressDialog();
                break;
            case R.id.container_email:
                showEmailDialog();
                break;
            case R.id.fab_save:
                presenter.saveCustomer();
                break;
            case R.id.container_remark:
                // Launches the product picker from this fragment and passes the presenter's
                // current selected product ids.
                ProductPickerActivity.startFromFragment(this, 0, presenter.getSelectedProductIds(), -1, "");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // destroy runs on every pause, not only when leaving; the null check covers a pause before
        // setPresenter.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void showTagDialog(List<TargetModel.ResultBean> tags) {
        // Names are added in tag order, so each dialog index is also an index into tags for
        // TagSelectionCallback.
        List<String> tagList = new ArrayList<>();
        for(TargetModel.ResultBean tag: tags) {
            tagList.add(tag.getName());
        }
        // Nothing is preselected, and the negative button opens tag management instead of
        // cancelling.
        new MaterialDialog.Builder(activity)
                .title("选择标签")
                .items(tagList)
                .itemsCallbackMultiChoice(null, new TagSelectionCallback(this, tags))
                .positiveText(R.string.ok)
                .negativeText("添加或删除")
                .onNegative(new OnTargetManageClick(this))
                .show();
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public void onCustomerSaved() {
        // Saving ends the same way as creating: RESULT_OK, then the activity finishes.
        returnToCustomerList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 21 is handled; on RESULT_OK the JSON under selected_id_json goes
            // to the presenter unchanged, so data must not be null then.
            case 21:
                if (resultCode == Activity.RESULT_OK) {
                    String selectedCustomerIds = data.getStringExtra("selected_id_json");
                    presenter.selectProducts(selectedCustomerIds);
                }
                break;
        }
    }
}
