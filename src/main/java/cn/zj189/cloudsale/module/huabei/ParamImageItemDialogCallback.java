/*
 * Owned by ParamValueClickListener. It sends the picked image-source option, the row's current
 * adapter position and the parameter to the adapter's image listener, if one is set.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ParamImageItemDialogCallback implements MaterialDialog.ListCallback {
    final ParamValueClickListener owner;

    ParamImageItemDialogCallback(ParamValueClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (owner.adapter.imageListener != null)
            owner.adapter.imageListener.onSelectImage(owner.holder.getAdapterPosition(), owner.model, position);
    }
}
