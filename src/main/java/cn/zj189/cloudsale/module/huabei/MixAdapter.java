/*
 * Lists installment counts as radio rows, adds a period suffix to each label, and tracks one
 * selected row.
 */
package cn.zj189.cloudsale.module.huabei;

import android.support.v7.widget.AppCompatRadioButton;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class MixAdapter extends CommonAdapter<String> {

    /**
     * -1 means nothing is selected; CalculateHandlerCallback skips calculation in that state.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh so the previously checked radio button is unchecked on rebind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int pos) {
        ((AppCompatRadioButton) holder.getView(R.id.rb_select)).setChecked(pos == selectedIndex);
        holder.setText(R.id.tv_mix_credit_item, s + "期");
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.product_installment_item;
    }
}
