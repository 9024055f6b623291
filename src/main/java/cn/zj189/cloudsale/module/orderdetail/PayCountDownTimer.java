/*
 * Drives the payment deadline text on the fragment's logistics view. Each tick rewrites the
 * remaining time, and on finish the view is hidden and the presenter is set to refreshing.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.os.CountDownTimer;
import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class PayCountDownTimer extends CountDownTimer {

  final OrderDetailFragment fragment;

  PayCountDownTimer(OrderDetailFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    fragment.getLogisticsView().setText("该订单已经失效");
    fragment.getLogisticsView().setVisibility(View.GONE);
    // The presenter may be null, so refreshing is requested only when it exists.
    if (fragment.presenter != null) {
      fragment.presenter.setRefreshing(true);
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    fragment.getLogisticsView().setText("请在" + UIHelper.formatCountDown(millisUntilFinished) + "内完成支付，超时订单自动关闭");
  }
}
