/*
 * Shows one order's details to an admin and lets them edit receipt, invoice, identity and bank
 * data and move the order through review. The fragment is the passive view: the presenter set
 * through setPresenter loads the order and calls back into setOrderDetail, setPhotos, setProducts,
 * the text view getters and the show and hide button methods. User actions come in through onClick
 * and the helper callbacks in this package, which call presenter methods. Edit screens return
 * through onActivityResult, keyed by request code, and the returned values are handed to the
 * presenter. The order number is kept in the fragment arguments so it survives recreation.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.module.confirmpayment.ConfirmPaymentActivity;
import cn.zj189.cloudsale.module.invoice.InvoiceType;
import cn.zj189.cloudsale.module.orderdetail.OrderDetailProductListAdapter;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdminOrderDetailFragment extends BaseFragment implements AdminOrderDetailView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    /**
     * Set by setPresenter and may still be null when initViews or onRefresh runs, which is why
     * those loadDetail calls are guarded.
     */
    AdminOrderDetailPresenter presenter;
    /**
     * Number taken from the first contact staff in showContact and dialled by callPhone.
     */
    private String phone;
    /**
     * Package-private so the click listeners and ActionListCallback can read the loaded photos.
     */
    PhotoAdapter photoAdapter;
    OrderDetailProductListAdapter productAdapter;
    /**
     * Last detail passed to setOrderDetail; it is null until then, and ActionListCallback reads
     * its extra info for the identity edit.
     */
    OrderDetailModel.ResultBean orderDetail;

    /**
     * Keeps the order number in the arguments Bundle, which getOrderSn reads back.
     */
    public static AdminOrderDetailFragment newInstance(String orderSn) {

        AdminOrderDetailFragment fragment = new AdminOrderDetailFragment();

        Bundle args = new Bundle();
        args.putString("ORDER_SN", orderSn);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_admin_order_detail;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_refresh_widget);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        initProductList();
        initPhotoList();

        TaskManager.getInstance().close(ConfirmPaymentActivity.class);

        // Every listed button is routed to onClick below; the visibility of five of them is set
        // later through the show and hide methods.
        setOnClickListeners(this, R.id.btn_close,
                R.id.btn_submit_for_review,
                R.id.btn_modify,
                R.id.btn_audit_success,
                R.id.btn_audit_fail,
                R.id.btn_confirm,
                R.id.btn_call);

        if (this.presenter != null) {
            this.presenter.loadDetail();
        }
    }

    public void initPhotoList() {
        RecyclerView list = findView(R.id.rv_photos);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter();
        list.setAdapter(photoAdapter);
        // Clicks open the large image viewer at the tapped position.
        photoAdapter.setOnItemClickListener(new PhotoClickListener(this));
    }

    public void initProductList() {
        RecyclerView list = findView(R.id.rv_products);
        list.setLayoutManager(new LinearLayoutManager(activity));
        productAdapter = new OrderDetailProductListAdapter();
        // A click asks the presenter for a product code only when the product has no bar code.
        productAdapter.setOnItemClickListener(new ProductClickListener(this));
        list.setAdapter(productAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                presenter.close();
                break;
            // Unlike btn_submit_for_review, these buttons call submitForReview at once, with no
            // confirmation dialog: it offers a call to the source company's contact.
            case R.id.btn_call:
            case R.id.btn_confirm:
                presenter.submitForReview();
                break;
            case R.id.btn_modify:
                // Items keep a fixed order because ActionListCallback switches on the position.
                // The receipt and invoice items always come first, and the three identity and bank
                // items are appended only when the presenter allows identity edits.
                List<String> actions = new ArrayList<>(Arrays.asList("修改收货人信息", "修改发票信息"));

                if(presenter.canEditIdentity()){
                    actions.addAll(Arrays.asList("修改全部身份证照片",
                            "修改身份证资料", "修改银行卡资料"));
                }

                new MaterialDialog.Builder(activity)
                        .items(actions)
                        .itemsCallback(new ActionListCallback(this))
                        .show();
                break;
            case R.id.btn_submit_for_review:
                // The status change happens only on the positive button, through
                // WaitCheckCallback, which sets WAIT_CHECK.
                new MaterialDialog.Builder(activity)
                        .title("提交审核")
                        .content("提交审核前，请确认资料无误。")
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new WaitCheckCallback(this))
                        .show();
                break;
            case R.id.btn_audit_fail:
                // Only the positive button acts; FailCallback then sets the flow status to FAIL.
                new MaterialDialog.Builder(activity)
                        .title("审核结果")
                        .content("确认将该订单设置为审核失败？")
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new FailCallback(this))
                        .show();
                break;
            case R.id.btn_audit_success:
                // The positive button hands over to AuditPassCallback; cancelling does nothing
                // here.
                new MaterialDialog.Builder(activity)
                        .title("审核结果")
                        .content("确认该订单的所有信息符合要求，并将其设置为审核通过？")
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new AuditPassCallback(this))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (this.presenter != null) {
            this.presenter.loadDetail();
        }
    }

    /**
     * Dials the number saved by showContact directly with ACTION_CALL, which needs the CALL_PHONE
     * permission; onRequestPermissionsResult also calls this once request 1 is granted.
     */
    final void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled edit screens are ignored, so the presenter is only told about confirmed
        // changes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                // Falls back to the ordinal of InvoiceType.None when the screen sends no type.
                int type = data.getIntExtra("KEY_INVOICE_TYPE", InvoiceType.None.ordinal());
                String title = data.getStringExtra("KEY_INVOICE_TITLE");

                presenter.saveInvoice(type, title);
            } else if (requestCode == 1013) {

                String idFront = data.getStringExtra("KEY_REGISTER_PHOTO_FRONT");
                String idReverse = data.getStringExtra("KEY_REGISTER_PHOTO_REVERSE");
                String idHand = data.getStringExtra("KEY_REGISTER_PHOTO_HAND");
                String name = data.getStringExtra("KEY_REGISTER_NAME");
                String idCard = data.getStringExtra("KEY_REGISTER_ID_CARD");

                // Request 1013 serves both the photo edit and the identity details edit. If none
                // of the three photo paths came back, the result is taken as a name and ID card
                // change. Otherwise all three paths, some possibly empty, are uploaded.
                if (TextUtils.isEmpty(idFront) && TextUtils.isEmpty(idReverse) && TextUtils.isEmpty(idHand)) {
                    presenter.submitIdentity(name, idCard);
                } else {
                    presenter.uploadRegisterPhotos(idFront, idReverse, idHand);
                }
            } else if (requestCode == 11) {
                String name = data.getStringExtra("KEY_RECEIPT_NAME");
                String phone = data.getStringExtra("KEY_RECEIPT_PHONE");
                String province = data.getStringExtra("KEY_RECEIPT_PROVINCE");
                String address = data.getStringExtra("KEY_RECEIPT_ADDRESS");
                // Province and address are joined with no separator; for example "Zhejiang" and
                // "No. 1 Road" give "ZhejiangNo. 1 Road".
                presenter.updateReceipt(name, phone, province + address);
            }else if(requestCode == 10) {
                // The bank card screen returns its result under the extra name token1, which is
                // stored on the presenter.
                String token = data.getStringExtra("token1");
                presenter.setToken(token);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is treated as the call permission, since a grant leads to callPhone. Only the
        // first result is checked, and an empty array, as after an interrupted request, counts as
        // denied.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                // Permission Denied
                UIHelper.showToast("请前往设置中心授权！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter may never have been set.
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void setPresenter(AdminOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setOrderDetail(OrderDetailModel.ResultBean detail) {
        this.orderDetail = detail;
    }

    @Override
    public void showMessage(String message) {
        new MaterialDialog.Builder(activity)
                .title(R.string.message)
                .content(message)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void showContact(ContactModel contact) {
        // Only the first staff entry is used. A null or empty list, or a blank first phone, shows
        // a toast and keeps the previous phone value.
        List<ContactModel.StaffsBean> staffs = contact.getStaffs();

        if (staffs == null || staffs.size() == 0 || TextUtils.isEmpty(staffs.get(0).getPhone())) {
            UIHelper.showToast("该提供商未提供联系电话");
            return;
        }

        this.phone = staffs.get(0).getPhone();

        // The dialog cannot be dismissed by back or an outside tap, so the user must choose cancel
        // or call; call runs CallPhoneCallback.
        new MaterialDialog.Builder(activity)
                .content(phone)
                .negativeText("取消")
                .positiveText("呼叫")
                .onPositive(new CallPhoneCallback(this))
                .cancelable(false)
                .show();
    }

    @Override
    public void showLoading() {
        // The same spinner serves both a user's pull to refresh and loads the presenter starts.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setPhotos(List<AdminOrderPhotoModel> photos) {
        photoAdapter.setData(photos);
    }

    @Override
    public void setProducts(List<OrderDetailModel.ResultBean.ProductsBean> products) {
        productAdapter.setData(products);
    }

    @Override
    public String getOrderSn() {
        // Reads the value stored by newInstance.
        return getArguments().getString("ORDER_SN");
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    /**
     * Each getter looks the view up again on every call rather than caching it.
     */
    @Override
    public TextView getOrderNoView() {
        return findView(R.id.tv_orderNO);
    }

    @Override
    public TextView getOrderTypeView() {
        return findView(R.id.tv_order_type);
    }

    @Override
    public TextView getBuyerView() {
        return findView(R.id.tv_buyer);
    }

    @Override
    public TextView getCompanyView() {
        return findView(R.id.tv_company);
    }

    @Override
    public TextView getContactView() {
        return findView(R.id.tv_contact);
    }

    @Override
    public TextView getStatusView() {
        return findView(R.id.tv_status);
    }

    @Override
    public TextView getReceiptNameView() {
        return findView(R.id.tv_receipt_name);
    }

    @Override
    public TextView getReceiptPhoneView() {
        return findView(R.id.tv_receipt_phone);
    }

    @Override
    public TextView getReceiptAddressView() {
        return findView(R.id.tv_receipt_address);
    }

    @Override
    public TextView getInvoiceTitleView() {
        return findView(R.id.tv_invoice_title);
    }

    @Override
    public TextView getInvoiceTypeView() {
        return findView(R.id.tv_invoice_type);
    }

    @Override
    public TextView getInvoiceHeaderView() {
        return findView(R.id.tv_invoice_header);
    }

    @Override
    public TextView getRemarkView() {
        return findView(R.id.tv_remark);
    }

    @Override
    public TextView getPaymentView() {
        return findView(R.id.tv_payment);
    }

    @Override
    public TextView getShippingView() {
        return findView(R.id.tv_shipping);
    }

    @Override
    public TextView getDeliveryView() {
        return findView(R.id.tv_delivery);
    }

    @Override
    public TextView getPriceView() {
        return findView(R.id.tv_price);
    }

    @Override
    public TextView getAmountView() {
        return findView(R.id.tv_amount);
    }

    @Override
    public TextView getTotalView() {
        return findView(R.id.tv_total);
    }

    @Override
    public TextView getCreateTimeView() {
        return findView(R.id.tv_create_time);
    }

    @Override
    public void showModifyButton() {
        // Each show and hide pair only toggles one button's visibility through UIHelper on the
        // root view; nothing here checks the order state.
        UIHelper.show(rootView, R.id.btn_modify);
    }

    @Override
    public void showFailButton() {
        UIHelper.show(rootView, R.id.btn_audit_fail);
    }

    @Override
    public void showApproveButton() {
        UIHelper.show(rootView, R.id.btn_audit_success);
    }

    @Override
    public void showSubmitButton() {
        UIHelper.show(rootView, R.id.btn_submit_for_review);
    }

    @Override
    public void showCallButton() {
        UIHelper.show(rootView, R.id.btn_call);
    }

    @Override
    public void hideModifyButton() {
        UIHelper.hide(rootView, R.id.btn_modify);
    }

    @Override
    public void hideFailButton() {
        UIHelper.hide(rootView, R.id.btn_audit_fail);
    }

    @Override
    public void hideApproveButton() {
        UIHelper.hide(rootView, R.id.btn_audit_success);
    }

    @Override
    public void hideSubmitButton() {
        UIHelper.hide(rootView, R.id.btn_submit_for_review);
    }

    @Override
    public void hideCallButton() {
        UIHelper.hide(rootView, R.id.btn_call);
    }

    @Override
    public Button getCloseButton() {
        return findView(R.id.btn_close);
    }

    @Override
    public void showAuditResult() {
        // The result and remark text views are always shown and hidden together.
        UIHelper.show(rootView, R.id.tv_auditResult, R.id.tv_auditRemark);
    }

    @Override
    public void hideAuditResult() {
        UIHelper.hide(rootView, R.id.tv_auditResult, R.id.tv_auditRemark);
    }

    @Override
    public void setAuditResult(String auditResult) {
        UIHelper.setText(rootView, R.id.tv_auditResult,auditResult);
    }

    @Override
    public void setAuditRemark(String auditRemark) {
        UIHelper.setText(rootView, R.id.tv_auditRemark,auditRemark);
    }

    /**
     * Returns the text after the first full-width colon, or the whole text if there is none. For
     * example, "Name：Li：Wang" gives "Li：Wang", and an ASCII colon is not matched.
     */
    public String extractValue(String text) {
        int index = text.indexOf("：");

        if (-1 == index) {
            return text;
        }

        return text.substring(index + 1);
    }
}
