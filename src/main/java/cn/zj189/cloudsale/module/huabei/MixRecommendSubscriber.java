/*
 * Applies a mixed payment recommendation to the confirm order screen. It records the returned
 * installment count and fills six result views with formatted amounts. On failure it shows the
 * error toast and writes a retry prompt into the result area; loading state is passed to the
 * activity.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.MixRecommendModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class MixRecommendSubscriber extends RxSubscriber<MixRecommendModel> {
    final ConfirmOrderActivity activity;

    MixRecommendSubscriber(ConfirmOrderActivity activity, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.activity = activity;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
        activity.resetResultText("计算有误，请重新计算");
    }

    @Override
    protected void _onNext(MixRecommendModel model) {
        MixRecommendModel.ResultBean result = model.getResult();
        MixRecommendModel.ResultBean.InstallmentInfoBean installmentBean = result.getInstallmentInfo();
        // calcIndex takes the installment count from the response, not the adapter's selected
        // index.
        activity.calcIndex = installmentBean.getInstallmentNum();
        activity.getResultDText().setText(UIHelper.formatPrice(result.getCustomMoney()));
        activity.getResultUText().setText(UIHelper.formatPrice(result.getCashPayMoney()));
        activity.getResultMText().setText(UIHelper.formatPrice(result.getCanUsePayCredit()));

        // The last three values come from the nested installment info, not the top-level result.
        activity.getResultMsText().setText(UIHelper.formatPrice(installmentBean.getTotalPrin()));
        activity.getResultPhoneText().setText(UIHelper.formatPrice(installmentBean.getTotalFee()));
        activity.getResultMiText().setText(UIHelper.formatPrice(installmentBean.getPrinAndFee()));
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}
