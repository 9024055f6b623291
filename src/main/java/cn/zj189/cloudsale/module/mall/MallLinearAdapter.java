/*
 * Single-column adapter for product rows. It differs from the grid version in three ways: it
 * always uses the ad image, it fills the commission into the sponsor_reward template, and it adds
 * a product-voucher line built from the product's pv. Commission visibility comes from the stored
 * COMMISSION_STATUS flag, read once at construction.
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class MallLinearAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    private boolean commissionEnabled;

    public MallLinearAdapter() {
        // Defaults to false; a later change to the stored value shows only in adapters created
        // afterwards.
        this.commissionEnabled = (boolean) SPUtils.get("COMMISSION_STATUS", false);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_frag_product_linear;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ProductModel.ResultBeanX.ResultBean itemData, int position) {
        viewHolder.getView(R.id.item_product_commission).setVisibility(commissionEnabled ? View.VISIBLE : View.GONE);
        // This adapter has no image fallback and sets no long-click listener.
        viewHolder
                .setImageUrl(R.id.item_product_image, itemData.getAdImage())
                .setText(R.id.item_product_name, itemData.getName())
                .setText(R.id.item_product_price, UIHelper.getString(R.string.title_price_currency) + NumberUtils.formatW(itemData.getFinalPrice()))
                .setText(R.id.item_product_commission, String.format(UIHelper.getString(R.string.sponsor_reward), itemData.getCommission()))
                .setText(R.id.item_product_voucher, String.format(UIHelper.getString(R.string.product_voucher), itemData.getPv()));
    }
}
