/*
 * Orders rule results by ascending id so the rule list is sorted before it reaches the view.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import cn.zj189.cloudsale.model.IntegralRuleModel;

import java.util.Comparator;

class RuleIdComparator implements Comparator<IntegralRuleModel.ResultBean> {
  final RuleSubscriber subscriber;

  RuleIdComparator(RuleSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public int compare(IntegralRuleModel.ResultBean lhs, IntegralRuleModel.ResultBean rhs) {
    // The result is negative when lhs has the smaller id; for example, ids 3 and 7 give -4.
    return lhs.getId() - rhs.getId();
  }
}
