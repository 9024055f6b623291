/*
 * Lists installment plans as rows with radio buttons and keeps a single selected position, which
 * starts at 0. Setting it redraws the whole list, and getSelectedItem reads the item at that
 * position.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.widget.RadioButton;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.InstallmentInfosModel;

public class TabAdapter extends CommonAdapter<InstallmentInfosModel> {
    private int selectedPosition = 0;

    @Override
    protected int getItemLayout() {
        return R.layout.item_installment;
    }

    @Override
    protected void convert(BaseViewHolder holder, InstallmentInfosModel item, int position) {
        // A row reads like "100元 x 3期" and "含手续费5/期", built from principal plus fee, number of
        // periods and fee per period.
        holder.setText(R.id.tv_installment_name, item.getPrinAndFee() + "元 x " + item.getInstallmentNum() + "期").setText(R.id.tv_installment_fee, "含手续费" + item.getEachFee() + "/期");
        RadioButton rb = holder.getView(R.id.rb);
        if (position == selectedPosition) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public InstallmentInfosModel getSelectedItem() {
        return mData.get(selectedPosition);
    }
}
