/*
 * Implements the XiaoBai order detail view. It owns the layout, the horizontal photo list and the
 * loading dialog, and leaves fetching and filling to XiaoBaiOrderDetailPresenter. Accessors return
 * widgets by id for the presenter to fill. Calling the provider goes through a CALL_PHONE
 * permission check, and the number is kept between the request and its result.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.module.admin.adminorderdetail.PhotoAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * 小白订单详情.
 */
public class XiaoBaiOrderDetailActivity extends BaseActivity implements OrderDetailView {
    
    private OrderDetailPresenter presenter;
    /**
     * Package-visible so PhotoClickListener can read the photo data when a photo is tapped.
     */
    PhotoAdapter photoAdapter;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private MaterialDialog loadingDialog;
    /**
     * Holds the number between the permission request and onRequestPermissionsResult, which dials
     * it.
     */
    private String contactPhone;
    
    /**
     * Stores the order number under "sn", which getOrderSn reads back.
     */
    public static void start(Context context, String orderSn) {
        Intent intent = new Intent(context, XiaoBaiOrderDetailActivity.class);
        intent.putExtra("sn", orderSn);
        context.startActivity(intent);
    }
    
    @Override protected int getLayoutId() {
        return R.layout.activity_be_order_detail;
    }
    
    @Override protected void initData() {
        toolBar.setTitle(R.string.be_sale_order_detail).build();
        // The whole content stays invisible until hideLoading first runs.
        contentLayout.setVisibility(View.INVISIBLE);
        
        // The adapter is built before the presenter starts, because showPhotos and photo taps both
        // use it.
        photoAdapter = new PhotoAdapter();
        photoList().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoList().setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new PhotoClickListener(this));
        
        // The instance is not kept here. The presenter field is written only by setPresenter, so
        // start runs only if construction called setPresenter.
        new XiaoBaiOrderDetailPresenter(this);
        if (presenter != null) {
            presenter.start();
        }
    }
    
    /**
     * Sole writer of the presenter field, which initData checks before calling start.
     */
    @Override public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override public TextView snView() {
        return findView(R.id.tv_be_order_sn);
    }
    
    @Override public TextView payableView() {
        return findView(R.id.tv_be_order_payable);
    }
    
    @Override public TextView createTimeView() {
        return findView(R.id.tv_be_order_create_time);
    }
    
    @Override public LinearLayout bottomBar() {
        return findView(R.id.ll_bottom_bar);
    }
    
    @Override public TextView sendTimeView() {
        return findView(R.id.tv_be_send_time);
    }
    
    @Override public TextView remarkView() {
        return findView(R.id.tv_order_remark);
    }
    
    @Override public TextView buyerNameView() {
        return findView(R.id.tv_be_buyer_name);
    }
    
    @Override public TextView totalView() {
        return findView(R.id.tv_be_total);
    }
    
    @Override public TextView phoneView() {
        return findView(R.id.tv_be_today_phone);
    }
    
    @Override public ImageView photoView() {
        return findView(R.id.iv_photo);
    }
    
    @Override public TextView statusView() {
        return findView(R.id.tv_be_order_status);
    }
    
    @Override public TextView realPayView() {
        return findView(R.id.tv_be_order_real_pay);
    }
    
    @Override public FrameLayout loadingContainer() {
        return findView(R.id.fl_loading_dialog);
    }
    
    @Override public TextView cancelButton() {
        return findView(R.id.tv_order_cancel);
    }
    
    @Override public TextView paramView() {
        return findView(R.id.tv_param);
    }
    
    @Override public TextView discountView() {
        return findView(R.id.tv_be_discount);
    }
    
    @Override public TextView contactView() {
        return findView(R.id.tv_be_company_reachable);
    }
    
    /**
     * Not declared in OrderDetailView. initData uses it to set up the horizontal photo strip.
     */
    public RecyclerView photoList() {
        return findView(R.id.rv_upload_photo);
    }
    
    @Override public TextView companyNameView() {
        return findView(R.id.tv_be_company_name);
    }
    
    @Override public TextView addressView() {
        return findView(R.id.tv_order_receive_address);
    }
    
    @Override public TextView deliveryView() {
        return findView(R.id.tv_order_delivery_type);
    }
    
    @Override public TextView receiverView() {
        return findView(R.id.tv_order_receiver);
    }
    
    @Override public TextView sourceView() {
        return findView(R.id.tv_order_source);
    }
    
    @Override public TextView copyButton() {
        return findView(R.id.tv_order_sn_copy);
    }
    
    @Override public void showContact(ContactModel contactModel) {
        List<ContactModel.StaffsBean> staffs = contactModel.getStaffs();
        // Only the first staff entry is used. A null list, an empty list or a blank first phone
        // all end in a toast and no call.
        if (staffs == null || staffs.size() == 0 || TextUtils.isEmpty(staffs.get(0).getPhone())) {
            UIHelper.showToast("该提供商未提供联系电话");
        } else {
            contactPhone = staffs.get(0).getPhone();
            // Without CALL_PHONE granted, it keeps the number and requests permission with code 1.
            // The call then happens in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                UIHelper.callPhone(this, Uri.parse("tel:" + contactPhone));
            }
        }
    }
    
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Code 1 is the call-permission request above. An empty result array counts as
                // denied and shows the settings toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIHelper.callPhone(this, Uri.parse("tel:" + contactPhone));
                } else {
                    UIHelper.showToast("请前往设置中心授权！");
                }
                break;
            default:
                break;
        }
    }
    
    @Override public void showPhotos(List<AdminOrderPhotoModel> photos) {
        photoAdapter.setData(photos);
    }
    
    @Override public void hideLoading() {
        // Reveals the content before dismissing the dialog, so the first finished request makes
        // the screen visible.
        contentLayout.setVisibility(View.VISIBLE);
        UIHelper.safeDismissDialog(loadingDialog);
    }
    
    @Override public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(this);
        }
        loadingDialog.show();
    }
    
    @Override public String getOrderSn() {
        // The extra is read from the intent on every call rather than cached.
        return getIntent().getStringExtra("sn");
    }
}
