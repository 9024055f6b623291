/*
 * Lists what the presenter and its subscribers need from the score screen: delivering rules and
 * results, toggling the loading dialog, and the result text view used for inline progress.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.IntegralCalculateModel;
import cn.zj189.cloudsale.model.IntegralRuleModel;

import java.util.List;

public interface ScoreCalculateView extends BaseView<ScoreCalculatePresenter> {

  void onRulesLoaded(List<IntegralRuleModel.ResultBean> datas);

  void hideLoading();

  void showLoading();

  void showResult(IntegralCalculateModel.ResultBean result);

  TextView getResultView();
}
