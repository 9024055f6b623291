/*
 * Maps the chosen single-choice row back to the string at the same index in the list the picker
 * was built from, and hands it to the presenter to save. It returns true to accept the choice.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class IndustrySelectListener implements MaterialDialog.ListCallbackSingleChoice {
    IndustrySelectListener(ProfileModifyFragment fragment, List list) {
        this.fragment = fragment;
        choices = list;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        fragment.presenter.saveText((String) choices.get(which));
        return true;
    }

    final ProfileModifyFragment fragment;
    final List choices;
}
