/*
 * Keeps the editing controls in step with the page shown in the poster pager. On each page change
 * it sets the left and right arrow handles, the image edit group and the sales text for the new
 * page. It then redraws the poster.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.LogUtils;

class PosterPageChangeListener extends ViewPager.SimpleOnPageChangeListener{

    final PosterProductActivity activity;

    PosterPageChangeListener(PosterProductActivity a){
        this.activity=a;
    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, position 0 shows only the right handle, position 1 shows both and
        // position 2 shows only the left one.
        boolean rightVisible = position < activity.mFragments.size() - 1;
        boolean leftVisible = position > 0;
        activity.getViewById(R.id.left_handle_img).setVisibility(leftVisible ? View.VISIBLE : View.INVISIBLE);
        activity.getViewById(R.id.right_handle_img).setVisibility(rightVisible ? View.VISIBLE : View.INVISIBLE);
        try {
            activity.getViewById(R.id.ppc_image_edit_group).setVisibility(activity.getCurrentFragment().isPersonalCard() ? View.INVISIBLE : View.VISIBLE);
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }

        activity.getViewById(R.id.ppc_sales_text).setVisibility(activity.getCurrentFragment().isFiftyMode() ? View.GONE : View.VISIBLE);
        activity.refreshPoster();
    }
}
