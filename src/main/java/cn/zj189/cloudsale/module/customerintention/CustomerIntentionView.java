/*
 * Callbacks the intention list screen offers its presenter: loading dialog control, product and
 * error display, and the phone ids that decide which products are queried.
 */
package cn.zj189.cloudsale.module.customerintention;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;

import java.util.List;

public interface CustomerIntentionView extends BaseView<CustomerIntentionPresenter> {
    void showError(String error);

    void hideLoading();

    List<String> getPhoneIds();

    void showLoading();

    void showProducts(List<CustomerIntentionProductModel> productModels);
}
