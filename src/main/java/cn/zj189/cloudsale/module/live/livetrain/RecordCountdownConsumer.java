/*
 * Runs on each countdown tick while recording and updates the remaining-seconds text. When the
 * fragment's counter reaches zero, it hides the input bar, stops the ticks and calls loadData.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import io.reactivex.functions.Consumer;

class RecordCountdownConsumer implements Consumer<Long> {
    final RecordTouchListener parent;

    RecordCountdownConsumer(RecordTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void accept(Long value) {
        if (parent.fragment.maxTextLength == 0) {
            parent.fragment.getInputBar().setVisibility(View.GONE);
            parent.fragment.subscription.dispose();
            parent.fragment.loadData();
        } else {
            parent.fragment.getTimeView().setText("录音中," + parent.fragment.maxTextLength + "s后自动发送");
        }
        // The counter also drops on the zero tick, which leaves it at -1 until ACTION_UP resets it
        // to 120.
        parent.fragment.maxTextLength--;
    }
}
