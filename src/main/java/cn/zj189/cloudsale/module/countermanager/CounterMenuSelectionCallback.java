/*
 * Dispatches a pick from the counter menu by the item's label text rather than its position. Each
 * label opens a dialog, the action menu, a HealthCodeUtils check, the product picker, the sort
 * screen or a web preview for the fragment's current counter.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.view.View;

import cn.zj189.cloudsale.module.countermanager.counterproductdrag.CounterProductDragActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

class CounterMenuSelectionCallback implements MaterialDialog.ListCallback {

    final CounterManagerPageFragment fragment;

    CounterMenuSelectionCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
        // The index is stored on the fragment before dispatch. The background and logo entries
        // both open the same action menu and differ only in the pendingAction saved here.
        fragment.pendingAction = which; // save which action
        switch (text.toString()) {
            case "修改柜台名字":
                fragment.showEditNameDialog();
                break;
            case "修改柜台说明":
                fragment.showEditDescrDialog();
                break;
            case "修改柜台背景":
                fragment.showActionMenu();
                break;
            case "修改柜台logo":
                fragment.showActionMenu();
                break;
            case "为兼职销售员创建二维码":
                // DisableCounterNext and EnableCounterNext are each handed this callback, whose
                // fragment field is package-visible.
                HealthCodeUtils.check(new DisableCounterNext(this));
                break;
            case "为兼职销售员创建海报":
                HealthCodeUtils.check(new EnableCounterNext(this));
                break;
            case "添加或删除商品":
                fragment.openProductPicker();
                break;
            case "修改柜台商品排序":
                // Sorting needs at least three items, so a null list or one with two or fewer
                // items shows a toast. The items go to the drag screen as a JSON string together
                // with the favId.
                if (fragment.favorites.getItems() != null && fragment.favorites.getItems().size() > 2) {
                    CounterProductDragActivity.start(fragment.activity,56,fragment.favorites.getFavId(), JSON.toJSONString(fragment.favorites.getItems()));
                }else {
                    UIHelper.showToast("柜台商品数量超过两件才能进行排序");
                }
                break;
            case "预览效果":
                CommonsUtils.toWeb(fragment.activity,HtmlUrlUtils.getURL_Storage_Share(fragment.favorites.getFavId()));
                break;
            // A label not listed here does nothing, but the index above has still been saved.
            default:
                break;
        }
    }
}
