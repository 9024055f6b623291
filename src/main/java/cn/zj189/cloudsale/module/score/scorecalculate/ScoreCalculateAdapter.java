/*
 * Lists the applied rule's parameters as label-and-input rows and decides when their values are
 * complete enough to calculate. Each row's input gets a text watcher that holds this adapter and
 * the row's item. The Handler's callback checks isAllFilled and then calls the registered
 * OnCalculateListener.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.IntegralParamModel;

public class ScoreCalculateAdapter extends CommonAdapter<IntegralParamModel> {

  /**
   * Implemented by CalculateListener, which forwards to the presenter.
   */
  public interface OnCalculateListener {
    void onCalculate();
  }

  // requests a calculation once every parameter has a value
  Handler handler = new Handler(new ScoreCalculateHandler(this));

  @Override protected int getItemLayout() {
    return R.layout.item_score_calculate;
  }

  /**
   * Set by the fragment. It may be null, and the handler callback checks for that before calling
   * it.
   */
  OnCalculateListener calculateListener;

  @Override protected void convert(BaseViewHolder holder, IntegralParamModel item, int position) {
    TextView label = holder.getView(R.id.calculate_param_label);
    EditText input = holder.getView(R.id.calculate_param_input);

    label.setText(item.getParamName());
    input.setHint(String.format("请输入%1$s", item.getParamName()));
    holder.setTextWatcher(R.id.calculate_param_input, new ParamTextWatcher(this, item));
  }

  public void setOnCalculateListener(OnCalculateListener listener) {
    this.calculateListener = listener;
  }

  /**
   * Returns false as soon as one value is null, empty or a lone decimal point, so a half-typed
   * number such as "." never triggers a request. An empty parameter list returns true.
   */
  final boolean isAllFilled() {
    for (IntegralParamModel param : mData) {
      if (param.getParamValue() == null
          || TextUtils.isEmpty(param.getParamValue().toString())
          || ".".equals(param.getParamValue().toString())) {
        return false;
      }
    }
    return true;
  }
}
