/*
 * Dispatches a choice in the share menu. Position 0 shares the poster image, 1 opens the product
 * url once a product has been chosen, and 2 shares the current page's image.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

class ShareMenuItemListener implements CommonAdapter.OnItemClickListener {
    final PosterProductActivity activity;

    ShareMenuItemListener(PosterProductActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            activity.sharePosterImage();
        } else if (position == 1) {
            if (activity.productId <= 0) {// 没有选择商品无法分享
                UIHelper.showToast("请先选择商品");
            } else {
                CommonsUtils.toWeb(activity, activity.productUrl);
            }
        } else if (position == 2) {
            activity.getCurrentFragment().shareImage();
        }
        // The dialog is closed after any position, including positions that match no item.
        if (activity.shareDialog.isShowing()) {
            activity.shareDialog.dismiss();
        }
    }
}
