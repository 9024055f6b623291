/*
 * On a long press of a product row, builds the product's detail URL and passes it to
 * ClipboardUtils.tryToGetShortUrl with the product id and the Product type.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.view.View;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.ClipboardUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;

class ProductLongClickListener implements View.OnLongClickListener {

    private final CloudMallAdapter.ProductViewHolder holder;
    private final ProductModel.ResultBeanX.ResultBean product;

    public ProductLongClickListener(CloudMallAdapter.ProductViewHolder holder, ProductModel.ResultBeanX.ResultBean item) {
        this.holder = holder;
        this.product = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // The query parameter is appended only when the transboundary value is exactly 1, after
        // the base URL has been built.
        ClipboardUtils.tryToGetShortUrl(product.getId(), HtmlUrlUtils.getURL_Product_Detail(
                product.getId(), product.getCompanyId(), product.getClassModel(), true)
                + (product.getIsTransboundary() == 1 ? "&mallFlag=corpor" : ""),
                ClipboardUtils.Type.Product);
        // Returning true consumes the long press, so the row's normal click handler does not run
        // afterwards.
        return true;
    }
}
