/*
 * Receives the rule list response, sorts it by id and passes it to the view, while showing and
 * hiding the view's loading dialog for the request.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import cn.zj189.cloudsale.model.IntegralRuleModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.Collections;

class RuleSubscriber extends RxSubscriber<IntegralRuleModel> {
  final ScoreCalculatePresenterImpl presenter;

  RuleSubscriber(ScoreCalculatePresenterImpl presenter, boolean showLoading,
      boolean canCancel) {
    super(showLoading, canCancel);
    this.presenter = presenter;
  }

  @Override protected void _onNext(IntegralRuleModel o) {
    // The list is sorted in place, so the rule the fragment applies first, at index 0, is the one
    // with the lowest id.
    Collections.sort(o.getResult(), new RuleIdComparator(this));
    presenter.view.onRulesLoaded(o.getResult());
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override protected void _onError() {

  }
}
