/*
 * Saves the option picked in a single-choice parameter dialog as both the stored value and the
 * shown text.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ParamSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    final ParamValueClickListener owner;

    ParamSingleChoiceCallback(ParamValueClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        owner.adapter.params.get(owner.index).setParamValue(text.toString());
        owner.valueView.setText(text.toString());
        // The index is kept as the view tag, and ParamValueClickListener passes it back as the
        // preselected item next time.
        owner.valueView.setTag(which);
        return false;
    }
}
