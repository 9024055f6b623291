/*
 * Contract the presenter uses to drive the order detail screen; AdminOrderDetailFragment
 * implements it. Data comes in through setOrderDetail, setPhotos and setProducts, fields are
 * filled through the TextView getters, and actions are toggled through the paired show and hide
 * methods. Feedback goes out through showMessage, showContact and the loading calls. getOrderSn
 * supplies the order to load.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AdminOrderPhotoModel;
import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.OrderDetailModel;

import java.util.List;

public interface AdminOrderDetailView extends BaseView<AdminOrderDetailPresenter> {
    Fragment asFragment();

    /**
     * Returns the order number the fragment was created with.
     */
    String getOrderSn();

    /**
     * The stored detail is what ActionListCallback reads for the identity edit, so it must be set
     * before that dialog is used.
     */
    void setOrderDetail(OrderDetailModel.ResultBean detail);

    void showMessage(String message);

    void showContact(ContactModel contact);

    void showLoading();

    void hideLoading();

    void setPhotos(List<AdminOrderPhotoModel> photos);

    void setProducts(List<OrderDetailModel.ResultBean.ProductsBean> products);

    TextView getOrderNoView();

    TextView getOrderTypeView();

    TextView getBuyerView();

    TextView getCompanyView();

    TextView getContactView();

    TextView getStatusView();

    TextView getReceiptNameView();

    TextView getReceiptPhoneView();

    TextView getReceiptAddressView();

    TextView getInvoiceTitleView();

    TextView getInvoiceTypeView();

    TextView getInvoiceHeaderView();

    TextView getRemarkView();

    TextView getPaymentView();

    TextView getShippingView();

    TextView getDeliveryView();

    TextView getPriceView();

    TextView getAmountView();

    TextView getTotalView();

    TextView getCreateTimeView();

    void showModifyButton();

    void showFailButton();

    void showApproveButton();

    void showSubmitButton();

    void showCallButton();

    void hideModifyButton();

    void hideFailButton();

    void hideApproveButton();

    void hideSubmitButton();

    void hideCallButton();

    Button getCloseButton();

    void showAuditResult();

    void hideAuditResult();

    void setAuditResult(String auditResult);

    void setAuditRemark(String auditRemark);
}
