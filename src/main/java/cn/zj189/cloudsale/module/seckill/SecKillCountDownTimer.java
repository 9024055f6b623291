/*
 * Moves one row's seckill status through its phases, acting only when the countdown ends and never
 * on ticks. When an upcoming timer finishes, it marks the row as in progress and, through the
 * adapter, starts a second countdown to the end time. When an active timer finishes, it marks the
 * row as ended. startTime and endTime are kept so that the chained countdown can start without the
 * original item.
 */
package cn.zj189.cloudsale.module.seckill;

import android.os.CountDownTimer;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;

class SecKillCountDownTimer extends CountDownTimer {
    final SecKillProductAdapter adapter;
    /**
     * True means this countdown targets the start time; false means it targets the end time.
     */
    final boolean isUpcoming;
    final BaseViewHolder holder;
    final long startTime;
    final long endTime;

    SecKillCountDownTimer(SecKillProductAdapter adapter, long millisInFuture, long countDownInterval, boolean isUpcoming, BaseViewHolder holder, long startTime, long endTime) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.isUpcoming = isUpcoming;
        this.holder = holder;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Codes follow setStatusText: 1 shows in progress and 2 shows ended.
        if (isUpcoming) {
            adapter.setStatusText((TextView) holder.getView(R.id.tv_sec_kill_status), 1);
            //秒杀预告开始, 已开始抢购
            adapter.startCountDown(holder, startTime, endTime, false);
        } else {
            //已开始抢购结束
            adapter.setStatusText((TextView) holder.getView(R.id.tv_sec_kill_status), 2);
        }
    }
}
