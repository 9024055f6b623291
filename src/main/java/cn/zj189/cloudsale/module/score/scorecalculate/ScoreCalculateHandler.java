/*
 * A Handler callback that, on message 0, starts a calculation through the adapter's listener when
 * every parameter has a usable value.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import android.os.Handler;
import android.os.Message;

class ScoreCalculateHandler implements Handler.Callback {


  final ScoreCalculateAdapter adapter;

  ScoreCalculateHandler(ScoreCalculateAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // message 0: calculate only when no parameter is empty
    if (msg.what == 0) {
      if (adapter.isAllFilled()) {
        if (adapter.calculateListener != null) {
          adapter.calculateListener.onCalculate();
        }
      }
    }
    // Returning false lets the Handler's own handleMessage run as well.
    return false;
  }
}
