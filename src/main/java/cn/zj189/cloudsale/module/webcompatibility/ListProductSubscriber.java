/*
 * Handles the reply to a list-product request made from the web compatibility bridge. It shows and
 * hides the bridge view's loading indicator. A status of 0 refreshes the view on the UI thread,
 * shows a success toast and sends the BROADCAST_PRODUCT_ADD_REMOVE broadcast from the fragment's
 * activity.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

class ListProductSubscriber extends RxSubscriber<Response<String>>{
    final WebCompatibilityBridge owner;

    ListProductSubscriber(WebCompatibilityBridge owner, boolean showDialog, boolean isCancel) {
        super(showDialog, isCancel);
        this.owner = owner;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("上架失败");
    }

    @Override
    protected void hideLoading() {
        owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Only status 0 counts as success; any other value, e.g. 1, reuses _onError, so both
        // failure paths show the same failure toast.
        if(response.getStatus() == 0){
            owner.view.refreshOnUiThread();
            UIHelper.showToast("上架成功");
            CommonsUtils.sendBroadCast(owner.view.getFragment().getActivity(), "BROADCAST_PRODUCT_ADD_REMOVE");
        }else{
            _onError();
        }
    }
}
