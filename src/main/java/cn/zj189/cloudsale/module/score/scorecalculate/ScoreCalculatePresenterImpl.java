/*
 * Issues the score screen's two network requests through RxManager, bound to the view. subscribe
 * loads the rule list, and calculate sends a rule id with its parameters. Results go to
 * RuleSubscriber and CalculateSubscriber, which call back into view.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import cn.zj189.cloudsale.api.integral.Integral;
import cn.zj189.cloudsale.api.integral.IntegralParams;
import cn.zj189.cloudsale.model.IntegralParamModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import java.util.List;

public class ScoreCalculatePresenterImpl implements ScoreCalculatePresenter {

  ScoreCalculateView view;

  public ScoreCalculatePresenterImpl(ScoreCalculateView calculateView) {
    this.view = calculateView;
    // Registers itself on the view when constructed, so the fragment's presenter field is set as
    // soon as this object exists.
    view.setPresenter(this);
  }

  @Override
  public void subscribe() {
    RxManager.getInstance().subscribe(view,
        NetManager.create(Integral.class).getRule(new IntegralParams.Rule()),
        new RuleSubscriber(this, true, false));
  }

  @Override
  public void unsubscribe() {

  }

  @Override public void calculate(int id, List<IntegralParamModel> param) {
    RxManager.getInstance().subscribe(view,
        NetManager.create(Integral.class).calculate(new IntegralParams.Calculate(id, param)),
        new CalculateSubscriber(this, true, false));
  }
}
