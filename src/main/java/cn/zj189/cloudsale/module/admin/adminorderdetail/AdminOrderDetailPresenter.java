/*
 * Operations the order detail fragment and its callbacks call on the presenter: changing the flow
 * status, receipt, identity data, photos, invoice and bank token, and reporting invoice values and
 * whether identity edits are allowed.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.api.order.FlowStatus;
import cn.zj189.cloudsale.base.BasePresenter;

public interface AdminOrderDetailPresenter extends BasePresenter {
    void updateFlowStatus(FlowStatus flowStatus);

    void updateReceipt(String name, String phone, String address);

    void submitIdentity(String name, String IdCard);

    void uploadRegisterPhotos(String idFront, String idReverse, String idHand);

    void close();

    void submitForReview();

    int getInvoiceType();

    String getInvoiceTitle();

    void saveInvoice(int invoiceType, String invoiceTitle);

    void requestProductCode(String productId);

    void setToken(String token);

    boolean canEditIdentity();
}
