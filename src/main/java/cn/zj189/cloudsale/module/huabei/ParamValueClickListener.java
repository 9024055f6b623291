/*
 * Opens an editor for a parameter value row based on its type. Check and the fallback type read
 * options as a JSON string array from the parameter's value. They show a multi- or single-choice
 * dialog whose callbacks write the pick into the adapter's params at index. Image shows the
 * upload-source list, and Address calls the adapter's address listener; both pass the holder's
 * current position.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.model.ParamModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

class ParamValueClickListener implements View.OnClickListener {
    final ConfirmParamsAdapter adapter;
    final String type;
    final ParamModel model;
    /**
     * Its tag carries the last chosen indices between openings: Integer[] for Check, an Integer
     * for the single-choice case.
     */
    final TextView valueView;
    final int index;
    final BaseViewHolder holder;

    ParamValueClickListener(ConfirmParamsAdapter adapter, String type, ParamModel model, TextView valueView, int index, BaseViewHolder holder) {
        this.adapter = adapter;
        this.type = type;
        this.model = model;
        this.valueView = valueView;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if ("Check".equals(type)) {
            List<String> paramItems = JSON.parseArray(model.getParamValue(), String.class);
            // A null parse result becomes an empty list, so the dialog still opens with no items.
            if (paramItems == null)
                paramItems = new ArrayList<>();
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .items(paramItems)
                    .itemsCallbackMultiChoice((Integer[]) valueView.getTag(), new ParamMultiChoiceCallback(this))
                    .positiveText(R.string.md_choose_label)
                    .show();
        } else if ("Image".equals(type)) {
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .title(R.string.image)
                    .items(R.array.upload_image_array)
                    .itemsCallback(new ParamImageItemDialogCallback(this))
                    .show();
        } else if ("Address".equals(type)) {
            if (adapter.addressListener != null)
                adapter.addressListener.onSelectAddress(holder.getAdapterPosition(), model);
        } else {
            List<String> paramItems = JSON.parseArray(model.getParamValue(), String.class);
            if (paramItems == null)
                paramItems = new ArrayList<>();
            // A missing tag means nothing is chosen yet and is passed as -1.
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .items(paramItems)
                    .itemsCallbackSingleChoice(valueView.getTag() == null ? -1 : (Integer) valueView.getTag(), new ParamSingleChoiceCallback(this))
                    .show();
        }
    }
}
