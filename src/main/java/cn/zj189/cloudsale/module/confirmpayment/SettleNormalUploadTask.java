/*
 * Finishes settling an order once a signature image has been uploaded, using a pay mode where
 * SettleExtraUploadTask uses a settle extra. onNext appends the image URL as a required
 * agreementSign parameter, then sends the Order settle request built by createSettleNormal.
 * Products, pay mode, settle type, remark and the parameter list come from the constructor, while
 * the other order fields are read from the presenter's view when onNext runs. The reply goes to a
 * new SettleSubscriber of that presenter, and loading is shown and hidden on the same view.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

class SettleNormalUploadTask implements ImageUtil.UploadTask {

    final ConfirmPaymentPresenter    presenter;
    /**
     * Held by reference, not copied, so the agreementSign entry added in onNext also shows up in
     * the caller's list.
     */
    final List                       params;
    final ArrayList                  products;
    final int                        payMode;
    final int                        settleType;
    final String                     remark;

    SettleNormalUploadTask(ConfirmPaymentPresenter presenter, List params, ArrayList products, int payMode, int settleType, String remark) {
        this.presenter = presenter;
        this.params = params;
        this.products = products;
        this.payMode = payMode;
        this.settleType = settleType;
        this.remark = remark;
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError() {
        // The upload failure ends here with a toast; params is untouched and settle is never
        // called.
        UIHelper.showToast("网络异常");
    }

    @Override
    public void onNext(PictureUploadModel.ResultBean resultBean) {
        // Attach the uploaded signature image, then submit the order
        ParamModel paramModel = new ParamModel();
        paramModel.setParamCode("agreementSign");
        paramModel.setParamName("协议签名");
        paramModel.setParamType("Image");
        paramModel.setParamValue(resultBean.getImageUrl());
        paramModel.setRequired(1);
        // Appended on every onNext call, so repeated results would add agreementSign more than
        // once.
        params.add(paramModel);
        // Quantity, coupon, contact and address come from the view at this moment, so changes made
        // on screen while the image uploaded are sent.
        RxManager.getInstance().subscribe(presenter.view, NetManager.create(Order.class).settle(OrderParams.Companion.createSettleNormal(presenter.view.getPhoneNumber(), presenter.view.getAddressId(), presenter.view.getOrderSource(), presenter.view.getSource(), presenter.view.getShopId(), products, payMode, presenter.view.getQuantity(), presenter.view.getOrderId(), presenter.view.getMessage(), presenter.view.getCouponCode(), settleType, params, remark, presenter.view.getCouponNumber(), presenter.view.getContactName(), presenter.view.getNickname(), presenter.view.getAddress())), presenter.new SettleSubscriber());
    }

    @Override
    public void showLoading() {
        presenter.view.showLoading();
    }

}
