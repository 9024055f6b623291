/*
 * Binds each intention product to a grid cell, showing its image, title, sale price, commission
 * and a flag image that appears only when getIsTransboundary() is 1.
 */
package cn.zj189.cloudsale.module.customerintention;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

public class CustomerIntentionListAdapter extends CommonAdapter<CustomerIntentionProductModel> {
    @Override
    protected int getItemLayout() {
        return R.layout.customer_intention_list_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerIntentionProductModel item, int position) {
        // Stays empty if parsing the image path or reading index 0 throws, for example on an empty
        // array; the error is logged and the ad image is used instead.
        String imagePath = "";
        try {
            imagePath = JSON.parseArray(item.getImagePath()).getString(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
        // The cast to Object gives both branches of the conditional one type for setImageUrl, so
        // either a URL string or the ad image value can be passed.
        holder.setImageUrl(R.id.imgProductImage, TextUtils.isEmpty(imagePath) ? (Object) item.getAdImage() : imagePath)
                .setText(R.id.txtProductTitle, item.getName())
                .setText(R.id.txtProductPrice, UIHelper.getString(R.string.text_label_sale_price_with_colon) + NumberUtils.formatW(item.getFinalPrice()))
                .setText(R.id.txtProductRate, UIHelper.getString(R.string.text_label_commission_with_colon) + item.getCommission());
        // Visibility is set in both branches because holders are recycled, so a flag left visible
        // by one item would otherwise show on another.
        if (1 == item.getIsTransboundary()) {
            holder.getView(R.id.imgProductFlag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.imgProductFlag).setVisibility(View.GONE);
        }
    }
}
