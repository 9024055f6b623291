/*
 * Opens the seckill product detail web page for the product captured when the row was bound,
 * building the URL from its id, company id and class model and appending a mobile=1 parameter.
 */
package cn.zj189.cloudsale.module.seckill;

import android.view.View;

import cn.zj189.cloudsale.model.SeckillProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;

class ProductDetailClickListener implements View.OnClickListener {
    final SecKillProductAdapter adapter;
    final SeckillProductModel.ResultBean.SeckillProductListBean product;

    ProductDetailClickListener(SecKillProductAdapter adapter, SeckillProductModel.ResultBean.SeckillProductListBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The product is fixed at bind time; SecKillProductAdapter attaches a new listener on
        // every convert, so a recycled row never opens a stale product.
        CommonsUtils.toWeb(adapter.mContext, HtmlUrlUtils.getURL_Promotion_Seckill_Product_Detail(product.getId(), product.getCompanyId(), product.getClassModel()) + "&mobile=1");
    }
}
