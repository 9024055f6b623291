/*
 * Finishes settling an order once a signature image has been uploaded. As an ImageUtil.UploadTask
 * it gets loading, error and result callbacks. onNext adds the image URL as a required
 * agreementSign parameter, then sends the Order settle request built by createSettleExtra.
 * Products, the settle extra, settle type, remark and the parameter list are fixed at
 * construction, while the other order fields are read from the presenter's view when onNext runs.
 * The reply goes to a new SettleSubscriber of that presenter.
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

class SettleExtraUploadTask implements ImageUtil.UploadTask {

    final ConfirmPaymentPresenter              presenter;
    /**
     * Raw list kept by reference; onNext appends to it, so the caller's own list gains the
     * signature entry too.
     */
    final List                                 params;
    final ArrayList                            products;
    /**
     * Passed to createSettleExtra in the slot where SettleNormalUploadTask passes its payMode.
     */
    final OrderParams.Settle.SettleExtra       settleExtra;
    final int                                  settleType;
    final String                               remark;

    SettleExtraUploadTask(ConfirmPaymentPresenter presenter, List params, ArrayList products, OrderParams.Settle.SettleExtra settleExtra, int settleType, String remark) {
        this.presenter = presenter;
        this.params = params;
        this.products = products;
        this.settleExtra = settleExtra;
        this.settleType = settleType;
        this.remark = remark;
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError() {
        // Only a toast is shown; params stays unchanged and no settle request is sent.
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
        // Each onNext call appends one more entry, so a second result would put agreementSign in
        // the list twice.
        params.add(paramModel);
        // View getters run here, not at construction, so the request carries whatever the screen
        // holds once the upload has finished.
        RxManager.getInstance().subscribe(presenter.view, NetManager.create(Order.class).settle(OrderParams.Companion.createSettleExtra(presenter.view.getPhoneNumber(), presenter.view.getAddressId(), presenter.view.getOrderSource(), presenter.view.getSource(), presenter.view.getShopId(), products, settleExtra, presenter.view.getQuantity(), presenter.view.getOrderId(), presenter.view.getMessage(), presenter.view.getCouponCode(), settleType, params, remark, presenter.view.getCouponNumber(), presenter.view.getContactName(), presenter.view.getNickname(), presenter.view.getAddress())), presenter.new SettleSubscriber());
    }

    @Override
    public void showLoading() {
        presenter.view.showLoading();
    }

}
