/*
 * Drives press-to-record on the fragment. Pressing asks the presenter to start recording and, if
 * that succeeds, shows the input bar and starts a one-second countdown. Releasing resets the
 * counter to 120, hides the bar, and then either sends or stops the recording. State lives in
 * fragment fields that are shared with RecordCountdownConsumer.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.MotionEvent;
import android.view.View;

import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

class RecordTouchListener implements View.OnTouchListener {
    final LiveTrainFragment fragment;

    RecordTouchListener(LiveTrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //开始录音
                if (fragment.presenter != null) {
                    // With no presenter, inRecordMode keeps its previous value.
                    fragment.inRecordMode = fragment.presenter.startRecording();
                }

                if (fragment.inRecordMode) {
                    fragment.pressStartTime = System.currentTimeMillis();
                    fragment.getInputBar().setVisibility(View.VISIBLE);
                    fragment.getTimeView().setText("录音中," + fragment.maxTextLength + "s后自动发送");
                    // interval starts at 0, so the first tick fires right away and repeats the
                    // text set above before the counter starts to drop.
                    fragment.subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new RecordCountdownConsumer(this));
                }
                break;

            case MotionEvent.ACTION_UP:
                //录音结束
                fragment.maxTextLength = 120;
                fragment.getInputBar().setVisibility(View.GONE);

                if (fragment.subscription != null && !fragment.subscription.isDisposed())
                    fragment.subscription.dispose();


                if (fragment.inRecordMode) {
                    // A press held longer than 1000 ms is sent through loadData. A shorter press
                    // stops the recording and shows a toast saying the minimum length is 1 s.
                    if (System.currentTimeMillis() - fragment.pressStartTime > 1000) {
                        fragment.loadData();
                    } else {
                        if (fragment.presenter != null) {
                            fragment.presenter.stopRecording();
                        }
                        UIHelper.showToast("录音时长不能小于1s");
                    }
                }
                break;

            default:
                break;
        }
        // Returning true consumes DOWN, so the following UP events still reach this listener.
        return true;
    }

}
