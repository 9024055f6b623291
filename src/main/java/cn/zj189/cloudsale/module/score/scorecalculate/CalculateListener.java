/*
 * Forwards the adapter's calculate callback to the fragment's presenter with the applied rule id
 * and the adapter's current parameter list.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

class CalculateListener implements ScoreCalculateAdapter.OnCalculateListener {
  final ScoreCalculateFragment fragment;

  CalculateListener(ScoreCalculateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCalculate() {
    // If no presenter has been set on the fragment yet, the request is skipped.
    if (fragment.presenter != null) {
      fragment.presenter.calculate(fragment.ruleId, fragment.adapter.getData());
    }
  }
}
