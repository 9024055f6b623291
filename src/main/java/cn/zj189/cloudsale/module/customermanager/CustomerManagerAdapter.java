/*
 * Lists the customers for both customer tabs and tracks the selection as a list of phone numbers.
 * Each row shows the name and last update time, then either the order count for customers with
 * orders, or the phone, level and buy-rating texts. When not read-only, each row gets a checkbox
 * and a long-click handler, and selectAll and clearSelection rewrite the phone list and redraw.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.view.View;
import android.widget.CheckBox;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerModel;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagerAdapter extends CommonAdapter<CustomerModel.ResultBean> {

    private boolean readOnly;

    /**
     * Selection is keyed by phone, so customers who share a number are checked together, and
     * selectAll adds that number once per customer.
     */
    List<String> selectedPhones;

    public interface OnCheckBoxListener {
        void onCheckedChange(View v, boolean checked);
    }

    OnCheckBoxListener checkBoxListener;

    public void setOnCheckBoxListener(OnCheckBoxListener listener) {
        this.checkBoxListener = listener;
    }

    public CustomerManagerAdapter(boolean readOnly) {
        this.selectedPhones = new ArrayList<>();
        this.readOnly = readOnly;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.customer_manager_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerModel.ResultBean customer, int position) {
        String line1, line2, line3;
        holder.setText(R.id.txt_customer_name, customer.getName())
                .setText(R.id.txt_customer_regular_time, "最后更新日期：" + CommonsUtils.dateFormat("yyyy-MM-dd HH:mm", customer.getLastUpdate()));
        int sumOrder = customer.getSumOrder();
        // Customers with one or more orders show only the count; the level and rating texts are
        // set empty, so recycled rows keep no old text.
        if (sumOrder > 0) {
            line1 = "成交订单数：" + sumOrder;
            line2 = line3 = "";
        } else {
            line1 = "联系电话：" + customer.getPhone();
            int level = customer.getLevel();
            // Level and rating index their enums' values() arrays and must be below their lengths;
            // a negative value gives empty text, and level 2, for example, shows
            // CustomerLevel.values()[2].getDesc().
            line2 = level < 0 ? "" : CustomerParams.CustomerLevel.values()[level].getDesc();
            int buyRating = customer.getBuyRating();
            line3 = buyRating >= 0 ? CustomerParams.CustomerBuyRating.values()[buyRating].getDesc() : "";
        }
        holder.setText(R.id.txt_customer_phone, line1)
                .setText(R.id.txt_customer_level, line2)
                .setText(R.id.txt_customer_rating, line3);
        CheckBox checkbox = holder.getView(R.id.chk_select);
        if (readOnly) {
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            // The checked state is reapplied from selectedPhones on every bind because rows are
            // recycled; each bind also attaches new listeners that capture this row's customer and
            // position.
            checkbox.setChecked(selectedPhones.contains(customer.getPhone()));
            checkbox.setOnClickListener(new CheckBoxClickListener(this, checkbox, customer));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
    }

    public List<String> getSelectedPhones() {
        return selectedPhones;
    }

    /**
     * Rebuilds the list from the adapter's inherited item list, so only customers loaded so far
     * are selected.
     */
    public void selectAll() {
        selectedPhones.clear();
        for (CustomerModel.ResultBean cItem : mData) {
            selectedPhones.add(cItem.getPhone());
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPhones.clear();
        notifyDataSetChanged();
    }
}
