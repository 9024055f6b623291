/*
 * Binds each row of a nested group-buy product list. It fills in the image, name, required group
 * size, price, commission and a status-dependent button label, and sets a click listener that
 * opens the detail web page.
 */
package cn.zj189.cloudsale.module.groupbuy;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.GroupbuyModel;
import cn.zj189.cloudsale.util.UIHelper;

public class GroupBuyProductAdapter extends CommonAdapter<GroupbuyModel.ResultBean.GroupbuyDetailListBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_group_buy_prod;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupbuyModel.ResultBean.GroupbuyDetailListBean item, int position) {
        helper.setImageUrl(R.id.imageView, item.getAdImage())
                .setText(R.id.tv_prod_name, item.getProductName())
                .setText(R.id.tv_require_num, item.getMinLimitNum()+"人团")
                .setText(R.id.tv_price, String.format(UIHelper.getString(R.string.price_), item.getFinalPrice() + " "))
                .setText(R.id.tv_commission, String.format(UIHelper.getString(R.string.commission), item.getCommission()));
        // rvGone receives true only for status 1 or 2, and the switch below sets the button label
        // only for those same two values.
        UIHelper.rvGone(helper.itemView, item.getGroupbuyStatus()==1 || item.getGroupbuyStatus()==2);
        TextView textView = helper.getView(R.id.btn_search_text);
        switch (item.getGroupbuyStatus()) {
            case 1:
                textView.setText("去参团");
                break;
            case 2:
                textView.setText("已售罄");
                break;
            default:
        }

        helper.itemView.setOnClickListener(new ProductClickListener(this,item));
    }
}
