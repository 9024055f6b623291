/*
 * A long press builds the product's detail URL from its id, company id, class model and
 * cross-border flag. It then passes that URL and the id to ClipboardUtils.tryToGetShortUrl as a
 * Product type.
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.ClipboardUtils;
import cn.zj189.cloudsale.util.HtmlUrlUtils;

class MallProductLongClickListener implements View.OnLongClickListener {
	final MallGridAdapter adapter;
	final ProductModel.ResultBeanX.ResultBean bean;

	MallProductLongClickListener(MallGridAdapter adapter, ProductModel.ResultBeanX.ResultBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public boolean onLongClick(View view) {
		String url = HtmlUrlUtils.getURL_Product_Detail(bean.getId(), bean.getCompanyId(), bean.getClassModel(), bean.getIsTransboundary() == 1);
		ClipboardUtils.tryToGetShortUrl(bean.getId(), url, ClipboardUtils.Type.Product);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}
}
