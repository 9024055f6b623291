/*
 * Handles the partner-list response for a share request. It carries the product details and action
 * given at construction and, when the result is successful and non-empty, passes them with the
 * list to the view's partner selection dialog. An error, a non-zero status or an empty list each
 * ends in a message dialog instead.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class PartnerSubscriber extends RxSubscriber<PartnerModel> {
    final WebCompatibilityBridge owner;
    final String productId;
    final String productName;
    final String imageUrl;
    final String shareUrl;
    final String actionType;

    PartnerSubscriber(WebCompatibilityBridge o, boolean showLoading, boolean needParseDesc, String id, String name, String img, String uri, String action) {
        super(showLoading, needParseDesc);
        owner = o;
        productId = id;
        productName = name;
        imageUrl = img;
        shareUrl = uri;
        actionType = action;
    }

    @Override
    protected void _onError() {
        owner.view.showMessageDialog("抱歉，兼职销售员列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(PartnerModel data) {
        // Only status 0 counts as success; any other value shows the same failure message as a
        // request error.
        if (data.getStatus() == 0) {
            List<PartnerModel.ResultBean> beans = data.getResult();
            // A null or empty list gets its own message, asking the user to create a partner
            // first.
            if (beans == null || beans.size() == 0) {
                owner.view.showMessageDialog("抱歉，您当前没有兼职销售员，请先创建。");
                return;
            }

            owner.view.showPartnerSelectDialog(beans, productId, productName, imageUrl, shareUrl, actionType);
        } else {
            owner.view.showMessageDialog("抱歉，兼职销售员列表获取失败，请稍后重试。");
        }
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
