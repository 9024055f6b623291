/*
 * Binds the products of one seckill session and runs a countdown for each row. convert fills the
 * image, name, price and commission, a sales progress bar and a status badge, then decides whether
 * to count down to the start or to the end. startCountDown replaces the holder's running timer and
 * records the new one in a SparseArray; cancelAllTimers walks that array when the owning
 * SecKillAdapter shuts down. SecKillCountDownTimer calls back into setStatusText and
 * startCountDown to move a row from upcoming to in progress to ended.
 */
package cn.zj189.cloudsale.module.seckill;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.SeckillProductModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.Locale;

class SecKillProductAdapter extends CommonAdapter<SeckillProductModel.ResultBean.SeckillProductListBean> {
    /**
     * Keyed by the row view's hashCode, so there is one entry per row view, and rebinding a row
     * overwrites its earlier timer.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    @Override
    protected int getItemLayout() {
        return R.layout.item_sec_kill_products;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SeckillProductModel.ResultBean.SeckillProductListBean item, int position) {
        viewHolder.setImageUrl(R.id.iv_product_pic, item.getAdImage())
                .setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_price, String.format(UIHelper.getString(R.string.string_sec_kill_price), item.getSeckillPrice() + " "))
                .setText(R.id.tv_earn_money, String.format(UIHelper.getString(R.string.string_earned_money_m), item.getCommission()));

        ProgressBar progressBar = viewHolder.getView(R.id.pb_rush_buying);
        TextView tvProgress = viewHolder.getView(R.id.tv_rush_buying_progress);
        // Sold over sold plus remaining stock: 30 sold and 70 left gives 30.0; the bar gets the
        // truncated int and the label gets the two-decimal value.
        float displayProgress = calculateProgress(item.getAlreadySaleNum(), item.getSeckillStock());
        progressBar.setProgress((int) displayProgress);
        tvProgress.setText(displayProgress + "%");

        TextView tvStatus = viewHolder.getView(R.id.tv_sec_kill_status);
        // Shows the server's status code first; the stock and time checks below may override it.
        setStatusText(tvStatus, item.getSeckillStatus());

        // Zero remaining stock overrides the status with sold out and forces a full bar, whatever
        // the sales count.
        if (item.getSeckillStock() == 0) {
            setStatusText(tvStatus, 3);
            progressBar.setProgress(100);
            tvProgress.setText("100%");
        }

        // Times arrive in seconds and are scaled to milliseconds to compare with
        // currentTimeMillis; the long literal keeps the multiplication in long arithmetic.
        long startTime = item.getStartTime() * 1000L, endTime = item.getEndTime() * 1000L;
        long now = System.currentTimeMillis();
        if (startTime > now) {
            //秒杀未开始，倒计时至开始
            startCountDown(viewHolder, startTime, endTime, true);
        } else {
            // When both times have passed, no timer is started and the row keeps the status set
            // above.
            if (endTime > now) {
                //秒杀已开始，倒计时至结束
                startCountDown(viewHolder, startTime, endTime, false);
            }
        }

        viewHolder.itemView.setOnClickListener(new ProductDetailClickListener(this, item));
    }

    /**
     * Codes 0 to 3 mean not started, in progress, ended and sold out; any other value leaves the
     * text and background unchanged.
     */
    void setStatusText(TextView tvStatus, int seckillStatus) {
        switch (seckillStatus) {
            case 0:
                tvStatus.setText("未开始");
                tvStatus.setBackgroundResource(R.drawable.bg_status);
                break;
            case 1:
                tvStatus.setText("抢购中");
                tvStatus.setBackgroundResource(R.drawable.bg_status2);
                break;
            case 2:
                tvStatus.setText("已结束");
                tvStatus.setBackgroundResource(R.drawable.bg_status);
                break;
            case 3:
                tvStatus.setText("已售罄");
                tvStatus.setBackgroundResource(R.drawable.bg_status);
                break;
        }
    }

    final void startCountDown(BaseViewHolder viewHolder, long startTime, long endTime, boolean isUpcoming) {
        // A recycled holder may still carry the timer of its previous item, so that timer is
        // cancelled before a new one is attached.
        if (viewHolder.getCountDownTimer() != null) {
            viewHolder.getCountDownTimer().cancel();
        }
        long now = System.currentTimeMillis();
        // The duration runs from now to the start for an upcoming sale and to the end otherwise,
        // ticking every second; start returns the timer, so it is stored on the holder in the same
        // step.
        viewHolder.setCountDownTimer(new SecKillCountDownTimer(this, isUpcoming ? startTime - now : endTime - now, 1000, isUpcoming, viewHolder, startTime, endTime).start());
        countDownTimers.put(viewHolder.itemView.hashCode(), viewHolder.getCountDownTimer());
    }

    /**
     * 取消计时器
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            // Cancelled timers stay in the array, so later calls cancel them again.
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private float calculateProgress(int alreadySaleNum, int seckillStock) {
        int total = alreadySaleNum + seckillStock;

        if (total == 0) {
            return 0;
        }

        // Multiplying by 100f first keeps the division in float: 1 sold of 3 total gives 33.333.
        float progress = alreadySaleNum * 100f / total;

        // A negative stock can push the ratio over 100: 10 sold and -2 stock gives 125, which is
        // capped to 100.
        if (progress > 100) {
            progress = 100;
        }

        // Locale.US forces a dot as decimal separator, so Float.parseFloat can read the rounded
        // text back; 33.333 becomes 33.33.
        String p = String.format(Locale.US, "%.2f", progress);
        return Float.parseFloat(p);
    }
}
