/*
 * Turns the rows checked in the tag dialog into their tag objects and gives the list to the
 * presenter's saveTags.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.model.TargetModel;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

class TagSelectionCallback implements MaterialDialog.ListCallbackMultiChoice {

    final CustomerModifyFragment fragment;
    final List<TargetModel.ResultBean> tags;

    TagSelectionCallback(CustomerModifyFragment fragment, List<TargetModel.ResultBean> tags) {
        this.fragment = fragment;
        this.tags = tags;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        List<TargetModel.ResultBean> selectedTags = new ArrayList<>();
        // Rows were built in tag order, so tags.get(position) is the checked tag; with nothing
        // checked, an empty list is saved.
        for(Integer position: which) {
            selectedTags.add(tags.get(position));
        }
        fragment.presenter.saveTags(selectedTags);
        return true;
    }
}
