/*
 * Applies the rule the user picks in the rule list dialog to the fragment.
 */
package cn.zj189.cloudsale.module.score.scorecalculate;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class RuleSelectionCallback implements MaterialDialog.ListCallback {
  final ScoreCalculateFragment fragment;

  RuleSelectionCallback(ScoreCalculateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    // The position indexes fragment.rules directly because the dialog items were built from that
    // list in the same order.
    fragment.applyRule(fragment.rules.get(position));
  }
}
