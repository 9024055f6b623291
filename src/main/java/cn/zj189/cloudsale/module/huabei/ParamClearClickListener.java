/*
 * Clear button for one parameter row. It empties the input and display text, restores hints built
 * from the parameter name, and blanks the stored value at the row's current position. Image
 * parameters also get their preview hidden and an upload hint shown. Any image URL recorded under
 * the parameter code is dropped, and the clear button hides itself.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.model.ParamModel;

class ParamClearClickListener implements View.OnClickListener {
    final ConfirmParamsAdapter adapter;
    final EditText editText;
    final TextView hintView;
    final ParamModel model;
    final BaseViewHolder holder;
    final ImageView previewImage;
    final ImageView clearButton;

    ParamClearClickListener(ConfirmParamsAdapter adapter, EditText editText, TextView hintView, ParamModel model, BaseViewHolder holder, ImageView previewImage, ImageView clearButton) {
        this.adapter = adapter;
        this.editText = editText;
        this.hintView = hintView;
        this.model = model;
        this.holder = holder;
        this.previewImage = previewImage;
        this.clearButton = clearButton;
    }

    @Override
    public void onClick(View view) {
        editText.setText("");
        hintView.setText("");
        editText.setHint("请填写" + model.getParamName());
        hintView.setHint("请填写" + model.getParamName());
        // The position is read at click time, so the entry cleared matches the row's place when
        // tapped, not when the listener was created.
        adapter.params.get(holder.getAdapterPosition()).setParamValue("");
        if ("Image".equals(model.getParamType())) {
            hintView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            // For image rows this replaces the fill-in hint set just above.
            hintView.setHint("请选择上传图片");
            previewImage.setImageBitmap(null);
        }
        if (adapter.imageUrls.containsKey(model.getParamCode())) {
            adapter.imageUrls.remove(model.getParamCode());
        }
        clearButton.setVisibility(View.GONE);
    }
}
