/*
 * Binds each date-range label string to one row of the toolbar's popup menu, writing the string
 * into the row's menu_text view.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class MenuAdapter extends CommonAdapter<String> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_popup_menu;
    }


    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.menu_text,s);
    }


}
