/*
 * Handles the bonus query for MyBonusPresenterImpl: a status-0 response is handed to
 * onBonusLoaded, which refreshes the months, total and list, while a non-zero status or an error
 * shows the same load-failure dialog message. Loading indicators are delegated to the presenter's
 * view.
 */
package cn.zj189.cloudsale.module.bonus;

import cn.zj189.cloudsale.model.BonusModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class BonusSubscriber extends RxSubscriber<Response<BonusModel>> {
    final MyBonusPresenterImpl presenter;

    BonusSubscriber(MyBonusPresenterImpl myBonusPresenterImpl, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = myBonusPresenterImpl;
    }

    @Override
    protected void _onError() {
        this.presenter.view.showMessage("抱歉，奖金加载失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<BonusModel> response) {
        // A non-zero status is treated exactly like a transport error.
        if (response.getStatus() == 0) {
            this.presenter.onBonusLoaded(response.getResult());
        } else {
            this.presenter.view.showMessage("抱歉，奖金加载失败，请稍后重试。");
        }
    }
}
