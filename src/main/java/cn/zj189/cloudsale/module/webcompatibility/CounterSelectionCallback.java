/*
 * Turns the indices picked in a multi-choice dialog into the matching option objects and hands
 * them, with the dialog's tag, to the presenter. In addMode they go to setMultiChoice; otherwise
 * setSelectedItems takes them.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

class CounterSelectionCallback implements MaterialDialog.ListCallbackMultiChoice {
    final WebCompatibilityFragment fragment;
    final List options;
    final boolean addMode;
    final String tag;

    CounterSelectionCallback(WebCompatibilityFragment fragment, List options, boolean addMode, String tag) {
        this.fragment = fragment;
        this.options = options;
        this.addMode = addMode;
        this.tag = tag;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] integers, CharSequence[] charSequences) {
        List selected = new ArrayList();
        for (Integer item : integers) {
            // Items keep the dialog's order; an empty pick yields an empty list, which is still
            // passed on.
            selected.add(options.get(item));
        }
        if (addMode) {
            fragment.presenter.setMultiChoice(selected, tag);
        } else {
            fragment.presenter.setSelectedItems(selected, tag);
        }
        return true;
    }
}
