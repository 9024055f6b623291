/*
 * Copies a parameter row's text into the adapter's params list on every edit. It also shows a
 * clear-style icon only while the field holds text.
 */
package cn.zj189.cloudsale.module.huabei;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.base.BaseViewHolder;

class ParamTextWatcher implements TextWatcher {
	final ConfirmParamsAdapter adapter;
	final BaseViewHolder holder;
	final ImageView imageView;

	ParamTextWatcher(ConfirmParamsAdapter confirmParamsAdapter, BaseViewHolder helper, ImageView imageView) {
		adapter = confirmParamsAdapter;
		holder = helper;
		this.imageView = imageView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The position is read when the edit happens, not when the watcher was created, so the
		// value goes to the item the row shows now even after rows move.
		adapter.params.get(holder.getAdapterPosition()).setParamValue(editable.toString());
		// Any non-empty text shows the icon. Clearing the field hides the icon with GONE, so it
		// takes no layout space.
		if (editable.toString().length() > 0) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
}
