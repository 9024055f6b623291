/*
 * Handles the three entries of the more-menu popup. Entry 0 opens the product picker. Entry 1
 * opens shareUrlMobile in a web page, but only once a product is selected. Entry 2 shares the
 * card, and the popup closes after any click.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.productpicker.ProductPickerActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

class MoreMenuClickListener implements CommonAdapter.OnItemClickListener {

    final PersonalCardActivity activity;
    MoreMenuClickListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            ProductPickerActivity.startFromActivity(activity, 3, "", 6, "");
        }
        else if (position == 1) {
            // With a selectedCount of zero or less, a toast asks the user to choose products
            // first, and no page opens.
            if (activity.selectedCount <= 0) {
                UIHelper.showToast("请先选择商品");
            } else {
                CommonsUtils.toWeb(activity, activity.shareUrlMobile);
            }
        } else if (position == 2) {
            activity.shareCard();
        }
        // Dismissal also runs for positions outside 0–2. The isShowing check skips it when the
        // popup is already closed.
        if (activity.popupWindow.isShowing()){
            activity.popupWindow.dismiss();
        }
    }
}
