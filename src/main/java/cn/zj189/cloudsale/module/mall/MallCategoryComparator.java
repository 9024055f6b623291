/*
 * Orders categories by ascending level, so MallPresenterImpl.handleMainClasses registers every
 * parent before it links that parent's children.
 */
package cn.zj189.cloudsale.module.mall;

import cn.zj189.cloudsale.model.ProductMainClassModel;

import java.util.Comparator;

class MallCategoryComparator implements Comparator<ProductMainClassModel.ProductMainClass> {
	final MallPresenterImpl presenter;

	MallCategoryComparator(MallPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public int compare(ProductMainClassModel.ProductMainClass o1, ProductMainClassModel.ProductMainClass o2) {
		// Integer.compare cannot overflow, which subtracting the two levels could.
		return Integer.compare(o1.getLevel(), o2.getLevel());
	}
}
