/*
 * Binds each credit-buy product to an rv_creditbuy row: image, name, sale price and commission
 * through format strings, an interest count, and the list price drawn struck through beside the
 * sale price.
 */
package cn.zj189.cloudsale.module.creditbuy;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.UIHelper;

public class CreditBuyAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean>{
    @Override
    protected int getItemLayout() {
        return R.layout.rv_creditbuy;
    }

    /**
     * 处理信用购item
     * @param holder item容器
     * @param bean item数据
     * @param position
     */
    @Override
    protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean bean, int position) {

        // Prices go through the credit_buy_format string as text, so the price values are first
        // turned into strings; the interest line is plain concatenation, e.g. a pv of 12 shows as
        // 12人感兴趣.
        holder.setImageUrl(R.id.creditbuy_item_iv,bean.getAdImage())
                .setText(R.id.creditbuy_item_product_name,bean.getName())
                .setText(R.id.creditbuy_item_sub_price,String.format(UIHelper.getString(R.string.credit_buy_format),""+bean.getFinalPrice()))
                .setText(R.id.rv_order_info_credit_buy,String.format(UIHelper.getString(R.string.credit_buy_commission),bean.getCommission()))
                .setText(R.id.creditbuy_item_sales,bean.getPv()+"人感兴趣");

        TextView textView = holder.getView(R.id.creditbuy_item_product_origin_price);
        textView.setText(String.format(UIHelper.getString(R.string.credit_buy_format),""+bean.getPrice()));
        //设置中间线(屏蔽原价)
        textView.getPaint().setStrikeThruText(true);

    }
}
