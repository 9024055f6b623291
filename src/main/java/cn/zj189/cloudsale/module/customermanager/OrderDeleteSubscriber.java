/*
 * Handles the order tab's delete-customer request, showing the refresh indicator while it runs and
 * a toast on failure.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class OrderDeleteSubscriber extends RxSubscriber<Response<String>> {
    final OrderCustomerFragment fragment;

    OrderDeleteSubscriber(OrderCustomerFragment fragment, boolean isShowLoading, boolean isCancelable) {
        super(isShowLoading, isCancelable);
        this.fragment = fragment;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，该客户删除失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        fragment.stopRefreshing();
    }

    @Override
    protected void showLoading() {
        fragment.startRefreshing();
    }

    @Override
    protected void _onNext(Response<String> stringResponse) {
        // A reply with status 0 triggers a reload; any other status leaves the list untouched,
        // with no message.
        if (stringResponse.getStatus() == 0) {
            fragment.loadList();
        }
    }
}
