/*
 * Handles a click on an image-type parameter row. It opens a dialog listing upload_image_array,
 * and ParamImageDialogCallback sends the chosen position, the row's current position and the
 * parameter to the adapter's image listener.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.model.ParamModel;

import com.afollestad.materialdialogs.MaterialDialog;

class ImageParamClickListener implements View.OnClickListener {
    final ConfirmParamsAdapter adapter;
    final String type;
    final BaseViewHolder holder;
    final ParamModel model;

    ImageParamClickListener(ConfirmParamsAdapter adapter, String type, BaseViewHolder holder, ParamModel model) {
        this.adapter = adapter;
        this.type = type;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Rows of any other type do nothing on click.
        if ("Image".equals(type)) {
            new MaterialDialog.Builder(adapter.mContext)
                    .title("请选择")
                    .title(R.string.image)
                    .items(R.array.upload_image_array)
                    .itemsCallback(new ParamImageDialogCallback(this))
                    .show();
        }
    }
}
