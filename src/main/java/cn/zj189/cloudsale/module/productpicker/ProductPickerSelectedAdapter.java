/*
 * Binds each chosen product in the horizontal strip to a picture and a name.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.util.LogUtils;

import com.alibaba.fastjson.JSON;

public class ProductPickerSelectedAdapter extends CommonAdapter<CustomerIntentionProductModel> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_product_picker_selected;
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerIntentionProductModel item, int position) {
        String imagePath = "";
        try {
            // The stored image path is parsed as a JSON array and its first element is used. A
            // value that is not an array with an element throws here and is logged, and the ad
            // image is used instead.
            imagePath = JSON.parseArray(item.getImagePath()).getString(0);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        if (TextUtils.isEmpty(imagePath)) {
            imagePath = item.getAdImage();
        }
        holder.setImageUrl(R.id.selected_item_img, imagePath).setText(R.id.selected_item_productName, item.getName());//商品名称
    }
}
