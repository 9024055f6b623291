/*
 * Fetches the tag list for the tag dialog. On status 0 the list goes to the view's showTagDialog;
 * any other status, or an error, shows a retry message. Loading show and hide go to the view.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class TargetListSubscriber extends RxSubscriber<TargetModel> {
    final CustomerModifyPresenter2 owner;

    TargetListSubscriber(CustomerModifyPresenter2 owner, boolean withLoading, boolean closeLoading) {
        super(withLoading, closeLoading);
        this.owner = owner;
    }

    @Override
    protected void _onNext(TargetModel targetModel) {
        if (targetModel.getStatus() == 0) {
            List<TargetModel.ResultBean> targets = targetModel.getResult();
            // The list is passed on as received, and TagSelectionCallback later reads tags from
            // this same list by index.
            owner.view.showTagDialog(targets);
        } else {
            owner.view.showError("抱歉，标签列表获取失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        owner.view.showError("抱歉，标签列表获取失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }
}
