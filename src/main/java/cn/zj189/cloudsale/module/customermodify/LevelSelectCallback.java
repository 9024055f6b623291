/*
 * Passes the row index picked in the fragment's level dialog to the presenter's saveLevel; rows
 * follow CustomerLevel order, so index and enum position match.
 */
package cn.zj189.cloudsale.module.customermodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class LevelSelectCallback implements MaterialDialog.ListCallbackSingleChoice {

    final CustomerModifyFragment fragment;

    LevelSelectCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        fragment.presenter.saveLevel(which);
        return false;
    }
}
