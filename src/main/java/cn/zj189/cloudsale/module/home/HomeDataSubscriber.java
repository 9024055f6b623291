/*
 * Receives the combined home-page result from four requests and hands each part to the presenter's
 * render methods, while showing and hiding the view's loading indicator.
 */
package cn.zj189.cloudsale.module.home;

import cn.zj189.cloudsale.model.HomeBean;
import cn.zj189.cloudsale.model.MessageModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class HomeDataSubscriber extends RxSubscriber<HomeBean> {
    final HomePresenter2 presenter;

    HomeDataSubscriber(HomePresenter2 presenter, boolean show, boolean cancelable) {
        super(show, cancelable);
        this.presenter = presenter;
    }

    /**
     * Renders in a fixed order: message one becomes the scrolling message list, message two
     * becomes the top messages, then the new and recommended products follow; each render method
     * handles its own null or empty input.
     */
    @Override
    protected void _onNext(HomeBean homeBean) {
        MessageModel topMessage = homeBean.getMessageOne();
        MessageModel centeMessage = homeBean.getMessageTwo();
        ProductModel newBean = homeBean.getNewProduct();
        ProductModel hotBean = homeBean.getRecommendProduct();
        presenter.renderMessageList(topMessage);
        presenter.renderTopMessages(centeMessage);
        presenter.renderNewProducts(newBean);
        presenter.renderRecommendProducts(hotBean);
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}
