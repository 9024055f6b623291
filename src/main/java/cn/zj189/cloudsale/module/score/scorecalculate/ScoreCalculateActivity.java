/*
 * Hosts the score calculation screen: it sets the toolbar, reuses or creates the calculation
 * fragment, and attaches a presenter to it.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import android.content.Context;
import android.content.Intent;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class ScoreCalculateActivity extends BaseActivity {

  public static void launch(Context context) {
    context.startActivity(new Intent(context, ScoreCalculateActivity.class));
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_score_calculate;
  }

  @Override protected void initViews() {
    toolBar.setTitle("积分计算").setTheme(1).show();
    // A fragment already in the container is reused, and a new one is made only when none is
    // found, so the container does not get a second copy.
    ScoreCalculateFragment fragment =
        (ScoreCalculateFragment) findFragment(R.id.fragment_score_calculate);
    if (fragment == null) {
      fragment = ScoreCalculateFragment.newInstance();
    }
    addFragment(R.id.fragment_score_calculate, fragment);
    // the presenter registers itself on the fragment
    new ScoreCalculatePresenterImpl(fragment);
  }
}
