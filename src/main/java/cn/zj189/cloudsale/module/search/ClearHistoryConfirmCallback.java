/*
 * Runs when the dialog's positive button is pressed and clears the stored search history through
 * the fragment reached via the click listener.
 */
package cn.zj189.cloudsale.module.search;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ClearHistoryConfirmCallback implements MaterialDialog.SingleButtonCallback {
  final ClearHistoryClickListener clickListener;

  ClearHistoryConfirmCallback(ClearHistoryClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    // clearRecords empties the stored list, and its refreshClearVisibility then finds no records
    // and hides the history section.
    clickListener.fragment.clearRecords();
  }
}
