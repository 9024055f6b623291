/*
 * Maps product result beans onto rows of the item_product_brand layout.
 */
package cn.zj189.cloudsale.module.huabei;

import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.LogUtils;

/**
 * Binds each product's name and image (first image path, else ad image) into an item_product_brand row.
 */
public class HuaBeiAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {

  @Override
  protected int getItemLayout() {
    return R.layout.item_product_brand;
  }

  @Override
  protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean resultBean,
      int number) {
    String path = "";
    // Any failure reading the first image path, such as a null or empty list, is logged and leaves
    // path empty, so the ad image is used instead.
    try {
      path = resultBean.getImagePath().get(0);
    } catch (Exception t) {
      LogUtils.e("Exception:%s", t);
    }
    if (TextUtils.isEmpty(path)) {
      path = resultBean.getAdImage();
    }
    holder.setText(R.id.tv_product_name, resultBean.getName())
        .setImageUrl(R.id.img_product_brand, path);

  }
}
