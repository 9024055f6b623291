/*
 * Forwards the indices ticked in the clear-cache multi-choice dialog to the presenter's
 * clearCache. Returning true accepts the selection.
 */
package cn.zj189.cloudsale.module.setting;

import com.afollestad.materialdialogs.MaterialDialog;

class CacheSelectionCallback implements MaterialDialog.ListCallbackMultiChoice {
    final SettingFragment fragment;

    CacheSelectionCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        fragment.presenter.clearCache(which);
        return true;
    }
}
