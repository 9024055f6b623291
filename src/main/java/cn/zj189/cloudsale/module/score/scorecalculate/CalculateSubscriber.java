package cn.zj189.cloudsale.module.score.scorecalculate;

import cn.zj189.cloudsale.model.IntegralCalculateModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * Sends one calculation and shows its result.
 */
class CalculateSubscriber extends RxSubscriber<IntegralCalculateModel> {
  final ScoreCalculatePresenterImpl presenter;

  CalculateSubscriber(ScoreCalculatePresenterImpl presenter, boolean showLoading,
      boolean canCancel) {
    super(showLoading, canCancel);
    this.presenter = presenter;
  }

  @Override protected void _onNext(IntegralCalculateModel o) {
    presenter.view.showResult(o.getResult());
  }

  /**
   * Progress is shown as text in the result field instead of a dialog; showResult replaces it and
   * an error clears it.
   */
  @Override protected void showLoading() {
    presenter.view.getResultView().setText("正在计算中...");
  }

  @Override protected void _onError() {
    presenter.view.getResultView().setText("");
    UIHelper.showToast(message);
  }
}
