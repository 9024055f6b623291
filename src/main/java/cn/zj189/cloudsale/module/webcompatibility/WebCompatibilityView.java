/*
 * Declares what the web screen offers its presenter: message, partner and multi-choice dialogs, a
 * loading indicator, paying then going back, a UI-thread refresh, the counter id and name from the
 * activity intent, and access to the WebView and fragment.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.webkit.WebView;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.PartnerModel;

import java.util.List;

public interface WebCompatibilityView extends BaseView<WebCompatibilityPresenter> {

    void showPartnerSelectDialog(List<PartnerModel.ResultBean> beanList,
                                 String mobile, String name, String zoneCode,
                                 String dataId, String productOfferId);
    void refreshOnUiThread();
    void showMessageDialog(String message);
    void showMultiChoiceDialog(List<String> titles, List<String> contents, boolean isCounter, String messageAction);
    void payAndGoBack(String partnerOrderId);
    String getCounterName();
    String getCounterId();

    WebView getWebView();
    BaseFragment getFragment();

    void hideLoading();
    void showLoading();
}
