/*
 * Declares what the XiaoBai order screen exposes to its presenter. Accessors return individual
 * widgets so the presenter can fill them directly, and callbacks cover the contact, photos,
 * loading state and order number.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.ContactModel;

import java.util.List;

public interface OrderDetailView extends BaseView<OrderDetailPresenter> {
    
    TextView snView();
    
    TextView payableView();
    
    TextView createTimeView();
    
    LinearLayout bottomBar();
    
    TextView sendTimeView();
    
    TextView remarkView();
    
    TextView buyerNameView();
    
    TextView totalView();
    
    TextView phoneView();
    
    ImageView photoView();
    
    TextView statusView();
    
    TextView realPayView();
    
    TextView contactView();
    
    /**
     * The implementation dials the first staff phone, or shows a toast when there is none.
     */
    void showContact(ContactModel contactModel);
    
    FrameLayout loadingContainer();
    
    TextView cancelButton();
    
    void showPhotos(List<AdminOrderPhotoModel> photos);
    
    TextView paramView();
    
    TextView discountView();
    
    void hideLoading();
    
    /**
     * Returns the order number the screen was opened with, or null when none was given.
     */
    String getOrderSn();
    
    TextView companyNameView();
    
    /**
     * The implementation reuses one dialog, creating it on the first call.
     */
    void showLoading();
    
    TextView addressView();
    
    TextView deliveryView();
    
    TextView receiverView();
    
    TextView sourceView();
    
    TextView copyButton();
    
}
