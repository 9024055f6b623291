/*
 * The presenter contract for the score screen, adding a calculation request for a rule id and its
 * parameter values.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.model.IntegralParamModel;

import java.util.List;

public interface ScoreCalculatePresenter extends BasePresenter {
  void calculate(int id, List<IntegralParamModel> param);
}
