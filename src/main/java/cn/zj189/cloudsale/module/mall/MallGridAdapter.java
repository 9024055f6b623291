/*
 * Grid adapter for product cards. Each card shows an image, a name, a price and an optional
 * commission line, plus a cross-border marker when the product has one. Commission visibility
 * comes from the stored COMMISSION_STATUS flag, read once when the adapter is built, so
 * MallFragment creates a new adapter to pick up a change. Every bound card also gets its own
 * long-click listener that carries that card's product.
 */
package cn.zj189.cloudsale.module.mall;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class MallGridAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
    private boolean commissionEnabled;

    public MallGridAdapter() {
        // Defaults to false; a later change to the stored value shows only in adapters created
        // afterwards.
        this.commissionEnabled = (boolean) SPUtils.get("COMMISSION_STATUS", false);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_frag_product_grid;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ProductModel.ResultBeanX.ResultBean itemData, int position) {
        String mainImage = "";
        try {
            // Takes the first image path; a null or empty path list throws, the error is logged,
            // and the image stays empty.
            mainImage = itemData.getImagePath().get(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        // An empty or null first image falls back to the ad image.
        mainImage = TextUtils.isEmpty(mainImage) ? itemData.getAdImage() : mainImage;
        // The commission view is shown only when the stored commission setting is enabled.
        viewHolder.getView(R.id.item_product_commission).setVisibility(commissionEnabled ? View.VISIBLE : View.GONE);
        // The price is the currency string followed by the formatted final price, and the
        // commission is filled into the title_commission template.
        viewHolder
                .setImageUrl(R.id.item_product_image, mainImage)
                .setText(R.id.item_product_name, itemData.getName())
                .setText(R.id.item_product_price, UIHelper.getString(R.string.title_price_currency) + NumberUtils.formatW(itemData.getFinalPrice()))
                .setText(R.id.item_product_commission, String.format(UIHelper.getString(R.string.title_commission), itemData.getCommission()));
        // Only the value 1 shows the item_product_back view; any other value hides it, which also
        // resets recycled cards.
        if (1 == itemData.getIsTransboundary()) {
            viewHolder.getView(R.id.item_product_back).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.item_product_back).setVisibility(View.GONE);
        }
        // A new listener is made on every bind so that a recycled card never keeps the previous
        // product.
        viewHolder.itemView.setOnLongClickListener(new MallProductLongClickListener(this, itemData));
    }
}
