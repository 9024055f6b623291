/*
 * Shows one scoring rule with its type, an input row per parameter and the calculated result, and
 * lets the user switch rules through a list dialog. The page stays invisible until the rule
 * request ends and hideLoading reveals it. Loaded rules are kept in rules. applyRule copies the
 * chosen rule's id into ruleId and its parameters into the adapter, and CalculateListener later
 * reads both when it asks the presenter to calculate. The presenter arrives through setPresenter;
 * it is subscribed in initViews and unsubscribed in onDestroy.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.IntegralCalculateModel;
import cn.zj189.cloudsale.model.IntegralParamModel;
import cn.zj189.cloudsale.model.IntegralRuleModel;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class ScoreCalculateFragment extends BaseFragment implements ScoreCalculateView {

  public static ScoreCalculateFragment newInstance() {
    return new ScoreCalculateFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_score_calculate;
  }

  ScoreCalculatePresenter presenter;
  private MaterialDialog loadingDialog;

  @Override protected void initViews() {
    // Kept hidden until hideLoading, so the empty layout never shows before rules arrive.
    rootView.setVisibility(View.INVISIBLE);
    getParamRecycler().setLayoutManager(new LinearLayoutManager(context));
    adapter = new ScoreCalculateAdapter();
    adapter.setOnCalculateListener(new CalculateListener(this));
    getParamRecycler().setAdapter(adapter);
    setOnClickListeners(this, new int[]{R.id.calculate_rule_name});

    // The presenter must be attached before initViews runs for the rules to load; if it is still
    // null here, no request is made.
    if (presenter != null) {
      presenter.subscribe();
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.calculate_rule_name) {
      // Does nothing until at least one rule has loaded. The item order matches rules, so a picked
      // position maps back to the same rule.
      if (rules != null && rules.size() > 0) {
        List<String> items = new ArrayList<>();
        for (IntegralRuleModel.ResultBean rule : rules) {
          items.add(rule.getName());
        }
        new MaterialDialog.Builder(context).title("请选择规则")
            .items(items)
            .itemsCallback(new RuleSelectionCallback(this))
            .show();
      }
    }
  }

  public TextView getRuleNameView() {
    return findView(R.id.calculate_rule_name);
  }

  @Override public TextView getResultView() {
    return findView(R.id.calculate_result);
  }

  public RecyclerView getParamRecycler() {
    return findView(R.id.calculate_param_recycler);
  }

  ScoreCalculateAdapter adapter;
  List<IntegralRuleModel.ResultBean> rules;

  @Override public void onRulesLoaded(List<IntegralRuleModel.ResultBean> datas) {
    this.rules = datas;
    // A null or empty list leaves the rule fields and parameter rows unchanged, but rules is still
    // replaced.
    if (datas != null && datas.size() > 0) {
      applyRule(datas.get(0));
    }
  }

  @Override public void showLoading() {
    // The dialog is created once and reused for later requests.
    if (loadingDialog == null) {
      loadingDialog = UIHelper.createLoadingDialog(context, "请耐心等待...");
    }
    loadingDialog.show();
  }

  @Override public void hideLoading() {
    // Reveals the page hidden in initViews once loading finishes.
    UIHelper.safeDismissDialog(loadingDialog);
    rootView.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Pairs with the subscribe call in initViews.
      presenter.unsubscribe();
    }
  }

  @Override public void setPresenter(ScoreCalculatePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showResult(IntegralCalculateModel.ResultBean result) {
    // result must be non-null here; its value is shown in its string form.
    getResultView().setText(String.valueOf(result.getValue()));
  }

  /**
   * The id of the applied rule, sent with the parameters on every calculation. It stays 0 until a
   * rule is applied.
   */
  int ruleId;

  void applyRule(IntegralRuleModel.ResultBean rule) {
    ruleId = rule.getId();
    getRuleNameView().setText(rule.getName());
    getRuleTypeView().setText(rule.getTypeName());
    // The adapter gets a new list holding the rule's parameter objects rather than the rule's own
    // list object.
    List<IntegralParamModel> params = new ArrayList<>();
    params.addAll(rule.getParams());
    adapter.setData(params);
  }

  public TextView getRuleTypeView() {
    return findView(R.id.calculate_rule_type);
  }
}
