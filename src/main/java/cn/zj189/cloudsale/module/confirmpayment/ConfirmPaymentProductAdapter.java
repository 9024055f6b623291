/*
 * Binds CartListModel entries to product rows showing image, name, price, quantity, SKU line and
 * shipping fee. A flag given to the constructor decides whether prices carry the 团长价 prefix.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CartListModel;
import cn.zj189.cloudsale.util.UIHelper;

public class ConfirmPaymentProductAdapter extends CommonAdapter<CartListModel> {

    /**
     * Fixed for the adapter's lifetime; when true, every row's price gets the prefix, and when
     * false the prefix is empty.
     */
    private final boolean leader;

    public ConfirmPaymentProductAdapter(boolean leader) {
        this.leader = leader;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_confirm_payment_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, CartListModel cartList, int position) {
        // The product price goes through UIHelper.getPrice while the shipping fee goes through
        // UIHelper.formatPrice. The amount gets the 件 suffix, so 2 shows as 2件. The SKU fills the
        // goods_sn format string.
        holder.setImageUrl(R.id.iv_product_icon, cartList.getImagePath()).
                setText(R.id.tv_product_name, cartList.getProductName()).
                setText(R.id.tv_product_price, (leader ? "团长价：" : "") + UIHelper.getPrice(cartList.getProductFinalPrice())).
                setText(R.id.tv_product_amount, cartList.getAmount() + "件").
                setText(R.id.tv_product_desc, String.format(UIHelper.getString(R.string.goods_sn), cartList.getSku())).
                setText(R.id.tv_product_property, UIHelper.formatPrice(cartList.getShippingFee()));
    }

}
