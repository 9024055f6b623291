/*
 * Stores the choices confirmed in a multi-select parameter dialog into the adapter's params and
 * the value view.
 */
package cn.zj189.cloudsale.module.huabei;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;

class ParamMultiChoiceCallback implements MaterialDialog.ListCallbackMultiChoice {
    final ParamValueClickListener owner;

    ParamMultiChoiceCallback(ParamValueClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        // The stored value is a JSON array of the texts. The display drops the brackets from
        // Arrays.toString, so [A, B] shows as A, B.
        if (text.length > 0) {
            owner.adapter.params.get(owner.index).setParamValue(JSON.toJSONString(text));
            String value = Arrays.toString(text);
            owner.valueView.setText(value.substring(1, value.length() - 1));
        } else {
            owner.adapter.params.get(owner.index).setParamValue("");
            owner.valueView.setText("");
        }
        // The chosen indices are kept as the view tag so the dialog reopens with them checked.
        owner.valueView.setTag(which);
        return true;
    }
}
