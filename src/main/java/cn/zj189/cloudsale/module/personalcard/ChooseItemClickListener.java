/*
 * Forwards a click on a chooser item to the adapter's delete listener, passing the holder's
 * current adapter position and the bean it was bound with.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.model.ChooseBean;

class ChooseItemClickListener implements View.OnClickListener {

    final PersonalCardChooseAdapter adapter;
    final BaseViewHolder holder;
    final ChooseBean bean;

    ChooseItemClickListener(PersonalCardChooseAdapter adapter, BaseViewHolder holder, ChooseBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored.
        if (adapter.deleteListener != null) {
            // The position is read when the click happens, not when the item was bound, so it
            // follows the item after earlier rows are removed.
            adapter.deleteListener.onDelete(holder.getAdapterPosition(), bean);
        }
    }
}
