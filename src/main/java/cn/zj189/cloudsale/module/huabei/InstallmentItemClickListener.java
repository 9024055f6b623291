/*
 * Selects the tapped installment option, clears the result text and schedules a recalculation.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class InstallmentItemClickListener implements CommonAdapter.OnItemClickListener {
    final ConfirmOrderActivity activity;

    InstallmentItemClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.installmentAdapter.setSelectedIndex(position);
        activity.resetResultText("");
        // Pending messages are dropped first, so several taps within 500 ms leave one message,
        // sent 500 ms after the last tap.
        activity.mHandler.removeCallbacksAndMessages(null);
        activity.mHandler.sendEmptyMessageDelayed(0, 500); //增加延迟，避免重复请求换算接口
    }
}
