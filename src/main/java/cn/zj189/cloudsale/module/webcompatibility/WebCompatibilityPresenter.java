/*
 * Declares the operations the web screen hands to its presenter: page video and button handlers,
 * payment creation, payment by serial number or by card, WeChat or balance, cart and storage
 * changes, open-id and token requests, and partner selection. The fragment receives an
 * implementation through setPresenter and calls detach on destroy.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.model.WebActionModel;

import java.util.List;

public interface WebCompatibilityPresenter extends BasePresenter {

    void playPageVideo();
    void onLiteWndClicked();
    void setFirstImage(String currentImage);
    void onCustomButtonClick();
    void onX5ButtonClick();
    void reloadPage();
    void createPayment(String param);
    void requestDianxinTokens(String payInfo);

    void recordPayAction(String action, WebActionModel info);
    void sendPayParams(String orderId, String payInfo);
    void cancelOrder(String param);
    void settleOrder(String customerSn);
    void payBySn(String keyParam);
    /**
     * After the payment-choice screen returns, the fragment passes payNowBySn as callBackMethod to
     * each of the three pay methods.
     */
    void payByWechat(String callBackMethod);
    void payByCard(String callBackMethod);
    void payByBalance(String callBackMethod);

    void requestOpenId(String openid);
    void addToCart(String keyParam);
    void saveToStorage(String keyParam);
    void removeFromStorage(String keyParam);

    String getUrl();

    void setMultiChoice(List<String> titles, String messageAction);
    void setSelectedItems(List<String> selections, String messageAction);
    void submitPartnerInfo(String id, String partnerId,
                           String counterCode, String zoneCode, String mobile);
}
