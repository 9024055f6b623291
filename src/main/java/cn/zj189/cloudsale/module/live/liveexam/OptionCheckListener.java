/*
 * Click handler for one option checkbox; it passes the checkbox's checked state and the row's
 * adapter position to the option adapter.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;

class OptionCheckListener implements View.OnClickListener {

    final OptionAdapter adapter;
    final AppCompatCheckBox checkBox;
    final BaseViewHolder holder;

    OptionCheckListener(OptionAdapter adapter, AppCompatCheckBox checkBox, BaseViewHolder holder) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        boolean checked = checkBox.isChecked();
        // The position is read at click time rather than at bind time, so it follows the row if
        // items moved since it was bound.
        adapter.onOptionChecked(holder.getAdapterPosition(), checked);
    }
}
