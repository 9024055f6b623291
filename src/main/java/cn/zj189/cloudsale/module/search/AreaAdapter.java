/*
 * Binds product search results into grid cells showing an image, name, price and commission, plus
 * a marker shown only when getIsTransboundary is 1.
 */
package cn.zj189.cloudsale.module.search;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.UIHelper;

public class AreaAdapter extends CommonAdapter<ProductModel.ResultBeanX.ResultBean> {
  @Override
  protected int getItemLayout() {
    return R.layout.item_area_list;
  }

  @Override
  protected void convert(BaseViewHolder holder, ProductModel.ResultBeanX.ResultBean item,
      int position) {
    String path;
    // A missing or empty image list throws here. The exception is logged and the path falls back
    // to empty, which then selects the ad image instead.
    try {
      path = item.getImagePath().get(0);
    } catch (Exception ex) {
      LogUtils.e("Exception:%s", ex);
      path = "";
    }

    // The price text is the price label followed by the final price as formatted by
    // NumberUtils.formatW; the commission follows the score label.
    holder.setImageUrl(R.id.area_item_image, TextUtils.isEmpty(path) ? item.getAdImage() : path)
        .setText(R.id.area_item_title, item.getName())
        .setText(R.id.area_item_price,
            UIHelper.getString(R.string.price_template) + NumberUtils.formatW(item.getFinalPrice()))
        .setText(R.id.area_item_score,
            UIHelper.getString(R.string.score_template) + item.getCommission());

    // Any value other than 1 hides the marker with GONE, so a recycled cell never keeps a marker
    // from an earlier item.
    if (1 == item.getIsTransboundary()) {
      holder.getView(R.id.area_item_transfer).setVisibility(View.VISIBLE);
    } else {
      holder.getView(R.id.area_item_transfer).setVisibility(View.GONE);
    }
  }
}
