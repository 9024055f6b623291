/*
 * Presenter contract for the order detail screen. Within this package, dialog, timer and consumer
 * callbacks reach it through the fragment: the copy menu through showCopyMenu, price edits through
 * changeTotalPrice, and reloads through loadOrderDetail.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;

import cn.zj189.cloudsale.base.BasePresenter;

public interface OrderDetailPresenter2 extends BasePresenter{

    void showErrorMessage(String error);

    void refreshOrder();

    void loadOrderDetail();

    void showCopyMenu(View v, String text);

    void setOrderCode(String orderSn);

    void changeTotalPrice(double value);

    void confirmReceipt(String sn);

    void showPayDialog();

    boolean isEditable();

    void setRefreshing(boolean enable);

    void onRefundClick();

    void submitLogistics(String company, String orderCode, String remark);

    void cancelOrder();

    void deleteOrder();

    /**
     * Shares the loaded order as a web link.
     */
    void reloadData();
}
