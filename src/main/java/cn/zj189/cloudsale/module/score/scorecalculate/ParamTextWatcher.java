package cn.zj189.cloudsale.module.score.scorecalculate;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zj189.cloudsale.model.IntegralParamModel;

/**
 * Writes each edit into its parameter and schedules one calculation on the adapter's handler,
 * 500 ms after the last edit.
 */
class ParamTextWatcher implements TextWatcher {
    final ScoreCalculateAdapter adapter;
    final IntegralParamModel item;

    ParamTextWatcher(ScoreCalculateAdapter adapter, IntegralParamModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        item.setParamValue(editable.toString());
        adapter.handler.removeCallbacksAndMessages(null);
        adapter.handler.sendEmptyMessageDelayed(0, 500);
    }
}
