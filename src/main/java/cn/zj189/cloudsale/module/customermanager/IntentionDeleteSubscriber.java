/*
 * Handles the intention tab's delete-customer request, showing the refresh indicator while it runs
 * and a toast when it fails.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class IntentionDeleteSubscriber extends RxSubscriber<Response<String>> {
    final IntentionCustomerFragment fragment;

    IntentionDeleteSubscriber(IntentionCustomerFragment fragment, boolean isShowLoading, boolean isCancelable) {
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
        // Only status 0 reloads the list; any other status leaves the list as is and shows no
        // message.
        if (stringResponse.getStatus() == 0) {
            fragment.loadList();
        }
    }
}
