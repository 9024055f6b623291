/*
 * Keeps the adapter's selectedPhones in step with one row's checkbox on each click, then tells the
 * adapter's checkBoxListener whether every row is now selected.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.view.View;
import android.widget.CheckBox;

import cn.zj189.cloudsale.model.CustomerModel;

class CheckBoxClickListener implements View.OnClickListener {
    final CustomerManagerAdapter adapter;
    final CheckBox checkBox;
    final CustomerModel.ResultBean resultBean;

    CheckBoxClickListener(CustomerManagerAdapter adapter, CheckBox checkBox, CustomerModel.ResultBean resultBean) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.resultBean = resultBean;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox has already toggled when onClick runs, so isChecked is the new state.
        if (checkBox.isChecked()) {
            adapter.selectedPhones.add(resultBean.getPhone());
        } else {
            adapter.selectedPhones.remove(resultBean.getPhone());
        }
        if (adapter.checkBoxListener != null) {
            // With 3 rows and 3 selected phones this is true; an empty list always gives false.
            adapter.checkBoxListener.onCheckedChange(v, adapter.mData.size() != 0 && adapter.mData.size() == adapter.selectedPhones.size());
        }
    }
}
