/*
 * Opens the group-buy detail web page when a product row is clicked. The URL is built from the
 * product's id, company id and class model, with "&mobile=1" appended.
 */
package cn.zj189.cloudsale.module.groupbuy;

import android.view.View;

import cn.zj189.cloudsale.model.GroupbuyModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;

class ProductClickListener implements View.OnClickListener {
    /**
     * Held for its mContext, which is used to open the page.
     */
    final GroupBuyProductAdapter adapter;
    final GroupbuyModel.ResultBean.GroupbuyDetailListBean bean;

    ProductClickListener(final GroupBuyProductAdapter adapter, final GroupbuyModel.ResultBean.GroupbuyDetailListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Promotion_GroupBuying_Detail_For_ClassMode(bean.getId(), bean.getCompanyId(), bean.getClassModel()) + "&mobile=1");
    }
}
